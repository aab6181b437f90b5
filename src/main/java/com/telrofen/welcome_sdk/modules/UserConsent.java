/*
 * Configures the USER_CONSENT module with title and content strings and applies the shared
 * base-class position check against approval. The constructor is package-private, so code outside
 * the package creates instances through Builder, whose chained setters collect the strings for
 * build().
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. It signals that the user wants to present a consent screen with a title and content.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class UserConsent extends BaseModule {

    private String title;
    private String content;

    UserConsent(String title, String content) {
        super(Modules.USER_CONSENT);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
    @Override
    public void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(selectedModules);
    }

    public final static class Builder {

        /**
         * Fields left unset stay null and are passed to the module as null.
         */
        private String title;
        private String content;

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public final UserConsent build() {
            return new UserConsent(title, content);
        }
    }
}
