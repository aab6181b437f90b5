/*
 * Wraps the array of providers found under the insuranceProvider JSON key and parcels it as a
 * single value through writeValue and readValue.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class InsuranceProviders implements Parcelable {

    public static final Parcelable.Creator CREATOR = new InsuranceProvidersCreator();

    @JsonProperty("insuranceProvider")
    private InsuranceProvider[] insuranceProviderArray;

    public InsuranceProviders() {
    }

    public InsuranceProviders(Parcel parcel) {
        // readValue hands back a plain Parcelable[], so copy it into the typed array
        Parcelable[] parcelables = (Parcelable[]) parcel.readValue(InsuranceProvider.class.getClassLoader());
        // A null array stays null; Arrays.copyOf into InsuranceProvider[] throws
        // ArrayStoreException if an element is of another type, and otherwise copies each element
        // reference as is.
        insuranceProviderArray = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, InsuranceProvider[].class);
    }

    @JsonCreator
    public InsuranceProviders(@JsonProperty("insuranceProvider") InsuranceProvider[] insuranceProviderArray) {
        this.insuranceProviderArray = insuranceProviderArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InsuranceProvider[] getInsuranceProviderArray() {
        return insuranceProviderArray;
    }

    public void setInsuranceProviderArray(InsuranceProvider[] insuranceProviderArray) {
        this.insuranceProviderArray = insuranceProviderArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the array with a type tag and each element through its own
        // writeToParcel, which the constructor's readValue reverses.
        dest.writeValue(insuranceProviderArray);
    }
}
