/*
 * Dagger factory that supplies the consent view. get delegates to the static
 * provideUserConsentView, which calls the module's provideView and passes the result through
 * checkNotNullFromProvides, so a null view from the module throws a NullPointerException instead
 * of being injected.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory<UserConsentContract.View> {
  private final UserConsentPresenterModule module;

  public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserConsentContract.View get() {
    return provideUserConsentView(module);
  }

  public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
    return new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
  }

  public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
