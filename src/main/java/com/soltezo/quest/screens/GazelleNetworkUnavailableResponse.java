/*
 * Response object that stands for a request made without a network connection. It reports status
 * code "-1" with the network-not-available message.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.status.Status;
import com.talrovio.R;

import org.codehaus.jackson.annotate.JsonIgnore;

final class GazelleNetworkUnavailableResponse extends BaseResponseData
{
  final GazelleActivity activity;

  GazelleNetworkUnavailableResponse(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @JsonIgnore
  public final Status getStatus()
  {
    // A new Status is built on every call. @JsonIgnore keeps this getter out of Jackson mapping.
    return new Status("-1", R.string.txt_network_not_available);
  }
}
