/*
 * Keeps app data in one encrypted preferences file through a single instance held in the companion
 * object. initEncryptedSharedPreferences must run first: it creates that instance with AES256-SIV
 * for keys and AES256-GCM for values, under a master key that MasterKeys keeps in the Android
 * keystore. Every other method reads or writes through that instance, storing strings, booleans
 * and Gson-encoded string lists side by side, and removeAllSharedPreferences wipes the file and
 * creates the instance again.
 */
package pay.insurance.com.insurancepay.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPrefutil {
    companion object {
        private val preferencesName = "SharedPreferences"
        /**
         * Reading this before initEncryptedSharedPreferences has assigned it throws
         * UninitializedPropertyAccessException, so that call has to come first.
         */
        lateinit var sharedPreferences: SharedPreferences

        fun savePreferences(mContext: Context, key: String, value: String) {
            // apply writes in the background and returns nothing, while setBooleanPreference and
            // removeData use commit, which blocks until the write is done.
            sharedPreferences.edit().putString(key, value).apply()
        }

        fun getPreferences(context: Context, keyValue: String): String? {
            // A missing key gives an empty string rather than null.
            return sharedPreferences.getString(keyValue, "")
        }

        fun removeAllSharedPreferences(mContext: Context) {
            // Clears the file by name through the Context, which also removes the encryption key
            // sets kept in it, then sets the encrypted preferences up again so that new key sets
            // are stored before any value is written.
            mContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().clear().apply()
            initEncryptedSharedPreferences(mContext)
        }

        fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
            val result: Boolean
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putBoolean(key, value)
                // commit writes synchronously, and its return value tells the caller whether the
                // change was stored.
                result = editor.commit()
                return result
            }
            return false
        }

        fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean {
            return sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
        }

        fun saveArrayList(context: Context, list: java.util.ArrayList<String>, key: String?) {
            val editor =
             sharedPreferences.edit()
            val gson = Gson()
            // The whole list is stored as one JSON string such as ["a","b"], so getArrayList has
            // to decode it with Gson.
            val json = gson.toJson(list)
            editor.putString(key, json)
            editor.apply()
        }

        fun getArrayList(context: Context, key: String?): java.util.ArrayList<String>? {
            var arrayList: java.util.ArrayList<String>? = null
            val gson = Gson()
            val json = sharedPreferences.getString(key, null)
            if (json != null) {
                // The TypeToken keeps the element type so that Gson rebuilds an ArrayList of
                // String; an absent key leaves the result null rather than an empty list.
                val type = object : TypeToken<java.util.ArrayList<String>>() {}.type
                arrayList = gson.fromJson<java.util.ArrayList<String>>(json, type)
            }
            return arrayList
        }

        fun initEncryptedSharedPreferences(context: Context) {
            val masterKeyAlias: String =
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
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
