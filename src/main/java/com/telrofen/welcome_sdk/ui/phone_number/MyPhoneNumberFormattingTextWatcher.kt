package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Rewrites the entered phone number as the user types it, using [AsYouTypeFormatter]
 * for the given country code.
 */
class MyPhoneNumberFormattingTextWatcher(
    context: Context,
    countryCode: String? = Locale.getDefault().country
) : TextWatcher {
    private val phoneNumberUtil: PhoneNumberUtil
    private val formatter: AsYouTypeFormatter
    private var needsReset = false
    private var isFormatting = false

    private var hadSeparator = false

    init {
        // A null country code fails construction with IllegalArgumentException.
        requireNotNull(countryCode)
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)
    }

    /**
     * replace() below calls this watcher again; isFormatting makes those nested calls return
     * early.
     */
    @Synchronized
    override fun afterTextChanged(editable: Editable) {
        // Once a separator is typed or deleted, formatting stays off until the text shrinks to
        // exactly one character. That change is still skipped, and the next one formats again.
        if (needsReset) {
            needsReset = (editable.length != 1)
            return
        }
        if (isFormatting) {
            // Ignore changes made by our own replace() call.
            return
        }

        val selEndPosition = Selection.getSelectionEnd(editable)
        val formatted = reformatWithCursor(editable, selEndPosition)
        if (formatted != null) {
            val rememberedPos = formatter.rememberedPosition

            isFormatting = true
            editable.replace(0, editable.length, formatted, 0, formatted.length)

            // We have to compare the strings as CharSequence does not
            // force implementations to implement equals().
            if (formatted == editable.toString()) {
                // The cursor is restored only when the replaced text matches the formatted string
                // exactly.
                Selection.setSelection(editable, rememberedPos)
            }
            isFormatting = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isFormatting || needsReset) {
            return
        }
        // Editing a separator by hand switches formatting off so the user's layout is kept.
        if (count > 0 && containsSeparator(s, start, count)) {
            resetFormatter()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (isFormatting || needsReset) {
            return
        }
        if (count > 0 && containsSeparator(s, start, count)) {
            resetFormatter()
        }
    }

    /**
     * Feeds the digits of [text] to the formatter, remembering the position at [cursor].
     *
     * @return The formatted text, or null if [text] contains no digits.
     */
    private fun reformatWithCursor(
        text: CharSequence,
        cursor: Int
    ): String? {
        // The index of char to the leftward of the cursor.
        val curIndex = cursor - 1
        var formatted: String? = null
        var lastNonSeparator: Char = SEPARATOR_BEFORE_NONE
        formatter.clear()
        var rememberedPos = false
        // Each character is fed one step late, so the remember flag set at curIndex reaches the
        // last character at or before the cursor. For "123" with cursor 2, '2' is fed with the
        // flag on.
        text.forEachIndexed { i, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (lastNonSeparator != SEPARATOR_BEFORE_NONE) {
                    formatted =
                        inputDigitWithCursor(
                            lastNonSeparator,
                            rememberedPos,
                        )
                    rememberedPos = false
                }
                lastNonSeparator = char
            }
            // Remember the position of the char left of the cursor.
            if (i == curIndex) {
                rememberedPos = true
            }
        }

        if (lastNonSeparator != SEPARATOR_BEFORE_NONE) {
            formatted =
                inputDigitWithCursor(
                    lastNonSeparator,
                    rememberedPos,
                )
        }

        // Null when there is nothing to feed, so afterTextChanged leaves the text unchanged.
        return formatted
    }

    /**
     * Inputs a digit to the formatter, remembering its position if [rememberedPos] is set.
     *
     * @return The formatted number.
     */
    private fun inputDigitWithCursor(
        digit: Char,
        rememberedPos: Boolean
    ): String =
        if (rememberedPos) {
            formatter.inputDigitAndRememberPosition(digit)!!
        } else {
            formatter.inputDigit(digit)!!
        }

    private fun resetFormatter() {
        needsReset = true
        formatter.clear()
    }

    companion object {
        private val SEPARATOR_BEFORE_NONE = 0.toChar() // Nothing precedes the first digit.
    }
}

/**
 * Returns true if the string contains any separator characters between [start] and
 * [start] + [length].
 */
private fun containsSeparator(
    text: CharSequence,
    start: Int,
    length: Int
): Boolean {
    // start + length must not exceed text.length.
    val end = start + length
    for (i in start until end) {
        if (!PhoneNumberUtils.isNonSeparator(text[i])) {
            return true
        }
    }
    return false
}
