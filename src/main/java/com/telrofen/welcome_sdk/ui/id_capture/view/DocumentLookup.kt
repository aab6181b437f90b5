package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.data.remote.beans.AcceptedDocument

// Content type of a document row: the item is read, no type is given.
class DocumentLookup(
  private val items: List<AcceptedDocument>,
) : (Int) -> Any? {
  /**
   * The index is still read, so an out-of-range index throws.
   */
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
