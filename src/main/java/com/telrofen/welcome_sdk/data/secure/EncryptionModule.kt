/*
 * Dagger module that supplies one EncryptHelper and one FieldEncryptor per ApplicationScope
 * component. Because providesFieldEncryptor takes an EncryptHelper, Dagger builds the helper first
 * and hands that same scoped instance to the encryptor.
 */
package com.telrofen.welcome_sdk.data.secure

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope

import dagger.Module
import dagger.Provides

@Module
class EncryptionModule {

    @Provides
    @ApplicationScope
    fun providesEncryptHelper(): EncryptHelper {
        val i = 2 % 2
        val helper = EncryptHelper()
        val i1 = callCounter + 21
        callCursor = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 49 / 0
        }
        return helper
    }

    @Provides
    @ApplicationScope
    fun providesFieldEncryptor(
        application: Application,
        encryptHelper: EncryptHelper
    ): FieldEncryptor {
        val i = 2 % 2
        // The encryptor is built from the Application and the scoped helper that Dagger passes in.
        val fieldEncryptor = FieldEncryptor(application, encryptHelper)
        val i1 = callCounter + 99
        callCursor = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return fieldEncryptor
    }

    /**
     * Counters shared by both provider methods; each call steps them with % 128.
     */
    companion object {
        private var callCursor: Int = 0
        private var callCounter: Int = 1

        init {
            callCounter = 115 % 128
            if (115 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
