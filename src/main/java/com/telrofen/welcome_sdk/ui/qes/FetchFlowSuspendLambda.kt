/*
 * Fetches a flow of document results by reading the stored value from LocalStore.e and passing it,
 * inside a one-element argument array, to RemoteDataSource.b along with several getOwnerUid
 * values.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.LocalStore
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreenKt.BottomButtonRecomposer
import kotlinx.coroutines.flow.Flow

/**
 * Needed because the result of RemoteDataSource.b is cast to the typed, nullable flow.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun fetchFlow(): Flow<ApiResult<ResponseDocuments>?>? {
    val storedValue = LocalStore.e()
    val first = BottomButtonRecomposer.getOwnerUid()
    // First and second go into the call in swapped order.
    val second = BottomButtonRecomposer.getOwnerUid()
    // Indirect call with the stored value passed in the argument array
    return RemoteDataSource.b(
        BottomButtonRecomposer.getOwnerUid(),
        second,
        first,
        -1000531611,
        BottomButtonRecomposer.getOwnerUid(),
        arrayOf<Any?>(storedValue),
        1000531611
    ) as Flow<ApiResult<ResponseDocuments>?>?
}
