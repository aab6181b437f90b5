package com.soltezo.quest.responses;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown properties are skipped; only the listed fields are read, each under the JSON key given
 * in its annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocResponseData$HubDirectResponse {

  /**
   * The int fields stay 0 when their key is absent, so a missing id cannot be told apart from an
   * id of 0.
   */
  @JsonProperty("bbMainsId")
  private int bbMainsId;

  /**
   * Kept as the text the service sends; no boolean conversion happens here.
   */
  @JsonProperty("deleteFlag")
  private String deleteFlag;

  /**
   * Its own string creator lets this nested value arrive as an object or as a JSON string holding
   * one.
   */
  @JsonProperty("downloadDocsResponseDto")
  private HealthRecordDownloadDocResponseData$DownloadDocsResponseDto downloadDocsResponseDto;

  @JsonProperty("mimeFolderId")
  private int mimeFolderId;

  @JsonProperty("mimeMessageId")
  private int mimeMessageId;

  @JsonProperty("mimeProtocolId")
  private String mimeProtocolId;

  @JsonProperty("patientId")
  private String patientId;

  @JsonProperty("profileId")
  private String profileId;

  /**
   * When the hub response comes as a JSON string, its text is parsed again as this type. Any
   * parse, mapping or I/O failure prints a stack trace and returns null.
   */
  @JsonCreator
  public static HealthRecordDownloadDocResponseData$HubDirectResponse Create(String s) {
    HealthRecordDownloadDocResponseData$HubDirectResponse hubDirectResponse = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      hubDirectResponse = mapper.readValue(s, HealthRecordDownloadDocResponseData$HubDirectResponse.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return hubDirectResponse;
  }

  public int getBbMainsId() {
    return bbMainsId;
  }

  public String getDeleteFlag() {
    return deleteFlag;
  }

  public HealthRecordDownloadDocResponseData$DownloadDocsResponseDto getDownloadDocsResponseDto() {
    return downloadDocsResponseDto;
  }

  public int getMimeFolderId() {
    return mimeFolderId;
  }

  public int getMimeMessageId() {
    return mimeMessageId;
  }

  public String getMimeProtocolId() {
    return mimeProtocolId;
  }

  public String getPatientId() {
    return patientId;
  }

  public String getProfileId() {
    return profileId;
  }

  public void setBbMainsId(int bbMainsId) {
    this.bbMainsId = bbMainsId;
  }

  public void setDeleteFlag(String deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public void setDownloadDocsResponseDto(HealthRecordDownloadDocResponseData$DownloadDocsResponseDto downloadDocsResponseDto) {
    this.downloadDocsResponseDto = downloadDocsResponseDto;
  }

  public void setMimeFolderId(int mimeFolderId) {
    this.mimeFolderId = mimeFolderId;
  }

  public void setMimeMessageId(int mimeMessageId) {
    this.mimeMessageId = mimeMessageId;
  }

  public void setMimeProtocolId(String mimeProtocolId) {
    this.mimeProtocolId = mimeProtocolId;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }
}
