package com.soltezo.quest.screens;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

/**
 * Turns the device's position into a street address and fills in the location step.
 */
class GpsLookupTask extends AsyncTask<Double[], Void, Address> {

    private final CreateAccountLocationActivity activity;

    GpsLookupTask(CreateAccountLocationActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    protected Address doInBackground(Double[]... position) {
        if (!Geocoder.isPresent() || position.length == 0) return null;
        try {
            List<Address> found = new Geocoder(activity, Locale.US).getFromLocation(position[0][0], position[0][1], 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        if (address == null) return;
        if (address.getMaxAddressLineIndex() >= 0) activity.address1Field.setText(address.getAddressLine(0));
        if (address.getLocality() != null) activity.cityField.setText(address.getLocality());
        if (address.getAdminArea() != null) activity.stateField.setText(address.getAdminArea());
        if (address.getPostalCode() != null) activity.zipcodeField.setText(address.getPostalCode());
    }
}
