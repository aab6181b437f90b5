/*
 * Dagger component that injects the consent activity, taking the repository from a parent
 * component and the view from UserConsentPresenterModule.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.Component;

@Component(
  dependencies = IncodeWelcomeRepositoryComponent.class,
  modules = {UserConsentPresenterModule.class}
)
public interface UserConsentComponent {

  void inject(UserConsentActivity activity);

}
