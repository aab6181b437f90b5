package com.soltezo.quest.screens;

import android.text.format.DateUtils;

import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;

final class ChildImmunizationActivity$5
  implements OnRefreshListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$5(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(PullToRefreshBase refreshView)
  {
    // The last-updated label shows the time of this pull, whether or not a sync follows.
    String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), DateUtils2.getCurrentTime(), 524305);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    // When online, refreshing is set so the sync callback or a response closes the indicator.
    // Registering delivers onSyncStatusChanged for operation 1005.
    if (!GazelleActivity.isOffline)
    {
      ChildImmunizationActivity.refreshing = true;
      SyncManager manager = SyncManager.getInstance(this.activity);
      manager.requestSync(1005, this.activity.offlineRequested);
      manager.addListener(this.activity);
      manager.start();
      return;
    }
    // Offline: just close the refresh indicator shortly
    this.activity.handler.postDelayed(new ChildImmunizationActivity$5$1(this), 200L);
  }
}
