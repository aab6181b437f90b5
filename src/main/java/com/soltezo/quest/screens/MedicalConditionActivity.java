/*
 * Shows the user's medical conditions in a pull-to-refresh list grouped under parent conditions,
 * and opens EditMedicalConditionActivity to add or edit them. Data arrives by a fixed chain:
 * requestMedicalConditionReference sends request 136, handleResponse stores the returned reference
 * conditions in the MedicalConditionStaticRef singleton and then sends request 137, and the 137
 * response goes to loadMedicalConditions, which reads that singleton, so the reference must be
 * stored before the conditions load. loadMedicalConditions fills in reference data, converts
 * non-user-created conditions to the stored language, sorts them and rebuilds parentConditions,
 * which the adapter and the touch listener share by index. A sync started by pull-to-refresh, or
 * one the activity registers for in onCreate, ends in onSyncStatusChanged, which restarts the same
 * chain; an edit result with code 102 reloads the list from the returned array instead.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import com.soltezo.quest.adapter.MedicalConditionAdapter;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.MedicalCondChild;
import com.soltezo.quest.models.MedicalCondParent;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalCondition.MedicalConditionStatus;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.SyncMedicalAnswers;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.models.ref.RefQuestion;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.soltezo.quest.requests.SyncRefMedicalConditionInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.status.StatusSyncRefMedicalConditionResponse;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MedicalConditionActivity extends GazelleActivity implements
		View.OnClickListener, ResponseListener {

	PullToRefreshListView listView;
	Handler handler;

	/**
	 * Static, so it is shared by every instance of this activity; it is set true only when a
	 * pull-to-refresh starts a sync, and onSyncStatusChanged and the 137 response call
	 * onRefreshComplete only while it is true, clearing it as they do.
	 */
	protected static boolean refreshing = false;

	private RobotoButton addButton;
	private MedicalConditionAdapter adapter;
	/**
	 * Taken from MedicalConditionStaticRef at the start of each loadMedicalConditions call;
	 * findRefMedicalCondition and the answer question lookup search it.
	 */
	private RefMedicalCondition[] refMedicalConditions;

	private MedicalCondition[] medicalConditions;

	private SharedPreferences languagePreferences;

	/**
	 * Top-level rows of the list, each a MedCondParent holding its children; cleared and rebuilt
	 * on every loadMedicalConditions call and indexed by row position in itemTouchListener.
	 */
	List parentConditions = new ArrayList();

	/**
	 * Consumes every touch event by returning true and acts only on ACTION_UP; the touched view's
	 * tag must be an Integer position into parentConditions.
	 */
	private View.OnTouchListener itemTouchListener = new View.OnTouchListener() {

		public boolean onTouch(final View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {

				//Get the item tag to retrieve the item select
				final int pos = (Integer)v.getTag();

				//Get MedicalCondition object in parentCondition
				MedicalCondParent mCondParent =  (MedicalCondParent)parentConditions.get(pos);

				//Create the intent for medical condition update
				Intent intent = new Intent(MedicalConditionActivity.this, EditMedicalConditionActivity.class);
				// Passes true when either isOffline or offlineRequested is set; request code 102
				// is shared with the add button, so onActivityResult reloads the list after both.
				intent.putExtra("offline_flag", isOffline | offlineRequested);
				intent.putExtra("sel_condition", mCondParent);
				startActivityForResult(intent, 102);


			}
			return true;
		}
	};

	/**
	 * Resolves a name to a reference entry in two steps: the static reference maps a matching
	 * description to its mapping id (the last matching entry wins, since the loop does not break),
	 * then the first entry of refMedicalConditions with that mapping id is returned. If no
	 * description matches, the input is used as a mapping id unchanged. For a user-created
	 * condition it always returns null, so such conditions never get reference data or a
	 * synthesized parent.
	 */
	private RefMedicalCondition findRefMedicalCondition(String medicalConditionDesc, boolean isUserCreated)
	{
		String name = medicalConditionDesc;

		for(int i = 0; i< MedicalConditionStaticRef.getInstance().getRefMedicalConditions().length ; i++)
		{
			if((MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i].getMedicalConditionDesc()).equals(name))
			{
				name = (MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i].getMedicalConditionNameMappingId());
			}
		}

		if (refMedicalConditions != null && refMedicalConditions.length > 0)
		{
			for (RefMedicalCondition item : refMedicalConditions)
			{
				if(!isUserCreated)
				{
					if (item.getMedicalConditionNameMappingId().equals(name)) {
						return item;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Rebuilds the whole list from the given conditions; a null array leaves parentConditions
	 * empty but still installs a fresh adapter and refresh listener.
	 */
	private void loadMedicalConditions(Parcelable[] parcelArray) {
		refMedicalConditions = MedicalConditionStaticRef.getInstance().getRefMedicalConditions();

		parentConditions.clear();

		if(parcelArray != null)
		{
			MedicalCondition[]conditions = new MedicalCondition[parcelArray.length];
			for(int i =0; i <parcelArray.length ; i++)
			{
				conditions[i] = (MedicalCondition)parcelArray[i];
			}

			// This first pass only detects whether any user-created condition has more than one
			// answer; the trim below runs only in that case.
			boolean isRepeat = false;
			SyncMedicalAnswer[] answers = null;
			for(int i =0 ; i< conditions.length ; i++)
			{
				if(conditions[i].isUserCreated())
				{
					if(conditions[i].getSyncMedicalAnswers().getAnswers() != null && conditions[i].getSyncMedicalAnswers().getAnswers().length >1)
					{
						conditions[i].getSyncMedicalAnswers().getAnswers();
						answers = conditions[i].getSyncMedicalAnswers().getAnswers();
						isRepeat = true;
					}
				}
			}


			if(isRepeat)
			{
				// Each user-created condition with more than one answer is cut to a single answer,
				// its own first one.
				int j =0;
				for(int i =0 ; i< conditions.length ; i++)
				{
					if(conditions[i].isUserCreated())
					{
						if(conditions[i].getSyncMedicalAnswers().getAnswers() != null && conditions[i].getSyncMedicalAnswers().getAnswers().length >1)
						{
							SyncMedicalAnswer[] myAnswers = new SyncMedicalAnswer[1];
							myAnswers[0] = conditions[i].getSyncMedicalAnswers().getAnswers()[0];
							conditions[i].getSyncMedicalAnswers().setAnswers(myAnswers);
						}
					}
				}


				parcelArray = conditions;
			}
		}


		if (parcelArray != null) {
			medicalConditions = new MedicalCondition[parcelArray.length];
			for (int i = 0; i < parcelArray.length; i++) {
				medicalConditions[i] = (MedicalCondition) parcelArray[i];

				RefMedicalCondition refMedical = null;
				refMedical = findRefMedicalCondition(medicalConditions[i]
						.getSyncConditionName(), medicalConditions[i].isUserCreated());

				// Conditions without a reference match, which includes every user-created one,
				// keep their status and fields as received.
				if(refMedical != null){
					// Now start updating the various information of MedicalCondition
					medicalConditions[i].setCurrentStatus(MedicalConditionStatus.NO_CHANGE);
					medicalConditions[i].setMedicalConditionNameMappingId(refMedical.getMedicalConditionNameMappingId());
					medicalConditions[i].setParentCondition(refMedical.getParentConditionName());
					medicalConditions[i].setRefMedicalConditionID(refMedical.getMedicalConditionId());
					medicalConditions[i].setRefMedicalConditionDesc(refMedical.getMedicalConditionDesc());

					// Now need to do for all the Questions in the MedicalCondition for matching DataType and QuestionMappingId
					MedicalCondition medicalCondition = medicalConditions[i];
					SyncMedicalAnswers syncMedicalAnswers = medicalConditions[i].getSyncMedicalAnswers();
					if(syncMedicalAnswers != null){
						SyncMedicalAnswer[] syncMedicalAnswer = syncMedicalAnswers.getAnswers();
						if(syncMedicalAnswer != null && syncMedicalAnswer.length > 0){
							// Get all the Medical Conditions from refMedicalCondition
							for (SyncMedicalAnswer itemSync :syncMedicalAnswer)
							{
								// Get the question from syncMedicalAnswer
								String question = itemSync.getMedicalQuestion();
								RefQuestion item = null;
								// Scans the questions of every reference condition, not only the
								// matched one, and takes the first whose question id equals the
								// answer's question and whose language equals the stored
								// key_language; the inner break and the check below stop both
								// loops at that first hit.
								if(refMedicalConditions != null && refMedicalConditions.length > 0)
								{
									for (RefMedicalCondition obj: refMedicalConditions)
									{
										if(obj != null)
										{
											if(obj.getRefMedicalQuestions() != null)
											{
												for (RefMedicalQuestion item1: obj.getRefMedicalQuestions())
												{
													// Match with the QuestionId and the Language
													if(item1.getRefQuestion() != null)
													{
														if(item1.getRefQuestion().getQuestionId() != null && item1.getRefQuestion().getLanguage() != null)
														{
															if(item1.getRefQuestion().getQuestionId().equals(question) && item1.getRefQuestion().getLanguage().equals(languagePreferences.getString("key_language", "")))
															{
																item = item1.getRefQuestion();
																break;
															}
														}

													}

												}
											}

										}
										if(item != null)
										{
											//break out of the main loop
											break;
										}
									}
								}

								// Answers with no matching question keep their data type and
								// mapping id as they were.
								if(item != null){
									itemSync.setQuestionDataType(item.getDataType());
									itemSync.setQuestionMappingId(item.getQuestion());
								}
							}

						}
					}
					medicalCondition.setSyncMedicalAnswers(syncMedicalAnswers);
				}
			}


			if(medicalConditions != null && medicalConditions.length > 0)
			{
				for(int m = 0;m < medicalConditions.length; m++)
				{
					// Only non-user-created conditions are translated: a name counts as current if
					// some reference entry in the stored language has it as its description;
					// otherwise its name and answer texts are looked up in the current language
					// and written back both to the object and, through DatabaseResponseBuilder, to
					// stored data.
					if(!medicalConditions[m].isUserCreated())
					{
						String medicalConditionName = medicalConditions[m].getSyncConditionName();

						//Check whether the medical condition name exists in the current language
						boolean isValidMedicalCondition = false;
						if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions() != null && MedicalConditionStaticRef.getInstance().getRefMedicalConditions().length > 0)
						{
							for(int i = 0; i< MedicalConditionStaticRef.getInstance().getRefMedicalConditions().length ; i++)
							{
								if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i] != null)
								{
									if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i].getLanguage() != null)
									{
										if((MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i].getLanguage()).equals(languagePreferences.getString("key_language", "")))
										{
											if(medicalConditionName != null)
											{
												if(medicalConditionName.equals(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[i].getMedicalConditionDesc()))
												{
													isValidMedicalCondition = true;
												}
											}
										}

									}
								}

							}
						}

						// If the medical condition is NOT valid condition
						if(!isValidMedicalCondition && medicalConditionName != null)
						{
							String medicalConditionId = null;
							//Get the Medical Condition ID from Medical Condition name
							medicalConditionId = DatabaseResponseBuilder.getMedicalConditionIdFromName(medicalConditionName, this);

							//Using the Medical Condition ID, set the Medical Condition to current language
							String changedMedicalConditionName = "";
							changedMedicalConditionName = DatabaseResponseBuilder.setSyncMedicalConditionChangedItem(medicalConditionId, medicalConditionName, languagePreferences.getString("key_language", ""), this);

							// A null or empty result keeps the old name, but the answers below are
							// still translated.
							if(changedMedicalConditionName != null && !changedMedicalConditionName.equals(""))
							{
								medicalConditions[m].setSyncConditionName(changedMedicalConditionName);
							}


							if(medicalConditions[m].getSyncMedicalAnswers() != null )
							{
								if(medicalConditions[m].getSyncMedicalAnswers().getAnswers() != null && medicalConditions[m].getSyncMedicalAnswers().getAnswers().length > 0)
								{
									for(int i =0 ; i< medicalConditions[m].getSyncMedicalAnswers().getAnswers().length ; i++)
									{
										String existingAnswer = medicalConditions[m].getSyncMedicalAnswers().getAnswers()[i].getText();

										//Get the answer in the current language
										String changedMedicalConditionQuestionAnswer = "";

										if(existingAnswer != null && !existingAnswer.equals(""))
										{
											changedMedicalConditionQuestionAnswer = DatabaseResponseBuilder.getMedicalConditionAnswerInCurrentLanguuage(existingAnswer, languagePreferences.getString("key_language", ""), this);
										}


										if(changedMedicalConditionName != null && !changedMedicalConditionName.equals(""))
										{
											// Runs once per answer, so the stored answers'
											// condition name is only renamed when the condition
											// has at least one answer.
											DatabaseResponseBuilder.setSyncMedicalConditionAnswerConditionNameChangedItem(medicalConditionName, changedMedicalConditionName, this);
										}

										// Now set the question with the current answer and also set the name with the changed name
										if(changedMedicalConditionQuestionAnswer != null && !changedMedicalConditionQuestionAnswer.equals(""))
										{
											DatabaseResponseBuilder.setSyncMedicalConditionAnswerChangedItem(existingAnswer, changedMedicalConditionQuestionAnswer, this);
											medicalConditions[m].getSyncMedicalAnswers().getAnswers()[i].setText(changedMedicalConditionQuestionAnswer);
										}
									}
								}
							}
						}
					}
				}
			}


			//Sort the list based on Sync Condition Name
			Arrays.sort(medicalConditions,MedicalCondition.MedCondNameComparator);
			// Arrays.sort on objects is stable, so this second sort puts conditions with no parent
			// first while keeping the name order from the first sort inside each group; parents
			// must come first so they are already in parentConditions when their children are
			// placed.
			Arrays.sort(medicalConditions, new Comparator<MedicalCondition>() {
				@Override
				public int compare(MedicalCondition a, MedicalCondition b) {
					return (a.getParentCondition() == null ? 0 : 1) - (b.getParentCondition() == null ? 0 : 1);
				}
			});

			// Conditions are grouped after sorting, so conditions without a parent are added
			// first, then the rest, each group in name order.
			for (int i = 0; i < medicalConditions.length; i++) {

				String parentMedicalCondition = medicalConditions[i] .getParentCondition();

				boolean parentExists = false;

				// The parent counts as present if a non-user-created condition has exactly that
				// sync name or parentConditions already holds an entry with it; only if neither
				// holds is a parent built from the reference data.
				if(parentMedicalCondition != null)
				{
					//Check whether the parent is already among the conditions or in the parent list
					if(medicalConditions != null && medicalConditions.length > 0)
					{
						for (int j = 0; j < medicalConditions.length; j++)
						{
							if(medicalConditions[j].getSyncConditionName().equals(parentMedicalCondition))
							{
								if(!medicalConditions[j].isUserCreated())
								{
									parentExists = true;
									break;
								}

							}
						}
					}

					int index = -1;
					int j=0;
					for (Iterator iterator = parentConditions.iterator(); iterator.hasNext(); ) {
						MedicalCondParent element = (MedicalCondParent) iterator.next();
						if(element.getmParentMedicalCondition().getSyncConditionName().equals(parentMedicalCondition))
						{
							index = j;
							break;
						}
						j = j+1;
					}
					if(index != -1)
					{
						parentExists = true;
					}

					// Parent does not exist, so get the parent from refMedicalCondition and add it to medicalConditionParent list
					if(!parentExists)
					{
						// Looked up with the child's isUserCreated flag, so a user-created child
						// never causes a synthesized parent.
						RefMedicalCondition refMedical = findRefMedicalCondition(medicalConditions[i]
								.getParentCondition(), medicalConditions[i].isUserCreated());
						if(refMedical != null){
							MedicalCondition medicalCondition = new MedicalCondition();
							medicalCondition.setCurrentStatus(MedicalConditionStatus.NO_CHANGE);
							medicalCondition.setMedicalConditionNameMappingId(refMedical.getMedicalConditionNameMappingId());
							medicalCondition.setParentCondition(refMedical.getParentConditionName());
							medicalCondition.setRefMedicalConditionDesc(refMedical.getMedicalConditionDesc());
							medicalCondition.setRefMedicalConditionID(refMedical.getMedicalConditionId());
							// The synthesized parent's sync name is the mapping id, which the
							// matching below compares against.
							medicalCondition.setSyncConditionName(refMedical.getMedicalConditionNameMappingId());
							RefMedicalQuestion[] refQuestionArray = refMedical.getRefMedicalQuestions();
							SyncMedicalAnswers syncMedicalAnswers1 = new SyncMedicalAnswers();

							// Sized to all reference questions while null ones are skipped with k,
							// so each null question leaves a null slot at the end; each answer
							// gets the question id, data type and mapping id, with no text set.
							SyncMedicalAnswer[] sAnswers = new SyncMedicalAnswer[refQuestionArray != null ? refQuestionArray.length : 0];
							if(refQuestionArray != null)
							{
								int k=0;
								for (RefMedicalQuestion refMedicalQuestion : refQuestionArray) {
									if(refMedicalQuestion != null){
										SyncMedicalAnswer answer = new SyncMedicalAnswer();
										RefQuestion ref = refMedicalQuestion.getRefQuestion();
										answer.setMedicalQuestion(ref.getQuestionId());
										answer.setQuestionDataType(ref.getDataType());
										answer.setQuestionMappingId(ref.getQuestionMappingId());
										sAnswers[k++] = answer;
									}
								}
							}

							syncMedicalAnswers1.setAnswers(sAnswers);

							medicalCondition.setSyncMedicalAnswers(syncMedicalAnswers1);
							medicalCondition.setUserCreated(false);
							MedicalCondParent medicalCondParent = new MedicalCondParent(
									medicalCondition);
							parentConditions.add(medicalCondParent);

						}


					}
				}


				// Convert the parent condition description to its mapping id in the current language
				String conditionName = "";
				// For a condition with no parent this stays null, nothing below equals it, and the
				// condition becomes its own top-level entry.
				conditionName = medicalConditions[i].getParentCondition();

				// Maps the parent description to its mapping id only through an entry in the
				// stored language; with no such entry the description is kept as is.
				for(int l = 0;l < MedicalConditionStaticRef.getInstance().getRefMedicalConditions().length; l++)
				{
					if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l] != null)
					{
						if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l].getMedicalConditionDesc() != null)
						{
							if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l].getLanguage() != null)
							{
								if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l].getMedicalConditionDesc().equals(conditionName))
								{
									if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l].getLanguage().equals(languagePreferences.getString("key_language", "")))
									{
										conditionName = MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[l].getMedicalConditionNameMappingId();
									}
								}
							}

						}
					}

				}

				// Now Check for the conditionName whether it exists or not
				int index = -1;
				// j ends at the first entry whose sync name equals conditionName directly or after
				// mapping that sync name from a description to its mapping id in any language;
				// with no match j equals the size and the condition starts a new entry. Example:
				// parent P with sync name A is entry 0; child C has parent A, which maps to
				// mapping id M; A does not equal M, but A maps to M, so C joins entry 0 as a
				// child.
				int j=0;
				for (Iterator iterator = parentConditions.iterator(); iterator.hasNext(); ) {
					MedicalCondParent element = (MedicalCondParent) iterator.next();

					String medicalConditionMappingID = element.getmParentMedicalCondition().getSyncConditionName();

					if (medicalConditionMappingID.equals(conditionName))
					{
						break;
					}
					else
					{
						int a = 0;
						for(a = 0;a<MedicalConditionStaticRef.getInstance().getRefMedicalConditions().length; a ++)
						{
							if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[a] != null)
							{
								if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[a].getMedicalConditionDesc() != null)
								{
									if(MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[a].getMedicalConditionDesc().equals(medicalConditionMappingID))
									{
										medicalConditionMappingID = MedicalConditionStaticRef.getInstance().getRefMedicalConditions()[a].getMedicalConditionNameMappingId();
									}
								}

							}
						}
						if(medicalConditionMappingID.equals(conditionName))
						{
							break;
						}

						j=j+1;
					}
				}
				if(j == parentConditions.size())
				{
					index = -1;
				}
				else
				{
					index = j;
				}

				if(index != -1)
				{
					MedicalCondChild medicalCondChild = new MedicalCondChild(medicalConditions[i]);
					((MedicalCondParent) parentConditions.get(index)).getmChild().add(medicalCondChild);
				}
				else
				{
					MedicalCondParent medicalCondParent = new MedicalCondParent(
							medicalConditions[i]);
					parentConditions.add(medicalCondParent);
				}

			}
		}


		// A new adapter and refresh listener are set on every load, so the list always shows the
		// freshly rebuilt parentConditions.
		adapter = new MedicalConditionAdapter(this,
				parentConditions,itemTouchListener);

		listView = (PullToRefreshListView) findViewById(R.id.medConditionsList);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// Update label with last refresh time
				String label = DateUtils.formatDateTime(
						getApplicationContext(), DateUtils2.getCurrentTime(),
						DateUtils.FORMAT_ABBREV_ALL
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_SHOW_TIME);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Online, the refresh starts sync 1002 and waits for onSyncStatusChanged; offline
				// nothing is fetched, so the spinner is closed after 200 ms.
				if (!isOffline) {
					refreshing = true;
					SyncManager syncManager = SyncManager.getInstance(MedicalConditionActivity.this);
					syncManager.requestSync(1002, offlineRequested);
					syncManager.addListener(MedicalConditionActivity.this);
					syncManager.start();
				} else {
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							listView.onRefreshComplete();
						}
					}, 200);
				}
			}
		});
	}

	/**
	 * Maps the stored language code to the name sent with request 136; codes other than en and es
	 * send the value set at declaration.
	 */
	final void requestMedicalConditionReference() {

		String language = "";

		if(languagePreferences.getString("key_language", "").equals("en"))
		{
			language = "ENGLISH";
		}
		else if(languagePreferences.getString("key_language", "").equals("es"))
		{
			language = "SPANISH";
		}

		// The response to 136 triggers request 137 in handleResponse, which brings the user's
		// conditions.
		sendRequest(new SyncRefMedicalConditionInfoRequestData(RequestContext.DEFAULT,
				136, true, language), this);
	}

	@Override
	public final void onSyncStatusChanged(int operationType, boolean success) {
		if (operationType == 1002) {
			if (success) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (refreshing) {
							refreshing = false;
							listView.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestMedicalConditionReference();
					}
				}, 100);
			} else {

				hideProgress();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (refreshing) {
							refreshing = false;
							listView.onRefreshComplete();
						}
						updateOfflineState(true);
						requestMedicalConditionReference();
					}
				});

			}
		}
	}

	@Override
	public final void handleResponse(final ServiceResult serviceResult,
									 final BaseResponseData responseData) {

		if(serviceResult.isSuccess())
		{
			switch (responseData.getCommunicationCode()) {

			case 136:
				SyncRefMedicalConditionResponseData data = (SyncRefMedicalConditionResponseData)responseData;

				// Request 137 is sent only on a successful status, so otherwise the list is not
				// reloaded.
				if ((data.getStatus() == StatusSyncRefMedicalConditionResponse.STAT_SUCCESS))
				{
					if(data.getrMedicalCondition() != null && data.getrMedicalCondition().length > 0)
					{
						// Only the first returned entry is used; an empty result keeps the
						// previous reference data in the singleton, which the 137 load then reads.
						MedicalConditionStaticRef.getInstance().setRefMedicalConditions(data.getrMedicalCondition()[0].getMedicalCondition());
					}

					sendRequest(new SyncMedicalConditionRequestData(RequestContext.DEFAULT,
							137, true), this);
				}
				break;

			case 137:
				// Ends a pull-to-refresh before the list is rebuilt.
				if (refreshing) {
					refreshing = false;
					if (listView != null)
						listView.onRefreshComplete();
				}
				SyncMedicalConditionResponseData response = (SyncMedicalConditionResponseData) responseData;
				if (response != null && response.getMedicalConditions() != null) {
					loadMedicalConditions(response.getMedicalConditions()
							.getMedicalConditions());
				}
			}
		}


	}

	@Override
	public final void handleErrorResponse(final ServiceResult serviceResult,
										  final BaseResponseData responseData) {
		// The base error handling runs only while the activity is not finishing; the refresh reset
		// below is posted in every case.
		if (!isFinishing()) {
			super.handleErrorResponse(serviceResult, responseData);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				refreshing = false;
				if (listView != null)
					listView.onRefreshComplete();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode , Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Edits from a row and additions from the button both return here with code 102; a missing
		// array clears the list, since loadMedicalConditions treats null as empty.
		if(resultCode == RESULT_OK){
			if(requestCode == 102){
				if(data!=null){
					Parcelable[] parcelArray = null;
					// forward the data to update screen data
					parcelArray = data.getParcelableArrayExtra("medical_condition_list");
					loadMedicalConditions(parcelArray);
				}

			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnAddMedicalCondition:
				Intent addIntent = new Intent(MedicalConditionActivity.this, EditMedicalConditionActivity.class);
				startActivityForResult(addIntent, 102);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicalcondition);

		// Created before anything posts to it; the refresh and sync callbacks run their list
		// updates through it.
		handler = new Handler();

		// Set Header Text
		setHeader(R.string.txt_medical_condition, true, true, null);

		// Block header and add button from offline
		addBlockedView(R.id.btnAddMedicalCondition);
		updateOfflineState(isOffline);

		// Must be set before requestMedicalConditionReference and any non-null load, which both
		// read key_language.
		languagePreferences = getSharedPreferences("language", Context.MODE_APPEND);

		addButton = (RobotoButton) findViewById(R.id.btnAddMedicalCondition);
		addButton.setOnClickListener(this);

		// Builds an empty list and installs the refresh listener before any data is requested.
		loadMedicalConditions(null);

		// Status 0 starts the request chain at once, 2 only switches to offline mode, and 1
		// registers for onSyncStatusChanged behind a progress dialog whose cancel unregisters and
		// closes the activity; any other status requests nothing.
		if (SyncManager.getInstance(this).getStatus(1002) == 0) {
			requestMedicalConditionReference();
		} else if (SyncManager.getInstance(this).getStatus(1002) == 2) {
			updateOfflineState(true);
		} else if (SyncManager.getInstance(this).getStatus(1002) == 1) {
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					hideProgress();
					SyncManager.getInstance(MedicalConditionActivity.this)
							.removeListener(MedicalConditionActivity.this);
					finish();
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
