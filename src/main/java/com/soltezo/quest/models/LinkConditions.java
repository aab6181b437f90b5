/*
 * Plain holder for a condition's ID, display name and a userCreated flag; toString yields the name
 * so the object can be shown directly as text.
 */
package com.soltezo.quest.models;

public class LinkConditions
{
	private String conditionID;
	private String conditionName;
	private boolean userCreated;


	public String getConditionID()
	{
		return conditionID;
	}
	public String getConditionName()
	{
		return conditionName;
	}
	public boolean isUserCreated()
	{
		return userCreated;
	}
	public void setConditionID(String conditionID)
	{
		this.conditionID = conditionID;
	}
	public void setConditionName(String conditionName)
	{
		this.conditionName = conditionName;
	}
	public void setUserCreated(boolean userCreated)
	{
		this.userCreated = userCreated;
	}
	@Override
	public String toString()
	{
		// Returns null when no name has been set.
		return conditionName;
	}
}
