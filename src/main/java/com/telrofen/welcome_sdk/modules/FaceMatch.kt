package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Compares the selfie with the photo on the user's ID(s).
 */
class FaceMatch private constructor(builder: Builder) : BaseModule(Modules.FACE_MATCH) {

    val matchType: MatchType = builder.matchType
    /** The IDs the selfie is matched against, in the order they were added. */
    val idCategories: List<IdCategory> = builder.idCategories.toList()
    val faceMatchTaskId: String? = builder.faceMatchTaskId
    /** Whether the user-already-exists result is shown on the match screen. */
    val isShowUserExists: Boolean = builder.showUserExists
    val isServerAnimationsEnabled: Boolean = builder.faceMatchAnimationEnabled

    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyIfAfter(modules, Modules.SELFIE)
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN)
    }

    enum class MatchType {
        ID_SELFIE,
        NFC_SELFIE,
        NFC_3_WAY;

        companion object {
            /** An unknown or empty value falls back to [ID_SELFIE]. */
            @JvmStatic
            fun fromString(value: String?): MatchType =
                values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ID_SELFIE
        }
    }

    class Builder {
        internal var matchType: MatchType = MatchType.ID_SELFIE
        internal val idCategories: LinkedHashSet<IdCategory> = linkedSetOf()
        internal var faceMatchTaskId: String? = null
        internal var showUserExists: Boolean = true
        internal var faceMatchAnimationEnabled: Boolean = true

        fun setMatchType(matchType: MatchType) = apply { this.matchType = matchType }
        fun setShowUserExists(showUserExists: Boolean) = apply { this.showUserExists = showUserExists }
        fun setFaceMatchAnimationEnabled(enabled: Boolean) = apply { this.faceMatchAnimationEnabled = enabled }

        /** Matches against this ID only. */
        fun setIdCategory(idCategory: IdCategory) = apply {
            idCategories.clear()
            idCategories.add(idCategory)
        }

        fun addIdCategory(idCategory: IdCategory) = apply { idCategories.add(idCategory) }

        fun build(): FaceMatch {
            if (idCategories.isEmpty()) idCategories.add(IdCategory.FIRST)
            return FaceMatch(this)
        }
    }
}
