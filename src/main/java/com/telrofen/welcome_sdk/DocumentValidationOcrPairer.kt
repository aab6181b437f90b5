/*
 * Combines a document validation result and its OCR data into one Pair, for places that expect a
 * two-argument combining function. It holds no state, so the single companion instance serves
 * every caller.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.DocumentValidationResult

internal class DocumentValidationOcrPairer private constructor() :
    (DocumentValidationResult, IncodeWelcome.OCRData) -> Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
  override fun invoke(p1: DocumentValidationResult, p2: IncodeWelcome.OCRData): Pair<DocumentValidationResult, IncodeWelcome.OCRData> = pairResults(p1, p2)

  fun pairResults(result: DocumentValidationResult, data: IncodeWelcome.OCRData): Pair<DocumentValidationResult, IncodeWelcome.OCRData> =
      Pair(result, data)

  companion object {
    @JvmStatic val instance = DocumentValidationOcrPairer()
  }
}
