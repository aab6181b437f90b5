package com.soltezo.quest.screens;

import android.content.Context;

import com.soltezo.quest.models.MedicalCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent medical condition on the edit screen with its child conditions (the sub-types the user
 * can tick under it).
 */
class ConditionGroup {

	private final Context context;
	private final MedicalCondition condition;
	private List<ChildCondition> children = new ArrayList<ChildCondition>();

	ConditionGroup(Context context, MedicalCondition condition) {
		this.context = context;
		this.condition = condition;
	}

	MedicalCondition getCondition() {
		return condition;
	}

	List<ChildCondition> getChildren() {
		return children;
	}

	void setChildren(List<ChildCondition> children) {
		this.children = children;
	}
}
