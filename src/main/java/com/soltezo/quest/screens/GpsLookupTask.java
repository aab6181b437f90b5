/*
 * Finds the street address for a latitude and longitude with the platform Geocoder on a background
 * thread. It then copies the first address line, city, state and postal code into the activity's
 * text fields on the UI thread. If anything fails, doInBackground returns null and no field
 * changes.
 */
package com.soltezo.quest.screens;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.TextView;

import com.talrovio.R;

import java.util.List;
import java.util.Locale;

/**
 * Turns the device's position into a street address and fills in an address screen (the account's
 * location step or a contact's address; both use the same field ids).
 */
class GpsLookupTask extends AsyncTask<Double[], Void, Address> {

    private final GazelleActivity activity;

    GpsLookupTask(GazelleActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    protected Address doInBackground(Double[]... position) {
        if (!Geocoder.isPresent() || position.length == 0) return null;
        try {
            // Only position[0] is read, as latitude then longitude, and at most one match is
            // requested.
            List<Address> found = new Geocoder(activity, Locale.US).getFromLocation(position[0][0], position[0][1], 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private TextView field(int id) {
        return (TextView) activity.findViewById(id);
    }

    @Override
    protected void onPostExecute(Address address) {
        if (address == null) return;
        // Each field is written only when its part exists; getMaxAddressLineIndex is -1 when there
        // are no lines.
        if (address.getMaxAddressLineIndex() >= 0) field(R.id.createaccount_location_address1).setText(address.getAddressLine(0));
        if (address.getLocality() != null) field(R.id.createaccount_location_city).setText(address.getLocality());
        if (address.getAdminArea() != null) field(R.id.createaccount_location_state).setText(address.getAdminArea());
        if (address.getPostalCode() != null) field(R.id.createaccount_location_zipcode).setText(address.getPostalCode());
    }
}
