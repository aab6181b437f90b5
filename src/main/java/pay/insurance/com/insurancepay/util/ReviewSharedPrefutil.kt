/*
 * Wraps one EncryptedSharedPreferences file behind static string and boolean getters and setters.
 * initEncryptedSharedPreferences must run first: it opens the file with a keystore master key and
 * stores it in the shared field that every other function reads and writes.
 */
package pay.insurance.com.insurancepay.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * SharedPrefutil's API on a second encrypted file, "ReviewSharedPreferences": the CSRF tokens,
 * the cached CMS content, the install date and the review-prompt stage live here.
 * RegistrationIntentService opens the same file with the same master key.
 */
class ReviewSharedPrefutil {
    companion object {
        private val preferencesName = "ReviewSharedPreferences"
        /**
         * Set only by initEncryptedSharedPreferences; any call before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedPreferences: SharedPreferences

        fun savePreferences(mContext: Context, key: String, value: String?) {
            // apply writes in the background; a null value removes the key, so getPreferences then
            // returns an empty string rather than null.
            sharedPreferences.edit().putString(key, value).apply()
        }

        fun getPreferences(context: Context, keyValue: String): String? {
            return sharedPreferences.getString(keyValue, "")
        }

        fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
            // commit writes synchronously and returns whether it succeeded, unlike
            // savePreferences.
            return sharedPreferences.edit().putBoolean(key, value).commit()
        }

        fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean {
            return sharedPreferences.getBoolean(key, defaultValue)
        }

        fun initEncryptedSharedPreferences(context: Context) {
            // Creates the AES-256-GCM key in the Android keystore on the first call and returns
            // the same alias afterwards, so the file stays readable across launches.
            val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Key names are encrypted deterministically with SIV, so the same name finds its entry
            // again; values use GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                preferencesName,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        fun removeData(context: Context, key: String) {
            sharedPreferences.edit().remove(key).commit()
        }
    }
}
