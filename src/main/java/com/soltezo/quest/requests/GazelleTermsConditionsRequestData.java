/*
 * Builds the JSON body that asks for terms and conditions text in a given language. The
 * constructor creates a TncService part holding literal "?" values and the capitalized language
 * name. It also sets the patient, security profile, patient profile and registration parts to
 * null. getJSONRequest serializes everything with Jackson, null parts included, and getUrl reads
 * the endpoint from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleTermsConditionsRequestData extends BaseRequestData {

    /**
     * Inner part serialized under the key tncservice, with seven string keys from serviceAction
     * through language.
     */
    class TncService {
        @JsonProperty("serviceAction")
        private String serviceAction;

        @JsonProperty("profileId")
        private String profileId;

        @JsonProperty("versionNumber")
        private String versionNumber;

        @JsonProperty("versionText")
        private String versionText;

        @JsonProperty("latestVersion")
        private String latestVersion;

        @JsonProperty("versionText1")
        private String versionText1;

        @JsonProperty("language")
        private String language;

        /**
         * Stores the six version-related arguments as given and normalizes only language, through
         * capitalize.
         */
        TncService(String serviceAction, String profileId, String versionNumber, String versionText, String latestVersion, String versionText1, String language) {
            super();
            this.serviceAction = serviceAction;
            this.profileId = profileId;
            this.versionNumber = versionNumber;
            this.versionText = versionText;
            this.latestVersion = latestVersion;
            this.versionText1 = versionText1;

            /* Capitalize the given language name, falling back to ENGLISH. */
            try {
                // capitalize throws NullPointerException on null and
                // StringIndexOutOfBoundsException on an empty string. Both land in the catch, so
                // either input becomes "ENGLISH", in all capitals. A normal name such as "english"
                // instead comes out as "English".
                this.language = this.capitalize(language);
            } catch (Exception e) {
                this.language = "ENGLISH";
            }
        }

        /**
         * Upper-cases the first character and lower-cases the rest; for example, "sPANISH" gives
         * "Spanish", and "e" gives "E" because substring(1) is empty.
         */
        private String capitalize(String str) {
            return Character.toUpperCase(str.charAt(0)) + str.substring(1).toLowerCase();
        }

        /**
         * Parses a JSON string into a new TncService with its own ObjectMapper. Any parse, mapping
         * or I/O failure prints the stack trace and returns null.
         */
        @JsonCreator
        public TncService Create(String json) {
            TncService tnc = null;
            try {
                ObjectMapper mapper = new ObjectMapper();
                tnc = mapper.readValue(json, TncService.class);

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return tnc;
        }

        public String getLanguage() {
            return language;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public String getProfileId() {
            return profileId;
        }

        public String getServiceAction() {
            return serviceAction;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getVersionText() {
            return versionText;
        }

        public String getVersionText1() {
            return versionText1;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public void setProfileId(String profileId) {
            this.profileId = profileId;
        }

        public void setServiceAction(String serviceAction) {
            this.serviceAction = serviceAction;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public void setVersionText(String versionText) {
            this.versionText = versionText;
        }

        public void setVersionText1(String versionText1) {
            this.versionText1 = versionText1;
        }
    }

    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();

    /**
     * The only part the constructor fills with an object; the four parts below are declared as
     * plain strings.
     */
    @JsonProperty("tncservice")
    private TncService tncservice = null;

    /**
     * Declared as a String and left null, so it is written as JSON null rather than as an object.
     */
    @JsonProperty("patientId")
    private String patientId = null;

    @JsonProperty("securityProfile")
    private String securityProfile = null;

    @JsonProperty("patientProfile")
    private String patientProfile = null;

    @JsonProperty("registrationRequest")
    private String registrationRequest = null;

    public GazelleTermsConditionsRequestData(RequestContext requestContext, int mode, String language, boolean canceled) {
        super("GazelleTermsConditionsRequestData", requestContext, mode, canceled);

        // Only language comes from the caller; profileId is null, and the other four version
        // fields are the literal "?".
        tncservice = new TncService("?", null, "?", "?", "?", "?", language);
        // These assignments match the field initializers, so the four parts serialize as null.
        patientId = null;
        securityProfile = null;
        patientProfile = null;
        registrationRequest = null;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        // No NON_NULL setting is used here, so profileId inside tncservice and the four null parts
        // all appear as keys with null values.
        String jsonStr = jsonMapper.writeValueAsString(this);

        return new JsonRequest(jsonStr, JSONObject.class);
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getTermsConditionsUrl();
    }
}
