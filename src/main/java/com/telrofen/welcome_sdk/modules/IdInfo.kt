package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/**
 * Shows the data read from the user's ID (its OCR), editable when the settings allow it.
 */
class IdInfo private constructor(builder: Builder) : BaseModule(Modules.ID_OCR) {

    val isEditableOcr: Boolean = builder.editableOcr
    val idCategory: IdCategory = builder.idCategory

    class Builder {
        internal var editableOcr: Boolean = false
        internal var idCategory: IdCategory = IdCategory.FIRST

        fun setEditableOcr(editableOcr: Boolean) = apply { this.editableOcr = editableOcr }
        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build(): IdInfo = IdInfo(this)
    }
}
