/*
 * Models one security question with its hint ID, hint type, answer and a selected flag, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the same five values in the same order, or every later value is misread.
 * CREATOR is a SecurityQuestionCreator, which calls that constructor.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityQuestion implements Parcelable {
	/**
	 * Every string starts empty rather than null, so the getters return an empty string until a
	 * setter runs.
	 */
	private String questionHintID = "";
	private String question = "";
	private String answer = "";
	private String questionHintType = "";
	private boolean isSelectedQn = false;

	public SecurityQuestion() {
		
	}
	
	 public SecurityQuestion (Parcel in) {
		 questionHintID = in.readString();
		 question = in.readString();
		 answer = in.readString();		
		 questionHintType = in.readString();        
		 // The flag travels as one byte, 1 for true and 0 for false; any other byte reads back as
		 // false.
		 isSelectedQn = (in.readByte() == 1) ? true : false;        
	 }	
	 
	 public int describeContents () {
		 return 0;
	 }

	 public static final Parcelable.Creator CREATOR = new SecurityQuestionCreator();
	 
	 public String getAnswer() {
		 return answer;
	 }

	 public String getQuestion() {
		 return question;
	 }

	 public String getQuestionHintID() {
		 return questionHintID;
	 }

	 public String getQuestionHintType() {
		 return questionHintType;
	 }
	    
	 public boolean isSelectedQn() {
		 return isSelectedQn;
	 }

	 public void setAnswer(String answer) {
		 this.answer = answer;
	 }

	 public void setQuestion(String question) {
		 this.question = question;
	 }

	 public void setQuestionHintID(String questionHintID) {
		 this.questionHintID = questionHintID;
	 }

	 public void setQuestionHintType(String questionHintType) {
		 this.questionHintType = questionHintType;
	 }

	 public void setSelectedQn(boolean isSelectedQn1) {
		 this.isSelectedQn = isSelectedQn1;
	 }

	 public void writeToParcel (Parcel out, int flag) {
		 out.writeString(questionHintID);
		 out.writeString(question);
		 out.writeString(answer);
		 out.writeString(questionHintType);
		 out.writeByte((byte) (isSelectedQn ? 1 : 0));
     }
}
