/*
 * Dismiss callback type that adds nothing to PopupWindow.OnDismissListener.
 */
package com.talrovio.easytooltip;

import android.widget.PopupWindow;

public interface OnDismissListener extends PopupWindow.OnDismissListener {}
