/*
 * Dagger members injector that fills the presenter field of ProcessIdActivity from a provider.
 * create wraps the given provider in a new injector, and injectMembers(Object) casts its argument
 * and delegates to the typed overload. That overload fetches a presenter from the provider and
 * assigns it through the static injectMPresenter. Two static counters are stepped modulo 128 along
 * each of these calls.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessIdActivity_MembersInjector implements MembersInjector {

    private static int sequenceOne;
    private static int sequenceTwo = 1;
    private final Provider<ProcessIdPresenter> mPresenterProvider;

    public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ProcessIdActivity> create(Provider<ProcessIdPresenter> provider) {
        int i = 2 % 2;
        ProcessIdActivity_MembersInjector processIdActivity_MembersInjector = new ProcessIdActivity_MembersInjector(provider);
        // If sequenceTwo still holds its initial 1, the sum is 20, sequenceOne becomes 20, and the
        // even result skips the branch so the new injector is returned.
        int i2 = sequenceTwo + 19;
        sequenceOne = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 52 / 0;
        }
        return processIdActivity_MembersInjector;
    }

    @Override
    public final void injectMembers(Object instance) {
        int i = 2 % 2;
        int i2 = sequenceOne + 13;
        sequenceTwo = i2 % 128;
        int i3 = i2 % 2;
        // The cast throws ClassCastException when instance is not a ProcessIdActivity.
        injectMembers((ProcessIdActivity) instance);
        int i4 = sequenceTwo + 35;
        sequenceOne = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void injectMembers(ProcessIdActivity processIdActivity) {
        int i = 2 % 2;
        int i2 = sequenceTwo + 73;
        sequenceOne = i2 % 128;
        if (i2 % 2 != 0) {
            injectMPresenter(processIdActivity, this.mPresenterProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        injectMPresenter(processIdActivity, this.mPresenterProvider.get());
    }

    /**
     * Static so it can run without an injector instance, the same way
     * SelfieActivity_MembersInjector calls
     * CameraActivity_MembersInjector.injectVideoStreamingManager. It writes the field directly, so
     * presenter cannot be private to the activity.
     */
    public static void injectMPresenter(ProcessIdActivity processIdActivity, ProcessIdPresenter processIdPresenter) {
        int i = 2 % 2;
        int i2 = sequenceTwo + 97;
        sequenceOne = i2 % 128;
        int i3 = i2 % 2;
        processIdActivity.presenter = processIdPresenter;
        int i4 = sequenceTwo + 9;
        sequenceOne = i4 % 128;
        int i5 = i4 % 2;
    }
}
