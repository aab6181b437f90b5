/*
 * Builds the JSON body that updates a patient's security profile. It can carry the active flag,
 * the initial password indicator, optionally a new password, and security question hints. Two
 * constructors turn a list of SecurityQuestion into a hints array through fillQuestionAndAnswers,
 * and one takes a ready hints array instead. getJSONRequest serializes with null properties
 * dropped, and getUrl reads the endpoint from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class GazelleUpdateSecurityProfileRequestData extends BaseRequestData {

    /**
     * All three parts start as new instances that the constructors write into, so they are only
     * null if a setter replaces them.
     */
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile = new SecurityProfile();
    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();

    /**
     * Sets no password, only the two flags, the profile id and hints built from sqa.
     */
    public GazelleUpdateSecurityProfileRequestData(RequestContext requestContext, int mode, ArrayList<SecurityQuestion> sqa, String patientProfileId, String activeEnableInd,
                                                   String initPassword, boolean canceled) {
        super("login", requestContext, mode, canceled);

        patientId.setPatientProfileId(patientProfileId);
        securityProfile.setActiveEnableInd(activeEnableInd);
        securityProfile.setInitPasswordInd(initPassword);
        // sqa must not be null, since fillQuestionAndAnswers calls size() on it.
        fillQuestionAndAnswers(sqa);
    }

    /**
     * Takes the hints array as given instead of building it from SecurityQuestion objects, and
     * also sets a new password.
     */
    public GazelleUpdateSecurityProfileRequestData(RequestContext requestContext, int mode, SecurityHints[] hints, String patientProfileId, String activeEnableInd,
                                                   String initPassword, String password, boolean canceled) {
        super("login", requestContext, mode, canceled);

        patientId.setPatientProfileId(patientProfileId);
        securityProfile.setPassword(password);
        securityProfile.setSecurityHints(hints);
        securityProfile.setActiveEnableInd(activeEnableInd);
        securityProfile.setInitPasswordInd(initPassword);
    }


    // The first string argument is not used.
    public GazelleUpdateSecurityProfileRequestData(RequestContext requestContext, int mode, ArrayList<SecurityQuestion> sqa, String unused, String patientProfileId,
                                                   String initPassword, String activeEnableInd, String password, boolean canceled) {
        super("login", requestContext, mode, canceled);

        // Here initPassword comes before activeEnableInd, the reverse of the first constructor, so
        // callers switching between the two must swap those arguments.
        securityProfile.setActiveEnableInd(activeEnableInd);
        securityProfile.setInitPasswordInd(initPassword);
        patientId.setPatientProfileId(patientProfileId);
        securityProfile.setPassword(password);
        fillQuestionAndAnswers(sqa);
    }


    /**
     * Builds one SecurityHints per question in list order, copying the question, answer, hint id
     * and hint type; a list of three fills indices 0, 1 and 2. An empty list yields an empty
     * array, and a null element throws NullPointerException.
     */
    private void fillQuestionAndAnswers(ArrayList<SecurityQuestion> questions) {
        SecurityHints[] secHintsArray = new SecurityHints[questions.size()];
        // The for-each loop gives no index, so i tracks the next free slot in the array.
        int i = 0;

        for ( SecurityQuestion sq : questions ) {
            SecurityHints hints = new SecurityHints();
            hints.setSecurityQuestion(sq.getQuestion());
            hints.setSecurityAnswer(sq.getAnswer());
            hints.setSecurityHintId(sq.getQuestionHintID());
            hints.setSecurityHintType(sq.getQuestionHintType());
            secHintsArray[i] = hints;
            i = i + 1;
        }

        // Replaces any hints already on the profile with the newly built array.
        securityProfile.setSecurityHints(secHintsArray);
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();
        // NON_NULL drops null properties, so any value a constructor left null is omitted instead
        // of sent as null. An example is the password under the first constructor, if the model
        // starts it as null.
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    public PatientId getPatientId() {
        return patientId;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public SecurityProfile getSecurityProfile() {
        return securityProfile;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getUpdateSecurityProfileUrl();
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setSecurityProfile(SecurityProfile securityProfile) {
        this.securityProfile = securityProfile;
    }

}
