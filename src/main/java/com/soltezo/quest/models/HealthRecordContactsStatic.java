/*
 * Keeps one shared contact list, made on the first getContactsInstance call and returned by every
 * later call.
 */
package com.soltezo.quest.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthRecordContactsStatic 
{
	private static HealthRecordContactsStatic contacts = null;
	private List list;
	
	public HealthRecordContactsStatic()
	{
		list = new ArrayList();
	}
	
	public static HealthRecordContactsStatic getContactsInstance()
	{
	   if(contacts == null) 
	      contacts = new HealthRecordContactsStatic();
		return contacts;
	}
	
	public List getList()
	{
		// Returns the live list itself, so changes a caller makes show up for every other user of
		// the instance.
		return list;
	}
	
	public void setList(HealthRecordMsgContact[] values)
	{
		// Copies the array into a new resizable list. A null array throws.
		list = new ArrayList(Arrays.asList(values));
	}
}
