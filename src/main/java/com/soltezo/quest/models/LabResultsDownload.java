/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.soltezo.quest.models;

public class LabResultsDownload {

	
}
