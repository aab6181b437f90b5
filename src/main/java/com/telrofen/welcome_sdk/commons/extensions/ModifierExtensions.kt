package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

/** Applies [then] only if [condition] is true */
fun Modifier.conditionalModifier(condition: Boolean, then: Modifier.() -> Modifier) = if (condition) this.then(then(Modifier)) else this
