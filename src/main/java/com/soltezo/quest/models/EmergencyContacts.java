/*
 * Wraps a person's emergency contacts together with first and last name, a global action and a
 * last sync time, for mapping to and from JSON with Jackson. Unlike EmergencyContact, it is not
 * Parcelable.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyContacts  {

    @JsonProperty("emergencyContact")
    private EmergencyContact[] emergencyContact;

    @JsonProperty("firstName")
    private String              firstName;

    /**
     * Defaults to "SyncAll" when the JSON omits the key or no setter call replaces it.
     */
    @JsonProperty("globalAction")
    private String              globalAction    = "SyncAll";

    @JsonProperty("lastName")
    private String              lastName;

    /**
     * A primitive long, so it stays 0 when the JSON lacks the key.
     */
    @JsonProperty("lastSynchDate")
    private long                lastSynchDate;

    /**
     * Parses jsonString with a new ObjectMapper into a separate EmergencyContacts and leaves this
     * instance untouched. Any parse, mapping or I/O error is printed and the method returns null.
     */
    @JsonCreator
    public EmergencyContacts Create(String jsonString) {
        ObjectMapper mapper = new ObjectMapper();
        EmergencyContacts contacts = null;

        try {
            contacts = mapper.readValue(jsonString, EmergencyContacts.class);
        }
        catch (JsonParseException e1) {
            e1.printStackTrace();
        }
        catch (JsonMappingException e1) {
            e1.printStackTrace();
        }
        catch (IOException e1) {
            e1.printStackTrace();
        }

        return contacts;
    }

    public EmergencyContact[] getEmergencyContact() {
        return emergencyContact;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGlobalAction() {
        return globalAction;
    }

    public String getLastName() {
        return lastName;
    }

    public long getLastSynchDate() {
        return lastSynchDate;
    }

    public void setEmergencyContact(EmergencyContact[] contact) {
        this.emergencyContact = contact;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGlobalAction(String globalAction) {
        this.globalAction = globalAction;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastSynchDate(long lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

}
