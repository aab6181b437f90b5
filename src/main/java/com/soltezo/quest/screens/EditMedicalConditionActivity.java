/*
 * Shows a form for adding, changing or deleting one medical condition group: a parent condition
 * with its child conditions. The result is sent in a sync request. The group lives in
 * conditionGroup. showConditions builds it from the reference conditions in the language stored in
 * preferences, prefills it from the condition passed in the intent, and lays out rows for its
 * answers in conditionsContainer. Edits reach the group through onFocusChanged, onLabelClick and
 * onCleared, which pass the entered value to applyAnswerValue. On save, validateEntries checks the
 * rows and markAllConditionStatuses compares each condition with originalParent, the clone taken
 * in onCreate; the group then goes out with communication code 137, while deleteCondition sends it
 * with DELETE status instead, and handleResponse returns the server's condition list as the
 * activity result and closes the screen.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.FocusChangeListener;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.interfaces.IHeaderWithButtonListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.MedicalCondChild;
import com.soltezo.quest.models.MedicalCondParent;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.SyncMedicalAnswers;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * <code>EditMedicalConditionActivity</code> is the screen controller
 * for editing a medical condition.
 */
public class EditMedicalConditionActivity extends GazelleActivity implements
		FocusChangeListener, ClearListener, LabelClickListener {

	/** TAG. */
	protected static final String TAG = EditMedicalConditionActivity.class
			.getSimpleName();

	/** Shared preferences. */
	SharedPreferences prefs = null;

	/** Handler variable. */
	Handler saveHandler = new Handler();

	/** Inflater layout container. */
	private LayoutInflater inflater;

	/** Conditions container view. */
	LinearLayout conditionsContainer;

	/** Condition selector view with label. */
	LabelWithEditTextView conditionSelector;

	/** Condition names list. */
	String[] conditionNames;

	/** Reference medical conditions. */
	private RefMedicalCondition[] refConditions;

	/** Conditions List adapter. */
	private ArrayAdapter conditionAdapter;

	/** single reference answer list Adapter. */
	private ArrayAdapter refAnswerAdapter;

	/** Selected medical condition. */
	MedicalCondParent parentCondition;

	/** Original parent condition. */
	private MedicalCondParent originalParent;

	/** Description of the shown condition. */
	private String selectedDesc = "";

	/** Set when a new condition is being added. */
	boolean readOnly = false;

	/** Changes flag. */
	boolean hasChanges = false;

	/** Reference conditions of the selected condition's children. */
	private RefMedicalCondition[] refChildConditions;

	/** Selected language. */
	private String language;

	/** List of added codes. */
	private ArrayList<String> addedCodes;

	/** Scroll view. */
	private CustomScrollView scrollView;

	/** Notes edit layout. */
	private LinearLayout accessLayout;

	/** Access text view. */
	private TextView accessText;

	/** Delete button. */
	private RobotoButton deleteButton;

	/** Dialog. */
	ConfirmDialog confirmDialog;

	/** Views kept above the overlay. */
	private View[] deleteViews = new View[1];

	/**
	 * Delete click handler.
	 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			// The listener is attached only in onCreate when a stored condition arrived in the
			// intent, and the selector gets no callback in that case, so deleteCondition works on
			// the group built from that stored condition.
			deleteCondition();
		}
	};

	/** Condition item selection listener. */
	private AdapterView.OnItemSelectedListener conditionItemListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	};

	/** Status item selection listener. */
	private AdapterView.OnItemSelectedListener statusItemListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	};

	/**
	 * Restores the stored answers and sends the shown condition and its
	 * children with delete status.
	 */
	private void deleteCondition() {
		// Clearing the focus first gives the focused entry's focus-change listener, which
		// showConditions sets to this activity, a chance to run before the answers are read and
		// sent.
		if (getWindow().getCurrentFocus() != null) {
			getWindow().getCurrentFocus().clearFocus();
		}
		// For the parent and then each child, findAnswerFor writes the text or date stored in
		// originalParent for the same answer code into the live answer itself, so its return value
		// is not needed. For children, List text is restored only when the live text is blank and
		// a date only when the live date is null; String text and the parent's text and date are
		// overwritten.
		if (conditionGroup != null && conditionGroup.getCondition() != null) {
			final SyncMedicalAnswers syncMedicalAnswers = conditionGroup
					.getCondition().getSyncMedicalAnswers();
			if (syncMedicalAnswers != null
					&& syncMedicalAnswers.getAnswers() != null) {
				for (SyncMedicalAnswer answer : syncMedicalAnswers.getAnswers()) {
					findAnswerFor(conditionGroup.getCondition(), answer);
				}
			}
			final List<ChildCondition> children = conditionGroup.getChildren();
			if (children != null) {
				for (ChildCondition child : children) {
					if (child != null) {
						final SyncMedicalAnswers childAnswers = child
								.getCondition().getSyncMedicalAnswers();
						if (childAnswers != null
								&& childAnswers.getAnswers() != null) {
							for (SyncMedicalAnswer answer : childAnswers
									.getAnswers()) {
								findAnswerFor(child.getCondition(), answer);
							}
						}
					}
				}
			}
		}
		// The request uses communication code 137, the code handleResponse checks before returning
		// the result; without a group nothing is sent and no progress is shown.
		if (conditionGroup != null) {
			final SyncMedicalConditionRequestData requestData = new SyncMedicalConditionRequestData(
					RequestContext.DEFAULT, 137, false);
			final MedicalConditions conditions = new MedicalConditions();
			// The last sync time for the medical condition type is read and the database helper is
			// closed straight after. A positive time clears the global action and is sent as its
			// decimal string, so 1500 becomes "1500". Zero or less leaves both fields as
			// MedicalConditions set them.
			final long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
					.getSyncTime("sync_time_type='medical_condition'");
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (syncTime > 0L) {
				conditions.setGlobalAction(null);
				conditions.setLastSyncDate(String.valueOf(syncTime));
			}
			final List<MedicalCondition> medConditionsList = new ArrayList<MedicalCondition>();
			// Children are added only after the parent and only when the parent condition exists,
			// so the list sent is the parent followed by each child whose condition is not null,
			// all marked DELETE.
			if (conditionGroup.getCondition() != null) {
				conditionGroup.getCondition().setCurrentStatus(
						MedicalCondition.MedicalConditionStatus.DELETE);
				medConditionsList.add(conditionGroup.getCondition());
				if (conditionGroup.getChildren() != null
						&& conditionGroup.getChildren().size() > 0) {
					for (ChildCondition child : conditionGroup.getChildren()) {
						if (child.getCondition() != null) {
							child.getCondition().setCurrentStatus(
									MedicalCondition.MedicalConditionStatus.DELETE);
							medConditionsList.add(child.getCondition());
						}
					}
				}
			}
			// Empty answer texts are sent as null
			for (MedicalCondition medCond : medConditionsList) {
				// Only texts that are exactly empty become null; a text of spaces is sent as it
				// is, and conditions without answers are skipped.
				if (medCond != null
						&& medCond.getSyncMedicalAnswers() != null
						&& medCond.getSyncMedicalAnswers().getAnswers() != null
						&& medCond.getSyncMedicalAnswers().getAnswers().length > 0) {
					for (SyncMedicalAnswer answer : medCond
							.getSyncMedicalAnswers().getAnswers()) {
						if (answer.getText() != null
								&& answer.getText().equals("")) {
							answer.setText(null);
						}
					}
				}
			}
			conditions.setMedicalConditions(medConditionsList
					.toArray(new MedicalCondition[medConditionsList.size()]));
			requestData.setMedicalConditions(conditions);
			// The progress indicator stays up until handleResponse, which hides it for every
			// result, success or failure.
			setProgressMessage(getResources().getString(R.string.txt_processing));
			showProgress();
			sendRequest(requestData, this);
		}
	}

	/**
	 * Checks the entered texts of the shown conditions.
	 *
	 * @return true if all entries are valid, false otherwise.
	 */
	private boolean validateEntries() {
		// Each row showConditions added is a LinearLayout, and its first and second children are
		// checked when they are LabelWithEditTextView entries. The first failing entry gets an
		// error and the method returns false at once, so later rows are not checked. An absent
		// container or one with no rows passes.
		if (conditionsContainer != null) {
			final int count = conditionsContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				final View intView = conditionsContainer.getChildAt(i);
				if (intView instanceof LinearLayout) {
					final LinearLayout viewToBeChecked = (LinearLayout) intView;
					if (viewToBeChecked.getChildCount() > 0) {
						if (viewToBeChecked.getChildAt(0) instanceof LabelWithEditTextView) {
							final LabelWithEditTextView entry = (LabelWithEditTextView) viewToBeChecked
									.getChildAt(0);
							final SyncMedicalAnswer answer = (SyncMedicalAnswer) entry
									.getData();
							// Only String answers are checked. find() fails the entry when
							// INVALID_TEXT_PATTERN matches anywhere in the text, not only when the
							// whole text matches.
							if ("String".equals(answer.getQuestionDataType())
									&& RegexPatterns.INVALID_TEXT_PATTERN.matcher(
											entry.getEditableText().toString()).find()) {
								final MedicalCondition condition = findConditionByQuestion(answer
										.getMedicalQuestion());
								if (condition != null
										&& (condition.getSyncMedicalAnswers() == null
												|| condition.getSyncMedicalAnswers().getAnswers() == null
												|| condition.getSyncMedicalAnswers().getAnswers().length <= 1)) {
									// The error text is txt_enter_valid_value formatted by
									// MessageFormat with the entry's label in lower case as the
									// argument, so a label "Type" is passed as "type".
									entry.setError(MessageFormat.format(
											getString(R.string.txt_enter_valid_value),
											entry.getLabel().toLowerCase()), this);
								} else {
									entry.setError(MessageFormat.format(
											getString(R.string.txt_enter_valid_value),
											entry.getLabel().toLowerCase()), this);
								}
								return false;
							}
						}
						// A second-position entry labelled with txt_other_mc must hold visible
						// text. The text is trimmed, so "   " fails as well as an empty field. The
						// pattern check below then applies to it too, since its data is a String
						// answer.
						if (viewToBeChecked.getChildCount() > 1
								&& viewToBeChecked.getChildAt(1) instanceof LabelWithEditTextView) {
							final LabelWithEditTextView entry = (LabelWithEditTextView) viewToBeChecked
									.getChildAt(1);
							if (entry.getLabel() != null
									&& entry.getLabel().equals(getString(R.string.txt_other_mc))
									&& entry.getEditableText().toString().trim().length() == 0) {
								entry.setError(MessageFormat.format(
										getString(R.string.txt_enter_valid_value),
										entry.getLabel().toLowerCase()), this);
								return false;
							}
							final SyncMedicalAnswer answer = (SyncMedicalAnswer) entry
									.getData();
							if ("String".equals(answer.getQuestionDataType())
									&& RegexPatterns.INVALID_TEXT_PATTERN.matcher(
											entry.getEditableText().toString()).find()) {
								final MedicalCondition condition = findConditionByQuestion(answer
										.getMedicalQuestion());
								if (condition != null
										&& (condition.getSyncMedicalAnswers() == null
												|| condition.getSyncMedicalAnswers().getAnswers() == null
												|| condition.getSyncMedicalAnswers().getAnswers().length <= 1)) {
									entry.setError(MessageFormat.format(
											getString(R.string.txt_enter_valid_value),
											entry.getLabel().toLowerCase()), this);
								} else {
									entry.setError(MessageFormat.format(
											getString(R.string.txt_enter_valid_value),
											entry.getLabel().toLowerCase()), this);
								}
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Marks the statuses of the shown condition and its children.
	 */
	private void markAllConditionStatuses() {
		// Statuses are marked parent first, then children in list order; nothing is marked when
		// there is no group or no parent condition. Each markConditionStatuses call scans the
		// whole form again, so the work grows with rows times conditions.
		if (conditionGroup != null && conditionGroup.getCondition() != null) {
			markConditionStatuses(conditionGroup.getCondition());
			if (conditionGroup.getChildren() != null
					&& conditionGroup.getChildren().size() > 0) {
				for (ChildCondition child : conditionGroup.getChildren()) {
					markConditionStatuses(child.getCondition());
				}
			}
		}
	}

	/**
	 * Fills answer from the original condition.
	 *
	 * @param condition
	 *            {@link MedicalCondition}
	 * @param source
	 *            {@link SyncMedicalAnswer}
	 * @return filled {@link SyncMedicalAnswer}, or null if not found
	 */
	private SyncMedicalAnswer findAnswerFor(final MedicalCondition condition,
			final SyncMedicalAnswer source) {
		// The stored condition to read from is chosen by sync condition name. The original
		// parent's name reads the parent's stored answers; any other name searches the original
		// children for a child with that name. Answers are then matched by code, and the first
		// match is filled in place and returned. No match, or no originalParent, returns null and
		// leaves source as it was.
		if (originalParent != null
				&& originalParent.getmParentMedicalCondition() != null) {
			if (!originalParent.getmParentMedicalCondition()
					.getSyncConditionName()
					.equals(condition.getSyncConditionName())) {
				final List childParentList = originalParent.getmChild();
				if (childParentList != null) {
					final Iterator iterator1 = childParentList.iterator();
					while (iterator1.hasNext()) {
						final MedicalCondChild childs = (MedicalCondChild) iterator1
								.next();
						if (childs.getmChildCondition().getSyncConditionName()
								.equals(condition.getSyncConditionName())) {
							final SyncMedicalAnswers syncAnswers = childs
									.getmChildCondition().getSyncMedicalAnswers();
							if (syncAnswers != null
									&& syncAnswers.getAnswers() != null) {
								for (SyncMedicalAnswer current1 : syncAnswers
										.getAnswers()) {
									if (source.getCode() != null
											&& current1.getCode() != null
											&& source.getCode().equals(
													current1.getCode())) {
										// From a stored child answer, String text is copied even
										// when source already has text, List text only when the
										// source text is blank and the stored text exists, and a
										// date only when source has none. For example, a List
										// answer with source text "" and stored text "Mild" ends
										// with "Mild", while a source text "Severe" is kept.
										if (("String".equals(source
												.getQuestionDataType()))
												|| ("List".equals(source
														.getQuestionDataType())
														&& (source.getText() == null || source
																.getText().trim()
																.length() == 0)
														&& current1.getText() != null)) {
											source.setText(current1.getText());
										}
										if ("Date".equals(source
												.getQuestionDataType())
												&& source.getDate() == null
												&& current1.getDate() != null) {
											source.setDate(current1.getDate());
										}
										return source;
									}
								}
							}
						}
					}
				}
			} else {
				// The parent path copies text and date together, even when the stored values are
				// null, so a value typed into the parent answer is replaced by the stored one.
				final SyncMedicalAnswers medAnswers = originalParent
						.getmParentMedicalCondition().getSyncMedicalAnswers();
				if (medAnswers != null && medAnswers.getAnswers() != null) {
					final SyncMedicalAnswer[] answers = medAnswers.getAnswers();
					for (SyncMedicalAnswer current : answers) {
						if (source.getCode() != null
								&& source.getCode().equals(current.getCode())) {
							source.setText(current.getText());
							source.setDate(current.getDate());
							return source;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Writes the value into the matching answer of the shown conditions.
	 *
	 * @param source
	 *            {@link SyncMedicalAnswer}
	 * @param value
	 *            Value text
	 * @return answer {@link SyncMedicalAnswer}
	 */
	SyncMedicalAnswer applyAnswerValue(final SyncMedicalAnswer source,
			final String value) {
		// The value goes to the first answer in the group whose medical question equals source's.
		// The parent's answers are searched first, then the children's, and the same value is also
		// written into source, which is returned for the caller to keep as the entry's data. A
		// user-created parent skips both searches and is handled at the end.
		boolean assigned = false;
		// A missing question becomes "" so the equals calls below can run; such a source then
		// matches only answers whose question is also "".
		if (source.getMedicalQuestion() == null) {
			source.setMedicalQuestion("");
		}
		if (conditionGroup != null
				&& (!conditionGroup.getCondition().isUserCreated())) {
			final SyncMedicalAnswers answers = conditionGroup.getCondition()
					.getSyncMedicalAnswers();
			if (answers != null) {
				final SyncMedicalAnswer[] arr = answers.getAnswers();
				if (arr != null) {
					for (SyncMedicalAnswer origialAnswer : arr) {
						if (source.getMedicalQuestion().equals(
								origialAnswer.getMedicalQuestion())) {
							assigned = true;
							// Date values arrive as month/year text. "4/2021" sets month "4", year
							// "2021" and a start date from DateUtils2.getCurrentDate(). A null
							// value or one without "/" gives a date with month, year and start
							// date null, which is how a cleared picker is recorded. Text with "/"
							// but not two parts, such as "1/2/3", leaves the new date with none of
							// these set.
							if ("Date".equals(source.getQuestionDataType())) {
								final DateMedicalCondition date = new DateMedicalCondition();
								if (value != null && value.contains("/")) {
									final String[] split = value.split("/");
									if (split != null && split.length == 2) {
										date.setMonth(split[0]);
										date.setYear(split[1]);
										date.setStartDate(DateUtils2
												.getCurrentDate()
												+ "");
									}
								} else {
									date.setMonth((String) null);
									date.setYear((String) null);
									date.setStartDate(null);
								}
								// The live answer and source get the same new date object, so a
								// later change made through either reference is seen by both.
								origialAnswer.setDate(date);
								source.setDate(date);
							} else {
								origialAnswer.setText(value);
								source.setText(value);
							}
							break;
						}
					}
				}
			}
		}
		// Children are searched only when no parent answer matched. Besides the question, the
		// codes must agree ignoring case, but a null code on either side also counts as agreement.
		// The search stops at the first matching answer across all children.
		if (!assigned) {
			if (conditionGroup != null
					&& (!conditionGroup.getCondition().isUserCreated())) {
				final List<ChildCondition> childConditons = conditionGroup
						.getChildren();
				if (childConditons != null) {
					for (ChildCondition child : childConditons) {
						if (child != null) {
							SyncMedicalAnswers childAnswers = child
									.getCondition().getSyncMedicalAnswers();
							if (childAnswers != null
									&& childAnswers.getAnswers() != null) {
								for (SyncMedicalAnswer answer : childAnswers
										.getAnswers()) {
									if ((source.getMedicalQuestion()
											.equals(answer
													.getMedicalQuestion()))
											&&
											(source.getCode() == null ||
													answer.getCode() ==
															null ||
													(source.getCode() !=
															null &&
															answer.getCode() !=
																	null
															&& (source.getCode()
																	.equalsIgnoreCase(answer
																			.getCode())))))
									{
										if ("Date".equals(source
												.getQuestionDataType())) {
											final DateMedicalCondition date = new DateMedicalCondition();
											if (value != null
													&& value.contains("/"))
											{
												final String[] split = value
														.split("/");
												if (split != null
														&&
														split.length == 2)
												{
													date.setMonth(split[0]);
													date.setYear(split[1]);
													date.setStartDate(DateUtils2
															.getCurrentDate()
															+ "");
												}
											} else {
												date.setMonth((String) null);
												date.setYear((String) null);
												date.setStartDate(null);
											}
											answer.setDate(date);
											source.setDate(date);
										} else {
											answer.setText(value);
											source.setText(value);
										}
										assigned = true;
										break;
									}
								}
							}
						}
						if (assigned) {
							break;
						}
					}
				}
			}
		}
		// A user-created parent has no reference questions. A date value replaces all its answers
		// with source alone, and any other value becomes the condition's name, which is how the
		// Other entry text is saved. Nothing happens when it has no answers or its answer list is
		// empty.
		if (!assigned && conditionGroup != null
				&& conditionGroup.getCondition() != null
				&& (conditionGroup.getCondition().isUserCreated())) {
			final MedicalCondition userCreated = conditionGroup.getCondition();
			final SyncMedicalAnswers answer1 = userCreated.getSyncMedicalAnswers() != null ? (SyncMedicalAnswers) userCreated
					.getSyncMedicalAnswers().clone() : null;
			if (answer1 != null) {
				final SyncMedicalAnswer[] ansList = answer1.getAnswers();
				if (ansList != null && ansList.length > 0) {
					final SyncMedicalAnswer answerOfansList = (SyncMedicalAnswer) ansList[0]
							.clone();
					if ("Date".equals(source.getQuestionDataType())) {
						final DateMedicalCondition date = new DateMedicalCondition();
						if (value != null && value.contains("/")) {
							final String[] split = value.split("/");
							if (split != null && split.length == 2) {
								date.setMonth(split[0]);
								date.setYear(split[1]);
								date.setStartDate(DateUtils2
										.getCurrentDate() + "");
							}
						} else {
							date.setMonth((String) null);
							date.setYear((String) null);
							date.setStartDate(null);
						}
						answerOfansList.setDate((DateMedicalCondition) date
								.clone());
						// source receives its own copy of the date and then replaces the whole
						// answer array of the live user-created condition, so any other answers it
						// held are dropped.
						source.setDate((DateMedicalCondition) date.clone());
						conditionGroup.getCondition()
								.getSyncMedicalAnswers()
								.setAnswers(new SyncMedicalAnswer[] { source });
					} else {
						conditionGroup.getCondition().setSyncConditionName(
								value);
					}
				}
			}
		}
		// source is returned even when nothing matched, so callers that store the result as entry
		// data keep the entered value either way.
		return source;
	}

	/**
	 * Search for the existing conditions and then find out if its Added
	 * or Deleted or Updated.
	 *
	 * @param condition
	 *            {@link MedicalCondition}
	 */
	private void markConditionStatuses(final MedicalCondition condition) {
		// Status is set in two steps. A scan of the form's toggles first marks DELETE for a
		// condition whose toggle is switched off. A comparison with originalParent then sets
		// UPDATE, NO_CHANGE, ADD or DELETE. The second step sets the status again in most paths
		// (compareConditions starts by resetting it), so a DELETE from the first step stays only
		// where the second step sets nothing.
		boolean holdValueWithUser = false;

		if (conditionsContainer != null) {
			int count = conditionsContainer.getChildCount();
			for (int i = 0; i < count; i++) {

				final View intView = conditionsContainer.getChildAt(i);

				if (intView instanceof LinearLayout) {
					final LinearLayout viewToBeChecked = (LinearLayout) intView;

					if (viewToBeChecked.getChildCount() > 0) {

						for (int j = 0; j < viewToBeChecked
								.getChildCount(); j++) {
							if (viewToBeChecked.getChildAt(j) instanceof RelativeLayout) {

								final RelativeLayout relativeLayout = (RelativeLayout) viewToBeChecked
										.getChildAt(j);

								if (relativeLayout.getChildCount() > 0) {

									for (int k = 0; k < relativeLayout
											.getChildCount(); k++) {

										// Toggles are found three levels down: row LinearLayout,
										// then RelativeLayout, then toggle, and only toggles with
										// a non-empty tag count. showConditions tags each toggle
										// with the mapping id of its row's condition, or with
										// txt_other_mc for the Other row. When an answer code
										// exists, it also stores that code under the
										// custom_toggle_button_id key.
										if (relativeLayout.getChildAt(k) instanceof CustomToggleButtonView
												&& (relativeLayout
														.getChildAt(k)
														.getTag() != null && !relativeLayout
														.getChildAt(k)
														.getTag()
														.toString()
														.equals("")))
										{
											if (relativeLayout.getChildAt(k).getTag().toString().equals(
													condition
															.getMedicalConditionNameMappingId()))
											{
												if (!((CustomToggleButtonView) relativeLayout
														.getChildAt(k))
														.isChecked())
												{
													// A toggle that carries a saved code deletes the
													// condition only when that code equals the first
													// answer's code, ignoring case. A toggle without a
													// code tag deletes it whatever the answers hold.
													// Deleting empties each answer text before marking
													// DELETE.
													if (relativeLayout.getChildAt(k).getTag(
															R.string.custom_toggle_button_id) != null &&
															relativeLayout
																	.getChildAt(k)
																	.getTag(R.string.custom_toggle_button_id)
																	.toString().length() > 0)
													{
														if (condition
																.getSyncMedicalAnswers() !=
																null
																&&
																condition
																		.getSyncMedicalAnswers()
																		.getAnswers() !=
																		null &&
																condition
																		.getSyncMedicalAnswers()
																		.getAnswers().length > 0
																&& condition.getSyncMedicalAnswers().getAnswers()[0].getCode() != null &&
																condition
																		.getSyncMedicalAnswers()
																		.getAnswers()[0].getCode().length() > 0 &&
																condition
																		.getSyncMedicalAnswers()
																		.getAnswers()[0]
																		.getCode()
																		.equalsIgnoreCase(relativeLayout
																				.getChildAt(k)
																				.getTag(R.string.custom_toggle_button_id)
																				.toString()))
														{
															SyncMedicalAnswer[] ansList = condition
																	.getSyncMedicalAnswers()
																	.getAnswers();
															for (int n = 0; n < ansList.length; n++) {
																ansList[n]
																		.setText("");
															}
															condition
																	.setCurrentStatus(MedicalCondition.MedicalConditionStatus.DELETE);
															condition
																	.getSyncMedicalAnswers()
																	.setAnswers(
																			ansList);
														}

													} else {

														SyncMedicalAnswer[] ansList = condition
																.getSyncMedicalAnswers()
																.getAnswers();
														for (int n = 0; n < ansList.length; n++) {
															ansList[n]
																	.setText("");
														}
														condition
																.setCurrentStatus(MedicalCondition.MedicalConditionStatus.DELETE);
														condition
																.getSyncMedicalAnswers()
																.setAnswers(
																		ansList);
													}
												}
											} else if (condition.isUserCreated() && relativeLayout.getChildAt(k).getTag().toString().equals(getString(R.string.txt_other_mc))) {
												if (!((CustomToggleButtonView) relativeLayout.getChildAt(k)).isChecked()) {
													SyncMedicalAnswer[] syncAnswers = condition.getSyncMedicalAnswers() != null ? condition.getSyncMedicalAnswers().getAnswers() : null;

													for (int m = 0; syncAnswers != null && m < syncAnswers.length; m++) {
														syncAnswers[m].setText("");
													}
													condition.setCurrentStatus(MedicalCondition.MedicalConditionStatus.DELETE);
													if (syncAnswers != null) {
														condition.getSyncMedicalAnswers().setAnswers(syncAnswers);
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
		}

		// Second step: a condition with the original parent's mapping id is compared with the
		// stored parent. Otherwise the stored children are searched by mapping id, and the first
		// match is compared. holdValueWithUser records that a stored counterpart was found.
		if ((originalParent != null)
				&&
				(originalParent.getmParentMedicalCondition()
						.getMedicalConditionNameMappingId()).equals(condition
						.getMedicalConditionNameMappingId())) {
			compareConditions(condition,
					originalParent.getmParentMedicalCondition());
			holdValueWithUser = true;
		} else if ((originalParent != null)) {
			final List childList = originalParent.getmChild();
			if (childList != null) {
				final Iterator iterator = childList.iterator();
				while (iterator.hasNext()) {
					MedicalCondChild childcondition = (MedicalCondChild) iterator
							.next();
					if (childcondition.getmChildCondition()
							.getMedicalConditionNameMappingId()
							.equals(condition
									.getMedicalConditionNameMappingId())) {
						compareConditions(condition,
								childcondition.getmChildCondition());
						holdValueWithUser = true;
						break;
					}
				}
				// With no stored counterpart, a user-created condition whose first answer already
				// has a code is marked UPDATE, and anything else ADD. A reference child that the
				// stored group did not have has no codes from createCondition and so gets ADD.
				if (!holdValueWithUser) {
					if (condition.isUserCreated()
							&& condition.getSyncMedicalAnswers() != null
							&&
							condition.getSyncMedicalAnswers().getAnswers() != null &&
							condition
									.getSyncMedicalAnswers()
									.getAnswers()[0] != null &&
							condition
									.getSyncMedicalAnswers()
									.getAnswers()[0]
									.getCode() != null)
					{
						condition
								.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
					} else {
						condition
								.setCurrentStatus(MedicalCondition.MedicalConditionStatus.ADD);
					}

				}
			}
		} else if (originalParent == null && !holdValueWithUser) {
			condition
					.setCurrentStatus(MedicalCondition.MedicalConditionStatus.ADD);
		}
	}

	/**
	 * Compare conditions and then decide whether to
	 * update / add medical condition.
	 *
	 * @param mc
	 *            Source {@link MedicalCondition}
	 * @param original
	 *            Destination {@link MedicalCondition}
	 */
	private void compareConditions(MedicalCondition mc,
			MedicalCondition original) {
		// mc holds the edited answers and original the stored ones. The status starts as UPDATE
		// for an existing condition and NO_CHANGE when readOnly is set. Each edited answer is then
		// checked against the first stored answer that has the same medical question or, failing
		// that, the same code; later stored answers are not examined.
		SyncMedicalAnswer[] answers = mc.getSyncMedicalAnswers().getAnswers() != null ? mc
				.getSyncMedicalAnswers().getAnswers() : new SyncMedicalAnswer[0];
		if (!readOnly) {
			mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
		} else {
			mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.NO_CHANGE);
		}
		for (SyncMedicalAnswer originalAnswer : answers) {
			String medCode = originalAnswer.getText();
			if (originalAnswer.getRefAnswer() != null
					&& originalAnswer.getRefAnswer().length > 0) {
				for (int i = 0; i < originalAnswer.getRefAnswer().length; i++) {
					if (originalAnswer.getRefAnswer()[i].getAnswer() != null
							&& originalAnswer.getRefAnswer()[i]
									.getAnswerMappingId() != null) {
						if (originalAnswer.getRefAnswer()[i].getAnswer()
								.equals(medCode)) {
							medCode = originalAnswer.getRefAnswer()[i]
									.getAnswer();
						}
					}
				}
			}
			// Date answers get an empty text because their value is in the date. The text check
			// below needs a non-blank text, so it does not fire for them.
			if ("Date".equalsIgnoreCase(originalAnswer.getQuestionDataType())) {
				originalAnswer.setText("");
			} else {
				originalAnswer.setText(medCode);
			}
			if (original.getSyncMedicalAnswers() != null) {
				SyncMedicalAnswer[] answerList = original
						.getSyncMedicalAnswers().getAnswers();
				for (SyncMedicalAnswer current : answerList) {
					if ((originalAnswer.getMedicalQuestion() != null)
							&& (originalAnswer.getMedicalQuestion()
									.equals(current.getMedicalQuestion()))) {
						// Text counts as changed only when the stored answer has no date and the
						// edited text is not blank, so a cleared text alone does not mark UPDATE.
						if (current.getDate() == null
								&& originalAnswer.getText() != null
								&& originalAnswer.getText().toString().trim()
										.length() > 0) {
							if (!originalAnswer.getText().equals(
									current.getText())) {
								mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
							}
						}
						// When both sides have a date with a month, the dates are compared by
						// month and year. Stored 3/2020 against edited 3/2020 keeps the current
						// status, while edited 3/2021 sets UPDATE. Either way the search for this
						// answer ends here.
						if (originalAnswer.getDate() != null
								&& originalAnswer.getDate().getMonth() != null
								&& current.getDate() != null
								&& current.getDate().getMonth() != null) {
							if ((originalAnswer.getDate().getMonth()
									.equals(current.getDate().getMonth()))
									&& (originalAnswer.getDate().getYear()
											.equals(current.getDate()
													.getYear()))) {
								break;
							}
							mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
							break;
						}
						// A date on one side only counts as a change.
						if ((originalAnswer.getDate() == null && (current
								.getDate() != null))
								|| ((current.getDate() == null && originalAnswer
										.getDate() != null))) {
							mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
							break;
						}
						// This is reached when both answers have a date but only the stored one
						// has a month, as after a picker was cleared. The stored month, year,
						// start and end dates are copied into a fresh date on the edited answer,
						// and the condition is marked DELETE.
						if ((current.getDate() != null)
								&& current.getDate().getMonth() != null) {
							DateMedicalCondition deleteDate = new DateMedicalCondition();

							deleteDate.setEndDate(current.getDate().getEndDate());
							deleteDate.setMonth(current.getDate().getMonth());
							deleteDate.setStartDate(current.getDate().getStartDate());
							deleteDate.setYear(current.getDate().getYear());
							originalAnswer.setDate(deleteDate);
							mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.DELETE);
						}
						break;
					} else if ((originalAnswer.getCode() != null && current
							.getCode() != null)
							&& (originalAnswer.getCode())
									.equals(current.getCode())) {
						if (mc.getSyncConditionName() != null) {
							if (!((mc.getSyncConditionName().equals(original
									.getSyncConditionName())))) {
								mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
							}
						}
						if (originalAnswer.getDate() != null
								&& originalAnswer.getDate().getMonth() != null &&
								current.getDate() != null
								&& current.getDate().getMonth() != null &&
								current.getDate().getYear() != null) {
							if (originalAnswer.getDate().getMonth()
									.equals(current.getDate().getMonth())
									&& originalAnswer.getDate().getYear()
											.equals(current.getDate().getYear()))
							{
								// Same date, status stays
							} else {
								mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
								break;
							}
						} else if ((originalAnswer.getDate() == null && (current
								.getDate() != null))
								|| ((current.getDate() == null && originalAnswer
										.getDate() != null))) {
							mc.setCurrentStatus(MedicalCondition.MedicalConditionStatus.UPDATE);
						}
						break;
					}
				}
			}

		}
	}

	/**
	 * Find reference condition by mapping id in the selected language.
	 *
	 * @param key
	 *            mapping id
	 * @return RefMedicalCondition {@link RefMedicalCondition}
	 */
	private RefMedicalCondition findRefCondition(final String key) {
		// Returns the first reference condition whose language and mapping id both equal the
		// arguments, ignoring case. When none matches, the variable still holds the last element
		// looked at, so the last reference condition is returned rather than null. An empty array
		// gives null, and refConditions must not be null.
		RefMedicalCondition refMedicalCondition = null;
		for (int i = 0; i < refConditions.length; i++) {
			refMedicalCondition = refConditions[i];
			if (refMedicalCondition.getLanguage()
					.equalsIgnoreCase(language)) {
				if (refMedicalCondition
						.getMedicalConditionNameMappingId()
						.equalsIgnoreCase(key)) {
					break;
				}
			}
		}
		return refMedicalCondition;
	}

	/**
	 * Conditions group container.
	 */
	ConditionGroup conditionGroup;

	/**
	 * Date picker with label.
	 */
	LabelWithEditTextView datePicker;

	/**
	 * Search for condition by question.
	 *
	 * @param questionMappingId
	 *            Question Mapping id
	 * @return MedicalCondition
	 */
	private MedicalCondition findConditionByQuestion(
			final String questionMappingId) {
		// The parent's answers are searched before the children's, and the first condition with an
		// answer for the question id is returned. A null id, no group or a user-created parent
		// gives null at once, as does an id that no answer uses.
		if (questionMappingId != null && conditionGroup != null
				&& (!conditionGroup.getCondition().isUserCreated())) {
			final SyncMedicalAnswers answers = conditionGroup.getCondition()
					.getSyncMedicalAnswers();
			if (answers != null) {
				final SyncMedicalAnswer[] arr = answers.getAnswers();
				if (arr != null && arr.length > 0) {
					for (SyncMedicalAnswer origialAnswer : arr) {
						if (questionMappingId.equals(origialAnswer
								.getMedicalQuestion())) {
							return conditionGroup.getCondition();
						}
					}
				}
			}
			List<ChildCondition> children = conditionGroup.getChildren();
			for (ChildCondition childCondition : children) {
				if (childCondition != null) {
					SyncMedicalAnswers medAnswers = childCondition
							.getCondition().getSyncMedicalAnswers();
					if (medAnswers != null) {
						final SyncMedicalAnswer[] arr = medAnswers.getAnswers();
						if (arr != null && arr.length > 0) {
							for (SyncMedicalAnswer origialAnswer : arr) {
								if (questionMappingId.equals(origialAnswer
										.getMedicalQuestion())) {
									return childCondition.getCondition();
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/** As findConditionByQuestion, for the month picker's check (EditMedicalConditionMonthPickerCallback). */
	static MedicalCondition findConditionForQuestion(EditMedicalConditionActivity activity,
			final String questionMappingId) {
		return activity.findConditionByQuestion(questionMappingId);
	}

	/**
	 * Predicate whether given code exists in the added codes list.
	 * @param code
	 *            Code
	 * @return true if exists, false otherwise.
	 */
	private boolean containsAddedCode(String code) {
		// Codes are compared ignoring case, so "ab" matches a stored "AB". code must not be null,
		// since equalsIgnoreCase is called on it.
		for (String addedCode : addedCodes) {
			if (code.equalsIgnoreCase(addedCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Build group of parent / child conditions.
	 *
	 * @param mapId
	 *            Mapping Id
	 * @return {@link ConditionGroup}
	 */
	private ConditionGroup buildGroup(String mapId) {
		// Builds the group for a chosen value when the stored condition has no children. A
		// reference match gives a parent made by createCondition, plus each reference child in the
		// preference language whose parent name is the resolved mapping id. No match gives a
		// user-created parent instead: blank when adding, or a copy of the stored parent when
		// editing.
		ConditionGroup addConditionGroup = null;
		// A description picked in the selector is turned into its mapping id through the static
		// reference list. The lookup is skipped when editing a user-created parent, so the value
		// reaches the search below unchanged.
		for (int i = 0; refConditions != null && i < refConditions.length; i++) {
			if (MedicalConditionStaticRef.getInstance()
					.getRefMedicalConditions()[i].getMedicalConditionDesc()
					.equals(mapId)
					&& parentCondition != null
					&& (parentCondition.getmParentMedicalCondition() != null && !parentCondition
							.getmParentMedicalCondition().isUserCreated())) {
				mapId = MedicalConditionStaticRef.getInstance()
						.getRefMedicalConditions()[i]
						.getMedicalConditionNameMappingId();
				break;
			} else if (parentCondition == null
					&& MedicalConditionStaticRef.getInstance()
							.getRefMedicalConditions()[i]
							.getMedicalConditionDesc().equals(mapId)) {
				mapId = MedicalConditionStaticRef.getInstance()
						.getRefMedicalConditions()[i]
						.getMedicalConditionNameMappingId();
				break;
			}
		}
		int mdCond = -1;

		// The parent's index in refConditions is the first entry with that mapping id in the
		// preference language. The clause after the language test excludes a user-created stored
		// parent, so mdCond stays -1 and the user-created path below is taken.
		if (refConditions != null) {
			int count = 0;
			for (RefMedicalCondition medCond : refConditions) {
				if (medCond.getMedicalConditionNameMappingId().equals(mapId)) {
					if ((medCond.getLanguage().equals(prefs.getString(
							"key_language", "")))
							&& ((parentCondition == null) || (parentCondition != null
									&& parentCondition
											.getmParentMedicalCondition() != null && !parentCondition
									.getmParentMedicalCondition()
									.isUserCreated()))) {
						mdCond = count;
						break;
					}
				}
				count++;
			}
		}
		if (mdCond != -1) {
			List<ChildCondition> children = new ArrayList<ChildCondition>();
			addConditionGroup = new ConditionGroup(this,
					createCondition((RefMedicalCondition) refConditions[mdCond]
							.clone()));

			if (refConditions != null) {
				for (RefMedicalCondition medCond : refConditions) {
					if (mapId.equals(medCond.getParentConditionName())
							&& (medCond.getLanguage().equals(prefs.getString(
									"key_language", "")))) {
						if ((mapId.equals(medCond.getParentConditionName()))) {
							children.add(new ChildCondition(this,
									createCondition((RefMedicalCondition) medCond
											.clone())));
						}
					}
				}
			}

			addConditionGroup.setChildren(children);

		}
		if (mdCond == -1) {
			List<ChildCondition> children = new ArrayList<ChildCondition>();
			// Adding with no reference match gives a blank user-created parent with one Date
			// answer and an empty date. The Other form then writes into it through
			// applyAnswerValue.
			if (parentCondition == null) {
				final MedicalCondition customUserParent = new MedicalCondition();
				final SyncMedicalAnswers syncMedicalAnswers = new SyncMedicalAnswers();
				final SyncMedicalAnswer[] answers = new SyncMedicalAnswer[] {
					new SyncMedicalAnswer()};
				final DateMedicalCondition date = new DateMedicalCondition();
				answers[0].setDate(date);
				answers[0].setQuestionDataType("Date");
				syncMedicalAnswers.setAnswers(answers);
				customUserParent.setSyncMedicalAnswers(syncMedicalAnswers);
				customUserParent.setUserCreated(true);
				addConditionGroup = new ConditionGroup(this, customUserParent);
			} else if (originalParent != null
					&& originalParent.getmParentMedicalCondition() != null) {
				// Editing a user-created parent starts from a clone of the stored parent. Its
				// first answer is given a new date object holding the stored month, year, start
				// and end date. If the stored parent has no answers or no date, the exception is
				// swallowed and the clone is kept as it is.
				addConditionGroup = new ConditionGroup(
						this,
						(MedicalCondition) originalParent
								.getmParentMedicalCondition().clone());
				DateMedicalCondition origDate;
				try {
					origDate = (DateMedicalCondition) originalParent
							.getmParentMedicalCondition()
							.getSyncMedicalAnswers().getAnswers()[0].getDate()
							.clone();
					DateMedicalCondition newCond = new DateMedicalCondition();
					newCond.setEndDate(origDate.getEndDate());
					newCond.setMonth(origDate.getMonth());
					newCond.setStartDate(origDate.getStartDate());
					newCond.setYear(origDate.getYear());
					MedicalCondition customUserParent = (MedicalCondition) addConditionGroup
							.getCondition().clone();
					SyncMedicalAnswer answer = customUserParent
							.getSyncMedicalAnswers().getAnswers()[0];
					answer.setDate(newCond);
					final SyncMedicalAnswer[] answerList = new SyncMedicalAnswer[] { answer };
					addConditionGroup.getCondition().getSyncMedicalAnswers()
							.setAnswers(answerList);
				} catch (Exception e) { }
			}
			addConditionGroup.setChildren(children);
		}
		return addConditionGroup;
	}

	/**
	 * Show addition / updation / deletion medical conditions.
	 *
	 * @param medResId
	 *            Resource id
	 */
	final void showConditions(final String medResId) {
		// Rebuilds the whole form for a description or mapping id: the container is emptied and
		// conditionGroup is replaced. Rows are then added for the parent's answers and each child,
		// or, when the group is missing or user-created, the Other entry with its date picker.
		// selectedDesc keeps the argument for the Cardiovascular layout check below.
		selectedDesc = medResId;
		conditionsContainer.removeAllViews();
		// A stored condition that already has children takes this path. The parent is resolved as
		// in buildGroup, but children come from refChildConditions, the reference entries for the
		// stored children, not from every reference child. No reference match leaves
		// conditionGroup null, which leads to the Other form.
		if ((parentCondition != null)
				&& (parentCondition.getmChild() != null)
				&& (parentCondition.getmChild().size() > 0)) {
			String mapId = medResId;
			for (int i = 0; i < MedicalConditionStaticRef.getInstance()
					.getRefMedicalConditions().length; i++) {
				if (MedicalConditionStaticRef.getInstance()
						.getRefMedicalConditions()[i].getMedicalConditionDesc()
						.equals(medResId) && parentCondition != null
						&& parentCondition.getmParentMedicalCondition() != null
						&& !parentCondition.getmParentMedicalCondition().isUserCreated()) {
					mapId = MedicalConditionStaticRef.getInstance()
							.getRefMedicalConditions()[i]
							.getMedicalConditionNameMappingId();
					break;
				} else if (parentCondition == null
						&& MedicalConditionStaticRef.getInstance()
								.getRefMedicalConditions()[i]
								.getMedicalConditionDesc().equals(medResId)) {
					mapId = MedicalConditionStaticRef.getInstance()
							.getRefMedicalConditions()[i]
							.getMedicalConditionNameMappingId();
					break;
				}
			}

			int mdCond = -1;

			if (refConditions != null) {
				int count = 0;
				for (RefMedicalCondition medCond : refConditions) {
					if (medCond.getMedicalConditionNameMappingId().equals(
							mapId)) {
						if ((medCond.getLanguage().equals(
								prefs.getString("key_language", "")))
								&& ((parentCondition == null) || (parentCondition != null
										&& parentCondition
												.getmParentMedicalCondition() != null && !parentCondition
										.getmParentMedicalCondition()
										.isUserCreated()))) {
							mdCond = count;
							break;
						}
					}
					count++;
				}
			}

			if (mdCond != -1) {
				conditionGroup = new ConditionGroup(this,
						createCondition((RefMedicalCondition) refConditions[mdCond]
								.clone()));
				List<ChildCondition> children = new ArrayList<ChildCondition>();

				if (refChildConditions != null) {
					for (RefMedicalCondition medCond : refChildConditions) {
						if (mapId.equals(medCond.getParentConditionName())
								&& (medCond.getLanguage().equals(prefs.getString("key_language", "")))) {
							if ((mapId.equals(medCond.getParentConditionName()))) {
								children.add(new ChildCondition(this,
										createCondition((RefMedicalCondition) medCond.clone())));
							}
						}
					}
				}

				conditionGroup.setChildren(children);

			} else {
				conditionGroup = null;
			}

		} else {
			conditionGroup = buildGroup(medResId);
		}

		if (conditionGroup != null
				&& (!conditionGroup.getCondition().isUserCreated())) {
			if (conditionGroup.getCondition().getSyncMedicalAnswers() != null) {
				SyncMedicalAnswers medAnswers = conditionGroup
						.getCondition().getSyncMedicalAnswers();
				if (medAnswers.getAnswers() != null
						&& medAnswers.getAnswers().length > 0) {
					final SyncMedicalAnswer[] answerList = medAnswers
							.getAnswers();
					// Rows for the parent's answers are built into layouts first, so the three-row
					// listener below can reach all of them before they are added. An answer whose
					// type is none of Date, List or String keeps an empty LinearLayout as its row.
					final View[] layouts = new View[answerList.length];
					int layoutCount = 0;
					for (SyncMedicalAnswer conditionAnswer : answerList) {
						// An answer without a data type shows the description passed in as its
						// text.
						if (conditionAnswer.getQuestionDataType() == null) {
							conditionAnswer.setText(medResId);
						}
						LinearLayout datePickerLayout = new LinearLayout(this);
						final LinearLayout linearLayoutToAdd = new LinearLayout(this);
						if ("Date".equals(conditionAnswer
								.getQuestionDataType())
								|| "List".equals(conditionAnswer
										.getQuestionDataType())) {
							// Date and List answers get a picker row; the picker takes this
							// activity as callback and clear listener, which onLabelClick and
							// onCleared implement.
							final LinearLayout v = (LinearLayout) inflater
									.inflate(
											R.layout.choose_cond_picker,
											null);
							datePicker = (LabelWithEditTextView) v
									.findViewById(R.id.lblEdDatePicker);
							datePicker.setLabelText(conditionAnswer
									.getQuestionMappingId());
							datePicker.setHint(conditionAnswer
									.getQuestionMappingId());
							datePicker.setClearListener(this);
							if (conditionAnswer.getText() != null
									&& conditionAnswer.getText()
											.toString().length() > 0) {
								datePicker.setText(conditionAnswer
										.getText());
							}
							// The entry keeps a clone of the answer as its data. Edits reach the
							// group only through applyAnswerValue, which finds the live answer by
							// medical question.
							datePicker
									.setData(conditionAnswer
											.clone());
							datePicker
									.setDescription(conditionAnswer
											.getQuestionMappingId());
							datePicker.setCallback(this);
							datePickerLayout = v;
						} else if ("String".equals(conditionAnswer
								.getQuestionDataType())) {
							// Descriptions containing "Cardiovascular" use the plain entry layout
							// without a toggle; others get a toggle that switches the entry's
							// editing.
							if (selectedDesc
									.contains("Cardiovascular")) {
								LinearLayout v;
								v = (LinearLayout) inflater
										.inflate(
												R.layout.choose_cond_type_entry,
												null);
								LabelWithEditTextView datePickerEntry = (LabelWithEditTextView) v
										.findViewById(R.id.choose_cond_entry);
								// InputFilter.LengthFilter stops input at 32 characters, and
								// characters typed beyond that are dropped.
								datePickerEntry
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												32) });
								datePickerEntry
										.setLabelText(conditionAnswer
												.getQuestionMappingId());
								if (conditionAnswer.getText() != null
										&& conditionAnswer.getText()
												.toString().length() > 0) {
									datePickerEntry
											.setText(conditionAnswer
													.getText());
								}
								datePickerEntry
										.setData(conditionAnswer
												.clone());
								datePickerEntry
										.setDescription(conditionAnswer
												.getQuestionMappingId());
								datePickerEntry
										.setFocusChangeListener(this);
								datePickerLayout = v;
							} else {
								LinearLayout v;
								v = (LinearLayout) inflater
										.inflate(
												R.layout.choose_cond_type_entry_new,
												null);
								RobotoTextView label = (RobotoTextView) v
										.findViewById(R.id.choose_cond_entry);
								final LabelWithEditTextView datePickerEntry = (LabelWithEditTextView) v
										.findViewById(R.id.choose_cond_entry_value);

								CustomToggleButtonView datePickerDateAvailable = (CustomToggleButtonView) v
										.findViewById(R.id.toggleMedCondEntry);
								datePickerDateAvailable.setChecked(false);
								// The toggle is tagged with the parent's mapping id so
								// markConditionStatuses can tie it to the parent on save.
								datePickerDateAvailable.setTag(conditionGroup.getCondition().getMedicalConditionNameMappingId());

								datePickerDateAvailable
										.setStateListener(new ToggleListener() {
											@Override
											public void onToggle(CustomToggleButtonView toggleView,
													boolean isChecked) {
												datePickerEntry.setEditable(isChecked);
											}
										});

								/* Setting maximum input fields */
								datePickerEntry
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												32) });
								label.setText(conditionGroup
										.getCondition()
										.getMedicalConditionNameMappingId());
								datePickerEntry
										.setLabelText(conditionAnswer
												.getQuestionMappingId());
								if (conditionAnswer.getText() != null
										&& conditionAnswer.getText()
												.toString().length() > 0) {
									datePickerEntry
											.setText(conditionAnswer
													.getText());
								}
								// The toggle starts switched on when the answer has a code, and
								// also when adding (readOnly).
								if (conditionAnswer.getCode() != null
										&& conditionAnswer.getCode()
												.toString().length() > 0) {
									datePickerDateAvailable.setChecked(true);
								}
								if (readOnly) {
									datePickerDateAvailable.setChecked(true);
								}
								datePickerEntry
										.setData(conditionAnswer
												.clone());
								datePickerEntry
										.setDescription(conditionAnswer
												.getQuestionMappingId());
								datePickerEntry
										.setFocusChangeListener(this);
								datePickerLayout = v;
							}
						}
						layouts[layoutCount++] = datePickerLayout;

					}

					// With exactly three parent rows, the toggle at index 1 of the first row's
					// RelativeLayout gets a listener that switches editing for the entries of all
					// three rows together.
					if (layouts.length == 3 && layouts[0] instanceof LinearLayout) {
						final LinearLayout layout = ((LinearLayout) layouts[0]);
						if (layout.getChildCount() > 0 && layout.getChildAt(0) instanceof RelativeLayout) {
							RelativeLayout relativeLayout = (RelativeLayout) layout.getChildAt(0);
							if (relativeLayout.getChildCount() > 1 && relativeLayout.getChildAt(1) instanceof CustomToggleButtonView) {
								((CustomToggleButtonView) relativeLayout.getChildAt(1)).setStateListener(new ToggleListener() {
									@Override
									public void onToggle(CustomToggleButtonView toggleView,boolean isChecked) {
										for (int i = 0; i < layouts.length; i++) {
											if (layouts[i] instanceof LinearLayout) {
												LinearLayout layoutTemp = (LinearLayout) layouts[i];
												for (int k = 0; k < layoutTemp.getChildCount(); k++) {
													if (layoutTemp.getChildAt(k) instanceof LabelWithEditTextView) {
														((LabelWithEditTextView) layoutTemp.getChildAt(k)).setEditable(isChecked);
													}
												}
											}
										}
									}
								});
							}
						}
					}


					// Rows are added in answer order once all are built; the null-type text is set
					// a second time on the same answers.
					int index = 0;
					for (SyncMedicalAnswer conditionAnswer : answerList) {
						if (conditionAnswer.getQuestionDataType() == null) {
							conditionAnswer.setText(medResId);
						}
						conditionsContainer.addView(layouts[index++]);
					}
				}
			}
			// A child with one answer gets a single row with its own toggle. A child with several
			// answers gets a header row with one toggle, followed by one row per answer, and that
			// toggle switches editing for all of them. A child without answers adds no row.
			final List<ChildCondition> children = conditionGroup
					.getChildren();
			for (final ChildCondition child : children) {
				if (child != null) {
					if (child.getCondition().getSyncMedicalAnswers() != null) {
						SyncMedicalAnswers childMedAnswers = child.getCondition().getSyncMedicalAnswers();
						if (childMedAnswers.getAnswers() != null
								&& childMedAnswers.getAnswers().length > 0) {
							final SyncMedicalAnswer[] answerList = childMedAnswers
									.getAnswers();
							if (answerList.length == 1) {
								if ("Date".equals(answerList[0]
										.getQuestionDataType())
										|| "List".equals(answerList[0]
												.getQuestionDataType())) {
									final LinearLayout horLayout = (LinearLayout) inflater
											.inflate(
													R.layout.choose_cond_picker_new,
													null);
									RobotoTextView descText = horLayout.findViewById(R.id.lblEdDatePicker);
									final LabelWithEditTextView datePickerEntry = horLayout.findViewById(R.id.lblEdDatePickerValue);
									CustomToggleButtonView datePickerDateAvailable = horLayout.findViewById(R.id.toggleMedCondDatePicker);

									// A child picker without a saved code starts switched off with
									// its callback removed; with a code, or when adding, it starts
									// on with the callback set. The state listener set when on
									// makes the edit text non-focusable on each state change.
									if (answerList[0].getCode() == null || answerList[0].getCode().equals("")) {
										datePickerDateAvailable.setChecked(false);
										datePickerEntry.setCallback(null);
										datePickerEntry.getRobotoEditText().setStateListener(null);
									} else {
										datePickerDateAvailable.setChecked(true);
										datePickerEntry.setCallback(EditMedicalConditionActivity.this);
										datePickerEntry.getRobotoEditText().setStateListener(new RobotoEditText.StateListener() {
											@Override
											public void onStateChange(RobotoEditText v) {
												v.setFocusable(false);
											}
										});
									}


									if (readOnly) {
										datePickerDateAvailable.setChecked(true);
										datePickerEntry.setCallback(EditMedicalConditionActivity.this);
										datePickerEntry.getRobotoEditText().setStateListener(new RobotoEditText.StateListener() {
											@Override
											public void onStateChange(RobotoEditText v) {
												v.setFocusable(false);
											}
										});
									}


									// The mapping id tag, plus the code tag under
									// custom_toggle_button_id when a code exists, are what
									// markConditionStatuses reads to decide DELETE.
									datePickerDateAvailable.setTag(child.getCondition().getMedicalConditionNameMappingId());

									if (answerList[0].getCode() != null && answerList[0].getCode().length() > 0) {
										datePickerDateAvailable.setTag(R.string.custom_toggle_button_id, answerList[0].getCode().toString());
									}
									// Switching the toggle attaches or removes the callback and
									// state listener in the same way as the initial state above.
									datePickerDateAvailable.setStateListener(new ToggleListener() {
										@Override
										public void onToggle(CustomToggleButtonView toggleView,boolean isChecked) {
											if (isChecked) {
												datePickerEntry.setCallback(EditMedicalConditionActivity.this);
												datePickerEntry.getRobotoEditText().setStateListener(new RobotoEditText.StateListener() {
													@Override
													public void onStateChange(RobotoEditText v) {
														v.setFocusable(false);
													}
												});
											} else {
												datePickerEntry.setCallback(null);
												datePickerEntry.getRobotoEditText().setStateListener(null);
											}
										}
									});
									descText.setText(child.getCondition().getRefMedicalConditionDesc());
									datePickerEntry.setClearListener(this);
									datePickerEntry
											.setText(answerList[0].getText());
									// For a Date child the text has already been shown, so the
									// live answer's text is cleared and the condition keeps only
									// its date.
									if ("Date".equals(answerList[0]
											.getQuestionDataType())) {
										answerList[0].setText(null);
										child.getCondition()
												.getSyncMedicalAnswers()
												.setAnswers(answerList);
									}
									// The data is cloned after the text was cleared, so for Date
									// children the entry's answer carries a null text.
									datePickerEntry
											.setData(answerList[0]
													.clone());
									datePickerEntry.setDescription(child
											.getCondition()
											.getRefMedicalConditionDesc
													());
									conditionsContainer.addView(horLayout);
								} else if ("String".equals(answerList[0]
										.getQuestionDataType())) {
									LinearLayout v;
									v = (LinearLayout) inflater
											.inflate(
													R.layout.choose_cond_type_entry_new,
													null);
									RobotoTextView label = (RobotoTextView) v
											.findViewById(R.id.choose_cond_entry);
									final LabelWithEditTextView datePickerEntry = (LabelWithEditTextView) v
											.findViewById(R.id.choose_cond_entry_value);
									CustomToggleButtonView datePickerDateAvailable = (CustomToggleButtonView) v
											.findViewById(R.id.toggleMedCondEntry);
									// A String child's entry is editable only while switched on;
									// it starts on with a saved code or when adding.
									if (answerList[0].getCode() == null || answerList[0].getCode().equals("")) {
										datePickerDateAvailable.setChecked(false);
										datePickerEntry.setEditable(false);
									} else {
										datePickerDateAvailable.setChecked(true);
										datePickerEntry.setEditable(true);
									}
									if (readOnly) {
										datePickerDateAvailable.setChecked(true);
										datePickerEntry.setEditable(true);
									}
									datePickerDateAvailable.setTag(child.getCondition().getMedicalConditionNameMappingId());
									if (answerList[0].getCode() != null && answerList[0].getCode().length() > 0) {
										datePickerDateAvailable.setTag(R.string.custom_toggle_button_id, answerList[0].getCode().toString());
									}

									datePickerDateAvailable
											.setStateListener(new ToggleListener() {
												@Override
												public void onToggle(CustomToggleButtonView toggleView,
														boolean isChecked) {
													datePickerEntry.setEditable(isChecked);
												}
											});

									/* Setting maximum input fields */
									datePickerEntry
											.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
													32) });
									label.setText(child.getCondition().getRefMedicalConditionDesc());
									datePickerEntry.setText(answerList[0].getText());
									datePickerEntry
											.setData((answerList[0].clone()));
									datePickerEntry.setDescription(child
											.getCondition()
											.getRefMedicalConditionDesc
													());
									conditionsContainer.addView(v);
									datePickerEntry
											.setFocusChangeListener(this);
								}
							} else {

								final LinearLayout extLayout = new LinearLayout(
										this);

								LinearLayout parentToggleLayout = (LinearLayout) inflater.inflate(R.layout.medical_child_condition_new, null);

								RobotoTextView descText = (RobotoTextView) parentToggleLayout
										.findViewById(R.id.medCondQn);
								RobotoTextView descAnswer = ((RobotoTextView) parentToggleLayout
										.findViewById(R.id.medCondAns));
								// The header toggle starts on if any of the child's answers has a
								// non-empty code.
								boolean isChecked = false;
								for (SyncMedicalAnswer answer : answerList
										) {
									if (answer.getCode() != null && !answer.getCode().equals("")) {
										isChecked = true;
									}
								}

								CustomToggleButtonView datePickerDateAvailable = (CustomToggleButtonView) parentToggleLayout
										.findViewById(R.id.toggleMedConAnswers);
								datePickerDateAvailable.setChecked(isChecked);
								if (readOnly) {
									datePickerDateAvailable.setChecked(true);
								}
								datePickerDateAvailable.setTag(child
										.getCondition()
										.getMedicalConditionNameMappingId());
								// Only the first answer's code goes into the toggle's code tag,
								// and markConditionStatuses compares it with the first answer's
								// code.
								if (answerList[0].getCode() != null
										&& answerList[0].getCode().length() > 0) {
									datePickerDateAvailable.setTag(
											R.string.custom_toggle_button_id,
											answerList[0].getCode().toString());
								}
								int index = 0;
								final View[] childCondtons = new View[answerList.length];
								for (SyncMedicalAnswer conditionAnswer : answerList) {
									final String id = child.getCondition()
											.getMedicalConditionNameMappingId();
									LinearLayout childconditionEditableLayout = new LinearLayout(this);
									if (!"Date".equals(conditionAnswer
											.getQuestionDataType())
											&& !"List"
											.equals(conditionAnswer
													.getQuestionDataType())) {
										if ("String"
												.equals(conditionAnswer
														.getQuestionDataType())) {
											if (selectedDesc
													.contains("Cardiovascular")) {
												final LinearLayout v = (LinearLayout) inflater
														.inflate(
																R.layout.choose_cond_type_entry,
																null);
												LabelWithEditTextView datePickerEntry = (LabelWithEditTextView) v
														.findViewById(R.id.choose_cond_entry);
												datePickerEntry.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
																32) });
												datePickerEntry
														.setLabelText(conditionAnswer
																.getQuestionMappingId());
												if (conditionAnswer
														.getText() != null
														&& conditionAnswer
																.getText()
																.toString()
																.length() > 0) {
													datePickerEntry
															.setText(conditionAnswer
																	.getText());
												}
												datePickerEntry
														.setData((conditionAnswer
																.clone()));
												datePickerEntry
														.setDescription(conditionAnswer
																.getQuestionMappingId());
												datePickerEntry
														.setFocusChangeListener(this);
												childconditionEditableLayout = v;
											} else {
												final LinearLayout v = (LinearLayout) inflater
														.inflate(
																R.layout.choose_cond_type_entry_new,
																null);
												RobotoTextView label = (RobotoTextView) v
														.findViewById(R.id.choose_cond_entry);
												LabelWithEditTextView datePickerEntry = (LabelWithEditTextView) v
														.findViewById(R.id.choose_cond_entry_value);
												CustomToggleButtonView entryToggle = (CustomToggleButtonView) v
														.findViewById(R.id.toggleMedCondEntry);
												// This per-answer toggle gets no listener here; the
												// entries' editing follows the header toggle set
												// below.
												entryToggle.setChecked(false);

												entryToggle.setTag(id);
												if (conditionAnswer.getCode() != null &&
														conditionAnswer.getCode().length() > 0) {
													entryToggle.setTag(R.string.custom_toggle_button_id, conditionAnswer.getCode().toString());
												}
												/* Setting maximum input fields in this case 32 */
												datePickerEntry
														.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
																32) });
												label.setText(conditionAnswer
														.getQuestionMappingId());
												if (conditionAnswer.getText() != null && conditionAnswer.getText().toString().length() > 0) {
													datePickerEntry.setText(conditionAnswer.getText());
												}
												if (conditionAnswer.getCode() != null && conditionAnswer.getCode().toString().length() > 0) {
													entryToggle.setChecked(true);
												}

												if (readOnly) {
													entryToggle.setChecked(true);
												}
												datePickerEntry
														.setData((conditionAnswer
																.clone()));
												datePickerEntry
														.setDescription(conditionAnswer
																.getQuestionMappingId());
												datePickerEntry
														.setFocusChangeListener(this);
												childconditionEditableLayout = v;
											}
										}
									} else {
										final LinearLayout v = (LinearLayout) inflater
												.inflate(
														R.layout.choose_cond_picker,
														null);
										LabelWithEditTextView datePicker = (LabelWithEditTextView) v
												.findViewById(R.id.lblEdDatePicker);
										datePicker
												.setLabelText(conditionAnswer
														.getQuestionMappingId());
										datePicker.setHint(conditionAnswer
												.getQuestionMappingId());
										datePicker.setClearListener(this);
										if (conditionAnswer.getText() != null
												&& conditionAnswer.getText()
														.toString().length() > 0)
										{
											datePicker.setText(conditionAnswer
													.getText());
										}
										datePicker
												.setData((conditionAnswer
														.clone()));
										datePicker
												.setDescription(conditionAnswer
														.getQuestionMappingId());
										datePicker.setCallback(this);
										datePicker.setFocusChangeListener(this);
										datePicker.setTag(id);
										childconditionEditableLayout = v;
									}
									childCondtons[index] = childconditionEditableLayout;
									index++;
								}

								// Entries start editable only when the header toggle is on. An
								// entry labelled txt_when_text also loses click, cursor and focus
								// on its edit text, and click on itself.
								for (int i = 0; i < childCondtons.length; i++) {
									if (childCondtons[i] instanceof LinearLayout) {
										final LinearLayout layoutTemp = (LinearLayout) childCondtons[i];
										for (int j = 0; j < layoutTemp.getChildCount(); j++) {
											if (layoutTemp.getChildAt(j) instanceof LabelWithEditTextView) {
												final LabelWithEditTextView textView = (LabelWithEditTextView) layoutTemp.getChildAt(j);
												textView.setEditable(datePickerDateAvailable.isChecked());
												if(textView.getLabel().toString().equalsIgnoreCase(getString(R.string.txt_when_text))){
													textView.getEditText().setClickable(false);
													textView.getEditText().setCursorVisible(false);
													textView.getEditText().setFocusable(false);
													textView.getEditText().setFocusableInTouchMode(false);
													textView.setClickable(false);
												}
											}
										}
									}
								}

								datePickerDateAvailable
										.setStateListener(new ToggleListener() {
											@Override
											public void onToggle(CustomToggleButtonView toggleView,
													boolean isChecked) {
												for (int j = 0; j < childCondtons.length; j++) {
													if (childCondtons[j] instanceof LinearLayout) {
														LinearLayout layoutTemp = (LinearLayout) childCondtons[j];
														for (int k = 0; k < layoutTemp.getChildCount(); k++) {
															if (layoutTemp.getChildAt(k) instanceof LabelWithEditTextView) {
																LabelWithEditTextView textView = (LabelWithEditTextView) layoutTemp.getChildAt(k);
																textView.setEditable(isChecked);
															}
														}
													}
												}
											}
										});
								// Colour 0 is fully transparent, and the header's answer text is
								// hidden, so the header shows only the child's description and
								// toggle.
								parentToggleLayout.setBackgroundColor((0));
								descAnswer.setVisibility(View.GONE);
								descText.setText(child.getCondition().getRefMedicalConditionDesc());
								conditionsContainer.addView(parentToggleLayout);

								for (int i = 0; i < childCondtons.length; i++) {
									conditionsContainer.addView(childCondtons[i]);
								}
							}
						}
					}
				}
			}
		} else {
			// The Other form is used when there is no group or the group is user-created. It has a
			// text entry for the condition name with a toggle tagged txt_other_mc, followed by a
			// month picker, and the toggle switches editing of both.
			LinearLayout v = (LinearLayout) inflater.inflate(
					R.layout.choose_cond_type_entry_new, null);

			RobotoTextView label = (RobotoTextView) v
					.findViewById(R.id.choose_cond_entry);
			final LabelWithEditTextView datePickerEntry = ((LabelWithEditTextView) v
					.findViewById(R.id.choose_cond_entry_value));

			LinearLayout datePickerLayout = (LinearLayout) inflater
					.inflate(R.layout.choose_cond_picker, null);
			final LabelWithEditTextView datePicker = (LabelWithEditTextView) datePickerLayout
					.findViewById(R.id.lblEdDatePicker);
			/* Toggle Button */
			CustomToggleButtonView datePickerDateAvailable = (CustomToggleButtonView) v
					.findViewById(R.id.toggleMedCondEntry);

			datePickerDateAvailable.setChecked(false);

			datePickerDateAvailable.setTag(getString(R.string.txt_other_mc));
			datePickerDateAvailable
					.setStateListener(new ToggleListener() {
						@Override
						public void onToggle(CustomToggleButtonView toggleView,
								boolean isChecked) {
							final LabelWithEditTextView entryValue = datePickerEntry;
							entryValue.setEditable(isChecked);
							datePicker
									.setEditable(isChecked);
						}
					});

			/* Label of the medCondition */
			label.setText(getString(R.string.txt_other_mc));
			datePickerEntry.setLabelText(getString(R.string.txt_other_mc));
			/* Setting maximum input fields in this case 32 */
			datePickerEntry
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							32) });
			// When editing, the toggle starts on if any stored parent answer has a non-empty code.
			if (parentCondition != null) {
				if (parentCondition.getmParentMedicalCondition() != null) {
					if (parentCondition.getmParentMedicalCondition()
							.getSyncMedicalAnswers() != null) {
						if (parentCondition.getmParentMedicalCondition()
								.getSyncMedicalAnswers().getAnswers() != null
								&& parentCondition
										.getmParentMedicalCondition()
										.getSyncMedicalAnswers()
										.getAnswers().length > 0) {
							for (int answerCount = 0; answerCount < parentCondition
									.getmParentMedicalCondition()
									.getSyncMedicalAnswers().getAnswers().length; answerCount++) {
								if (parentCondition
										.getmParentMedicalCondition()
										.getSyncMedicalAnswers()
										.getAnswers()[answerCount].getCode() != null &&
										!parentCondition
												.getmParentMedicalCondition()
												.getSyncMedicalAnswers()
												.getAnswers()[answerCount].getCode().equals(""))
								{
									datePickerDateAvailable
											.setChecked(true);
								}
							}
						}
					}
				}
			}

			if (readOnly) {
				datePickerDateAvailable.setChecked(true);
			}

			conditionsContainer.addView(v);
			datePicker.setClearListener(this);

			// The name entry's data is a fresh String answer with no medical question.
			// applyAnswerValue therefore sets its question to "" and, for a user-created group,
			// stores the typed text as the condition's name.
			SyncMedicalAnswer otherText = new SyncMedicalAnswer();
			otherText.setQuestionDataType("String");
			datePickerEntry.setData((otherText.clone()));
			datePickerEntry.setDescription(getString(R.string.txt_other_mc));
			datePickerEntry.setFocusChangeListener(this);
			if (parentCondition != null && parentCondition.getmParentMedicalCondition()!=null) {
				// The stored name is shown as the entry text. The first stored answer is
				// relabelled txt_when and typed Date in place, and a clone of it becomes the
				// picker's data.
				datePickerEntry.setText(parentCondition.getmParentMedicalCondition().getSyncConditionName());
				SyncMedicalAnswers syncMedicalAnswers = parentCondition.getmParentMedicalCondition().getSyncMedicalAnswers();
				if (syncMedicalAnswers != null) {
					SyncMedicalAnswer[] answers = syncMedicalAnswers.getAnswers();
					if (answers != null && answers.length > 0) {
						answers[0].setQuestionMappingId(getString(R.string.txt_when));
						answers[0].setQuestionDataType("Date");
						datePicker.setData((answers[0].clone()));
						if (answers[0].getDate() != null) {
							// A stored date shows as month/year, so month "3" and year "2020" give
							// "3/2020".
							datePicker.setText(new StringBuffer().append(answers[0].getDate().getMonth()).append("/").append(answers[0].getDate().getYear()).toString());
						} else {
							// No stored date, so the picker's copy of the first answer gets the current
							// month and year; the stored answer keeps none. Calendar months start at
							// zero, so March gives 2 + 1 = 3, stored as "3".
							DateMedicalCondition date = new DateMedicalCondition();
							date.setMonth((Calendar.getInstance().get(Calendar.MONTH) + 1) +"");
							date.setYear((Calendar.getInstance().get(Calendar.YEAR)) +"");
							((SyncMedicalAnswer) datePicker.getData()).setDate(date);
						}
					}
				} else {
					// A stored condition without an answers object gets a picker whose data is a
					// new Date answer for the current month and year; nothing is added to the
					// stored condition itself.
					DateMedicalCondition date = new DateMedicalCondition();
					date.setMonth((Calendar.getInstance().get(Calendar.MONTH) + 1) +"");
					date.setYear((Calendar.getInstance().get(Calendar.YEAR)) +"");
					SyncMedicalAnswer[] newAnswers = new SyncMedicalAnswer[]{new SyncMedicalAnswer()};
					newAnswers[0].setDate(date);
					newAnswers[0].setQuestionDataType("Date");
					newAnswers[0].setQuestionMappingId(getString(R.string.txt_when));
					datePicker.setData((newAnswers[0].clone()));
				}
			}else{
				// When adding, the picker starts from a new Date answer for the current month and
				// year; a Calendar month of 0 gives "1".
				DateMedicalCondition date = new DateMedicalCondition();
				date.setMonth((Calendar.getInstance().get(Calendar.MONTH) + 1) +"");
				date.setYear((Calendar.getInstance().get(Calendar.YEAR)) +"");
				SyncMedicalAnswer[] newAnswers = new SyncMedicalAnswer[]{new SyncMedicalAnswer()};
				newAnswers[0].setDate(date);
				newAnswers[0].setQuestionDataType("Date");
				newAnswers[0].setQuestionMappingId(getString(R.string.txt_when));
				datePicker.setData((newAnswers[0].clone()));
			}
			datePicker.setCallback(this);
			conditionsContainer.addView(datePickerLayout);
		}

	}

	/**
	 * Create condition with answers.
	 *
	 * @param refMedicalCondition
	 *            Reference medical condition.
	 * @return MedicalCondition.
	 */
	private MedicalCondition createCondition(
			final RefMedicalCondition refMedicalCondition) {
		// Turns a reference condition into a MedicalCondition with status NO_CHANGE and one answer
		// per reference question. Each answer is then filled from the stored condition: the stored
		// parent when its mapping id matches, otherwise the first stored child with that mapping
		// id that has an unclaimed answer for the question. A null reference gives an empty
		// condition with no status or answers.
		final MedicalCondition result = new MedicalCondition();
		if (refMedicalCondition != null) {
			result.setCurrentStatus(MedicalCondition.MedicalConditionStatus.NO_CHANGE);
			result.setMedicalConditionNameMappingId(refMedicalCondition
					.getMedicalConditionNameMappingId());
			result.setParentCondition(refMedicalCondition
					.getParentConditionName());
			result.setRefMedicalConditionID(refMedicalCondition
					.getMedicalConditionId());
			result.setRefMedicalConditionDesc(refMedicalCondition
					.getMedicalConditionDesc());
			result.setSyncConditionName(refMedicalCondition
					.getMedicalConditionNameMappingId());

			// dest is sized to the number of reference questions; with none, the answers object is
			// attached without an answer array.
			final SyncMedicalAnswers answers = new SyncMedicalAnswers();
			final SyncMedicalAnswer[] dest = (refMedicalCondition
					.getRefMedicalQuestions() != null) ? new SyncMedicalAnswer[refMedicalCondition
					.getRefMedicalQuestions().length] : null;

			if (refMedicalCondition.getRefMedicalQuestions() != null) {
				int i = 0;
				for (RefMedicalQuestion refMedicalQuestion : refMedicalCondition
						.getRefMedicalQuestions()) {
					final SyncMedicalAnswer answer = new SyncMedicalAnswer();
					answer.setMedicalQuestion(refMedicalQuestion
							.getRefQuestion().getQuestionId());
					answer.setQuestionMappingId(refMedicalQuestion
							.getRefQuestion().getQuestion());
					answer.setQuestionDataType(refMedicalQuestion.getRefQuestion().getDataType());
					answer.setRefAnswer(refMedicalQuestion.getRefAnswers());
					String refMedicalConditionId = refMedicalCondition
							.getMedicalConditionNameMappingId();
					String refQuestionId = refMedicalQuestion.getRefQuestion()
							.getQuestionId();
					String refDataType = refMedicalQuestion.getRefQuestion()
							.getDataType();
					String desc = null;
					String code = null;
					String questionId = null;
					String month = null;
					String year = null;
					String startDate = null;
					String endDate = null;

					// From the stored parent, the answer for the same question is read; if several
					// match, the last one wins because the loop does not stop. Date answers give
					// month/year text plus the date parts, and other types give the text.
					if (parentCondition != null
							&& (parentCondition.getmParentMedicalCondition()
									.getMedicalConditionNameMappingId()
									.equals(refMedicalConditionId))) {
						final SyncMedicalAnswers origanswers = parentCondition
								.getmParentMedicalCondition()
								.getSyncMedicalAnswers();
						if (origanswers != null) {
							final SyncMedicalAnswer[] optionalAnswers = origanswers
									.getAnswers();
							if (optionalAnswers != null) {
								for (SyncMedicalAnswer curLook : optionalAnswers) {
									if (refQuestionId.equals(curLook
											.getMedicalQuestion())) {
										if ("Date".equals(refDataType)) {
											if (curLook.getDate() != null) {
												desc = new StringBuffer()
														.append(curLook.getDate().getMonth())
														.append("/")
														.append(curLook.getDate().getYear())
														.toString();
												month = curLook.getDate().getMonth();
												year = curLook.getDate().getYear();
												startDate = curLook.getDate().getStartDate();
												endDate = curLook.getDate().getEndDate();
											}
										} else {
											desc = curLook.getText();
										}

										questionId = curLook.getMedicalQuestion();
										code = curLook.getCode();
									}
								}
							}
						}
					}
					// Children are searched only when the parent gave no text. addedCodes keeps
					// the codes already taken, so when two built conditions share a mapping id,
					// each stored answer code is used once: a code "C1" taken by the first is
					// skipped for the second.
					if (desc == null && parentCondition != null) {
						final List childList = parentCondition.getmChild();
						if (childList != null) {
							final Iterator iterator = childList.iterator();
							while (iterator.hasNext()) {
								MedicalCondChild childcondition = (MedicalCondChild) iterator
										.next();
								if (childcondition != null
										&& childcondition.getmChildCondition()
												.getMedicalConditionNameMappingId()
												.equals(refMedicalConditionId))
								{
									SyncMedicalAnswers origanswers = childcondition
											.getmChildCondition()
											.getSyncMedicalAnswers();
									if (origanswers != null) {
										final SyncMedicalAnswer[] optionalAnswers = origanswers
												.getAnswers();
										if (optionalAnswers != null
												&& optionalAnswers.length > 0) {

											for (SyncMedicalAnswer curLook : optionalAnswers) {
												if (parentCondition.getmChild()
														.size() > 0
														&&
														!containsAddedCode(curLook
																.getCode())
														&& curLook
																.getMedicalQuestion()
																.equals(refQuestionId))
												{
													if ("Date"
															.equals(refDataType)) {
														if (curLook.getDate() != null) {
															desc = new StringBuffer()
																	.append(curLook.getDate()
																			.getMonth())
																	.append("/")
																	.append(curLook.getDate()
																			.getYear())
																	.toString();
															month = curLook.getDate()
																	.getMonth();
															year = curLook.getDate()
																	.getYear();
															startDate = curLook.getDate()
																	.getStartDate();
															endDate = curLook.getDate()
																	.getEndDate();
														}
													} else {
														desc = curLook.getText();
													}

													questionId = curLook.getMedicalQuestion();
													code = curLook.getCode();
													if (parentCondition.getmChild()
															.size() > 0) {
														addedCodes.add(code);
													}
													break;
												}
											}
										}
									}
								}
								// The search over stored children stops at the first child that
								// yielded a code; a child that gave text but no code lets it go
								// on.
								if (code != null) {
									break;
								}

							}
						}
					}

					// Positions in tmp: 0 text, 1 question id, 2 code, then 3 to 6 month, year,
					// start date and end date.
					String[] tmp = { desc, questionId, code,
							month, year, startDate, endDate };
					answer.setText(tmp[0]);
					// The question id and code replace the reference values only when a stored
					// answer supplied them.
					if (tmp[1] != null) {
						answer.setMedicalQuestion(tmp[1]);
					}
					if (tmp[2] != null) {
						answer.setCode(tmp[2]);
					}
					// A reference question without a mapping id gets the condition's mapping id as
					// text, replacing any stored text.
					if (refMedicalQuestion.getRefQuestion()
							.getQuestionMappingId() == null) {
						answer.setText(refMedicalCondition
								.getMedicalConditionNameMappingId());
					}
					// A stored date is rebuilt only when a month was found; for month "3" and year
					// "2020" the answer gets that date, with "3/2020" as its text.
					if ("Date".equals(refMedicalQuestion.getRefQuestion()
							.getDataType()) && tmp[3] != null) {
						DateMedicalCondition date = new DateMedicalCondition();
						date.setMonth(tmp[3]);
						date.setYear(tmp[4]);
						date.setStartDate(tmp[5]);
						date.setEndDate(tmp[6]);
						answer.setDate(date);
					}
					dest[i++] = answer;
				}
				answers.setAnswers(dest);
			}
			result.setSyncMedicalAnswers(answers);
		}
		return result;
	}

	/**
	 * On Create.
	 *
	 * @param bundle
	 *            Saved instance.
	 */
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_edit_medical_condition);
		setHeader(R.string.txt_medical_condition, true, true,
				getString(R.string.txt_save));
		boolean offlineCase = getIntent().getBooleanExtra("offline_flag",
				false);
		addBlockedView(R.id.btnDeleteMedCondition);

		updateOfflineState(offlineCase);
		prefs = getSharedPreferences("language", Context.MODE_APPEND);
		inflater = LayoutInflater.from(this);

		conditionsContainer = findViewById(R.id.edit_condition_root_layout);
		conditionSelector = findViewById(R.id.value_selectmed_condition);
		final List<String> conditionNames = new ArrayList<String>();
		refConditions = MedicalConditionStaticRef.getInstance()
				.getRefMedicalConditions();
		deleteButton = ((RobotoButton) findViewById(R.id.btnDeleteMedCondition));
		accessText = ((TextView) findViewById(R.id.notes_edit_accessoryTxtView));
		accessLayout = findViewById(R.id.editconditions_accessLayout);
		scrollView = ((CustomScrollView) findViewById(R.id.edit_med_condition_layout));

		deleteViews[0] = deleteButton;

		// A touch-down on the scroll view clears focus, so the focused entry's focus-change
		// handling runs when the user moves on. Returning false lets the scroll view handle the
		// touch as usual.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
						&& getCurrentFocus() != null) {
					getCurrentFocus().clearFocus();
				}
				return false;
			}
		});

		// sel_condition carries the stored condition being edited; without it the screen adds a
		// new condition.
		parentCondition = (MedicalCondParent) getIntent().getParcelableExtra(
				"sel_condition");

		language = prefs.getString("key_language", "");

		addedCodes = new ArrayList<String>();

		// refChildConditions gets one reference entry per stored child, in stored order, found by
		// mapping id in the preference language; showConditions builds the children from it.
		if (parentCondition != null) {

			if ((parentCondition.getmChild() != null)
					&& (parentCondition.getmChild().size() > 0)) {
				refChildConditions = new RefMedicalCondition[parentCondition
						.getmChild().size()];
				int count = 0;

				Iterator iterator = parentCondition.getmChild().iterator();

				while (iterator.hasNext()) {
					MedicalCondChild childcondition = (MedicalCondChild) iterator
							.next();
					RefMedicalCondition refcondition = findRefCondition(childcondition
							.getmChildCondition()
							.getMedicalConditionNameMappingId());
					refChildConditions[count] = refcondition;
					count++;
				}
			}
		}

		if (parentCondition != null) {
			// originalParent is cloned before the mapping id of a user-created parent is rewritten
			// below and before any edit. It is the saved state that findAnswerFor and
			// markConditionStatuses compare against.
			originalParent = (MedicalCondParent) parentCondition.clone();

			// A user-created parent gets its name as mapping id, or txt_other when unnamed. The
			// user-created checks in the reference lookup then make showConditions show the Other
			// form. The selector shows txt_other here and the stored name otherwise.
			if ((parentCondition.getmParentMedicalCondition().isUserCreated())) {
				if (parentCondition.getmParentMedicalCondition()
						.getSyncConditionName() == null) {
					parentCondition.getmParentMedicalCondition()
							.setMedicalConditionNameMappingId(
									getString(R.string.txt_other));
				} else {
					parentCondition.getmParentMedicalCondition()
							.setMedicalConditionNameMappingId(
									parentCondition
											.getmParentMedicalCondition()
											.getSyncConditionName());
				}
				conditionSelector.setText(getString(R.string.txt_other));
			} else {
				conditionSelector
						.setText(parentCondition.getmParentMedicalCondition()
								.getSyncConditionName());
			}

			conditionSelector.reset();

			// No selector callback is set when editing; only the add branch below sets one.
			showConditions(parentCondition.getmParentMedicalCondition()
					.getMedicalConditionNameMappingId());

			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(deleteClickListener);
		} else {
			// When adding, readOnly makes the form's toggles start switched on, and the delete
			// button is hidden. The selector lists the top-level reference conditions in the
			// preference language, followed by txt_other.
			readOnly = true;
			deleteButton.setVisibility(View.GONE);
			if (refConditions != null) {

				for (RefMedicalCondition medCond : refConditions) {
					if ((medCond.getParentConditionName() == null || medCond
							.getParentConditionName().length() == 0)
							&& (medCond.getLanguage().equals(prefs.getString(
									"key_language", "")))) {

						conditionNames.add(medCond.getMedicalConditionDesc());
					}
				}
			}

			// With no top-level reference condition, the Other form is shown straight away and the
			// selector gets no callback, so conditionNames stays null.
			if (conditionNames.size() == 0) {
				conditionSelector.setText(getString(R.string.txt_other));
				conditionSelector.reset();
				showConditions(getString(R.string.txt_other));
			}else{
				// The callback is set only together with conditionNames and the adapter, which
				// onLabelClick uses for the selector.
				conditionSelector.setCallback(this);
				conditionNames.add(getString(R.string.txt_other));
				this.conditionNames = conditionNames
						.toArray(new String[conditionNames.size()]);
				conditionAdapter = new ArrayAdapter(this,
						android.R.layout.simple_list_item_single_choice,
						this.conditionNames);
				conditionAdapter.setDropDownViewResource(
						android.R.layout.simple_spinner_dropdown_item);
			}
		}

		setNavigationListener(new IHeaderWithButtonListener() {
			public void onLeftButtonSelected() {
				onNavigationClicked(CommonActionId.CANCEL);
			}

			public void onButtonClicked() {
				onNavigationClicked(CommonActionId.SAVE);
			}

			public void onNavigationClicked(final int actionId) {
				if (CommonActionId.CANCEL == actionId) {
					onBackPressed();
				} else if (CommonActionId.SAVE == actionId) {
					// Clearing focus before validating lets the focused entry report its last text
					// first.
					if (getCurrentFocus() != null) {
						getCurrentFocus().clearFocus();
					}
					// With no group or an invalid entry, save sends nothing, and validateEntries
					// has already shown the error. Otherwise the request carries the parent
					// followed by each non-null child with the statuses just marked, under
					// communication code 137.
					if (conditionGroup != null && validateEntries()) {
						markAllConditionStatuses();
						final SyncMedicalConditionRequestData requestData = new SyncMedicalConditionRequestData(
								RequestContext.DEFAULT, 137, false);
						final MedicalConditions conditions = new MedicalConditions();
						final List<MedicalCondition> medConditionsList = new ArrayList<MedicalCondition>();
						medConditionsList.add(conditionGroup.getCondition());
						if (conditionGroup.getChildren() != null) {
							for (ChildCondition child : conditionGroup.getChildren()) {
								if (child != null) {
									medConditionsList.add(child.getCondition());
								}
							}
						}
						conditions.setMedicalConditions(medConditionsList
								.toArray(new MedicalCondition[medConditionsList.size()]));
						requestData.setMedicalConditions(conditions);
						setProgressMessage(getResources().getString(R.string.txt_processing));
						showProgress();
						sendRequest(requestData, EditMedicalConditionActivity.this);
					}
				}
			}
		});

		// While the base class reports the screen offline or an offline request, touches on the
		// form are locked.
		if (isOffline || offlineRequested) {
			boolean lockTouchForOffline = isOffline | offlineRequested;
			scrollView.setTouchLocked(lockTouchForOffline);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The delete button is passed to the overlay only when editing, the only case in which it
		// is visible.
		if (parentCondition != null) {
			attachOverlay(scrollView, accessLayout, deleteViews);
		} else {
			attachOverlay(scrollView, accessLayout);
		}
	}

	@Override
	public final void handleResponse(final ServiceResult serviceResult,
			final BaseResponseData responseData) {
		// Progress is hidden for every result. Only a successful response with code 137 and a
		// condition list closes the screen, with RESULT_OK and the list under
		// medical_condition_list. A failure or an empty response leaves the form open. Both save
		// and delete end here.
		hideProgress();

		if (serviceResult.isSuccess()) {
			switch (responseData.getCommunicationCode()) {
			case 137: {
				final SyncMedicalConditionResponseData data = (SyncMedicalConditionResponseData) responseData;
				if (data != null && data.getMedicalConditions() != null) {
					final Intent intent = new Intent();
					intent.putExtra("medical_condition_list", data
							.getMedicalConditions().getMedicalConditions());
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	public final void onLabelClick(final LabelWithEditTextView datePicker) {
		switch (datePicker.getViewId()) {
			// For the selector, the current text's index in conditionNames preselects the dialog,
			// defaulting to 0 when not found. Picking an item rebuilds the form with
			// showConditions for that description, replacing the current group with its unsaved
			// edits.
			case R.id.value_selectmed_condition: {
				int selectedIndex = 0;
				if (datePicker != null) {
					if (datePicker.getEditableText() != null) {
						for (int i = 0; i < conditionNames.length; i++) {
							if (datePicker.getEditableText().toString().equals(conditionNames[i])) {
								selectedIndex = i;
								break;
							}
						}
					}
				}
				DatePickerHelper.showSingleChoice(
						EditMedicalConditionActivity.this,
						getResources().getString(R.string.txt_medical_condition),
						conditionAdapter, new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
								showConditions(conditionNames[index]);
							}

							@Override
							public void onNothingSelected(AdapterView<?> adapterView) {

							}
						}, selectedIndex);
				break;
			}
			// For pickers from the choose_cond_picker layout, Date answers open the month picker
			// seeded with the stored month/year, such as "3/2020", or empty when there is no date.
			// List answers open a single-choice list of the reference answers.
			case R.id.lblEdDatePicker: {
				final SyncMedicalAnswer answer = (SyncMedicalAnswer) datePicker
						.getData();
				if (answer != null) {
					if ("Date".equals(answer.getQuestionDataType())) {
						final StringBuffer buff = new StringBuffer();

						if (answer.getDate() != null) {
							buff.append(answer.getDate().getMonth());
							buff.append("/");
							buff.append(answer.getDate().getYear());
						}
						datePicker.setCallback(null);
						final Handler handler = new Handler();
						// Re-enable the picker callback after the dialog opened
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								datePicker.setCallback(EditMedicalConditionActivity.this);
							}
						}, 1000);
						answer.getQuestionMappingId();
						DatePickerHelper.show(
								EditMedicalConditionActivity.this,
								datePicker, buff.toString(),
								(new AdapterView.OnItemSelectedListener() {

									@Override
									public void onItemSelected(
											AdapterView<?> adapterView, View view,
											int index, long value) {
										// The chosen month is handled by
										// EditMedicalConditionMonthPickerCallback with the text
										// the picker now shows.
										new EditMedicalConditionMonthPickerCallback(EditMedicalConditionActivity.this)
												.onDateSelected(datePicker, datePicker.getEditableText().toString());
									}

									@Override
									public void onNothingSelected(
											AdapterView<?> arg0) {

									}
								}));

					} else if ("List"
							.equals(answer.getQuestionDataType()) && answer != null && answer.getRefAnswer() != null) {
						// The list preselects the reference answer whose mapping id equals the
						// shown text, or else the first one. A pick shows the item's text and
						// stores applyAnswerValue's result, built from a clone of the old data, as
						// the picker's new data. Index -1 means nothing was picked and is ignored.
						int indexValue = 0;
						RefAnswer[] refAnswerlst = answer.getRefAnswer();
						if (refAnswerlst != null) {

							int i = 0;
							for (RefAnswer q : refAnswerlst) {
								if (datePicker.getEditableText() != null &&
										(datePicker.getEditableText()
												.toString().equals(q.getAnswerMappingId())))
								{
									indexValue = i;
									break;
								}
								i++;
							}

							refAnswerAdapter = new ArrayAdapter(
									EditMedicalConditionActivity.this,
									android.R.layout.simple_list_item_single_choice,
									refAnswerlst);
							refAnswerAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							DatePickerHelper
									.showSingleChoice(
											EditMedicalConditionActivity.this,
											getResources()
													.getString(
															R.string.txt_select_current_status),
											refAnswerAdapter,
											(new AdapterView.OnItemSelectedListener() {

												@Override
												public void onItemSelected(
														AdapterView<?> adapterView,
														View arg1, int index, long arg3) {
													if (index == -1) {
														return;
													}
													datePicker
															.setText(adapterView
																	.getItemAtPosition(index).toString());

													String value = adapterView
															.getItemAtPosition(index)
															.toString();
													datePicker
															.setData(applyAnswerValue(
																	(SyncMedicalAnswer) answer
																			.clone(),
																	value));
												}

												@Override
												public void onNothingSelected(
														AdapterView<?> arg0) {

												}

											}), indexValue);
						}

					}
				}

				break;
			}
			// Child pickers with their own toggle behave the same as the pickers above.
			case R.id.lblEdDatePickerValue: {
				final SyncMedicalAnswer answer = (SyncMedicalAnswer) datePicker
						.getData();
				if (answer != null) {
					if ("Date".equals(answer.getQuestionDataType())) {

						final StringBuffer buff = new StringBuffer();
						if (answer.getDate() != null) {
							buff.append(answer.getDate().getMonth());
							buff.append("/");
							buff.append(answer.getDate().getYear());
						}

						datePicker.setCallback(null);

						final Handler handler = new Handler();
						// Re-enable the picker callback after the dialog opened
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {

								datePicker
										.setCallback(EditMedicalConditionActivity.this);
							}
						}, 1000);

						answer.getQuestionMappingId();
						DatePickerHelper.show(
								EditMedicalConditionActivity.this, datePicker,
								buff.toString(),
								(new AdapterView.OnItemSelectedListener() {

									@Override
									public void onItemSelected(
											AdapterView<?> adapterView,
											View view, int index, long value) {
										new EditMedicalConditionMonthPickerCallback(EditMedicalConditionActivity.this)
												.onDateSelected(datePicker, datePicker.getEditableText().toString());
									}

									@Override
									public void onNothingSelected(
											AdapterView<?> arg0) {

									}
								}));

					} else if ("List"
							.equals(answer.getQuestionDataType()) && answer != null && answer.getRefAnswer() != null) {

						RefAnswer[] refAnswerlst = answer.getRefAnswer();
						int indexValue = 0;
						if (refAnswerlst != null) {
							int i = 0;
							for (RefAnswer q : refAnswerlst) {

								if (datePicker.getEditableText() != null &&
										(datePicker.getEditableText()
												.toString().equals(q.getAnswerMappingId()))) {
									indexValue = i;
									break;
								}
								i++;
							}

							refAnswerAdapter = new ArrayAdapter(
									EditMedicalConditionActivity.this,
									android.R.layout.simple_list_item_single_choice,
									refAnswerlst);
							refAnswerAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							DatePickerHelper
									.showSingleChoice(
											EditMedicalConditionActivity.this,
											getResources()
													.getString(
															R.string.txt_select_current_status),
											refAnswerAdapter,
											(new AdapterView.OnItemSelectedListener() {

												@Override
												public void onItemSelected(
														AdapterView<?> adapterView,
														View arg1, int index, long arg3) {
													if (index == -1) {
														return;
													}
													datePicker
															.setText(adapterView
																	.getItemAtPosition(index).toString());

													String value = adapterView
															.getItemAtPosition(index)
															.toString();
													datePicker
															.setData(applyAnswerValue(
																	(SyncMedicalAnswer) answer
																			.clone(),
																	value));
												}

												@Override
												public void onNothingSelected(
														AdapterView<?> arg0) {

												}

											}), indexValue);
						}

					}

				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onFocusChanged(final LabelWithEditTextView editText,
			boolean toggleState) {
		// On each focus change, gained or lost, the entry's current text goes through
		// applyAnswerValue into the group, and the returned answer becomes the entry's data.
		// toggleState true shows the accessory bar with the entry's description; false hides it
		// and empties its text.
		final SyncMedicalAnswer answerClone = (SyncMedicalAnswer) ((SyncMedicalAnswer) editText
				.getData()).clone();
		if (answerClone != null) {
			editText.setData(applyAnswerValue(answerClone, editText
					.getEditableText().toString()));
		}

		if (toggleState) {
			if (editText.getDescription() != null) {
				accessText.setText(editText.getDescription());
			}
			accessLayout.setVisibility(View.VISIBLE);
		} else {
			accessText.setText("");
			accessLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Refresh text answer.
	 *
	 * @param editText
	 *            text view with edit text.
	 */
	@Override
	public final void onCleared(LabelWithEditTextView editText) {
		// A cleared picker passes null to applyAnswerValue: a Date answer gets a date with month,
		// year and start date null, and other types a null text. When compared against a stored
		// date that has a month, compareConditions later reads such a date as DELETE.
		switch (editText.getViewId()) {
			case R.id.lblEdDatePicker: {
				editText.setData(applyAnswerValue(
						(SyncMedicalAnswer) ((SyncMedicalAnswer) editText
								.getData()).clone(), null));
				break;
			}
			case R.id.lblEdDatePickerValue: {
				editText.setData(applyAnswerValue(
						(SyncMedicalAnswer) ((SyncMedicalAnswer) editText
								.getData()).clone(), null));
				break;
			}
			default:
				break;
		}
	}

}
