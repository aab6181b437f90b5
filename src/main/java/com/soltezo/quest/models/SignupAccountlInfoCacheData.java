/*
 * Caches what a user typed during signup so the values can be read back later: name, birth date,
 * gender, address parts, phone, email, credentials, and two security questions with their answers.
 * Every field starts empty. Most setters turn null or zero-length input into the value held in
 * empty, so their getters never return null. The two security question setters are the exception:
 * they store the argument as given, so those getters can return null.
 */
package com.soltezo.quest.models;

//Model Class for Account Info screen cache data

public class SignupAccountlInfoCacheData {

	/**
	 * Personal details; each defaults to empty, so a fresh cache reads back as blank fields rather
	 * than null.
	 */
	private  String firstName = "";
    private  String middleInitial = "";
    private  String lastName = "";
    private  String DateOfBirth = "";
    private  String genderSelected = "";
    private  String fullAddress = "";
    private  String phoneNumber = "";
    private  String email = "";
	

	/**
	 * Credentials and security fields; the answers are normalized by their setters, but the
	 * question fields are not.
	 */
	private  String username = "";
	private  String password = "";	
	private  String security_question1 = ""; 
	private  String security_question2 = ""; 
	private  String answer1 = "";
    private  String answer2 = "";

	
	/**
	 * Shared replacement value used by the normalizing setters. Nothing in the class reassigns it,
	 * so every cleared field ends up holding this same string.
	 */
	private String empty = "";
	/**
	 * Address parts kept alongside fullAddress; setting one form does not update the other.
	 */
	private String addressLine1 = "";
	private String addressLine2= "";
	private String zipcode = "";
	private String city = "";
	private String state = "";
	
	
	public String getFirstName() {
		return firstName;
	}
	
	public void setFirstName(String firstName) {
		// Null or zero-length input falls through to empty, so setFirstName(null) and
		// setFirstName("") both leave firstName empty. A blank " " is kept, because only the
		// length is checked.
		if(firstName != null && firstName.length() > 0){	
			this.firstName = firstName;
		}else{
			this.firstName = empty;
		}
	}

	
	public String getMiddleInitial() {
		return middleInitial;
	}
	
	public void setMiddleInitial(String middleInitial) {
		if(middleInitial != null && middleInitial.length() > 0){	
		this.middleInitial = middleInitial;
		}else{
			this.middleInitial = empty;
		}
	}
	
	public String getLastName() {
		return lastName;
	}	
	
	public void setLastName(String lastName) {
		if(lastName != null && lastName.length() > 0){	
		this.lastName = lastName;
		}else{
			this.lastName = empty;
		}
	}
	
	public String getDateOfBirth() {
		return DateOfBirth;
	}	

	
	/**
	 * Assigns the capitalized field DateOfBirth. The parameter name differs only in case, so the
	 * true branch needs no this. prefix.
	 */
	public void setDateOfBirth(String dateOfBirth) {
		if(dateOfBirth != null && dateOfBirth.length() > 0){	
		DateOfBirth = dateOfBirth;
		}else{
			this.DateOfBirth = empty;
		}
	}
	
	public String getGenderSelected() {
		return genderSelected;
	}

	public void setGenderSelected(String genderSelected) {
		if(genderSelected != null && genderSelected.length() > 0){	
		this.genderSelected = genderSelected;
		}else{
			this.genderSelected = empty;
		}
	}	
	
	public String getFullAddress() {
		return fullAddress;
	}

	
	public void setFullAddress(String fullAddress) {
		if(fullAddress != null && fullAddress.length() > 0){	
		this.fullAddress = fullAddress;
		}else{
			this.fullAddress = empty;
		}
	}
	
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public void setPhoneNumber(String phoneNumber) {	
		if(phoneNumber!= null && phoneNumber.length() > 0){	
			this.phoneNumber = phoneNumber;
		}else{
			this.phoneNumber = empty;
		}
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		if(email != null && email.length() > 0){	
		this.email = email;
		}else{
			this.email = empty;
		}
	}
	
	
	public String getSecurity_question1() {
		return security_question1;
	}
	
	/**
	 * Stores the value unchecked, so a null argument is kept and getSecurity_question1 can then
	 * return null.
	 */
	public void setSecurity_question1(String security_question1) {
		this.security_question1 = security_question1;
	}
	
	public String getAnswer1() {
		return answer1;
	}
	
	public void setAnswer1(String answer1) {
		if(answer1 != null && answer1.length() > 0){	
		this.answer1 = answer1;
		}else{
			this.answer1= empty;
		}
	}
	
	public String getSecurity_question2() {
		return security_question2;
	}
	
	/**
	 * Like the first question setter, this one applies no null or empty normalization.
	 */
	public void setSecurity_question2(String security_question2) {
		this.security_question2 = security_question2;
	}

	public String getAnswer2() {
		return answer2;
	}
	
	public void setAnswer2(String answer2) {
	if(answer2 != null && answer2.length() > 0){	
	this.answer2 = answer2;
	}else{
		this.answer2 = empty;
	}
    }
	
	
	
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		if(username != null && username.length() > 0){	
		this.username = username;
		}else{
			this.username = empty;
		}
	}

	public String getPassword() {
		return password;
	}
	
	/**
	 * Same null-or-empty rule; any non-empty value, including whitespace, is stored unchanged.
	 */
	public void setPassword(String password) {
		if(password != null && password.length() > 0){	
		this.password= password;
		}else{
			this.password = empty;
		}
	}

    public String getAddressLine1() {
        return addressLine1;
    }

    /**
     * The address-part setters follow the same rule, so a cleared line reads back as empty, never
     * null.
     */
    public void setAddressLine1(String addressLine1) {
        if(addressLine1 != null && addressLine1.length() > 0){
            this.addressLine1 = addressLine1;
        }else{
            this.addressLine1 = empty;
        }
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        if(addressLine2 != null && addressLine2.length() > 0){
            this.addressLine2 = addressLine2;
        }else{
            this.addressLine2 = empty;
        }
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        if(zipcode != null && zipcode.length() > 0){
            this.zipcode = zipcode;
        }else{
            this.zipcode = empty;
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if(city != null && city.length() > 0){
            this.city = city;
        }else{
            this.city = empty;
        }
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        if(state != null && state.length() > 0){
            this.state = state;
        }else{
            this.state = empty;
        }
    }
}
