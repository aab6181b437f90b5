/*
 * Holds a parsed terms-and-conditions reply: a ResponseHeader, whose response code getStatus turns
 * into a StatusGazelleTermsConditions value, and a nested TncService with the language, profile
 * id, service action and version strings. Jackson binds the keys "responseHeader" and "tncservice"
 * onto the two public fields and skips unknown keys at both levels. TncService also has a static
 * Create factory that parses a JSON string into a new instance with its own ObjectMapper.
 */
package com.soltezo.quest.responses;

import java.io.IOException;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusGazelleTermsConditions;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleTermsConditionsResponseData extends BaseResponseData
{
    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("tncservice")
    public TncService tncService = new TncService();

    public GazelleTermsConditionsResponseData()
    {
    }

    /**
     * Stores both arguments as given. A null header stays null, and getStatus then falls back to
     * STAT_FAILURE.
     */
    public GazelleTermsConditionsResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("tncService") TncService tncService)
    {
        this.responseHeader = responseHeader;
        this.tncService = tncService;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    public Status getStatus() {

        // The code starts as the empty string and stays so when the header or its code is null.
        // The empty string matches no branch below.
        String responseCodeStr = "";
        if (responseHeader != null) {
            responseCodeStr = responseHeader.getResponseCode();

            if(responseCodeStr == null) {
                responseCodeStr = "";
            }
        }
        // STAT_FAILURE is the default, so "2", an unlisted "8" and "" all give STAT_FAILURE.
        // Matching is exact: "3" gives STAT_NOTFOUND, but " 3" or "03" give STAT_FAILURE.
        StatusGazelleTermsConditions state = StatusGazelleTermsConditions.STAT_FAILURE;
        if("0".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_SUCCESS;
        else if("1".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_ERROR;
        else if("2".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_FAILURE;
        else if("3".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_NOTFOUND;
        else if("4".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_INCOMPLETE;
        else if("5".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_INTEGRITY;
        else if("6".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_FIELD_VALIDATION_ERROR;
        else if("7".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.STAT_NOACTION;
        else if("101".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.APP_INCOMPLETE;
        else if("102".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.APP_NOTFOUND;
        else if("103".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.APP_FAILURE;
        else if("104".equals(responseCodeStr))
            state = StatusGazelleTermsConditions.APP_FAILURE1;

        return state;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * Body of the "tncservice" object. Each field is a string bound by its own JSON key, and keys
     * not listed here are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TncService {
        @JsonProperty("language")
        private String language;
        @JsonProperty("latestVersion")
        private String latestVersion;
        @JsonProperty("profileId")
        private String profileId;
        @JsonProperty("serviceAction")
        private String serviceAction;
        @JsonProperty("versionNumber")
        private String versionNumber;
        @JsonProperty("versionText")
        private String versionText;
        @JsonProperty("versionText1")
        private String versionText1;

        /**
         * Jackson creator that takes a single string and parses it as a whole TncService JSON
         * object. Any parse, mapping or I/O error is printed and swallowed, so the caller gets
         * null instead of an exception.
         */
        @JsonCreator
        public static TncService Create(String jsonStr) {
            TncService response = null;
            try {
                ObjectMapper om = new ObjectMapper();
                response = om.readValue(jsonStr, TncService.class);
            }
            catch (JsonParseException e) {
                e.printStackTrace();
            }
            catch (JsonMappingException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return response;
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

        /**
         * Assigns versionText1, not versionText, whatever the parameter is called.
         */
        public void setVersionText1(String versionText) {
            this.versionText1 = versionText;
        }
    }
}
