/*
 * Long-click callback that receives the Tooltip and returns a boolean.
 */
package com.talrovio.easytooltip;

public interface OnLongClickListener {
  boolean onLongClick(Tooltip tooltip);
}
