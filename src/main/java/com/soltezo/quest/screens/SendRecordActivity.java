/*
 * Lets the user pick lab result records to send. The records arrive as a parcelable list extra and
 * back a RecordsAdapter. Each tap on a row toggles that record's selected flag, refreshes the
 * list, and shows either the live or the disabled Next button depending on whether any record is
 * selected. Next collects the codes of the selected records in labResults and opens
 * EmailFaxActivity with them; Cancel finishes the screen.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.soltezo.quest.adapters.RecordsAdapter;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SendRecordActivity extends GazelleActivity implements OnClickListener
{
	private ListView recordsList;
	RobotoButton nextButton3;
	RobotoButton nextDisabledButton;
	private ArrayList labResults;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_records);
		setHeader(R.string.select_records_to_send, true, false, null);
		recordsList = (ListView) findViewById(R.id.lvSendRecord);
		Bundle extra = getIntent().getExtras();
		// getExtras is dereferenced directly, so the caller must start this screen with extras
		// that include lab_result_summary.
		labResults = extra.getParcelableArrayList("lab_result_summary");
		recordsList.setAdapter(new RecordsAdapter(this, labResults));
		recordsList.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id)
			{
				// toggle the selection of the clicked record
				((MyLabResultSummary) parent.getAdapter().getItem(position)).setSelected(!((MyLabResultSummary) parent.getAdapter().getItem(position)).isSelected());
				((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
				// Despite its name, this flag becomes true as soon as any single record is
				// selected, and the loop stops at that record.
				boolean isAllSelected = false;
				List list = ((RecordsAdapter) recordsList.getAdapter()).getItems();
				if (list != null)
				{
					// we need only one element to be selected for it to have a
					// next button
					Iterator itr = list.iterator();
					while (itr.hasNext())
					{
						MyLabResultSummary summary = (MyLabResultSummary) itr.next();
						if (summary.isSelected())
						{
							isAllSelected = true;
							break;
						}
						else
						{
							isAllSelected = false;
						}
					}

					// Example: with three records and only the second selected, the flag is true
					// and the live Next button shows; deselecting it shows the disabled copy
					// instead.
					if (isAllSelected)
					{
						nextButton3.setVisibility(View.VISIBLE);
						nextDisabledButton.setVisibility(View.GONE);
					}
					else
					{
						nextButton3.setVisibility(View.GONE);
						nextDisabledButton.setVisibility(View.VISIBLE);
					}
				}
			}

		});
		// These buttons are assigned after the item listener is registered, which works because
		// the listener only reads them on a tap, after onCreate has returned.
		nextButton3 = (RobotoButton) findViewById(R.id.btnSendRecordNext);
		nextDisabledButton = (RobotoButton) findViewById(R.id.btnSendRecordNextDisabled);
		Button cancelButton = (Button) findViewById(R.id.btnSendRecordCancel);
		nextButton3.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		addBlockedView(R.id.btnSendRecordNext);
	}

	@Override
	public void onClick(View view)
	{
		// Next is recognised by comparing against the found view, and Cancel by its id.
		if (view.equals(findViewById(R.id.btnSendRecordNext)))
		{
			// send records
			ArrayList sendList = new ArrayList();
			for (MyLabResultSummary summary : (ArrayList<MyLabResultSummary>) labResults)
			{
				if (summary.isSelected())
				{
					// Only the codes are sent, in the order of labResults.
					sendList.add(summary.getCode());
				}
			}
			Intent intent = new Intent(this, EmailFaxActivity.class);
			intent.putExtra("lab_result_summary_ids", sendList);
			// 101 and the false fax flag are passed unchanged for EmailFaxActivity to read.
			intent.putExtra("share_item", 101);
			intent.putExtra("share_item_ii_fax_flag", false);
			startActivity(intent);
		}
		else if (view.getId() == R.id.btnSendRecordCancel)
		{
			finish();
		}
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
	}

}
