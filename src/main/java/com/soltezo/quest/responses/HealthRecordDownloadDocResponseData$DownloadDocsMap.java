package com.soltezo.quest.responses;

import java.io.IOException;
import java.util.HashMap;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocResponseData$DownloadDocsMap {
  /**
   * Holds every property of the JSON object by name; each value is the string passed to set.
   */
  private HashMap downloadMap = new HashMap();

  /**
   * For a string value, its text is parsed again as this map. Any failure prints a stack trace and
   * returns null.
   */
  @JsonCreator
  public static HealthRecordDownloadDocResponseData$DownloadDocsMap Create(String s) {
    HealthRecordDownloadDocResponseData$DownloadDocsMap downloadDocsMap = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      downloadDocsMap = mapper.readValue(s, HealthRecordDownloadDocResponseData$DownloadDocsMap.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return downloadDocsMap;
  }

  /**
   * Writes each map entry back out as a top-level property of this object.
   */
  @JsonAnyGetter
  public HashMap any() {
    return downloadMap;
  }

  /**
   * Called for each property without a matching field, so every key lands in the map; a repeated
   * name keeps the last value.
   */
  @JsonAnySetter
  public void set(String name, String value) {
    downloadMap.put(name, value);
  }
}
