/*
 * Parses a response body holding a JSON array into a list of Flow objects, dropping entries that
 * Flow.parseFlowOrNull rejects. Malformed JSON is logged, and the entries parsed so far are kept.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class ResponseFetchAllFlows {
    private static int branchState;
    private static int branchSeed = 1;
    private final List<Flow> flows;

    private ResponseFetchAllFlows(List<Flow> flows) {
        this.flows = flows;
    }

    /**
     * Returns the stored list itself.
     */
    public final List<Flow> getFlows() {
        int i = 2 % 2;
        int seed = branchSeed;
        int i1 = seed + 33;
        branchState = i1 % 128;
        List<Flow> flows;
        if (i1 % 2 != 0) {
            flows = this.flows;
            int i2 = 3 / 0;
        } else {
            flows = this.flows;
        }
        seed += 93;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flows;
    }

    /**
     * Reads the whole body into memory; an IOException from the read propagates to the caller.
     */
    public static ResponseFetchAllFlows parse(ResponseBody body) throws IOException {
        int i = 2 % 2;
        String string = body.string();
        List<Flow> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                // An array element that is not a JSON object throws ClassCastException, which the
                // catch below does not handle.
                Flow flow = Flow.parseFlowOrNull((JSONObject) jsonArray.get(i1));
                if (flow != null) {
                    int i2 = branchSeed + 93;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    list.add(flow);
                    int i4 = branchState + 95;
                    branchSeed = i4 % 128;
                    int i5 = i4 % 2;
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return new ResponseFetchAllFlows(list);
    }
}
