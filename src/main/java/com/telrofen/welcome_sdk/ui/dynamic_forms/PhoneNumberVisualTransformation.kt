package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Transformation that helps keep a valid phone number input.
 */
internal class PhoneNumberVisualTransformation(
  countryCode: String = "",
  phoneNumberUtil: PhoneNumberUtil,
) : VisualTransformation {
  /**
   * Private data class helping to store the result of formatting.
   */
  private data class Transformation(
    val formatted: String?,
    val originalToTransformed: List<Int>,
    val transformedToOriginal: List<Int>
  )

  private val formatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)

  override fun filter(text: AnnotatedString): TransformedText {
    // Get current cursor position.
    val cursorPosition: Int = Selection.getSelectionEnd(text)

    // Format the text and get formatted text + offset mapper.
    val result: Transformation = format(text, cursorPosition)
    return TransformedText(
      AnnotatedString(result.formatted ?: ""),
      object : OffsetMapping {
        // Offsets past either end are clamped to the list.
        override fun originalToTransformed(offset: Int): Int =
          result.originalToTransformed[offset.coerceIn(result.originalToTransformed.indices)]

        override fun transformedToOriginal(offset: Int): Int =
          result.transformedToOriginal[offset.coerceIn(result.transformedToOriginal.indices)]
      }
    )
  }

  /**
   * Format the given input with the phone number formatter.
   * @return [Transformation] class containing formatted text and offset mappers.
   */
  private fun format(text: CharSequence, cursor: Int): Transformation {
    // The formatter keeps state between calls, and the whole text is fed again on every call, so
    // earlier digits must be dropped first.
    formatter.clear()

    var charsProcessed = 0
    var lastNonSeparator: Char = '\u0000'
    var hasCursor = false
    var maybeCurrentChar: String? = null
    for (i in text.indices) {
      val c = text[i]
      if (PhoneNumberUtils.isNonSeparator(c)) {
        // Each character is fed only once the next non-separator is seen, so the one before the
        // cursor can be fed with its position remembered.
        if (lastNonSeparator != '\u0000') {
          maybeCurrentChar = inputCharacter(lastNonSeparator, hasCursor)
          hasCursor = false
        }
        lastNonSeparator = c
      }
      // Flags the character at index cursor - 1, the one just before the cursor.
      if (charsProcessed == cursor - 1) {
        hasCursor = true
      }
      charsProcessed++
    }
    // Should just have one character left.
    if (lastNonSeparator != '\u0000') {
      // The last non-separator is still pending after the loop and is fed here.
      maybeCurrentChar = inputCharacter(lastNonSeparator, hasCursor)
    }

    // Create original -> transformed and transformed -> original offset list.
    val originalToTransformed: MutableList<Int> = mutableListOf()
    val transformedToOriginal: MutableList<Int> = mutableListOf()

    if (maybeCurrentChar != null) {
      var specialCharsCount = 0
      // Example: "650-2" gives original-to-transformed [0,1,2,4] and transformed-to-original
      // [0,1,2,2,3], so a separator maps back to the digit before it.
      for (j: Int in maybeCurrentChar.indices) {
        if (!PhoneNumberUtils.isNonSeparator(maybeCurrentChar[j])) {
          specialCharsCount++
        } else {
          originalToTransformed.add(j)
        }
        transformedToOriginal.add(j - specialCharsCount)
      }
    }
    // Adds an end offset so a cursor at the end still maps, giving [0,1,2,4,5] and [0,1,2,2,3,4];
    // empty input gives [0].
    originalToTransformed.add(originalToTransformed.maxOrNull()?.plus(1) ?: 0)
    transformedToOriginal.add(transformedToOriginal.maxOrNull()?.plus(1) ?: 0)

    return Transformation(maybeCurrentChar, originalToTransformed, transformedToOriginal)
  }

  /**
   * Feed one character to the formatter, remembering its position when the cursor follows it.
   */
  private fun inputCharacter(char: Char, lastChar: Boolean): String? =
    if (lastChar) {
      formatter.inputDigitAndRememberPosition(char)
    } else {
      formatter.inputDigit(char)
    }
}
