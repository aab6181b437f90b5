/*
 * Pairs an image Int with a text Int; equality compares both values.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

data class ImageText(
    val image: Int,
    val text: Int
)
