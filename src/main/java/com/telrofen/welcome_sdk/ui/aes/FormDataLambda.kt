/*
 * Builds a getFormDocuments call from the stored token and owner uids, and returns its flow
 * without collecting it.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.ui.dynamic_forms.view.BottomButtonRecomposer

/** Requests the documents flow for the stored token. */
internal class FormDataLambda {
    suspend fun runFormRequest(): kotlinx.coroutines.flow.Flow<com.telrofen.welcome_sdk.data.remote.ApiResult<com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments?>> {
        // The token is passed as the only element of an untyped argument array.
        val args = arrayOf<Any?>(com.telrofen.welcome_sdk.data.local.LocalStore.getToken())
        // getOwnerUid runs four times, in this order: thirdKey, secondKey, then the first and
        // fifth arguments inline.
        val thirdKey = BottomButtonRecomposer.getOwnerUid()
        val secondKey = BottomButtonRecomposer.getOwnerUid()
        return com.telrofen.welcome_sdk.data.remote.RemoteDataSource.getFormDocuments(
            BottomButtonRecomposer.getOwnerUid(),
                secondKey,
            thirdKey,
                -1000531611,
            BottomButtonRecomposer.getOwnerUid(),
            args,
                1000531611)
    }
}
