/*
 * Click callback that receives the Tooltip that was clicked.
 */
package com.talrovio.easytooltip;

public interface OnClickListener {
  void onClick(Tooltip tooltip);
}
