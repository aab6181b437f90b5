/*
 * Wraps an optional IncodeWelcome.Marker as a function that takes a delete-user ResponseSuccess.
 * onDeleteUserResponse branches on whether that marker is present and on isSuccess.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class DeleteUserSuccessCallback(private val deleteCallback: IncodeWelcome.Marker?) :
    (ResponseSuccess) -> Unit {
  override fun invoke(p1: ResponseSuccess) {
    onDeleteUserResponse(p1)
  }

  fun onDeleteUserResponse(success: ResponseSuccess) {
    if (deleteCallback != null) if (success.isSuccess) {} else IncodeWelcome.DeleteUserError.SERVER_ERROR
  }
}
