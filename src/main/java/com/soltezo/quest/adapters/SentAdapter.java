package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.View;

import com.soltezo.quest.models.HealthRecordSentMessage;

/**
 * Sent messages: recipient, subject and date. A tap opens the message, a long press asks whether
 * to delete it.
 */
public class SentAdapter extends RowListAdapter<HealthRecordSentMessage> {

	private SentItemListener itemListener;
	private SentDeleteListener deleteListener;

	public SentAdapter(Context context, HealthRecordSentMessage[] messages) {
		super(context, messages);
	}

	public void setSentItemListener(SentItemListener listener) {
		this.itemListener = listener;
	}

	public void setSentDeleteListener(SentDeleteListener listener) {
		this.deleteListener = listener;
	}

	/** The ids of the messages shown, in list order (for next and previous in the message view). */
	public int[] getItems() {
		int[] ids = new int[shown.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = shown.get(i).getMimeMessageId();
		}
		return ids;
	}

	@Override
	String[] texts(HealthRecordSentMessage message) {
		return new String[] { nonNull(message.getMimeAddress()), nonNull(message.getSubject()), nonNull(message.getMessageDate()) };
	}

	@Override
	void bind(View row, final HealthRecordSentMessage message, int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onSentItemSelected(message.getMimeMessageId());
				}
			}
		});
		row.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				InboxAdapter.confirmDelete(context, new Runnable() {
					@Override
					public void run() {
						if (deleteListener != null) {
							deleteListener.deleteSentMessage(message.getMimeMessageId());
						}
					}
				});
				return true;
			}
		});
	}
}
