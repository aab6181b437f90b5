/*
 * Handles only message 1: it opens an indeterminate "Loading..." dialog, keeps it in the static
 * field GetMarksActivity.progressDialog and passes a marks request to a RequestExecutor with a
 * listener. The listener reads that same static field to close the dialog, so the dialog is stored
 * before the request is executed. When the reply succeeds and carries a data part, each mark is
 * logged.
 */
package com.soltezo.quest.screens;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.requests.MarksRequestsData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.MarksResponseData;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.util.DebugLog;

/**
 * Message 1 (the submit button of GetMarksActivity) asks the service for the marks while the
 * screen's progress dialog shows; the reply closes the dialog and logs each mark.
 */
class MarksHandler extends Handler {

	/**
	 * The context the dialog is shown in.
	 */
	private final GetMarksActivity activity;

	MarksHandler(GetMarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored and starts no request.
		if (msg.what != 1) return;
		GetMarksActivity.progressDialog = ProgressDialog.show(activity, null, "Loading...", true);
		new RequestExecutor().execute(new MarksRequestsData(RequestContext.DEFAULT, null, null, false),
				new ResponseListener() {
					@Override
					public void handleResponse(ServiceResult result, BaseResponseData data) {
						// The dialog is closed before the result is checked, so it also closes on
						// a failure or a reply of the wrong type.
						if (GetMarksActivity.progressDialog != null) GetMarksActivity.progressDialog.dismiss();
						// A mark that is null is logged as "null" through String.valueOf.
						if (result.isSuccess() && data instanceof MarksResponseData
								&& ((MarksResponseData) data).getDataPart() != null) {
							for (Object mark : ((MarksResponseData) data).getDataPart().getMarks()) {
								DebugLog.debug("marks", String.valueOf(mark));
							}
						}
					}
				});
	}
}
