/*
 * Holds the consent view passed to its constructor and supplies that same instance whenever Dagger
 * asks for UserConsentContract.View.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Module;
import dagger.Provides;

@Module
public class UserConsentPresenterModule {

    private final UserConsentContract.View view;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        this.view = view;
    }

    @Provides
    UserConsentContract.View provideView() {
        return view;
    }
}
