/*
 * Send-button handler for the email/fax share screen. After the activity validates the input, it
 * builds one of two requests and passes it to the activity's sendRequest, with the activity itself
 * as the second argument. Faxing a lab result (shareItem 101) uses a dedicated fax request. Every
 * other case builds a share-info request whose sender, destination and content depend on the
 * fax/email selection and on shareItem.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.IIFaxInfo;
import com.soltezo.quest.models.LabReports;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.ShareIIFaxRequestData;
import com.soltezo.quest.requests.SharePHRInfoRequest;
import com.soltezo.quest.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;

final class EmailFaxSendClickListener implements View.OnClickListener {
	final EmailFaxActivity activity;

	EmailFaxSendClickListener(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void onClick(final View view) {
		if (EmailFaxActivity.isInputValid(activity)) {
			if (activity.shareItem == 101 && activity.faxButton.isSelected()) {
				// Stays empty when the intent carries no lab summary ids; only the first id is
				// faxed.
				String iiFaxSummaryId = "";
				ArrayList<String> labSummaryIds = activity.getIntent().getStringArrayListExtra("lab_result_summary_ids");
				if (labSummaryIds!=null && labSummaryIds.size() > 0) {
					iiFaxSummaryId = labSummaryIds.get(0);
				}
				activity.showProgress();
				// The fax number has its dashes removed and surrounding spaces trimmed, so "
				// 12-345 " is sent as "12345".
				ShareIIFaxRequestData shareIIFaxRequestData = new ShareIIFaxRequestData(RequestContext.DEFAULT, 187, false,
						new IIFaxInfo(new String[] {iiFaxSummaryId}, activity.faxNumber.getText().toString().replace(
								"-", "").trim(), activity.faxRecipient.getText().toString()));
				activity.sendRequest(shareIIFaxRequestData,activity);
			} else {
				final SharePHRInfoRequest sharePhrInfoRequest = new SharePHRInfoRequest(RequestContext.DEFAULT, 145, false);
				sharePhrInfoRequest.getShareInfo().setSenderEmail(EmailFaxActivity.getSenderEmail(activity));
				// Fax and email are exclusive. Fax fills in the recipient and the cleaned number;
				// otherwise only the email address is set.
				if (activity.faxButton.isSelected()) {
					sharePhrInfoRequest.getShareInfo().setAttentionTo(activity.faxRecipient.getText().toString());
					final String fax_no = activity.faxNumber.getText().toString().replace("-", "").trim();
					sharePhrInfoRequest.getShareInfo().setFaxNo(fax_no);
				} else {
					sharePhrInfoRequest.getShareInfo().setEmail(activity.emailAddress.getText().toString());
				}
				// Codes 100 to 104 choose the shared content; for any other code, no content is
				// set here.
				if (activity.shareItem == 100) {
					sharePhrInfoRequest.getShareInfo().setPhrinfo("");
					sharePhrInfoRequest.getShareInfo().setLabReports(null);
				} else if (activity.shareItem == 101) {
					ArrayList<String> labSummaryIds = activity.getIntent().getStringArrayListExtra("lab_result_summary_ids");
					LabReports labReports = new LabReports();
					labReports.setSummaryIds(labSummaryIds);
					sharePhrInfoRequest.getShareInfo().setLabReports(labReports);
				} else if (activity.shareItem == 102) {
					sharePhrInfoRequest.getShareInfo().setEmergencyInfo("");
					sharePhrInfoRequest.getShareInfo().setLabReports(null);
				} else if (activity.shareItem == 103) {
					// The report covers one month back from DateUtils2's current time.
					// Calendar.add clamps the day, so a 31st steps back to the last day of a
					// shorter previous month.
					Calendar cal = Calendar.getInstance();
					final long currentTimeInMillis = DateUtils2.getCurrentTime();
					cal.setTimeInMillis(currentTimeInMillis);
					cal.add(Calendar.MONTH, -1);
					sharePhrInfoRequest.getShareInfo().setMedTakenSkippedReport(cal.getTimeInMillis(),
							currentTimeInMillis);
					sharePhrInfoRequest.getShareInfo().setLabReports(null);
				} else if (activity.shareItem == 104) {
					final ChildImmunes childImmunes = new ChildImmunes();
					childImmunes.setAllChildren("");
					sharePhrInfoRequest.getShareInfo().setChildrenImmunizations(childImmunes);
					sharePhrInfoRequest.getShareInfo().setLabReports(null);
				}
				// Here the request is sent before the progress indicator is shown, the reverse of
				// the order in the fax branch.
				activity.sendRequest(sharePhrInfoRequest,activity);
				activity.showProgress();
			}
		}
	}
}
