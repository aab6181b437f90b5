package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single

/**
 * The photos the face match screen compares: the cropped selfie and the face of each ID matched.
 */
internal data class FaceMatchViewState(
    val selfiePath: String?,
    val frontIdFacePath: String?,
    val secondIdFacePath: String?
)

/**
 * Builds the [FaceMatchViewState] from the captures the repository has stored.
 */
internal class FaceMatchViewStateGenerator(private val repo: IncodeWelcomeRepository) {

    fun generate(faceMatch: FaceMatch): Single<FaceMatchViewState> = Single.fromCallable {
        FaceMatchViewState(
            selfiePath = repo.getCroppedSelfiePath(),
            frontIdFacePath = repo.getFrontIdFaceCropPath().takeIf { IdCategory.FIRST in faceMatch.idCategories },
            secondIdFacePath = repo.getFrontSecondIdFaceCropPath().takeIf { IdCategory.SECOND in faceMatch.idCategories }
        )
    }
}
