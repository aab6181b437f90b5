/*
 * Builds the JSON body for a create-account call from a UserAccount. The constructor copies the
 * account into a security profile and a patient profile, and fills the service fields the account
 * does not supply with fixed literals. The security profile holds the login, the password and two
 * security question hints. The patient profile holds the name, birth date, one home address, and a
 * phone and an email contact. getJSONRequest then serializes the whole object with Jackson, and
 * getUrl reads the endpoint from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.models.UserAccount;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleCreateAccountRequestData extends BaseRequestData {
    /**
     * Stays null after construction and is written as JSON null, since this mapper keeps null
     * properties.
     */
    @JsonProperty("patientId")
    private PatientId patientId = null;
    /**
     * Defaults to "ENGLISH"; setLanguage can replace it before getJSONRequest is called.
     */
    @JsonProperty("language")
    private String language = "ENGLISH";
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    /**
     * The constructor replaces this instance through fillsecurityProfileData, and no setter exists
     * for it, so this initial object is not the one serialized.
     */
    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile = new SecurityProfile();
    /**
     * Null until the constructor creates it, because fillPatientProfileDetails writes into it and
     * needs an instance first.
     */
    @JsonProperty("patientProfile")
    private PatientProfile patientProfile = null;

    public GazelleCreateAccountRequestData(RequestContext requestContext, int mode, UserAccount userAccount, boolean canceled) {
        super("Create Account", requestContext, mode, canceled);
        patientId = null;
        // Must come before fillPatientProfileDetails, which calls setters on patientProfile and
        // would throw NullPointerException on the null initializer.
        patientProfile = new PatientProfile();

        // The two fill steps write to separate objects and both only read userAccount, so their
        // order does not affect the result.
        fillsecurityProfileData(userAccount);
        fillPatientProfileDetails(userAccount);
    }

    /**
     * Copies the account's name, gender, birth date, address, phone and email into patientProfile.
     * Fields the account does not supply get fixed literals such as "?", "N", "Y", "HOME" and
     * "US".
     */
    private void fillPatientProfileDetails(UserAccount userAccount) {
        patientProfile.setServiceAction("?");
        patientProfile.setHubAction("?");
        patientProfile.setActiveInd("N");
        patientProfile.setFirstName(userAccount.getFirstName());
        patientProfile.setLastName(userAccount.getLastName());
        patientProfile.setMiddleInitial(userAccount.getMiddleName());
        // String concatenation turns whatever getGender returns into text; for example, a char 'F'
        // becomes "F".
        patientProfile.setGender("" + userAccount.getGender());
        // The birth date is formatted through DateUtils2.formatDate rather than sent in the form
        // the account holds it.
        patientProfile.setDob(DateUtils2.formatDate(userAccount.getDob()));
        patientProfile.setDemographicAuthInd("N");
        patientProfile.setSsn("123456789");

        // Only one address is built, typed HOME with the country fixed to US. Its id is an empty
        // string and its last-updated date is null.
        Address addr = new Address();
        addr.setServiceAction("?");
        addr.setAddressId("");
        addr.setAddressType("HOME");
        addr.setAddressLine1(userAccount.getAddressLine1());
        addr.setAddressLine2(userAccount.getAddressLine2());
        addr.setCity(userAccount.getCity());
        addr.setStateProvince(userAccount.getState());
        addr.setZipPostal(userAccount.getZipCode());
        addr.setCountry("US");
        addr.setLastUpdatedDate(null);
        addr.setAddressDesc("HOME");
        addr.setActiveInd("Y");
        addr.setCountryAbbrev("US");
        patientProfile.setAddress(addr);

        // Phone and email share the same fixed attributes and differ only in contactType and the
        // account value they carry.
        Contact contactPhone = new Contact();
        Contact contactEmail = new Contact();

        contactPhone.setServiceAction("?");
        contactPhone.setActiveInd("Y");
        contactPhone.setContactAttributeId("?");
        contactPhone.setContactType("PHONE");
        contactPhone.setContactAttrValue(userAccount.getPhoneNumber());
        contactPhone.setContactPerson("?");
        contactPhone.setContactAuthInd("N");
        contactPhone.setLastUpdatedDate("");

        contactEmail.setServiceAction("?");
        contactEmail.setActiveInd("Y");
        contactEmail.setContactAttributeId("?");
        contactEmail.setContactType("EMAIL");
        contactEmail.setContactAttrValue(userAccount.getEmailAddress());
        contactEmail.setContactPerson("?");
        contactEmail.setContactAuthInd("N");
        contactEmail.setLastUpdatedDate("");

        // The array holds the phone contact at index 0 and the email contact at index 1.
        Contact[] contacts = new Contact[2];
        contacts[0] = contactPhone;
        contacts[1] = contactEmail;
        patientProfile.setContacts(contacts);
    }

    /**
     * Builds exactly two hint entries, one per security question stored on the account, each with
     * id, type, question text and answer. The array has length 2 whatever the account's values
     * are.
     */
    private SecurityHints[] fillQuestionAndAsnwers(UserAccount userAccount) {
        SecurityHints[] allHints = new SecurityHints[2];
        SecurityHints hints1 = new SecurityHints();
        hints1.setServiceAction("?");
        hints1.setSecurityHintId(userAccount.getSecQn1HintID());
        hints1.setSecurityHintType(userAccount.getSecQn1HintType());
        hints1.setSecurityQuestion(userAccount.getSecQn1());
        hints1.setSecurityAnswer(userAccount.getSecQn1Answer());
        allHints[0] = hints1;

        SecurityHints hints2 = new SecurityHints();
        hints2.setServiceAction("?");
        hints2.setSecurityHintId(userAccount.getSecQn2HintID());
        hints2.setSecurityHintType(userAccount.getSecQn2HintType());
        hints2.setSecurityQuestion(userAccount.getSecQn2());
        hints2.setSecurityAnswer(userAccount.getSecQn2Answer());
        allHints[1] = hints2;

        return allHints;
    }

    private void fillsecurityProfileData(UserAccount userAccount) {
        // Starts from a fresh SecurityProfile, discarding the instance the field initializer
        // created.
        securityProfile = new SecurityProfile();
        securityProfile.setServiceAction("?");
        securityProfile.setLoginId(userAccount.getUserName());
        securityProfile.setPassword(userAccount.getPassword());
        securityProfile.setInitPasswordInd("N");
        securityProfile.setRetryCount("0");
        securityProfile.setLastLoginTime("");
        securityProfile.setLastPasswordDate("");
        securityProfile.setPwExpireDate("0");
        securityProfile.setFutureActiveDate("?");
        securityProfile.setFutureInactiveDate("?");
        securityProfile.setActiveEnableInd("Y");
        securityProfile.setSecurityHints(fillQuestionAndAsnwers(userAccount));
    }

    @JsonIgnore
    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();
        // Fields marked @JsonProperty, plus public getters such as getLanguage and
        // getRequestHeader, become the body's keys, and null fields such as patientId are written
        // as null.
        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    public String getLanguage() {
        return language;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    /**
     * Ignored for serialization so the URL is not written into the body; the value is read from
     * the application's properties on each call.
     */
    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getCreateAccountUrl();
    }

    public void setLanguage(String lang) {
        this.language = lang;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
