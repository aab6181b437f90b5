package com.soltezo.quest.screens;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.talrovio.R;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the city and state of the zip code typed on an address screen (the account's location
 * step or a contact's address; both use the same field ids) and fills them in.
 */
class ZipLookupTask extends AsyncTask<String, Void, Address> {

    private final GazelleActivity activity;

    ZipLookupTask(GazelleActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        View zipProgress = activity.findViewById(R.id.progressZipLoad);
        if (zipProgress != null) zipProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected Address doInBackground(String... zip) {
        if (!Geocoder.isPresent() || zip.length == 0) return null;
        try {
            List<Address> found = new Geocoder(activity, Locale.US).getFromLocationName(zip[0] + ", USA", 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        View zipProgress = activity.findViewById(R.id.progressZipLoad);
        if (zipProgress != null) zipProgress.setVisibility(View.GONE);
        if (address == null) return;
        if (address.getLocality() != null) ((TextView) activity.findViewById(R.id.createaccount_location_city)).setText(address.getLocality());
        if (address.getAdminArea() != null) ((TextView) activity.findViewById(R.id.createaccount_location_state)).setText(address.getAdminArea());
    }
}
