/*
 * Returns the one prebuilt View on every call, ignoring the Context it is given.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.content.Context
import android.view.View

internal class PreviewViewProvider(
  private val view: View,
) : (Context) -> View {
  override fun invoke(context: Context) = view
}
