package com.soltezo.quest.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.ref.MedicationStaticRef;
import com.soltezo.quest.screens.MedicationActivity;
import com.talrovio.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's medications: name, strength and frequency, the medication's picture when there is
 * one, and the row tagged with its Medication so the history listener knows which one was tapped.
 * A picture comes from the local store; an associated picture not stored yet is asked for once.
 * A shown picture is written to a file and linked to its medication for the editor.
 */
public class MedicationAdapter extends BaseAdapter {

	private final Context context;
	private final Medication[] medications;
	private final View.OnClickListener historyClickListener;
	private final SparseArray<String> pictures = new SparseArray<String>();
	private final SparseArray<Boolean> requested = new SparseArray<Boolean>();

	public MedicationAdapter(Context context, Medication[] medications, View.OnClickListener historyClickListener) {
		this.context = context;
		this.medications = medications == null ? new Medication[0] : medications;
		this.historyClickListener = historyClickListener;
	}

	/** The picture downloaded for a row (null when there is none). */
	public void setPicture(int position, MedicationPicture picture) {
		pictures.put(position, picture == null ? "" : picture.getPicture());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return medications.length;
	}

	@Override
	public Object getItem(int position) {
		return medications[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		Medication medication = medications[position];
		((TextView) row.findViewById(R.id.rowTitle)).setText(medication.getMedicationName());
		StringBuilder details = new StringBuilder();
		if (medication.getStrength() != null) {
			details.append(medication.getStrength());
		}
		if (medication.getFrequency() != null) {
			// the frequency's mapping id shows as its label in the current language, as the editor shows it
			String frequency = MedicationStaticRef.getMedicationRefInstance().getLabel(medication.getFrequency(),
					context.getSharedPreferences("language", Context.MODE_APPEND).getString("key_language", ""));
			details.append(details.length() > 0 ? ", " : "").append(frequency);
		}
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(details.toString());
		((TextView) row.findViewById(R.id.rowDate)).setText(R.string.medication_history);
		row.findViewById(R.id.rowDate).setTag(medication);
		row.findViewById(R.id.rowDate).setOnClickListener(historyClickListener);
		row.setTag(medication);
		// a row opens the medication in the editor, under the add request code the list refreshes on
		EditLauncher.bind(row, (android.app.Activity) context, "com.soltezo.quest.screens.AddMedicationActivity",
				"Single_Medication", medication, 10, false);
		showPicture((ImageView) row.findViewById(R.id.rowIcon), position, medication);
		return row;
	}

	private void showPicture(ImageView icon, int position, Medication medication) {
		String picture = pictures.get(position);
		if (picture == null && medication.getCode() != null) {
			GazelleOpenDataHandler store = new GazelleOpenDataHandler(context);
			picture = store.getMedicationImage(medication.getCode());
			store.close();
			if (picture != null) {
				pictures.put(position, picture);
			}
		}
		if (picture == null && medication.getMedicationPicture() != null
				&& medication.getMedicationPicture().isPictureAssociated() && requested.get(position) == null) {
			requested.put(position, Boolean.TRUE);
			((MedicationActivity) context).requestMedicationPicture(position, medication.getCode());
		}
		Bitmap bitmap = null;
		if (picture != null && picture.length() > 0) {
			byte[] bytes = Base64.decode(picture, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null && medication.getMedLinkPicture() == null) {
				linkPicture(medication, bytes);
			}
		}
		icon.setImageBitmap(bitmap);
		icon.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
	}

	/** The editor opens a medication's picture from the file its local picture record names. */
	private void linkPicture(Medication medication, byte[] bytes) {
		MedicationPicture link = new MedicationPicture();
		link.setMedicationCode(medication.getCode());
		link.setImageFilePath("medicationpicture_" + medication.getCode() + ".png");
		try {
			FileOutputStream out = context.openFileOutput(link.getImageFilePath(), Context.MODE_PRIVATE);
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			medication.setMedLinkPicture(link);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
