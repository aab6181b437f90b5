/*
 * Dagger members injector for SelfieActivity that fills two fields from providers. The video
 * streaming manager is set through CameraActivity_MembersInjector's static helper, and the selfie
 * presenter through injectMSelfiePresenter. create wraps both providers in a new injector, and
 * injectMembers(Object) casts its argument and forwards to the typed overload. As in the other
 * injectors, two static counters are updated modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieActivity_MembersInjector implements MembersInjector {

    private static int sequenceOne;
    private static int sequenceTwo = 1;
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;
    private final Provider<SelfiePresenter> mSelfiePresenterProvider;

    /**
     * Argument order matters: the first provider supplies the VideoStreamingManager and the second
     * the SelfiePresenter, and create passes them in that same order.
     */
    public SelfieActivity_MembersInjector(Provider<VideoStreamingManager> provider,
                                          Provider<SelfiePresenter> provider2) {
        this.videoStreamingManagerProvider = provider;
        this.mSelfiePresenterProvider = provider2;
    }

    public static MembersInjector<SelfieActivity> create(Provider<VideoStreamingManager> provider, Provider<SelfiePresenter> provider2) {
        int i = 2 % 2;
        SelfieActivity_MembersInjector selfieActivity_MembersInjector = new SelfieActivity_MembersInjector(provider, provider2);
        // If sequenceOne still holds its default 0, the sum is 85, which is odd, so sequenceTwo
        // becomes 85 and the branch is skipped.
        int i2 = sequenceOne + 85;
        sequenceTwo = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
        return selfieActivity_MembersInjector;
    }

    @Override
    public final void injectMembers(Object instance) {
        int i = 2 % 2;
        int i2 = sequenceTwo + 83;
        sequenceOne = i2 % 128;
        int i3 = i2 % 2;
        injectMembers((SelfieActivity) instance);
        int i4 = sequenceOne + 1;
        sequenceTwo = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void injectMembers(SelfieActivity selfieActivity) {
        int i = 2 % 2;
        int i2 = sequenceTwo + 85;
        sequenceOne = i2 % 128;
        int i3 = i2 % 2;
        // The camera-activity field is filled first and the selfie presenter second, and each
        // provider's get() runs once per injection.
        CameraActivity_MembersInjector.injectVideoStreamingManager(selfieActivity, this.videoStreamingManagerProvider.get());
        injectMSelfiePresenter(selfieActivity, this.mSelfiePresenterProvider.get());
        int i4 = sequenceOne + 15;
        sequenceTwo = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static, like the helper used above, and it assigns mSelfiePresenter directly, so that field
     * must be visible from this package.
     */
    public static void injectMSelfiePresenter(SelfieActivity selfieActivity, SelfiePresenter selfiePresenter) {
        int i = 2 % 2;
        int i2 = sequenceOne + 111;
        sequenceTwo = i2 % 128;
        if (i2 % 2 == 0) {
            selfieActivity.mSelfiePresenter = selfiePresenter;
            int i3 = 0 / 0;
        } else {
            selfieActivity.mSelfiePresenter = selfiePresenter;
        }
    }
}
