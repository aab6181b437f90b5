package com.soltezo.quest.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

/**
 * Row tap of the contact and medical-information lists: opens the item's edit screen (named by
 * class, with the item under its extra key) for a result under the list screen's request code.
 */
final class EditLauncher {

	private EditLauncher() {
	}

	static void bind(View row, final Activity activity, final String screen, final String key, final Parcelable item,
			final int requestCode, final boolean offline) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClassName(activity, screen);
				intent.putExtra(key, item);
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, requestCode);
			}
		});
	}
}
