/*
 * Lists the lab request statuses that RequestResultsActivity passes under "request history items".
 * Tapping a row opens RequestResultsHistoryDetails with that one item under "single request
 * history item".
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltezo.quest.adapters.RequestHistoryAdapter;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.net.ServiceResult;
import com.talrovio.R;

/**
 * Activity to show the list of requests made for results.
 */
public class RequestResultsHistory extends GazelleActivity {
	private RequestHistoryAdapter adapter;
	private ListView historyList;
	LabRequestStatus[] historyItems;

	/**
	 * This screen sends no requests, so replies are ignored.
	 */
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData rsp) {
	}

	/**
	 * On creating the activity, get the array of request history from the previous activity and use it to populate the
	 * listview by setting a custom adapter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_requestresults_history);
		setHeader(R.string.txt_request_results_history, true, true, null);
		Intent intent = getIntent();
		// getParcelableArrayExtra returns Parcelable[], which cannot be cast to
		// LabRequestStatus[]. System.arraycopy copies each element instead and throws
		// ArrayStoreException for any element of another type.
		Parcelable[] history = intent.getParcelableArrayExtra("request history items");
		if (history != null) {
			historyItems = new LabRequestStatus[history.length];
			System.arraycopy(history, 0, historyItems, 0, history.length);
		}
		historyList = (ListView) findViewById(R.id.list_resultsHistory);
		// Without the extra, the list gets no adapter and no click handling.
		if (historyItems != null) {
			adapter = new RequestHistoryAdapter(this, historyItems);
			historyList.setAdapter(adapter);
			historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					Intent intent = new Intent(RequestResultsHistory.this, RequestResultsHistoryDetails.class);
					// The position indexes historyItems directly because the adapter was built
					// from the same array.
					intent.putExtra("single request history item", historyItems[position]);
					startActivity(intent);
				}
			});
		}
	}
}
