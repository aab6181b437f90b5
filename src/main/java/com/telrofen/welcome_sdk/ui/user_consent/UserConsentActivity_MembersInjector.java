/*
 * Sets the presenter field of a UserConsentActivity: injectMembers takes one presenter from the
 * provider and hands it to injectPresenter, which writes the field directly. Because the field is
 * assigned from outside the class, it cannot be private.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentActivity_MembersInjector implements MembersInjector<UserConsentActivity> {
  private final Provider<UserConsentPresenter> presenterProvider;

  public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserConsentActivity> create(
      Provider<UserConsentPresenter> presenterProvider) {
    return new UserConsentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(final UserConsentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final UserConsentActivity instance,
      final UserConsentPresenter presenter) {
    instance.presenter = presenter;
  }
}
