/*
 * Rebuilds SecurityQuestion objects from a Parcel through their Parcel constructor, and allocates
 * typed SecurityQuestion arrays for SecurityQuestion.CREATOR.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SecurityQuestionCreator implements Parcelable.Creator {

	    public final SecurityQuestion createFromParcel(Parcel in) {
	    	return new SecurityQuestion(in);
	    }
	    
	    public final SecurityQuestion[] newArray(int size) { 
	    	return new SecurityQuestion[size];
	    }
	}
