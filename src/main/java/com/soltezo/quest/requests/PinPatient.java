/*
 * Jackson bean that carries a date of birth, last name, PIN and token as strings. The static
 * Create method parses a JSON string into a new PinPatient with its own mapper and returns null if
 * parsing fails.
 */
package com.soltezo.quest.requests;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class PinPatient {
    @JsonProperty("dob")
    private String dob;

    /**
     * The Java name is lastName, but the JSON key is "last_name".
     */
    @JsonProperty("last_name")
    private String lastName;

    @JsonProperty("pin")
    private String pin;

    @JsonProperty("token")
    private String token;

    public PinPatient(){}

    public String getDob() {
        return dob;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPin() {
        return pin;
    }

    public String getToken() {
        return token;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setLastName(String last_name) {
        this.lastName = last_name;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Create is static, so no existing instance is needed. Any parse, mapping or I/O error prints
     * its stack trace and returns null instead of throwing.
     */
    @JsonCreator
    public static PinPatient Create(String jsonString) {
        PinPatient pinPatient = null;

        ObjectMapper mapper = new ObjectMapper();

        try {
            pinPatient = mapper.readValue(jsonString, PinPatient.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return pinPatient;

    }
}
