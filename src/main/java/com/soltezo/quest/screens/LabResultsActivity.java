/*
 * Shows one lab result summary, taken from the intent, either as an HTML report rendered in a
 * WebView or as a local expandable list that sorts its tests into out of range, additional and in
 * range groups. onCreate picks the path: when the report feature is available it may first fetch
 * the patient profile (code 111) to learn the state, then requests the HTML report (code 186);
 * otherwise, or when that report fails or is empty, it builds the list and asks for consumer test
 * descriptions (code 140) to rebuild the list with them. Every server reply returns through
 * handleResponse or handleErrorResponse, which switch on the communication code given when the
 * request was built. Opening an unread result marks it read, by a sync request (code 138) online
 * or in the local database offline, and handleBack hands the outcome to the caller as the activity
 * result. Code 138 also carries deletes, told apart by isReadSync.
 */
package com.soltezo.quest.screens;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.adapters.ResultsListAdapter;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.ConsumerTestDescription;
import com.soltezo.quest.models.LabResult;
import com.soltezo.quest.models.LabResultsDetail;
import com.soltezo.quest.models.MyLabResult;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.models.MyLabTest;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.Pdf;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.pdf.PDFRendererActivity;
import com.soltezo.quest.requests.ConsumerTestDescriptionsRequest;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.LabResultDownloadRequest;
import com.soltezo.quest.requests.MyIILabResultRequestData;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.LabResultDownloadResponse;
import com.soltezo.quest.responses.MyIILabResultResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;
import com.soltezo.quest.screens.listeners.LabResultListener;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class LabResultsActivity extends GazelleActivity implements OnClickListener, ExpandableListView.OnChildClickListener {

	/**
	 * Group positions in the list built by buildResultGroups; onChildClick uses them to pick the
	 * matching raw test list, so they must follow the order in which the groups are added there.
	 */
	private final int indexOutOfRange = 0;
	private final int indexAdditional = 1;
	private final int indexInRange = 2;
    /**
     * Summaries returned by the last read-status sync; handleBack returns them to the caller when
     * the read flag was changed online.
     */
    private MyLabResultSummary[] labResultSummaries;
	protected MessageDialog alertDialog;
	private ExpandableListView resultsListView;
    private ImageView pdfViewButton, deleteButton, shareButton;
	private RelativeLayout sendBottomLayout;
    MyLabResultSummary labResultSummary;
    /**
     * hasChanges says whether the caller needs a result on back; isReadSync tells both response
     * handlers whether a code 138 reply belongs to a read sync (true) or a delete (false);
     * readStatusUpdated marks that the read flag was written to the local database instead of the
     * server.
     */
    private boolean hasChanges, isReadSync, readStatusUpdated;
	ConfirmDialog deleteDialog;
	/**
	 * Maps consumer description codes to text; stays null until a code 140 reply arrives, so the
	 * first build of the groups carries no descriptions.
	 */
	private HashMap descriptionMap;
	/**
	 * Raw MyLabTest entries kept in the same order as the LabResult children of each group, so
	 * child N of a group and entry N of its list are the same test; passed on as
	 * "lab_test_comments".
	 */
	private ArrayList outOfRangeTests;
	private ArrayList inRangeTests;
	private ArrayList additionalTests;
	private boolean offlineMode;
	private WebView iiReportWebView;
	private RelativeLayout bottomTextLayout;
	/**
	 * Static, so shared by all instances: readStatusChanged is set true when the read flag is
	 * written locally and false when a server sync is sent; openedSummaryId holds the summary id
	 * of the PDF last opened.
	 */
	public static boolean readStatusChanged = false;
    public static String openedSummaryId;

	private final String defaultStateCode = "NY";
	private boolean resultsLoaded = false;
	 private SharedPreferences ratingPrefs=null;

	 /**
	  * Set once an HTML report is loaded; it hides the bottom text layout and is forwarded to the
	  * share screen.
	  */
	 private boolean iiReportShown = false;
    /**
     * State matched against the configured list in showReportForState; onCreate fills it from the
     * application object, and a code 111 reply replaces it with the profile's state when that is
     * non-empty.
     */
    private String stateProvince = "";
	/**
	 * Taken from the code 186 reply and sent with the PDF download request.
	 */
	private boolean enhancedReport = false;
	/**
	 * Read from AppConfig in onCreate; when true, showReportForState requests the HTML report
	 * whatever the state.
	 */
	private boolean iiReportEnabled = false;


	/**
	 * Parses a list of {@link MyLabResult} objects and categorizes the {@link
	 * com.soltezo.quest.models.MyLabTest} inside the {@link MyLabResult}
	 * objects into 3 groups:
	 * <ul>
	 * <li>out of range tests: have reference value, and is marked as not normal by test data.</li>
	 * <li>additional results: do not have reference values.</li>
	 * <li>in range tests: have reference value, and is marked as normal by test data.</li>
	 * </ul>
	 * @param results
	 * @return A list of 3 {@link LabResultsDetail} objects that each contains
	 * the 3 groups of resuls respectively.
	 */
	private ArrayList buildResultGroups(MyLabResult[] results) {
		LabResultsDetail detail ;	
		ArrayList list = new ArrayList();
		LabResult labResult;

    	// The three test lists are rebuilt on every call because this method runs twice: once in
    	// showLocalResultList and again after the descriptions arrive (code 140). Each list gets the same
    	// tests, in the same order, as its group's results. So child N of a group refers to entry
    	// N of that list.
    	inRangeTests= new ArrayList();
  	  	outOfRangeTests= new ArrayList();
    	additionalTests= new ArrayList();

        // The three group headers are made in a fixed order; each results list stays null until
        // its first test arrives, and the expand loops leave a null group collapsed.
        detail = new LabResultsDetail(getString(R.string.out_of_range));
        LabResultsDetail normal = new LabResultsDetail(getString(R.string.additional_results));
        LabResultsDetail inRange = new LabResultsDetail(getString(R.string.in_range));
        for (MyLabResult labResultEntry : results) {
            for (MyLabTest result : labResultEntry.getMyLabTests()) {
            	
            	// Qualifying a result must have a non-null test description
            		if ((result != null) && (result.getTestDescription() != null)
            				&& (result.getTestDescription().length() > 0)
                            && !result.getTestDescription().equalsIgnoreCase("CLASS")) {
            			labResult = new LabResult();
            			labResult.setResultName(result.getTestDescription());
            			// A qualifying test must carry test result and reference result objects;
            			// only their values may be null.
            			labResult.setUnit(result.getTestResult().getUnit());
            			labResult.setValue(result.getTestResult().getValue());
            			labResult.setReferrence(result.getReferenceResult().getValue());
						labResult.setTestID(result.getTestId());
						labResult.setChart(result.getChart());
						// Descriptions attach only once descriptionMap exists, which is why the
						// method runs again after the code 140 reply.
						if ((descriptionMap != null)
								&& descriptionMap.containsKey(result.getTestConsumerDescId())) {
							labResult.setDescription((String) descriptionMap.get(result.getTestConsumerDescId()));
						}

            			// Classify result
            			// Check additional result first
            			if (result.getReferenceResult().getValue() == null) {
            				if (normal.results == null) {
            					normal.results = new ArrayList();
            				}
            				labResult.setFlag("A");
            				normal.results.add(labResult);
                            additionalTests.add(result);
            			} else {
            				// Only an indicator of exactly "N" counts as in range; any other
            				// value, for example "L", or a null indicator puts the test in out of
            				// range with flag "H". getFlag() itself must not return null.
            				if ("N".equals(result.getFlag().getAbnormalIndicator())) {
        						if (inRange.results == null) {
        							inRange.results = new ArrayList();
        						}
                				labResult.setFlag("N");
        						inRange.results.add(labResult);
                                inRangeTests.add(result);
            				} else {
    	            			if (detail.results == null) {
    	            				detail.results = new ArrayList();
    	            			}
    	            			labResult.setFlag("H");
    	            			detail.results.add(labResult);
    	            			outOfRangeTests.add(result);
            				}
            			}
            		}
            		
            }  
        }

		// All three groups are returned, empty ones included, as soon as any group has a result,
		// so positions 0 to 2 match the index fields; when no test qualifies an empty list is
		// returned.
		if (detail.results != null || normal.results != null || inRange.results != null) {
			list.add(detail);
			list.add(normal);
			list.add(inRange);			
		}
		
		return list;
	}

	/**
	 * Maps each consumer test description code to its description text.
	 */
	private static HashMap buildDescriptionMap(ConsumerTestDescription[] descrs) {
		HashMap map = new HashMap();
		for (ConsumerTestDescription descr : descrs) {
			// A code that appears twice keeps the description of the later entry, since put
			// replaces the earlier value.
			map.put(descr.getCode(), descr.getSingleDescription());
		}

		return map;

	}

    /**
     * Asks for the HTML report of this summary only, as code 186; the button first gets the legacy
     * image, and the 186 reply then shows or hides it.
     */
    private void requestIIReport(){
    	pdfViewButton.setBackgroundResource(R.drawable.lab_report_legacy_btn);
    	
    	MyIILabResultRequestData iiLabResultResponseData = new MyIILabResultRequestData(RequestContext.DEFAULT, 186, false, new String[]{labResultSummary.getCode()},"html");
            sendRequest(iiLabResultResponseData, this);
    }



    /**
     * Requests the HTML report when stateProvince matches any entry of the comma-separated config
     * list ignoring case, or when iiReportEnabled is set; otherwise builds the local list.
     * Example: list "CA,NJ" and state "nj" match on the second entry; entries are compared
     * untrimmed, so " NJ" would not match.
     */
    private void showReportForState(){
		boolean displayIIReport = false;

		String sIIReportPrimitiveDataStateList =  "";
		sIIReportPrimitiveDataStateList = AppConfig.getInstance().getIIReportStates(this);

		// If this is the case, then show the IIReport, i.e., make call to getMYIILabResult()
		String[] stateList = sIIReportPrimitiveDataStateList.split(",");
		for(String strState : stateList)
		{
			// An empty or null state matches nothing, even when the config list is empty and
			// splits into one empty entry.
			if (stateProvince != null && stateProvince.length() >0 && stateProvince.equalsIgnoreCase(strState))
			{
				displayIIReport = true;
				break;
			}
		}

		if (displayIIReport){
			requestIIReport();
		}else if(iiReportEnabled){
			requestIIReport();
		 } else{

			showLocalResultList();

		}


	}

    /**
     * isReadSync is set before sending so the code 138 reply and any error for it are handled as a
     * read sync and not as a delete.
     */
    private void syncReadStatus(String summaryId){
		SyncMyLabResultRequestData syncRequestData = new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, false);		
		isReadSync=true;
		setProgressVisible(true);
		syncRequestData.setReadRecord(summaryId);
		sendRequest(syncRequestData, this);
	}

	
	private void showLocalResultList(){
		
		resultsListView.setVisibility(View.VISIBLE);
		
    	int i = 0;

		
		View header = getLayoutInflater().inflate(R.layout.lab_results_list_header, null);
		((TextView)header.findViewById(R.id.tvLabResultsTestName)).setText(labResultSummary.getTestName());
		((TextView)header.findViewById(R.id.tvLabResultsCollectedDate)).setText(DateUtils2.formatDate(labResultSummary.getLabReportDate()));
		resultsListView.addHeaderView(header, null, false);

		// First build of the groups; without descriptionMap the rows carry no descriptions until
		// the code 140 reply rebuilds them.
		ArrayList list = buildResultGroups(labResultSummary.getResults());
		resultsListView.setAdapter(new ResultsListAdapter(this, list));
		
		// i follows the list order, so it equals the group position passed to expandGroup.
		for (LabResultsDetail detail : (ArrayList<LabResultsDetail>) list) {
			if (detail.results != null) {
				resultsListView.expandGroup(i);
			} 
			i ++;
		}

		hasChanges = false;
		
		// Make request for test description for each result
		ArrayList listReqs = new ArrayList();
		ConsumerTestDescription req;
		for (MyLabResult result : labResultSummary.getResults())  {
			for (MyLabTest test: result.getMyLabTests()) {				
				if (test.getTestConsumerDescId() != null) {
					req = new ConsumerTestDescription();
					req.setCode(test.getTestConsumerDescId());
					listReqs.add(req);
				}
			}
		}
		ConsumerTestDescription[] testDescRequests = ( ConsumerTestDescription[]) listReqs.toArray(new ConsumerTestDescription[listReqs.size()]);
		
		// With no description ids there is no code 140 reply to finish the screen, so progress is
		// hidden and the bottom layout set here.
		if ((testDescRequests != null) && (testDescRequests.length > 0)) {
			ConsumerTestDescriptionsRequest testDescRequest = new ConsumerTestDescriptionsRequest(RequestContext.DEFAULT, 140, true);
			testDescRequest.getConsumerTestDescriptions().setTestDescription(testDescRequests);
			showProgress();
			sendRequest(testDescRequest, this);
		} else {
			hideProgress();
			updateBottomLayout();
		}

		// resultsLoaded is set just before the check, so on this path only the unread flag
		// decides. Online, the sync reply refreshes counts; offline, the database is updated and
		// hasChanges with readStatusUpdated make handleBack return "Key_Offline_Read_Status".
		resultsLoaded=true;
        if (labResultSummary != null && labResultSummary.isUnreadInd() && resultsLoaded) {
            if (!offlineMode && !isOffline) {
                showProgress();
                // Mark the unread result as read on the server
                syncReadStatus(labResultSummary.getCode());
                readStatusChanged = false;
            }else{
				readStatusUpdated=true;
				DatabaseResponseBuilder.setLabResultReadStatus(appContext, labResultSummary.getCode());
                
				hasChanges=true;
				readStatusChanged = true;
            }
        } 

		 // The rating timer starts when the app is not rated and the prompt was never shown (time
		 // 0) or more than 14 whole days have passed.
		 ratingPrefs=getSharedPreferences("IsAppRated", MODE_APPEND);
		if(!ratingPrefs.getBoolean("IsAppRated", false))
		{
			long lastShown = ratingPrefs.getLong("LastRateAppShownTime", 0);
			// A day is 86,400,000 ms, which fits an int; division truncates, so 14 days and 23
			// hours counts as 14 and does not start the timer, while 15 days does.
			int numberOfDaysSinceLastShown =  (int)((Calendar.getInstance().getTimeInMillis() - lastShown) / (1000 * 60 * 60 * 24));
			if(lastShown == 0 || numberOfDaysSinceLastShown >14)
			{
				startIdleTimer();
			}
		}

	}
    
    /**
     * The bottom text belongs to the local list and is hidden once the HTML report is displayed.
     */
    private void updateBottomLayout(){
    	if(!iiReportShown){
    		bottomTextLayout.setVisibility(View.VISIBLE);
		}else{
			bottomTextLayout.setVisibility(View.GONE);
		}
    }
    
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
		int unreadCount;

		// Only successful results are handled here; a code not listed below is ignored.
		if (result.isSuccess()) {
			switch (response.getCommunicationCode()) {
				// The profile's state replaces stateProvince only when non-empty;
				// showReportForState runs either way, so a missing address leaves the earlier
				// value in use.
				case 111:
					GetPatientProfileResponseData profileResponse = (GetPatientProfileResponseData) response;
					if (profileResponse != null && profileResponse.getPatientProfile() != null) {
						PatientProfile profile = profileResponse.getPatientProfile();
						if (profile != null) {
							if (profile.getAddress() != null) {
								if(profile.getAddress().getStateProvince() != null){
									if (profile.getAddress().getStateProvince().length() >0) {
										stateProvince = profile.getAddress().getStateProvince();
									}
								}
							}
						}
					}
					showReportForState();
					break;

				case 138: // result for sync request (read status or delete)
					SyncMyLabResultResponseData syncResult = (SyncMyLabResultResponseData) response;	
					// Both the general and the no-new-results statuses count as success.
					if (syncResult.getStatus() == StatusMyLabResultResponse.STAT_GENERAL
							|| syncResult.getStatus() == StatusMyLabResultResponse.STAT_NO_NEW_LAB_RESULTS_CASE) {
						syncResult = (SyncMyLabResultResponseData) response;
						if ((syncResult != null) && (syncResult.getMyLabResultSummaryDTO() != null)) {
                          	String lastSync = syncResult.getMyLabResultSummaryDTO()
									.getLastSynchDate();
							if (lastSync != null) {
								AppConfig.getInstance().setLastSynchDate(this, lastSync);
							}
							
							if (syncResult.getMyLabResultSummaryDTO().getLabResultSummaries() != null) {
								// A read sync counts unread summaries and pushes the counts to the
								// screens on the stack; a delete returns the remaining summaries
								// to the caller and finishes.
								if (isReadSync) {
									unreadCount = 0;
									hasChanges = true;
									setProgressVisible(false);

						
									labResultSummaries=syncResult.getMyLabResultSummaryDTO().getLabResultSummaries();
									if(labResultSummaries != null && labResultSummaries.length > 0){
									for(int i=0; i<labResultSummaries.length; i++){
										if (labResultSummaries[i].isUnreadInd()) {
											unreadCount++;
										}
										}
									}
									
									// Only the slot at indexInRange (2) is overwritten with the
									// unread count; other slots keep their values. Example: 5
									// summaries with 2 unread give counts[2] = 2.
									int[] counts = getNotificationCounts();
									counts[indexInRange] = unreadCount;
									List gazelleListeners = GazelleApplication.getInstance().getScreenStack();
									if (gazelleListeners != null && gazelleListeners.size() > 0) {
										// Each entry on the screen stack is cast to
										// LabResultListener, so the stack must hold only such
										// listeners.
										for (LabResultListener labListener : (List<LabResultListener>) gazelleListeners) {
											labListener.onSummaryCountsChanged(counts);
										}
									}
								} else {
									Intent intent = new Intent();
									intent.putExtra("lab_result_summary", syncResult
											.getMyLabResultSummaryDTO().getLabResultSummaries());
									setResult(RESULT_OK, intent);
									finish();
								}
							}
						} else {
							@SuppressWarnings("unused")
							String title = getString(R.string.app_name);
							// Reached when a success status arrives without a summary object; the
							// dialog shows the message attached to that status.
							String message = getString(syncResult.getStatus().getMessage());
							String button = getString(R.string.txt_ok);
                            OnClickListener listener = new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (alertDialog != null) {
										alertDialog.dismiss();
									}
								}
							};
							alertDialog = new MessageDialog(this, message, button, listener, 0, 1);
							alertDialog.show();
						}

					} else if (syncResult.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE) {
                        super.hideProgress();
						if (alertDialog != null && alertDialog.isShowing()) {
							alertDialog.dismiss();
						}
						String title = getString(R.string.txt_alert);
						String message = getString(R.string.unable_to_retrieve_labresults_msg);
						String button = (String)getString(R.string.txt_ok);	
						OnClickListener listener = new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if (alertDialog != null) {
									alertDialog.dismiss();

									Intent intent = new Intent();
									intent.putExtra("LabResultAccessError", "MW-1001");
									setResult(RESULT_OK, intent);
									finish();
								}
							}
						};
						alertDialog = new MessageDialog(this, message, button, listener, 0, 1);
						alertDialog.show();
					}
					// Runs for every code 138 reply whatever its status.
					hideProgress();
					updateBottomLayout();
					break;
				case 140:
					ConsumerTestDescriptionsResponse descrResp = (ConsumerTestDescriptionsResponse) response;
                    // A new adapter drops the expanded state, so the groups with results are
                    // expanded again; a reply without descriptions leaves the list as it was.
                    if ((descrResp != null) && (descrResp.getTestDescriptions() != null) && (descrResp.getTestDescriptions().getTestDescription() != null)) {
						descriptionMap = buildDescriptionMap(descrResp.getTestDescriptions().getTestDescription());
						int i = 0;
						ArrayList list = buildResultGroups(labResultSummary.getResults());
						resultsListView.setAdapter(new ResultsListAdapter(this, list));
						for (LabResultsDetail detail : (ArrayList<LabResultsDetail>) list) {
							if (detail.results != null) {
								resultsListView.expandGroup(i);
							}
							i ++;
						}
					}
					hideProgress();
					updateBottomLayout();
					break;
					
				case 142: // lab result PDF download request
					hideProgress();
					LabResultDownloadResponse labDownloadResponse = (LabResultDownloadResponse) response;
					// An error status shows a dialog; otherwise the first PDF is decoded from
					// Base64 and opened in PDFRendererActivity.
					if (labDownloadResponse != null
							&& labDownloadResponse.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        String title = getString(R.string.txt_alert);
                        String message = getString(R.string.unable_to_retrieve_labresults_msg);
                        String button = (String) getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();

                                }
                            }
                        };
                        alertDialog = new MessageDialog(this, message, button, listener, 0, 1);
                        alertDialog.show();
					} else {
                        if (labDownloadResponse != null && labDownloadResponse.getPdf() != null) {
                            Pdf pdf = labDownloadResponse.getFirstPdf();
                            if (pdf != null && pdf.getFileContent() != null) {
                                // Flag 0 is Base64.DEFAULT.
                                byte[] pdfOut = Base64.decode(pdf.getFileContent(), 0);
                                OutputStream os = null;
                                String pdfUrl = getFilesDir().getPath() + "/labresult.pdf";
                                File file = new File(pdfUrl);
                                try {
                                    // false overwrites rather than appends; the single fixed file
                                    // name means each download replaces the last, and onDestroy
                                    // removes it.
                                    os = new FileOutputStream(file, false);
                                    os.write(pdfOut);
                                    os.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A write failure returns before the viewer starts; the
                                    // finally block still closes the stream.
                                    return;
                                } finally {
                                    if (os != null) {
                                        try {
                                            os.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                }
                                openedSummaryId=pdf.getSummaryId();
                                Intent pdfViewer = new Intent(this, PDFRendererActivity.class);
                                pdfViewer.setAction(Intent.ACTION_VIEW);
                                pdfViewer.setData(Uri.fromFile(file));
                                startActivity(pdfViewer);
                            }
						}
					}
					break;
				case 186:

					MyIILabResultResponseData htmlResult = (MyIILabResultResponseData) response;
					// A header code of "200" in any case shows the report, "MW-1001" shows a
					// dialog that finishes the screen, and any other reply shows the PDF button
					// with the legacy image and builds the local list.
					if (htmlResult != null
							&& htmlResult.getResponseHeader() != null
							&& htmlResult.getResponseHeader().getResponseCode() != null
							&& htmlResult.getResponseHeader().getResponseCode().equalsIgnoreCase("200"))
					{
						// The flag also travels with the PDF download request made from onClick.
						if(htmlResult.isEnhancedReport()){
							enhancedReport=true;
							pdfViewButton.setVisibility(View.VISIBLE);
						}else{
							enhancedReport=false;
							pdfViewButton.setVisibility(View.GONE);
						}

						// A missing or blank HTML body falls back to the local result list through
						// showLocalResultList.
						if (htmlResult.getHtmlOutput() != null && htmlResult.getHtmlOutput().trim().length() != 0){

							// The body is Base64 of gzip-compressed bytes; it is inflated in
							// 32-byte chunks and read as UTF-8. On an IOException decodedHTML
							// stays empty and that empty page is loaded.
							byte[] htmlOutput = Base64.decode(htmlResult.getHtmlOutput(), 0);
							String decodedHTML="";

							try {

								ByteArrayInputStream in = new ByteArrayInputStream(htmlOutput);
								GZIPInputStream gunzip = new GZIPInputStream(in, 32);

								ByteArrayOutputStream out = new ByteArrayOutputStream();
								byte[] buffer = new byte[32];

								for(int n; (n = gunzip.read(buffer)) != -1;) {
									out.write(buffer, 0, n);
								}
								gunzip.close();
								in.close();

								decodedHTML = out.toString("UTF-8");



							} catch (IOException e) {
								e.printStackTrace();
							}

							iiReportShown=true;
							// The report is loaded with a fixed base URL so that relative links in
							// it resolve against that host.
							iiReportWebView.loadDataWithBaseURL("https://results-portal.example",decodedHTML, "text/html", "UTF-8", null);
							iiReportWebView.setVisibility(View.VISIBLE);
							iiReportWebView.getSettings().setLoadWithOverviewMode(true);
							iiReportWebView.getSettings().setJavaScriptEnabled(true);
							iiReportWebView.getSettings().setBuiltInZoomControls(true);
							iiReportWebView.getSettings().setSupportZoom(true);
							iiReportWebView.getSettings().setUseWideViewPort(true);
							iiReportWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

							// Every callback hides progress, so the spinner ends whether the page
							// loads or fails.
							iiReportWebView.setWebViewClient(new WebViewClient(){

								@Override
								public void onPageFinished(WebView view, String url) {
									hideProgress();
								}

								@Override
								public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
									super.onReceivedError(view, errorCode, description, failingUrl);
									hideProgress();
								}

								@TargetApi(Build.VERSION_CODES.M)
								@Override
								public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
									super.onReceivedError(view, request, error);
									new StringBuilder("onReceivedError--> ")
											.append(error.getErrorCode())
											.append(" -- ")
											.append(error.getDescription())
											.append("--")
											.append(request.getUrl());
									hideProgress();
								}

								@TargetApi(Build.VERSION_CODES.M)
								@Override
								public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
									super.onReceivedHttpError(view, request, errorResponse);
									new StringBuilder("URL--> ").append(request.getUrl());
									new StringBuilder("RESPONSE CODE--> ")
											.append(errorResponse.getStatusCode())
											.append(" -- ")
											.append(errorResponse .toString())
											.append("--")
											.append(request.getUrl());
									hideProgress();
								}

								@Override
								public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
									super.onReceivedSslError(view, handler, error);
									hideProgress();
								}

                                // http and https links open IILabResultDetailsActivity with the
                                // URL; returning true for every URL keeps the WebView on the
                                // report, and other schemes do nothing.
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view,
                                                                        String url) {

                                    if(url != null && url.length() >0 && (url.startsWith("http://") || url.startsWith("https://"))){
                                        Intent intent = new Intent(LabResultsActivity.this,
                                                IILabResultDetailsActivity.class);
                                        intent.putExtra("IIDetailsScreenUrl",
                                                url);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_from_bottom,
                                                R.anim.slide_out_to_top);
                                    }
                                    return true;
                                }
							});
							// The HTML path does not run showLocalResultList, so the unread result is
							// marked read here instead. The block mirrors the one in showLocalResultList.
							resultsLoaded=true;
							if (labResultSummary != null && labResultSummary.isUnreadInd() && resultsLoaded) {
								if (!offlineMode && !isOffline) {
									showProgress();
									// Mark the unread result as read on the server
									syncReadStatus(labResultSummary.getCode());
									readStatusChanged = false;
								}else{
									readStatusUpdated=true;
									DatabaseResponseBuilder.setLabResultReadStatus(appContext, labResultSummary.getCode());
									
									hasChanges=true;
									readStatusChanged = true;
								}
							}

						}else{


							showLocalResultList();


						}

                            
						
					}else if(htmlResult != null
							&& htmlResult.getResponseHeader() != null
							&& htmlResult.getResponseHeader().getResponseCode() != null
							&& htmlResult.getResponseHeader().getResponseCode().equalsIgnoreCase("MW-1001")){
						if (alertDialog != null && alertDialog.isShowing()) {
	                           alertDialog.dismiss();
	                       }
	                       String title = getString(R.string.txt_alert);
	                       String message = getString(R.string.unable_to_retrieve_labresults_msg);
	                       String button = (String) getString(R.string.txt_ok);
	                       OnClickListener listener = new OnClickListener() {
	                           @Override
	                           public void onClick(View arg0) {	                           	                             	
	                               if (alertDialog != null) {	                            	   
	                                   alertDialog.dismiss();
	                                   finish();
									
								}
							}
						};
						alertDialog = new MessageDialog(this, message, button, listener, 0, 1);
						alertDialog.show();
					}else{
					
						// Any other response code falls back to the local list with the PDF button
						// visible.
						pdfViewButton.setVisibility(View.VISIBLE);
						pdfViewButton.setBackgroundResource(R.drawable.lab_report_legacy_btn);
						showLocalResultList();
					}
					break;
			}
		}
		
	}

	@Override
	public final void onSummaryCountsChanged(int[] counts) {
		super.onSummaryCountsChanged(counts);
		hideProgress();
	}

    @Override
	public final void handleBack() {
		if (hasChanges) {
			if(readStatusUpdated){
				Intent intent = new Intent();
				intent.putExtra("Key_Offline_Read_Status", labResultSummary.getCode());
				setResult(RESULT_OK, intent);
			}else{
				Intent intent = new Intent();
				intent.putExtra("lab_result_summary", labResultSummaries);
				setResult(RESULT_OK, intent);
				hasChanges = false;
			}
		}

		super.handleBack();
	}
	
	@Override
	public final void handleErrorResponse(ServiceResult result, BaseResponseData response) {
		String message;
        hideProgress();
		if ((response != null) && (response.getCommunicationCode() == 140)) {
			if (!isOffline) {
				Message msg = new Message();
				msg.what = 0;
				message = result.getErrorMessage();
				msg.obj = message;
				 
				if(!isFinishing()){
					if(alertDialog!=null && !alertDialog.isShowing())
					{
						errorMessageHandler.sendMessage(msg);
					}
					else if(alertDialog==null)
					{
						errorMessageHandler.sendMessage(msg);
					}
				}
			}
		} else if ((response != null) && (response.getCommunicationCode() == 138) ) {
			if (!isReadSync) {
				// Disable showing error messages for delete request
			} else {
				Message msg = new Message();
				msg.what = 1;
				message = result.getErrorMessage();
				msg.obj = message;
				
				if(!isFinishing()){
					if(alertDialog!=null && !alertDialog.isShowing())
					{
						errorMessageHandler.sendMessage(msg);
					}
					else if(alertDialog==null)
					{
						errorMessageHandler.sendMessage(msg);
					}

				}
			}
		}else if (response != null && response.getCommunicationCode()  == 186)
		{
			pdfViewButton.setVisibility(View.VISIBLE);
			pdfViewButton.setBackgroundResource(R.drawable.lab_report_legacy_btn);
			showLocalResultList();
		}
		else {
			super.handleErrorResponse(result, response);
		}
		updateBottomLayout();
	}

	/**
	 * Posting through this handler shows the dialog on the looper of the thread that created the
	 * activity.
	 */
	private Handler errorMessageHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					String message = (String) msg.obj;
					String title = getString(R.string.app_name);
					String button = getString(R.string.txt_ok);
					
					OnClickListener listener = new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (alertDialog != null) {
								alertDialog.dismiss();
								finish();
							}
						}
					};
					alertDialog = new MessageDialog(LabResultsActivity.this, message, button, listener, 0, 1);
					alertDialog.show();
					break;

				case 1:
					setProgressVisible(false);
					
					break;
			}
		}


	};
	
	/**
	 * Confirm dismisses the dialog and sends the delete; cancel below only dismisses.
	 */
	private OnClickListener deleteConfirmListener = new OnClickListener() { 
		 @Override
		    public void onClick(View v) {
			 if (deleteDialog != null) {
				 deleteDialog.dismiss();
			 }
			 deleteLabResult(labResultSummary.getCode());
		    }
	 };
	 
	 private OnClickListener deleteCancelListener = new OnClickListener() { 
		 @Override
		    public void onClick(View v) {
			 if (deleteDialog != null) {
				 deleteDialog.dismiss();
			 }
		    }
	 };     
	
    /**
     * isReadSync is cleared so the code 138 reply returns the remaining summaries and finishes,
     * and its errors are not shown.
     */
    public final void deleteLabResult(String summaryId){
    	SyncMyLabResultRequestData syncRequestData = new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, false);
		isReadSync=false;
		syncRequestData.setDeleteRecord(summaryId);
		sendRequest(syncRequestData, this); 
		showProgress();	
    }

    @Override
	public boolean onChildClick(ExpandableListView parent, View v, int position, int childPosition, long id) {
		LabResultsDetail result = ((ResultsListAdapter)(parent.getExpandableListAdapter())).getDetail(position);
		
		Intent intent = new Intent(this, OutOfRangeActivity.class);
		intent.putExtra("offline_flag", offlineMode);
		intent.putParcelableArrayListExtra("test_result", (ArrayList) result.results);
		if ( position == indexOutOfRange ) {
		intent.putParcelableArrayListExtra("lab_test_comments", outOfRangeTests);
		} else if ( position == indexAdditional) {
		intent.putParcelableArrayListExtra("lab_test_comments", additionalTests);
		} else if (position == indexInRange) {
		intent.putParcelableArrayListExtra("lab_test_comments", inRangeTests);
		 }
		intent.putExtra("test_position", childPosition);
		intent.putExtra("result_type", result.getType());
		startActivity(intent);

		return false;
	}
    
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.pdfViewBtn:
				if(labResultSummary != null && labResultSummary.getCode() != null){
					LabResultDownloadRequest labDownloadRequest = new LabResultDownloadRequest(RequestContext.DEFAULT, 142, false);
					labDownloadRequest.getLabResultDownload().setSummaryId(labResultSummary.getCode());
					labDownloadRequest.getLabResultDownload().setEnhancedReport(enhancedReport);
					labDownloadRequest.getLabResultDownload().setChannel("mobile");
				 showProgress();
				 sendRequest(labDownloadRequest, this);
				}
            break;
			case R.id.reportdeleteBtn:

				deleteDialog=new ConfirmDialog(this,
						getString(R.string.app_name),
						getString(R.string.delete_confirm),
						getString(R.string.txt_ok),
						getString(R.string.txt_cancel),
						deleteConfirmListener,
						deleteCancelListener);
            	
				deleteDialog.show();
				
				break;
			case R.id.reportSendBtn:
				ArrayList<String> summaryIds = new ArrayList<String>();
				summaryIds.add(labResultSummary.getCode());

				Intent outboundIntent2 = new Intent(this, EmailFaxActivity.class);
				outboundIntent2.putExtra("lab_result_summary_ids", summaryIds);
				outboundIntent2.putExtra("share_item", 101);
				outboundIntent2.putExtra("share_item_ii_fax_flag", iiReportShown);
				startActivity(outboundIntent2);
            
				break;
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lab_results);
        
		setHeader(R.string.txt_lab_results, true, true, null);
		
		resultsListView = (ExpandableListView) findViewById(R.id.lvLabResults);
		iiReportWebView = (WebView) findViewById(R.id.iiLabResultWebview);
		resultsListView.setGroupIndicator(null);
		resultsListView.setOnChildClickListener(this);

		sendBottomLayout = (RelativeLayout) findViewById(R.id.sendBottomLayout);
		pdfViewButton = (ImageView) findViewById(R.id.pdfViewBtn);
		deleteButton = (ImageView) findViewById(R.id.reportdeleteBtn);
		shareButton = (ImageView) findViewById(R.id.reportSendBtn);
		bottomTextLayout =(RelativeLayout) findViewById(R.id.bottomTextLayout);
		pdfViewButton .setOnClickListener(this);
		deleteButton .setOnClickListener(this);
		shareButton.setOnClickListener(this);
    	
    	// Offline mode comes from the intent; in it, or when isOffline is set, the send layout is
    	// hidden and the buttons get disabled images.
    	offlineMode = getIntent().getBooleanExtra("offline_flag", false);
		
    	addBlockedView(R.id.pdfViewBtn);
    	addBlockedView(R.id.reportdeleteBtn);
    	addBlockedView(R.id.reportSendBtn);
		updateOfflineState(offlineMode);
		
    	if((offlineMode) || (isOffline)) {
    	 sendBottomLayout.setVisibility(View.GONE);
			 deleteButton.setBackgroundResource(R.drawable.lab_delete_disable);
			 shareButton.setBackgroundResource(R.drawable.lab_share_disable);
			 pdfViewButton.setBackgroundResource(R.drawable.viewfullreport_disable);
		}else{
		 sendBottomLayout.setVisibility(View.VISIBLE);
			 deleteButton.setBackgroundResource(R.drawable.lab_report_delete);
			 shareButton.setBackgroundResource(R.drawable.lab_share);
			 pdfViewButton.setBackgroundResource(R.drawable.lab_viewfullreport);
		}
		// The summary from the intent must be present, as every later path reads it.
		labResultSummary = (MyLabResultSummary)getIntent().getParcelableExtra("lab_result_summary");
		stateProvince = GazelleApplication.getInstance().getAccessToken();
		iiReportEnabled = AppConfig.getInstance().isIIReportEnabled(this);

			// With the report available: a state-restricted setup uses a known state at once or
			// fetches the profile first (code 111, whose reply calls showReportForState); an
			// unrestricted one requests the report directly. Otherwise the local list is built.
			if (AppConfig.getInstance().isIIReportAvailable(this)) {
				showProgress();
                if (AppConfig.getInstance().isStateRestricted(this)) {
					if (stateProvince != null && stateProvince.length() >0){
						showReportForState();

					} else {
						GetPatientProfileRequestData profileRequestData = new GetPatientProfileRequestData(
						RequestContext.DEFAULT,111,
							  GazelleApplication.getInstance().getUserSession()
								  .getPatientProfileID(), true);
						sendRequest(profileRequestData, this);
					}
                } else {
					requestIIReport();
                }
			} else {
		
				showLocalResultList();
			}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		File file = new File(getFilesDir().getPath() + "/labresult.pdf");
		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	protected void onResume() {
		AppConfig.getInstance().setScreenActive(this,true);
		super.onResume();
	}
}
