/*
 * Builds and sends the medical-condition sync request after a save click, using the on-screen
 * toggles to decide which conditions to mark DELETE. It reads form values, fetches the last
 * medical-condition sync time, then walks the conditionsContainer tree of LinearLayouts,
 * RelativeLayouts and CustomToggleButtonViews tagged with condition mapping ids, once per child
 * condition and once for the group's main condition. Conditions whose status is not NO_CHANGE are
 * collected and their empty answer texts are turned into null. The run then reports no change,
 * closes the screen, asks for delete confirmation, or sends at once. It sets the activity's
 * changed flag, which the click listener resets beforehand.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalCondition.MedicalConditionStatus;
import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.talrovio.R;

import java.util.ArrayList;

final class EditMedicalConditionDeferredSave implements Runnable {

	final EditMedicalConditionSaveClickListener parent;

	EditMedicalConditionDeferredSave(EditMedicalConditionSaveClickListener parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Runs from the activity's saveHandler after a validated save click; all state is reached
	 * through parent.activity.
	 */
	public final void run() {
		boolean diffFieldExists = false;
		// Runs before any status check, so whatever readFormValues stores on the activity is in
		// place for the scan below.
		parent.activity.readFormValues();
		// Without a condition group, nothing is built or sent and no error is shown.
		if (parent.activity.conditionGroup != null) {
			SyncMedicalConditionRequestData data = new SyncMedicalConditionRequestData(
					RequestContext.DEFAULT,
					137, false);
			ArrayList<MedicalCondition> conditions = new ArrayList<MedicalCondition>();
			long lstSync = GazelleDatabaseHelper.getDBHelperInstance(
					parent.activity).getSyncTime(
					"sync_time_type='medical_condition'");
			// The shared helper instance is closed right after this single read.
			GazelleDatabaseHelper.getDBHelperInstance(parent.activity).close();
			MedicalConditions medicalConditions = new MedicalConditions();
			// A stored sync time above zero is sent as the last sync date in milliseconds with a
			// null global action; with zero or less, neither is set.
			if (lstSync > 0) {
				medicalConditions.setGlobalAction(null);
				String milisStr = String.valueOf(lstSync);
				medicalConditions.setLastSyncDate(milisStr);
			}
			// Stays false when the group has no main condition, so nothing is collected and the
			// empty-list branch below runs.
			boolean canCreateMedialCondition = false;

			if (parent.activity.conditionGroup.getMedicalCondition() != null) {
				// With no child conditions this stays true, so the main-condition scan below
				// always runs.
				canCreateMedialCondition = true;
				if (parent.activity.conditionGroup.getChildConditions() != null
						&& parent.activity.conditionGroup.getChildConditions()
								.size() > 0) {
					// With child conditions, only a changed child allows the request
					canCreateMedialCondition = false;
					// For each child, the whole container is scanned for toggles whose tag equals
					// the child's name mapping id. A null container or no matching toggle leaves
					// the child's status as it was.
					for (ChildCondition childCondition : parent.activity.conditionGroup
							.getChildConditions()) {
						if (parent.activity.conditionsContainer != null) {
							for (int j = 0; j < parent.activity.conditionsContainer
									.getChildCount(); j++) {
								View view = parent.activity.conditionsContainer
										.getChildAt(j);
								if (view instanceof LinearLayout) {
									final LinearLayout linearLayout = (LinearLayout) view;
									if (linearLayout.getChildCount() > 0) {
										for (int k = 0; k < linearLayout
												.getChildCount(); k++) {
											if (linearLayout.getChildAt(k) instanceof RelativeLayout) {
												final RelativeLayout relativeLayout = (RelativeLayout) linearLayout
														.getChildAt(k);
												if (relativeLayout
														.getChildCount() > 0) {
													for (int g = 0; g < relativeLayout
															.getChildCount(); g++) {
														// Only CustomToggleButtonViews with a non-empty tag
														// count; that tag is compared with a condition name
														// mapping id.
														if (relativeLayout.getChildAt(g) instanceof CustomToggleButtonView
																&& relativeLayout
																		.getChildAt(g)
																		.getTag() != null
																&& !relativeLayout
																		.getChildAt(
																				g)
																		.getTag()
																		.toString()
																		.equals("")) {
															String tag = relativeLayout
																	.getChildAt(
																			g)
																	.getTag()
																	.toString();
															String mappedGuid = childCondition
																	.getMedicalCondition()
																	.getMedicalConditionNameMappingId();
															if (tag
																	.equals(mappedGuid)) {
																// An unchecked matching toggle leads to DELETE; a
																// checked one only sets changed.
																if ((!((CustomToggleButtonView) relativeLayout
																		.getChildAt(g))
																		.isChecked())) {

																	// When the toggle carries a non-empty second id tag,
																	// DELETE is set only if that tag equals the child's
																	// first answer code, ignoring case; for example "ab"
																	// and "AB" match. Without that tag, the child is
																	// marked DELETE outright.
																	if (relativeLayout
																			.getChildAt(
																					g)
																			.getTag(
																					R.string.custom_toggle_button_id) != null
																			&& relativeLayout
																					.getChildAt(
																							g)
																					.getTag(
																							R.string.custom_toggle_button_id)
																					.toString()
																					.length() > 0) {
																		if (childCondition
																				.getMedicalCondition()
																				.getSyncMedicalAnswers() != null
																				&& childCondition
																						.getMedicalCondition()
																						.getSyncMedicalAnswers()
																						.getAnswers() != null
																				&& childCondition
																						.getMedicalCondition()
																						.getSyncMedicalAnswers()
																						.getAnswers().length > 0
																				&& childCondition
																						.getMedicalCondition()
																						.getSyncMedicalAnswers()
																						.getAnswers()[0]
																						.getCode() != null
																				&& childCondition
																						.getMedicalCondition()
																						.getSyncMedicalAnswers()
																						.getAnswers()[0]
																						.getCode()
																						.length() > 0
																				&& childCondition
																						.getMedicalCondition()
																						.getSyncMedicalAnswers()
																						.getAnswers()[0]
																						.getCode()
																						.equalsIgnoreCase(
																										relativeLayout
																												.getChildAt(
																														g)
																												.getTag(
																														R.string.custom_toggle_button_id)
																												.toString())) {
																			childCondition
																					.getMedicalCondition()
																					.setCurrentStatus(
																							MedicalCondition.MedicalConditionStatus.DELETE);
																		}
																	} else {
																		childCondition
																				.getMedicalCondition()
																				.setCurrentStatus(
																						MedicalCondition.MedicalConditionStatus.DELETE);
																	}
																} else {
																	// changed records that a matching toggle is still
																	// on, and it feeds the read-only checks further
																	// down.
																	parent.activity.changed = true;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}

						// Any status other than NO_CHANGE, whether set in this scan or earlier,
						// puts the child in the request and enables the main-condition step.
						if (childCondition.getMedicalCondition() != null
								&& childCondition.getMedicalCondition()
										.getCurrentStatus() != MedicalCondition.MedicalConditionStatus.NO_CHANGE) {
							if (childCondition.getMedicalCondition()
									.getCurrentStatus() == MedicalCondition.MedicalConditionStatus.DELETE) {
								// A DELETE child is sent only when its first answer has a
								// non-empty code. Otherwise it is dropped and does not by itself
								// enable the main-condition step.
								if (childCondition.getMedicalCondition()
										.getSyncMedicalAnswers() != null
										&& childCondition.getMedicalCondition()
												.getSyncMedicalAnswers()
												.getAnswers() != null
										&& childCondition.getMedicalCondition()
												.getSyncMedicalAnswers()
												.getAnswers().length > 0
										&& childCondition.getMedicalCondition()
												.getSyncMedicalAnswers()
												.getAnswers()[0].getCode() != null
										&& childCondition.getMedicalCondition()
												.getSyncMedicalAnswers()
												.getAnswers()[0].getCode()
												.length() > 0) {
									conditions.add(childCondition
											.getMedicalCondition());
									canCreateMedialCondition = true;
								}
							} else {
								conditions.add(childCondition
										.getMedicalCondition());
								canCreateMedialCondition = true;
							}
						}
					}
				}

				// The main condition is examined when some child enabled the request or when it is
				// user created, even if no child changed.
				if (canCreateMedialCondition
						|| parent.activity.conditionGroup.getMedicalCondition()
								.isUserCreated()) {

					// For a main condition that is not user created, an unchecked toggle tagged
					// with its mapping id marks it DELETE and a checked one sets changed.
					if (parent.activity.conditionsContainer != null
							&& !parent.activity.conditionGroup
									.getMedicalCondition().isUserCreated()) {
						for (int g = 0; g < parent.activity.conditionsContainer
								.getChildCount(); g++) {
							View view = parent.activity.conditionsContainer
									.getChildAt(g);
							if (view instanceof LinearLayout) {
								final LinearLayout linearLayout = (LinearLayout) view;
								if (linearLayout.getChildCount() > 0) {
									for (int t = 0; t < linearLayout
											.getChildCount(); t++) {
										if (linearLayout.getChildAt(t) instanceof RelativeLayout) {
											final RelativeLayout relativeLayout = (RelativeLayout) linearLayout
													.getChildAt(t);
											if (relativeLayout.getChildCount() > 0) {
												for (int x = 0; x < relativeLayout
														.getChildCount(); x++) {
													if (relativeLayout.getChildAt(x) instanceof CustomToggleButtonView
															&& relativeLayout
																	.getChildAt(x)
																	.getTag() != null
															&& !relativeLayout
																	.getChildAt(x)
																	.getTag()
																	.toString()
																	.equals("")) {
														if (relativeLayout
																.getChildAt(x)
																.getTag()
																.toString()
																.equals(parent.activity.conditionGroup
																		.getMedicalCondition()
																		.getMedicalConditionNameMappingId())) {

															if (!((CustomToggleButtonView) relativeLayout
																	.getChildAt(x))
																	.isChecked()) {
																parent.activity.conditionGroup
																		.getMedicalCondition()
																		.setCurrentStatus(
																				MedicalCondition.MedicalConditionStatus.DELETE);
															} else {
																parent.activity.changed = true;
															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					} else if (parent.activity.conditionsContainer != null
							&& parent.activity.conditionGroup
									.getMedicalCondition().isUserCreated()) {
						// For a user-created main condition, the same mapping-id check applies,
						// plus a check on a toggle tagged with the txt_other_mc string.
						for (int g = 0; g < parent.activity.conditionsContainer
								.getChildCount(); g++) {
							View view = parent.activity.conditionsContainer
									.getChildAt(g);
							if (view instanceof LinearLayout) {
								final LinearLayout linearLayout = (LinearLayout) view;
								if (linearLayout.getChildCount() > 0) {
									for (int t = 0; t < linearLayout
											.getChildCount(); t++) {
										if (linearLayout.getChildAt(t) instanceof RelativeLayout) {
											final RelativeLayout relativeLayout = (RelativeLayout) linearLayout
													.getChildAt(t);
											if (relativeLayout.getChildCount() > 0) {
												for (int x = 0; x < relativeLayout
														.getChildCount(); x++) {

													if (relativeLayout.getChildAt(x) instanceof CustomToggleButtonView
															&& relativeLayout
																	.getChildAt(x)
																	.getTag() != null
															&& !relativeLayout
																	.getChildAt(x)
																	.getTag()
																	.toString()
																	.equals("")) {
														if (relativeLayout
																.getChildAt(x)
																.getTag()
																.toString()
																.equals(parent.activity.conditionGroup
																		.getMedicalCondition()
																		.getMedicalConditionNameMappingId())) {

															if (!((CustomToggleButtonView) relativeLayout
																	.getChildAt(x))
																	.isChecked()) {
																parent.activity.conditionGroup
																		.getMedicalCondition()
																		.setCurrentStatus(
																				MedicalCondition.MedicalConditionStatus.DELETE);
															} else {
																parent.activity.changed = true;
															}

														} else if (parent.activity.conditionGroup
																.getMedicalCondition()
																.isUserCreated()
																&& relativeLayout
																		.getChildAt(
																				x)
																		.getTag()
																		.toString()
																		.equals(parent.activity
																				.getString(R.string.txt_other_mc))) {
															// Turning that toggle off blanks every answer text
															// before the DELETE mark; the loop after collection
															// then turns those empty texts into null.
															if (!((CustomToggleButtonView) relativeLayout
																	.getChildAt(x))
																	.isChecked()) {
																SyncMedicalAnswer[] answers = parent.activity.conditionGroup
																		.getMedicalCondition()
																		.getSyncMedicalAnswers()
																		.getAnswers();
																for (int cnt = 0; cnt < answers.length; cnt++) {
																	answers[cnt]
																			.setText("");
																}

																parent.activity.conditionGroup
																		.getMedicalCondition()
																		.setCurrentStatus(
																				MedicalCondition.MedicalConditionStatus.DELETE);

																// The same array is stored back, since its elements
																// were already changed in place.
																parent.activity.conditionGroup
																		.getMedicalCondition()
																		.getSyncMedicalAnswers()
																		.setAnswers(
																				answers);

															} else {
																parent.activity.changed = true;
															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}

					// The main condition is added after any children, so it is always the last
					// entry in the list.
					if (parent.activity.conditionGroup.getMedicalCondition()
							.getCurrentStatus() != MedicalCondition.MedicalConditionStatus.NO_CHANGE) {
						conditions.add(parent.activity.conditionGroup
								.getMedicalCondition());
					}
				}
			}
			// Empty answer texts are sent as null
			for (int dCnt = 0; dCnt < conditions.size(); dCnt++) {
				// Only an exact empty string is changed; null texts and texts made of spaces are
				// left as they are.
				if (conditions.get(dCnt) != null
						&& conditions.get(dCnt).getSyncMedicalAnswers() != null
						&& conditions.get(dCnt).getSyncMedicalAnswers()
								.getAnswers() != null
						&& conditions.get(dCnt).getSyncMedicalAnswers()
								.getAnswers().length > 0)
				{
					for (int aCnt = 0; aCnt < conditions.get(dCnt)
							.getSyncMedicalAnswers().getAnswers().length; aCnt++) {

						if (conditions.get(dCnt).getSyncMedicalAnswers()
								.getAnswers()[aCnt].getText() != null
								&& conditions.get(dCnt).getSyncMedicalAnswers()
										.getAnswers()[aCnt].getText()
										.equals("")) {
							conditions.get(dCnt).getSyncMedicalAnswers()
									.getAnswers()[aCnt].setText(null);
						}
					}
				}

			}

			MedicalCondition[] mCondition = conditions
					.toArray(new MedicalCondition[conditions.size()]);
			medicalConditions.setMedicalConditions(mCondition);
			// When nothing was collected and there is no parent condition, a no-change error is
			// shown; with a parent condition, the outcome depends on readOnly and changed.
			if (mCondition == null || mCondition.length == 0) {
				if (parent.activity.parentCondition == null) {
					parent.activity.conditionSelector.setError(
							parent.activity
									.getString(R.string.vital_no_change_medical_condition),
							parent.activity);
				} else {
					// A read-only screen with no checked matching toggle reports no change.
					// Otherwise the screen closes with RESULT_CANCELED and no request is sent.
					if (parent.activity.readOnly && !(parent.activity.changed == true)) {
						parent.activity.conditionSelector.setError(
								parent.activity
										.getString(R.string.vital_no_change_medical_condition),
								parent.activity);
					} else {
						parent.activity.setResult(Activity.RESULT_CANCELED);
						parent.activity.finish();
					}
				}
			} else {
				// The same read-only rule applies when conditions were collected, so in that case
				// nothing is sent.
				if (parent.activity.readOnly && !(parent.activity.changed == true)) {
					parent.activity.conditionSelector.setError(
							parent.activity
									.getString(R.string.vital_no_change_medical_condition),
							parent.activity);
				} else {
					// deletedCondition flags any DELETE entry and cndtnCount counts them; entries
					// with a null status are not counted.
					int deletedCondition = 0;						
					int cndtnCount = 0;
					for (int x = 0; x < medicalConditions.getMedicalConditions().length; x++) {							
						if(medicalConditions.getMedicalConditions()[x].getCurrentStatus() != null && 
								medicalConditions.getMedicalConditions()[x].getCurrentStatus().equals(MedicalCondition.MedicalConditionStatus.DELETE)){
							deletedCondition = 1;
							cndtnCount = cndtnCount + 1;
						}												
					}
					// Deleting conditions needs a confirmation first
					if (medicalConditions.getMedicalConditions().length > 1) {
						// With several entries, confirmation is asked when at least all but
						// one are DELETE, e.g. 2 or 3 of 3. A single entry asks only if it is DELETE.
						if(cndtnCount >= medicalConditions.getMedicalConditions().length - 1){
							// For example, three entries with one DELETE give 1 >= 2, which is
							// false, so the request goes out without asking.
							diffFieldExists = true;
						}
					} else if (deletedCondition == 1) {
						diffFieldExists = true;						
					}
					if (diffFieldExists) {
						// The request data and the list are handed to the confirm listener, which
						// attaches the list and sends only on OK; cancel just dismisses the
						// dialog.
						parent.activity.selectionHandler = new ConfirmDialog(
								parent.activity,
								parent.activity.getString(R.string.app_name),
								parent.activity
										.getString(R.string.delete_confirm),
								parent.activity.getString(R.string.txt_ok),
								parent.activity.getString(R.string.txt_cancel),
								new EditMedicalConditionSaveDeleteConfirmListener(this, data, medicalConditions), 
								new EditMedicalConditionSaveDeleteCancelListener(this));
						parent.activity.selectionHandler.show();
					} else {
						// With no deletion to confirm, the list is attached and sent at once, and
						// the activity is passed as the second argument of sendRequest.
						data.setMedicalConditions(medicalConditions);
						parent.activity.setProgressMessage(parent.activity
								.getResources().getString(R.string.txt_processing));
						parent.activity.showProgress();
						parent.activity.sendRequest(data, parent.activity);						
					}
				}
			}
		}
	}
}
