package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordInboxMessage;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown properties are skipped; only the message array is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse {

  /**
   * The JSON key differs from the field name, so the annotation must stay when the field is
   * renamed.
   */
  @JsonProperty("hubDirectListMsgResponse")
  private HealthRecordInboxMessage[] inboxList;

  /**
   * Used when the value comes as a JSON string: the string's text is parsed again as this type.
   * Any failure prints a stack trace and returns null.
   */
  @JsonCreator
  public static HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse Create(String s) {
    HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse listInboxMsgResponse = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      listInboxMsgResponse = mapper.readValue(s, HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return listInboxMsgResponse;
  }

  public HealthRecordInboxMessage[] getInboxList() {
    return inboxList;
  }

  public void setInboxList(HealthRecordInboxMessage[] inboxList) {
    this.inboxList = inboxList;
  }
}
