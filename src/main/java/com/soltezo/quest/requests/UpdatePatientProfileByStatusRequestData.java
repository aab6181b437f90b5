/*
 * Builds the update-by-status request for a patient profile. The constructor normalizes the
 * caller's PatientProfile in place and wraps profileID in a new PatientId. The body also carries a
 * RequestHeader created at field initialization. getJSONRequest turns the whole object into JSON
 * with Jackson, and getUrl reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

/**
 * <p>
 * The class <code>UpdatePatientProfileByStatusRequestData</code> builds the request
 * that updates a patient profile by status.
 */
public class UpdatePatientProfileByStatusRequestData extends BaseRequestData {
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    @JsonProperty("patientProfile")
    private PatientProfile patientProfile;
    @JsonProperty("patientId")
    private PatientId patientId;
    /**
     * patientProfile must be non-null, because the constructor writes to it straight away. A null
     * profileID is simply stored in the PatientId.
     */
    public UpdatePatientProfileByStatusRequestData(RequestContext requestContext,
                                         int requestType,
                                         PatientProfile patientProfile,
                                         String profileID,
                                         boolean isCacheable){
        super("UpdatePatientProfileByStatusRequest", requestContext, requestType, isCacheable);
        // this.patientProfile is the caller's object, not a copy, so every setter below also
        // changes the profile the caller still holds.
        this.patientProfile = patientProfile;
        patientId = new PatientId();
        patientId.setPatientProfileId(profileID);
        patientId.setServiceAction(null);
       this.patientProfile.setDemographicAuthInd("N");
        // Each of these lines reads from the same object it writes to. The name, middle initial,
        // gender and date of birth therefore keep their incoming values, and a null gender passes
        // through unchanged.
        this.patientProfile.setFirstName(patientProfile.getFirstName());
        this.patientProfile.setLastName(patientProfile.getLastName());
        this.patientProfile.setMiddleInitial(patientProfile.getMiddleInitial());
        this.patientProfile.setGender(patientProfile.getGender());
        // Contacts are written only when the array has at least one entry. A null or empty array
        // is left as it already is on the profile.
        if((patientProfile.getContacts()!= null) && patientProfile.getContacts().length > 0)
            this.patientProfile.setContacts(patientProfile.getContacts());
        this.patientProfile.setDob(patientProfile.getDob());
        // A fresh Address is always attached below, so a profile that arrives without an address
        // leaves with an empty one instead of null. When a source address exists, its fields are
        // copied one by one and activeInd is forced to "Y"; the address description is not copied
        // here.
        Address address = new Address();
        if(patientProfile.getAddress() != null){
            address.setAddressId(patientProfile.getAddress().getAddressId());
            address.setAddressLine1(patientProfile.getAddress().getAddressLine1());
            address.setAddressLine2(patientProfile.getAddress().getAddressLine2());
            address.setCity(patientProfile.getAddress().getCity());
            address.setStateProvince(patientProfile.getAddress().getStateProvince());
            address.setActiveInd("Y");
            address.setCountry(patientProfile.getAddress().getCountry());
            address.setCountryAbbrev(patientProfile.getAddress().getCountryAbbrev());
            address.setZipPostal(patientProfile.getAddress().getZipPostal());
            address.setAddressType(patientProfile.getAddress().getAddressType());
        }

        // hubAction "?" and demographicAuthInd "N" are written on every call, whatever values the
        // profile arrived with.
        this.patientProfile.setHubAction("?");
        this.patientProfile.setActiveInd(patientProfile.getActiveInd());
        this.patientProfile.setAddress(address);
        if(patientProfile.getExtAttribs() != null  && patientProfile.getExtAttribs().length > 0)
            this.patientProfile.setExtAttribs(patientProfile.getExtAttribs());

    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }
    public PatientId getPatientId() {
        return patientId;
    }

    public PatientProfile getPatientProfile() {
        return patientProfile;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getUpdatePatientProfileByStatusUrl();
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setPatientProfile(PatientProfile patientProfile) {
        this.patientProfile = patientProfile;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
