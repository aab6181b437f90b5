/*
 * An activity that sets up the Places SDK and logs places picked in an embedded autocomplete
 * fragment. onCreate inflates the layout and calls initAddress, which initializes Places with the
 * resource API key and creates a client. The fragment is then limited to ID and name fields, and a
 * listener is attached. Selections and errors from the fragment, and results returned for request
 * code 1 in onActivityResult, are only written to the log.
 */
package com.talrovio.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.talrovio.R
import com.talrovio.application.BaseActivity

class GTest : BaseActivity() {
    lateinit var placesClient:PlacesClient
    var TAG: String = "GTest"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.g_test)
        // With an empty key, this shows a dialog and returns early, so placesClient stays
        // unassigned while the fragment setup below still runs.
        initAddress()
        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Only these two fields are requested, so a selected Place carries just its ID and name.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME))
        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId())
            }

            override fun onError(status: Status) {
                Log.i(TAG, "An error occurred: $status")
            }
        })
    }

    private val AUTOCOMPLETE_REQUEST_CODE = 1

    private fun initAddress() {

        val apiKey = getString(R.string.api_key)
        if (apiKey.isEmpty()) {
            displayDailog("Api key required")
            return
        }

        // Initialization is skipped when Places was already set up, so recreating the activity
        // does not initialize it again.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, apiKey)
        }
        placesClient=Places.createClient(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For code 1, an OK result logs the place and RESULT_ERROR logs the status message. A null
        // intent or any other result code is ignored, and other request codes go to the
        // superclass.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode === Activity.RESULT_OK && data!= null) {
                val place =
                    Autocomplete.getPlaceFromIntent(data!!)
                Log.i(TAG, "Place: " + place.name + ", " + place.id)
            } else if (resultCode === AutocompleteActivity.RESULT_ERROR && data!= null) {
                val status =
                    Autocomplete.getStatusFromIntent(data!!)
                Log.i(TAG, status.statusMessage)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

}
