package com.soltezo.quest.screens;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.View;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the city and state of the zip code typed on the location step and fills them in.
 */
class ZipLookupTask extends AsyncTask<String, Void, Address> {

    private final CreateAccountLocationActivity activity;

    ZipLookupTask(CreateAccountLocationActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (activity.zipProgress != null) activity.zipProgress.setVisibility(View.VISIBLE);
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
        if (activity.zipProgress != null) activity.zipProgress.setVisibility(View.GONE);
        if (address == null) return;
        if (address.getLocality() != null) activity.cityField.setText(address.getLocality());
        if (address.getAdminArea() != null) activity.stateField.setText(address.getAdminArea());
    }
}
