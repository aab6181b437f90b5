package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordSentMessage;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown properties are skipped; only the sent-message array is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse {

  /**
   * The JSON key differs from the field name, so keep the annotation on rename.
   */
  @JsonProperty("hubDirectSentMsgResponse")
  private HealthRecordSentMessage[] sentList;

  /**
   * For a string value, its text is parsed again as this type. Any failure prints a stack trace
   * and returns null.
   */
  @JsonCreator
  public static HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse Create(String s) {
    HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse listSentMsgResponse = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      listSentMsgResponse = mapper.readValue(s, HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return listSentMsgResponse;
  }

  public HealthRecordSentMessage[] getSentList() {
    return sentList;
  }

  public void setSentList(HealthRecordSentMessage[] sentList) {
    this.sentList = sentList;
  }
}
