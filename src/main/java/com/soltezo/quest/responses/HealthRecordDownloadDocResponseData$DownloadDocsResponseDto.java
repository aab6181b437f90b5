package com.soltezo.quest.responses;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown properties are skipped; only the document map is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocResponseData$DownloadDocsResponseDto {

  @JsonProperty("downloadDocsMap")
  private HealthRecordDownloadDocResponseData$DownloadDocsMap downloadDocsMap;

  /**
   * When the value comes as a JSON string, its text is parsed again as this type. A parse, mapping
   * or I/O failure prints a stack trace and returns null, so callers get null instead of an
   * exception.
   */
  @JsonCreator
  public static HealthRecordDownloadDocResponseData$DownloadDocsResponseDto Create(String s) {
    HealthRecordDownloadDocResponseData$DownloadDocsResponseDto downloadDocsResponseDto = null;
    try {
      ObjectMapper mapper = new ObjectMapper();
      downloadDocsResponseDto = mapper.readValue(s, HealthRecordDownloadDocResponseData$DownloadDocsResponseDto.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return downloadDocsResponseDto;
  }

  public HealthRecordDownloadDocResponseData$DownloadDocsMap getDownloadDocsMap() {
    return downloadDocsMap;
  }

  public void setDownloadDocsMap(HealthRecordDownloadDocResponseData$DownloadDocsMap downloadDocsMap) {
    this.downloadDocsMap = downloadDocsMap;
  }
}
