/*
 * Checks form input such as names, passwords, addresses, cities, zip codes, phone numbers and
 * member IDs against length limits and regular expressions, and most methods return true when the
 * input passes. Some methods take plain strings, and those taking Any also accept an EditText,
 * which getText reduces to its text. The address, city and zip checks test for an empty value,
 * then length, then the pattern, stop at the first failure and show a dialog through Utility with
 * a string resource. The updateUI variants instead put an error message on the field through
 * setError.
 */
package unnamed

import android.content.Context
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.talrovio.R
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import java.util.regex.Pattern

class Validator {
    companion object {
        /**
         * Error text that isValidPassword puts on the field when the check fails.
         */
        private val PASSWORD_POLICY =
            "Password should be minimum 8 characters long,\nshould contain at least one capital letter,\nat least one small letter,\nat least one number and\n" +
                    "at least one special character among ~!@#\$%^&*()-_=+|[]{};:'\\\",<.>/?"
        private val NAME_VALIDATION_MSG = "Enter a valid name"
        private val EMAIL_VALIDATION_MSG = "Enter a valid email address"
        private val PHONE_VALIDATION_MSG = "Enter a valid phone number"

        fun isValidUserName(data: Any): Boolean {
            val name = data as? String ?: getText(data)
            // The result is true only when the whole text does not match
            // Constants.FIRST_NAME_REGIX.
            return !name.matches(Regex(Constants.FIRST_NAME_REGIX))
        }
        fun isValidCreateUserName(data: Any): Boolean {
            val name = data as? String ?: getText(data)
            // True when the text fails this pattern, which needs at least two characters, a letter
            // or digit first, and a letter, a digit or one of @.!$^&*_ last, with spaces allowed
            // only in between; so "ab" gives false and "a" gives true.
            return !name.matches(Regex("^([A-Za-z0-9]+[A-Za-z0-9 @.!\$^&*_]*[A-Za-z0-9@.!\$^&*_])$"))
        }


        fun isValidPasswordFormat(
            password: String
        ): Boolean {
            // Lookaheads require at least one digit or one of !@#$%^&*_, at least one letter and
            // no whitespace, then eight or more characters: "abcdefg1" passes, while "abcdefgh"
            // and "abc defg1" fail.
            val passwordPatternRegix =
                "^(?=.*[!@#$%^&*_0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$"
            return Pattern.compile(passwordPatternRegix).matcher(password).matches()
        }

        fun isValidAddressFormat(
            context: Context,
            etAddress: String,
        ): Boolean {
            // Checks run in order: empty, fewer than 3 characters, more than 75, then the pattern.
            // Each failure shows one dialog and returns false, so "12" shows only the
            // minimum-length message.
            if (etAddress.isEmpty()) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.address_required), context
                )
                return false
            } else if (etAddress.length < 3) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.address_min_length), context
                )
                return false
            } else if (etAddress.length > 75) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.address_max_length), context
                )
                return false

            } else if (!isValidAddressFormatWithRegix(etAddress, context)) {
                // No dialog here because isValidAddressFormatWithRegix has already shown its own.
                return false

            } else {
                return true
            }

        }

        fun isValidAddressFormatWithRegix(etAddress: String, context: Context): Boolean {
            val addressPattern = Constants.ADDRESS_REGIX
            val addressPatternMatcher = Pattern.compile(addressPattern)
            return if (addressPatternMatcher.matcher(etAddress).matches()) {
                true
            } else {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.address_validations), context
                )
                false
            }
        }


        /**
         * Same pattern as isValidAddressFormatWithRegix but with no dialog, leaving any message to
         * the caller.
         */
        fun isValidAptAddressFormatWithRegix(etAddress: String, context: Context): Boolean {
            val addressPattern = Constants.ADDRESS_REGIX

            val addressPatternMatcher = Pattern.compile(addressPattern)
            return if (addressPatternMatcher.matcher(etAddress).matches()) {
                true
            } else {
                false
            }
        }

        fun isValidCityFormat(context: Context, etCity: String): Boolean {
            // Same order and 3 to 75 character limits as isValidAddressFormat, using the city
            // messages and Constants.CITY_REGIX.
            if (etCity.isEmpty()) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.city_required), context
                )
                return false
            } else if (etCity.length < 3) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.city_min_length), context
                )
                return false
            } else if (etCity.length > 75) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.city_max_length), context
                )
                return false

            } else if (!isValidCityFormatWithRegix(etCity, context)) {
                return false

            } else {
                return true
            }

        }

        fun isValidCityFormatWithRegix(etAddress: String, context: Context): Boolean {
            val cityPattern = Constants.CITY_REGIX
            val addressPatternMatcher = Pattern.compile(cityPattern)
            return if (addressPatternMatcher.matcher(etAddress).matches()) {
                true
            } else {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.city_validation), context
                )
                false
            }
        }

        fun isValidZipCodeFormat(context: Context, etZip: String): Boolean {
            // Length must be 5 to 10 characters before the pattern is tried; "123456" passes the
            // length tests but fails the pattern, so it shows the format message.
            if (etZip.isEmpty()) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.zip_required), context
                )
                return false
            } else if (etZip.length < 5) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.zip_min_length), context
                )
                return false
            } else if (etZip.length > 10) {
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.zip_max_length), context
                )
                return false

            } else if (!isValidZipFormatWithRegix(etZip, context)) {
                // isValidZipFormatWithRegix shows nothing itself, so the format dialog is opened
                // here, unlike in the address and city checks.
                Utility.displayDailog(
                    Utility.getStringFromResource(context, R.string.zip_valid_format), context
                )
                return false

            } else {
                return true
            }

        }

        private fun isValidZipFormatWithRegix(etZip: String, context: Context): Boolean {
            // Five digits with an optional hyphen and four more digits: "12345" and "12345-6789"
            // match, but "12345-678" does not.
            return Validator.getText(etZip).matches("^[0-9]{5}(?:-[0-9]{4})?$".toRegex())
        }

        fun isValidMobileNumberFormatWithRegix(mobileNumber: String): Boolean {
            val phonePattern = Constants.MOB_REGIX
            val phonePatternMatcher = Pattern.compile(phonePattern)
            return phonePatternMatcher.matcher(Validator.getText(mobileNumber)).matches()
        }

        fun isValidMobileNumber(etPhone: String, context: Context): Boolean {
            // Only the platform phone pattern decides the result, and no dialog is shown either
            // way.
            return if (Patterns.PHONE.matcher(etPhone).matches()) {
                true
            } else {
                false
            }

        }

        fun isValidMemberId(memberId: String): Boolean {
            val memberIdFormat = Constants.MEMBER_ID
            // getText returns a String argument unchanged, so this matches memberId against
            // Constants.MEMBER_ID.
            return Pattern.compile(memberIdFormat).matcher(Validator.getText(memberId)).matches()
        }

        // Helper to get text safely
        private fun getText(data: Any): String =
            when (data) {
                is EditText -> data.text.toString()
                is String -> data
                else -> ""
            }

        fun isValidAptSuit(input: String): Boolean{
            // One or more letters, digits, spaces or any of - , . #, so an empty string fails.
            return input.matches(Regex("^[a-zA-Z0-9 \\-,.#]+$"))
        }

        fun isValidName(data: Any, updateUI: Boolean = true): Boolean {
            val name = getText(data).trim()
            // Length is measured after trimming, so "  Al " counts as 2 and fails.
            val isValid = name.length > 2
            if (updateUI) setError(data, if (isValid) null else NAME_VALIDATION_MSG)
            return isValid
        }

        fun isValidEmail(data: Any, updateUI: Boolean = true): Boolean {
            val email = getText(data)
            val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
            if (updateUI) setError(data, if (isValid) null else EMAIL_VALIDATION_MSG)
            return isValid

        }

        fun isValidZipcode(data: Any, updateUI: Boolean = true): Boolean {
            val ZIPCODE_PATTERN = ("^[0-9]{5}(?:-[0-9]{4})?$")
            val p = Pattern.compile(ZIPCODE_PATTERN)
            // Uses the same five-digit, optional plus-four pattern as isValidZipFormatWithRegix,
            // applied to an EditText's text or a string.
            return p.matcher(getText(data)).matches()
        }

        fun isValidPhone(data: Any, updateUI: Boolean = true): Boolean {
            val phone = getText(data)
            val isValid = Patterns.PHONE.matcher(phone).matches()
            if (updateUI) setError(data, if (isValid) null else PHONE_VALIDATION_MSG)
            return isValid


        }


        fun isValidPassword(data: Any, updateUI: Boolean = true): Boolean {
            val pwd = getText(data)
            // All four checks must hold: at least 8 characters, a lowercase letter, a digit and
            // one of the listed special characters. "abcdefg1!" passes, while "Abcdefgh1" fails
            // because it has no special character.
            val minLengthCheck = pwd.length >= 8
            val hasLowerCase = Pattern.compile(".*[a-z].*").matcher(pwd).matches()
            val hasDigit = Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(pwd).matches()
            val hasSpecialChar = Pattern.compile(".*[~!@#\$%\\^&*()\\-_=+\\|\\[{\\]};:'\",<.>/?].*").matcher(pwd).matches()
            val isValid = minLengthCheck && hasLowerCase && hasDigit && hasSpecialChar
            if (updateUI) setError(data, if (isValid) null else PASSWORD_POLICY)
            return isValid

        }

        private fun setError(data: Any, error: String?) {
            (data as? EditText)?.apply {
                // When the field's grandparent view is a TextInputLayout, the message goes on that
                // layout; otherwise it goes on the EditText itself. A null message clears the
                // error, and input that is not an EditText is left alone.
                parent?.parent.takeIf { it is TextInputLayout }
                    ?.let { (it as TextInputLayout).error = error }
                    ?: run { this.error = error }
            }
        }
    }

}
