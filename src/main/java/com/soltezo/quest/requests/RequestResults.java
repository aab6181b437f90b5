/*
 * Models a results request: the patient e-mail, the practice name and phone, a force-entry flag, a
 * service date as a number, and a nested delivery option holding one boolean. Create parses JSON
 * text into a new instance. setPHR is the shortcut that builds the nested option.
 */
package com.soltezo.quest.requests;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class RequestResults {

	@JsonProperty("patientEmail")
    private String patientEmail;
	@JsonProperty("practiceName")
    private String practiceName;
	@JsonProperty("practicePhone")
    private String practicePhone;
	@JsonProperty("forceEntry")
	private boolean forceEntry;
	/**
	 * The JSON key is "date" while the Java name is dateOfService; renaming the key would break
	 * the mapping both ways.
	 */
	@JsonProperty("date")
	private long dateOfService;
	@JsonProperty("deliveryOptionDto")
	private DeliveryOptionDto deliveryOptionDto;
	 
	/**
	 * Parses into a fresh object without changing this one; bad input prints the stack trace and
	 * yields null.
	 */
	@JsonCreator
	public RequestResults Create(String jsonRequestIdentification)
	{
		RequestResults requestIdentification = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			requestIdentification = objectMapper.readValue(jsonRequestIdentification, RequestResults.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return requestIdentification;
	}
	

	/**
	 * A non-static inner class, so each instance is tied to an enclosing RequestResults; setPHR is
	 * the only place here that creates one.
	 */
	class DeliveryOptionDto
	{
		@JsonProperty("pHR")
		public boolean  pHR;

        DeliveryOptionDto()
        {
        }
		/**
		 * @return the pHR
		 */
		public boolean ispHR() {
			return pHR;
		}
		/**
		 * @param pHR the pHR to set
		 */
		public void setpHR(boolean pHR) {
			this.pHR = pHR;
		}
    	
	}

	public long getDateOfService() {
		return dateOfService;
	}
	
	/**
	 * @return the deliveryOptionDto
	 */
	public DeliveryOptionDto getDeliveryOptionDto() {
		// Null until setPHR or setDeliveryOptionDto is called.
		return deliveryOptionDto;
	}
	public String getPatientEmail() {
		return patientEmail;
	}
	public String getPracticeName() {
		return practiceName;
	}
	public String getPracticePhone() {
		return practicePhone;
	}
	public boolean isForceEntry() {
		return forceEntry;
	}
	public void setDateOfService(long dateOfService) {
		this.dateOfService = dateOfService;
	}

	/**
	 * @param deliveryOptionDto the deliveryOptionDto to set
	 */
	public void setDeliveryOptionDto(DeliveryOptionDto deliveryOptionDto) {
		this.deliveryOptionDto = deliveryOptionDto;
	}
	public void setForceEntry(boolean forceEntry) {
		this.forceEntry = forceEntry;
	}
	public void setPHR(boolean flag) {
		// Replaces any existing option object on each call, so the flag passed last wins and an
		// option fetched earlier no longer belongs to this request.
		this.deliveryOptionDto = new DeliveryOptionDto();
		this.deliveryOptionDto.setpHR(flag);
	}

	public void setPatientEmail(String patientEmail) {
		this.patientEmail = patientEmail;
	}

	public void setPracticeName(String practiceName) {
		this.practiceName = practiceName;
	}

	public void setPracticePhone(String practicePhone) {
		this.practicePhone = practicePhone;
	}

}
