package com.soltezo.quest.adapters;

import android.content.Context;

import com.soltezo.quest.models.HealthRecordActivity;

/**
 * The health-record activity log: what was done, by whom, on which message, and when.
 */
public class ActivityAdapter extends RowListAdapter<HealthRecordActivity> {

	public ActivityAdapter(Context context, HealthRecordActivity[] activities) {
		super(context, activities);
	}

	@Override
	String[] texts(HealthRecordActivity activity) {
		return new String[] { nonNull(activity.getActivityType()),
				(nonNull(activity.getMessageSubject()) + " " + nonNull(activity.getPerformedBy())).trim(),
				nonNull(activity.getCreatedDate()) };
	}
}
