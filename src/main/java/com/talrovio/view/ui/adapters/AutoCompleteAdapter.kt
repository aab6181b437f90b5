/*
 * Supplies place suggestions from the Places SDK to an autocomplete text field. The Filter's
 * performFiltering sends the typed text to getAutocomplete, which blocks on a prediction request.
 * publishResults then puts those predictions into mResultList, which getCount, getItem and getView
 * read instead of ArrayAdapter's own list. Choosing a row writes the prediction's full text into
 * the field.
 */
package com.talrovio.view.ui.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.talrovio.R
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AutoCompleteAdapter(context: Activity, private val placesClient: PlacesClient) :
    ArrayAdapter<AutocompletePrediction?>(
        context, R.layout.item_locations_google, R.id.text1
    ), Filterable {
    /**
     * Set only by publishResults when predictions arrive; an empty or failed lookup leaves the
     * previous list in place.
     */
    private var mResultList: List<AutocompletePrediction?>? = null

    override fun getCount(): Int {
        return mResultList!!.size
    }

    override fun getItem(position: Int): AutocompletePrediction? {
        return mResultList!![position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent)
        val item = getItem(position)
        val textView1 = row.findViewById<View>(R.id.text1) as TextView
        // Replaces the text ArrayAdapter bound with the primary and secondary text, so "Paris" and
        // "France" become "Paris, France". The null arguments mean no styling is applied to the
        // matched characters.
        if (item != null) {
            textView1.text =
                item.getPrimaryText(null).toString() + ", " + item.getSecondaryText(null)
        }
        return row
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the filter's worker thread, which is why getAutocomplete may block here. A
             * null constraint yields an empty list and a count of 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                var filterData: List<AutocompletePrediction?>? = ArrayList()
                if (constraint != null) {
                    filterData = getAutocomplete(constraint)
                }
                filterResults.values = filterData
                if (filterData != null) {
                    filterResults.count = filterData.size
                } else {
                    filterResults.count = 0
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                try {
                    // Runs on the main thread. Zero results, from an empty query or a failed
                    // lookup, only invalidate the view and keep mResultList as it was.
                    if (results != null && results.count > 0) {

                        mResultList = results.values as List<AutocompletePrediction?>
                        notifyDataSetChanged()

                    } else {
                        notifyDataSetInvalidated()

                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun convertResultToString(resultValue: Any): CharSequence {
                // Supplies the text written into the field when a suggestion is picked.
                return if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)
                } else {
                    super.convertResultToString(resultValue)
                }
            }
        }
    }

    private fun getAutocomplete(constraint: CharSequence): List<AutocompletePrediction?>? {
        // Each request gets a fresh session token and is limited to geocoding results.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint.toString()).setSessionToken(
                    AutocompleteSessionToken.newInstance()
                ).setTypeFilter(TypeFilter.GEOCODE)
        val taskResponse =
            placesClient.findAutocompletePredictions(request.build())
        try {
            // Waits up to 60 seconds. A timeout, interruption or task failure is only logged, and
            // the isSuccessful check below then turns it into a null result.
            Tasks.await(taskResponse, 60, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
        return if (taskResponse.isSuccessful) {
            val findAutocompletePredictionsResponse = taskResponse.result
            if (taskResponse.result != null) {
                findAutocompletePredictionsResponse!!.autocompletePredictions
            } else {
                null
            }
        } else {
            null
        }
    }
}
