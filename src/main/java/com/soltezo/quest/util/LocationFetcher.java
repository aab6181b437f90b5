package com.soltezo.quest.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the GPS for one position fix. The callback gets it once; if none comes within the
 * timeout, or the GPS cannot be used, it gets (0, 0).
 */
public class LocationFetcher implements LocationListener {

	private static final long TIMEOUT_MS = 30000;

	private final LocationManager locationManager;
	private final LocationCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean delivered;
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			deliver(0, 0);
		}
	};

	public LocationFetcher(Context context, LocationCallback callback) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callback = callback;
	}

	public void start() {
		try {
			locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
			handler.postDelayed(timeout, TIMEOUT_MS);
		} catch (RuntimeException e) {
			deliver(0, 0);
		}
	}

	private void deliver(double latitude, double longitude) {
		if (delivered) {
			return;
		}
		delivered = true;
		handler.removeCallbacks(timeout);
		try {
			locationManager.removeUpdates(this);
		} catch (RuntimeException e) {
			// no permission any more: nothing to remove
		}
		callback.onLocationReceived(latitude, longitude);
	}

	@Override
	public void onLocationChanged(Location location) {
		deliver(location.getLatitude(), location.getLongitude());
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
		deliver(0, 0);
	}
}
