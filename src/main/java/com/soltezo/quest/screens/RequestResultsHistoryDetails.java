/*
 * Shows the details of one lab request passed in the launching Intent. onCreate reads a parcelled
 * LabRequestStatus and sorts its raw status text into one of three buckets. It then fills six text
 * views with the localised status label and colour, the practice name, a dash-formatted phone
 * number, two formatted dates and the comment. No request is sent from this screen, so
 * handleResponse has nothing to do.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.os.Bundle;

import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

public class RequestResultsHistoryDetails extends GazelleActivity
{
	private RobotoTextView statusView;
	private RobotoTextView physiciansNameView;
	private RobotoTextView physiciansPhoneView;
	private RobotoTextView dateOfServiceView;
	private RobotoTextView dateRequestedView;
	private RobotoTextView statusCommentView;
	
	private Context context;

	private LabRequestStatus labRequestStatus;

	/**
	 * The order matters: index 0 is completed, 1 is pending and 2 is rejected, and the label
	 * branches below pick by these indexes.
	 */
	private int[] statusTextIds =
	{
			R.string.txt_completed,
			R.string.txt_pending,
			R.string.txt_rejected
	};

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_requestresults_historydetails);
		setHeader(R.string.txt_request_results_history, true, true, null);
		updateOfflineState(isOffline);
		// If the extra is absent this is null, the whole fill-in block is skipped, and every view
		// keeps its layout text.
		labRequestStatus = getIntent().getParcelableExtra("single request history item");
		context = this;
		
		statusView = (RobotoTextView) findViewById(R.id.resultStatus);
		physiciansNameView = (RobotoTextView) findViewById(R.id.resultPhysiciansName);
		physiciansPhoneView = (RobotoTextView) findViewById(R.id.resultPhysiciansPhone);
		dateOfServiceView = (RobotoTextView) findViewById(R.id.resultDateOfService);
		dateRequestedView = (RobotoTextView) findViewById(R.id.resultDateRequested);
		statusCommentView = (RobotoTextView) findViewById(R.id.resultStatusComment);
		
		if (labRequestStatus != null)
		{
			String status;
			
			// The raw status is matched case-insensitively against English and Spanish spellings,
			// so "en curso" becomes Pending. Any other value, including a null status, falls to
			// Rejected.
			if ("In progress".equalsIgnoreCase(labRequestStatus.getStatus())
					|| "En curso".equalsIgnoreCase(labRequestStatus.getStatus())
					|| "Pending".equalsIgnoreCase(labRequestStatus.getStatus()))
			{
				status = "Pending";
			}
			else if ("Completed".equalsIgnoreCase(labRequestStatus.getStatus())
					|| "Completado".equalsIgnoreCase(labRequestStatus.getStatus()))
			{
				status = "Completed";
			}
			else
			{
				status = "Rejected";
			}
			
			// status is always one of the three literals set just above, so exactly one label
			// branch and one colour branch run.
			if ("Pending".equals(status))
			{
				statusView.setText(getString(statusTextIds[1]));
			}
			else if ("Completed".equals(status))
			{
				statusView.setText(getString(statusTextIds[0]));
			}
			else if ("Rejected".equals(status))
			{
				statusView.setText(getString(statusTextIds[2]));
			}

			if ("Pending".equalsIgnoreCase(status))
			{
				statusView.setTextColor(context.getResources().getColor(R.color.txt_color_pending));
			}
			else if ("Rejected".equalsIgnoreCase(status))
			{
				statusView.setTextColor(context.getResources().getColor(R.color.txt_color_rejected));
			}
			else if ("Completed".equalsIgnoreCase(status))
			{
				statusView.setTextColor(context.getResources().getColor(R.color.txt_color_completed));
			}
			
			physiciansNameView.setText(labRequestStatus.getPracticeName());
			
			// For example, "1234567890" becomes "123-456-7890", and a six-character value ends
			// with a dash. A null value or one shorter than six characters makes substring throw,
			// and the catch keeps the value as received.
			String phoneNumber = labRequestStatus.getPracticePhone();
			try
			{
				phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
			}
			catch (Exception e)
			{
				// ignore
			}
			
			physiciansPhoneView.setText(phoneNumber);
			
			dateOfServiceView.setText(DateUtils2.formatDate(labRequestStatus.getDate()));
			dateRequestedView.setText(DateUtils2.formatDate(labRequestStatus.getDateCreated()));
			
			statusCommentView.setText(labRequestStatus.getComment());
		}
	}

	/**
	 * Back goes through handleBack and does not call the platform default.
	 */
	@Override
	public void onBackPressed()
	{
		handleBack();
	}
}
