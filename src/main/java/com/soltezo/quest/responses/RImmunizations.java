/*
 * Holds an immunization reference list decoded from JSON: the immunization series array, the notes
 * reference and the array of reference immunizations, each bound to its key while unknown keys are
 * skipped. The id is kept out of JSON and is only read and written through getId and setId. The
 * getters hand back the stored arrays themselves, so a caller's changes to an array show up in
 * this object.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.NotesReference;
import com.soltezo.quest.models.ref.RefImmunization;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** 
 <b>Class Description : </b>RImmunizations<br><br>
 *
 * <b>Description : </b> This class is used to throw the response data of immunization 
 *    reference list   
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RImmunizations {
  
  /**
   * Marked JsonIgnore, so it stays 0 after parsing until setId is called.
   */
  @JsonIgnore
  private int id;
  
  /**
   * The JSON key immunizationSeries maps to a field named series, so code reaches it through
   * getSeries and setSeries.
   */
  @JsonProperty("immunizationSeries")
  private ChildRefImmunizationSeries[] series;
  
  @JsonProperty("notes")
  private NotesReference notesReference;
  
  @JsonProperty("immunization")
  private RefImmunization[] refImmunizations;
  
  public RImmunizations() {}
  
  /**
   * Has no JsonCreator annotation, so Jackson builds instances with the no-argument constructor
   * and the setters; a direct call stores all three arguments as given, nulls included.
   */
  public RImmunizations(@JsonProperty("immunizationSeries") ChildRefImmunizationSeries[] series,
                        @JsonProperty("notes") NotesReference notesReference,
                        @JsonProperty("immunization") RefImmunization[] refImmunizations) {
    this.series = series;
    this.notesReference = notesReference;
    this.refImmunizations = refImmunizations;
  }
  
  @JsonIgnore
  public int getId() {
    return this.id;
  }
  
  public NotesReference getNotesReference() {
    return notesReference;
  }
  
  public RefImmunization[] getRefImmunizations() {
    return refImmunizations;
  }
  
  public ChildRefImmunizationSeries[] getSeries() {
    return series;
  }
  
  
  public void setId(int id) {
    this.id = id;
  }
  
  public void setNotesReference(NotesReference notesReference) {
    this.notesReference = notesReference;
  }
  
  public void setRefImmunizations(RefImmunization[] refImmunizations) {
    this.refImmunizations = refImmunizations;
  }
  
  public void setSeries(ChildRefImmunizationSeries[] series) {
    this.series = series;
  }
}
