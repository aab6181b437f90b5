package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.IdInfoResult

// Custom listener to notify the host application when id information has been successfully fetched or failed.
// This interface is implemented by the host app to receive callbacks from the SDK
// when getIdInfo method is called.
interface IdInfoListener : BaseListener {
    /**
     * Callback method to notify the host app that id information has been successfully fetched.
     *
     * This method is invoked by the SDK when id information is fetched successfully or with an error.
     * If it failed, an error is returned [IdInfoResult.Error].
     *
     * @param idInfoResult A [IdInfoResult.Success] instance if id information was fetched successfully
     * with document information. If it failed, a [IdInfoResult.Error] instance is returned instead.
     */
    fun onIdInfoCompleted(idInfoResult: IdInfoResult)
}
