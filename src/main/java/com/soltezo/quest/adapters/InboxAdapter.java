/*
 * Extends RowListAdapter with two listeners set after construction. A tap passes the message's
 * bbMainsId to the InboxItemListener, and a long press shows a ConfirmDialog whose confirm action
 * passes the id to the InboxDeleteListener. While either listener is unset, the matching tap or
 * confirmation does nothing. confirmDelete is static and takes the action as a Runnable, so it
 * uses no adapter state.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.talrovio.R;

/**
 * The inbox: sender, subject and date, unread messages in bold. A tap opens the message, a long
 * press asks whether to delete it.
 */
public class InboxAdapter extends RowListAdapter<HealthRecordInboxMessage> {

	private InboxItemListener itemListener;
	private InboxDeleteListener deleteListener;

	public InboxAdapter(Context context, HealthRecordInboxMessage[] messages) {
		super(context, messages);
	}

	public void setInboxItemListener(InboxItemListener listener) {
		this.itemListener = listener;
	}

	public void setInboxDeleteListener(InboxDeleteListener listener) {
		this.deleteListener = listener;
	}

	/** The ids of the messages shown, in list order (for next and previous in the message view). */
	public int[] getItems() {
		// Reads shown rather than all, so the ids follow the order of the rows currently listed.
		int[] ids = new int[shown.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = shown.get(i).getBbMainsId();
		}
		return ids;
	}

	@Override
	String[] texts(HealthRecordInboxMessage message) {
		return new String[] { nonNull(message.getSenderName()), nonNull(message.getSubject()), nonNull(message.getDateReceived()) };
	}

	/**
	 * Only an unread indicator of exactly "1" makes the title bold. Any other value, null
	 * included, sets it back to normal, which a recycled bold row needs.
	 */
	@Override
	void bind(View row, final HealthRecordInboxMessage message, int position) {
		((TextView) row.findViewById(R.id.rowTitle)).setTypeface(null,
				"1".equals(message.getUnreadInd()) ? Typeface.BOLD : Typeface.NORMAL);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onInboxItemSelected(message.getBbMainsId());
				}
			}
		});
		row.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				confirmDelete(context, new Runnable() {
					@Override
					public void run() {
						if (deleteListener != null) {
							deleteListener.deleteInboxMessage(message.getBbMainsId());
						}
					}
				});
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
	}

	static void confirmDelete(Context context, final Runnable delete) {
		new ConfirmDialog(context, null, context.getString(R.string.message_delete_question),
				context.getString(R.string.message_delete), context.getString(android.R.string.cancel),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delete.run();
					}
				}, null).show();
	}
}
