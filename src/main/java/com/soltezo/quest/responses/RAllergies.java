package com.soltezo.quest.responses;

import com.soltezo.quest.models.ref.RefAllergy;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** 
 <b>Class Description : </b>RAllergies<br><br>
 *
 * <b>Description : </b> This class is used to throw the json 
 *    api response data for the allergies  
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RAllergies {
    
  @JsonIgnore
  private int id;

  @JsonProperty("allergen")
  private RefAllergy[] allergen;
  
  public RAllergies() {}
  
  /**
   * Jackson builds instances through this constructor; allergen is null when the key is absent,
   * and the array is kept as given, not copied.
   */
  @JsonCreator
  public RAllergies(@JsonProperty("allergen") RefAllergy[] allergen) {
    this.allergen = allergen;
  }
  
  public RefAllergy[] getAllergen() {
    return allergen;
  }
  
  public void setAllergen(RefAllergy[] allergen) {
    this.allergen = allergen;
  }
}
