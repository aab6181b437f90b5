/*
 * Database callback that forwards a service response to the activity once its write finishes. It
 * then reports the finished request to GazelleActivity and to the application event listener, if
 * one is registered.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.db.DbCallback;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.GazelleApplication;

final class GazelleResponseWriteCallback
  implements DbCallback
{
  final GazelleActivity activity;
  /**
   * The result and response are kept so the original response can be handed on if the write
   * returns no data.
   */
  final ServiceResult result;
  final BaseResponseData response;

  GazelleResponseWriteCallback(GazelleActivity activity, ServiceResult result, BaseResponseData response)
  {
    this.activity = activity;
    this.result = result;
    this.response = response;
  }

  @Override
  public final void onReadComplete(int requestId, BaseResponseData data)
  {
  }

  @Override
  public final void onWriteComplete(int requestId, BaseResponseData data)
  {
    // Data returned by the write is preferred, and the original response is used only when that
    // data is null.
    if (data != null)
      this.activity.handleResponse(this.result, data);
    else
      this.activity.handleResponse(this.result, this.response);
    // This runs after handleResponse, so the activity has processed the data before the request is
    // marked written.
    GazelleActivity.onDataWritten(requestId);
    GazelleApplication.getInstance();
    // The status update is skipped when no event listener is registered.
    if (GazelleApplication.getEventListener() != null)
    {
      GazelleApplication.getInstance();
      GazelleApplication.getEventListener().updateRequestStatus(3);
    }
  }
}
