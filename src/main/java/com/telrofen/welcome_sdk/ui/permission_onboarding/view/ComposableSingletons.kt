/*
 * Preset composable lambdas that render the permission onboarding screens and contents with no-op
 * event handlers, plus row content showing the quit label. Nested objects group the lambdas by
 * screen. Every field is a val inside an object, so each lambda is created once, when its object
 * is first accessed, and then reused.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ThemeInvoker
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace

object ComposableSingletons {

    object PermissionBottomSheetKt {
        /**
         * Renders the bottom sheet content with an empty trailing lambda, so it adds nothing
         * extra.
         */
        internal val contentLambda1: @Composable () -> Unit = {
            BottomSheetContent {}
        }
    }

    object PermissionOpenSettingsScreenKt {
        internal val lambda1Holder: @Composable () -> Unit = {
            PermissionOpenSettingsScreen(onEvent = {})
        }

        /**
         * Identical to lambda1Holder: the same screen, with every event ignored.
         */
        internal val lambda2Holder: @Composable () -> Unit = {
            PermissionOpenSettingsScreen(onEvent = {})
        }
    }


    object PermissionOpenSettingsScreenNewKt {
        /**
         * Renders the settings content in its landscape layout and drops all events.
         */
        internal val lambda1Holder: @Composable () -> Unit = {
            OpenSettingsContent(
                isLandscape = true,
                onEvent = {}
            )
        }

        internal val lambda2Holder: @Composable () -> Unit = {
            OpenSettingsContent(
                isLandscape = true,
                onEvent = {}
            )
        }
    }

    object PermissionLearnMoreScreenKt {
        internal val quitLambda: @Composable () -> Unit = {
            PermissionLearnMoreScreen(onEvent = {})
        }

        /**
         * Row-scoped content that shows the localized quit label in the primary body text colour.
         */
        internal val rowContentLambda: @Composable RowScope.() -> Unit = {
            // The base style is resolved indirectly through the theme dispatcher
            val args = arrayOf<Any?>(AppTheme.typography())
            val key1 = ResponseVerifyFace.dispatchKey()
            val key2 = ResponseVerifyFace.dispatchKey()
            val key3 = ResponseVerifyFace.dispatchKey()
            val baseStyle = ThemeInvoker.call(
                args, 2132235421, key1, key2, -2132235419, ResponseVerifyFace.dispatchKey(), key3
            ) as TextStyle
            Text(
                text = stringResource(id = R.string.onboard_sdk_permission_quit),
                style = baseStyle
                    .copy(color = AppTheme.colors().textBodyPrimary),
            )
        }

        internal val learnMoreLambda: @Composable () -> Unit = {
            PermissionLearnMoreScreen(onEvent = {})
        }
    }

    object PermissionLearnMoreScreenNewKt {
        /**
         * Despite its name, this renders the learn-more content in landscape rather than a quit
         * control.
         */
        internal val quitLambda: @Composable () -> Unit = {
            PermissionLearnMoreContent(
                isLandscape = true,
                onEvent = {}
            )
        }

        internal val rowContentLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.onboard_sdk_permission_quit),
                style = AppTheme.typography().buttonTextStyle()
                    .copy(color = AppTheme.colors().textBodyPrimary),
            )
        }

        internal val learnMoreLambda: @Composable () -> Unit = {
            PermissionLearnMoreContent(
                isLandscape = true,
                onEvent = {}
            )
        }
    }
}
