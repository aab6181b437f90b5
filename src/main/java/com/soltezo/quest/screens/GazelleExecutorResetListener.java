/*
 * Response listener that reacts to one communication code by emptying and resetting the
 * application-wide executor. It does this only when the static shouldResetExecutor flag is set.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.GazelleApplication;

final class GazelleExecutorResetListener
  implements ResponseListener
{
  final GazelleActivity activity;

  GazelleExecutorResetListener(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(ServiceResult result, BaseResponseData response)
  {
    // Failed results are ignored, and so is every successful code other than 117.
    if (result.isSuccess())
    {
      switch (response.getCommunicationCode())
      {
      case 117:
        // Drops all pending work and restarts the shared executor.
        if (GazelleActivity.shouldResetExecutor)
        {
          // Purge, queue clear, shutdownNow and prestart run in that order on the same instance.
          // Any exception from them is caught and dropped, so the listener returns normally.
          try
          {
            GazelleApplication.getInstance().getExecutorService().purge();
            GazelleApplication.getInstance().getExecutorService().getQueue().clear();
            GazelleApplication.getInstance().getExecutorService().shutdownNow();
            GazelleApplication.getInstance().getExecutorService().prestartAllCoreThreads();
          }
          catch (Exception exception)
          {
          }
        }
        break;
      default:
        break;
      }
    }
  }
}
