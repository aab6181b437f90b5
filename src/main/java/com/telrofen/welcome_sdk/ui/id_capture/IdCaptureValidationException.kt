/*
 * Each kind of ID capture validation failure is its own subclass, and each carries title and
 * subtitle string resources for the error screen. All subclasses except UnacceptableId use the
 * shared title. scanStatus turns a failure into a numeric scan status code. UnacceptableId also
 * carries the country and the accepted documents so the screen can list alternatives.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.remote.beans.AcceptedDocument

sealed class IdCaptureValidationException(
    override val titleResId: Int? = R.string.onboard_sdk_id_capture_error_title,
    override val subtitleResId: Int?,
) : IncodeException.ValidationException() {

  // Scan status code reported for each validation failure.
  fun scanStatus(): Int = when (this) {
    is Glare -> 3
    is Blur -> 4
    is NoDocumentDetected -> 1
    is Readability -> 8
    is Shadow -> 5
    is UnacceptableId -> 11
    is NotDigitalId -> 14
    else -> -1
  }

  class Blur : IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_blur)

  class Glare : IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_glare)

  class NoDocumentDetected :
      IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_missing_document)

  class NotDigitalId :
      IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_validation_id_type_not_digital_id)

  class Readability : IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_readability)

  class Shadow : IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_shadow)

  /**
   * Both values may be null, and this is the only subclass that overrides the title resource.
   */
  class UnacceptableId(
      val countryCode: String?,
      val acceptedDocuments: List<AcceptedDocument>?,
  ) : IdCaptureValidationException(
      R.string.onboard_sdk_id_capture_error_unacceptable_title,
      R.string.onboard_sdk_id_capture_error_unacceptable,
  ) {

    /**
     * This drops the Other and Unknown entries and keeps the order and any duplicates. A null list
     * gives an empty list.
     */
    fun normalizedAcceptedDocuments(): List<AcceptedDocument> =
        acceptedDocuments?.filter { it != AcceptedDocument.Other && it != AcceptedDocument.Unknown } ?: emptyList()
  }

  class WrongSide : IdCaptureValidationException(subtitleResId = R.string.onboard_sdk_id_capture_error_side)
}
