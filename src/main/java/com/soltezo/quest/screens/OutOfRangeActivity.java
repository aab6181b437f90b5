/*
 * Shows a list of lab results one at a time, lets the user step through them with arrow taps or
 * swipes, and lets them request a chart for the result on screen. onCreate reads the result list,
 * the start index and optional per-result comments from the launching intent. populateResult then
 * fills a page with the name, description, decoded comments, reading and a range band, whose
 * highlight and tooltip background depend on the result's reference type and flag.
 * showPreviousResult and showNextResult move currentPosition, fill the hidden page of the
 * two-child ViewSwitcher and animate it in. The chart button sends request code 150;
 * handleResponse then opens LabChartActivity with the returned graph data, or shows a message
 * dialog when none came back.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.Comment;
import com.soltezo.quest.models.LabResult;
import com.soltezo.quest.models.MyLabTest;
import com.soltezo.quest.requests.AccessCodeRequest;
import com.soltezo.quest.requests.LabChartRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabChartRequestResponseData;
import com.soltezo.quest.responses.LabResultGraphResponse;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lint suppression covers the setJavaScriptEnabled call made on the comments WebView in
 * populateResult.
 */
@SuppressLint("SetJavaScriptEnabled")
public class OutOfRangeActivity extends GazelleActivity implements View.OnClickListener {
	MessageDialog dialog;

	/**
	 * Holds the graph data from the most recent successful chart reply; it is replaced on each
	 * reply.
	 */
	LabResultGraphResponse[] graphResponses;
	private RobotoButton chartButton;

	ArrayList<LabResult> testResults;

	/**
	 * Cached size of testResults, set once in onCreate; the arrow enabling and the forward bound
	 * in showNextResult both read it.
	 */
	int resultCount;

	/**
	 * Looked up by currentPosition, so it is read as running parallel to testResults; it stays
	 * null when the intent carries no comment list or an empty one.
	 */
	private ArrayList<MyLabTest> labTestComments;

	/**
	 * Raw map from a result flag to the tooltip background drawable, so lookups need a cast to
	 * Integer; only the four keys put in the static block exist.
	 */
	private static final HashMap FLAG_DRAWABLES;
	private ViewSwitcher viewSwitcher;
	/**
	 * Descriptions carry this literal token where a line break belongs; populateResult swaps it
	 * for a newline before display.
	 */
	private final String lineBreakToken = "NEW_LINE";
	/**
	 * Index into testResults shared by navigation, the comment lookup, the chart request and the
	 * chart title.
	 */
	int currentPosition = 0;
	private static final String TAG = OutOfRangeActivity.class.getSimpleName();
	private View.OnTouchListener touchListener;
	GestureDetector gestureDetector;
	static {
		FLAG_DRAWABLES = new HashMap<String, Integer>();
		FLAG_DRAWABLES.put("H", R.drawable.tooltip_right);
		FLAG_DRAWABLES.put("N", R.drawable.tooltip_center);
		FLAG_DRAWABLES.put("A", R.drawable.tooltip_blank);
		FLAG_DRAWABLES.put("L", R.drawable.tooltip_left);
	}

	/**
	 * Fills one page of the switcher for the given result; it also enables the arrows and toggles
	 * the chart button, which live outside that page.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void populateResult(View parentView, LabResult labResult) {
		final TextView tvTitle = ((TextView) parentView.findViewById(R.id.tvOutOfRangeTite));
		tvTitle.setText(labResult.getResultName());

		final String description;
		if (labResult.getDescription() != null) {
			description = labResult.getDescription();
			String descTemp = description;
			if (descTemp.contains(lineBreakToken))
				descTemp = descTemp.replace(lineBreakToken, "\n");
			((TextView) parentView.findViewById(R.id.tvOutOfRangeDescription)).setText(descTemp);
		} else {
			((TextView) parentView.findViewById(R.id.tvOutOfRangeDescription)).setText(getString(R.string.no_desc_available));
		}
		WebView description_2 = ((WebView) parentView.findViewById(R.id.tvOutOfRangeCommentsWebView));
		description_2.setBackgroundColor(getResources().getColor(R.color.bg_color));
		// Comments come from the entry at currentPosition, not from labResult, so callers must
		// update currentPosition before calling.
		if (labTestComments != null && labTestComments.size() > 0 && labTestComments.get(currentPosition) != null) {
			Comment[] comments = labTestComments.get(currentPosition).getComments();
			if (comments != null && comments.length > 0) {
				parentView.findViewById(R.id.descriptionBorder).setVisibility(View.VISIBLE);
				String encodedImageString = "";
				for (int counter = 0; counter < comments.length; counter++) {
					Comment comment = comments[counter];
					// Each comment is Base64-decoded, HTML-escaped and wrapped in pre so its line
					// layout survives; entries are joined with a newline, and none follows the
					// last.
					String imageString = "<pre>" + TextUtils.htmlEncode(new String(Base64.decode(comment.getComment(), Base64.DEFAULT))) + "</pre>";
					encodedImageString += imageString;
					if (counter != comments.length - 1) {
						encodedImageString += "\n";
					}
				}
				description_2.getSettings().setJavaScriptEnabled(true);
				description_2.loadDataWithBaseURL("", encodedImageString, "text/html", "UTF-8", "");
				description_2.setVisibility(View.VISIBLE);
			} else {
				parentView.findViewById(R.id.descriptionBorder).setVisibility(View.GONE);
				description_2.setVisibility(View.GONE);
			}
		} else {
			parentView.findViewById(R.id.descriptionBorder).setVisibility(View.GONE);
			description_2.setVisibility(View.GONE);
		}
		// Arrows are looked up on the activity rather than on parentView; with one result both end
		// up disabled.
		if (currentPosition == resultCount - 1) {
			findViewById(R.id.ivRightArrow).setEnabled(false);
		} else {
			findViewById(R.id.ivRightArrow).setEnabled(true);
		}
		if (currentPosition == 0) {
			findViewById(R.id.ivLeftArrow).setEnabled(false);
		} else {
			findViewById(R.id.ivLeftArrow).setEnabled(true);
		}
		String result_label =  "";
		// The reading's escaped entities are turned back into characters, with &amp; replaced
		// first; so "&amp;lt;5" becomes "&lt;5" and then "<5".
		if(labResult != null && labResult.getReading() != null && labResult.getReading().toString() != null && labResult.getReading().toString().length() > 0){
			result_label = labResult.getReading().toString();
			if (result_label != null) {
				result_label = result_label.replaceAll("&amp;", "&");
				result_label = result_label.replaceAll("&lt;", "<");
				result_label = result_label.replaceAll("&gt;", ">");
			}
		}
		((TextView) parentView.findViewById(R.id.tvYourValue)).setText(getString(R.string.your_value_is) + " " + result_label);
		LinearLayout rangerlayout = ((LinearLayout) parentView.findViewById(R.id.llRangeLayout));
		TextView high_tv = ((TextView) parentView.findViewById(R.id.tvHighRange));
		TextView low_tv = ((TextView) parentView.findViewById(R.id.tvLowRange));
		TextView range_tv = ((TextView) parentView.findViewById(R.id.tvInRange));
		// All three band labels are reset to visible with the inactive background first, because a
		// recycled switcher page may still show the previous result's styling.
		high_tv.setVisibility(View.VISIBLE);
		low_tv.setVisibility(View.VISIBLE);
		range_tv.setVisibility(View.VISIBLE);
		range_tv.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);
		low_tv.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);
		high_tv.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);
		// flag_local picks the tooltip drawable and may differ from the stored flag; below, the
		// stored flag itself is rewritten in two places.
		String flag_local = labResult.getFlag();
		if (labResult.getReferrenceType() > 0) {
			if (labResult.getReferrenceType() == 1) {
				// all range
				rangerlayout.setVisibility(View.VISIBLE);
				range_tv.setText(getString(R.string.in_range) + "\n" + labResult.getReferrence());
				high_tv.setText(getString(R.string.high_range_gt) + labResult.getReferrenceHigh());
				low_tv.setText(getString(R.string.low_range_lt) + labResult.getReferrenceLow());
				low_tv.setVisibility(View.VISIBLE);
				if ("H".equals(labResult.getFlag())) {
					// Removes everything from the first run of non-digits onward, so "12.5 mg"
					// gives "12" and "<5" gives "", which becomes "0" below.
					String f = labResult.getValue().replaceAll("\\D+.*", "");
					try {
						if (f.trim().equals(""))
							f = "0";
						float value = Float.parseFloat(f);
						// When a value flagged "H" parses below the low reference, the flag is
						// rewritten to "L" both locally and on the result object, so the colour
						// checks below see "L".
						if (value < labResult.getReferrenceLow()) {
							flag_local = "L";
							labResult.setFlag("L");
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				if ("N".equals(labResult.getFlag())) {

					range_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.white));
					high_tv.setTextColor(getResources().getColor(R.color.app_font_black));
					low_tv.setTextColor(getResources().getColor(R.color.app_font_black));
				}
				if ("H".equals(labResult.getFlag())) {
					high_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.app_font_black));
					high_tv.setTextColor(getResources().getColor(R.color.white));
					low_tv.setTextColor(getResources().getColor(R.color.app_font_black));
				}
				if ("L".equals(labResult.getFlag())) {
					low_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.app_font_black));
					high_tv.setTextColor(getResources().getColor(R.color.app_font_black));
					low_tv.setTextColor(getResources().getColor(R.color.white));

				}

			} else if (labResult.getReferrenceType() == 3) {
				// above range

				rangerlayout.setVisibility(View.VISIBLE);
				range_tv.setText(getString(R.string.in_range_gt) + "\n" + labResult.getReferrenceLow());
				low_tv.setText(getString(R.string.low_range_lt) + labResult.getReferrenceLow());
				high_tv.setVisibility(View.GONE);
				if ("N".equals(labResult.getFlag())) {
					flag_local = "H";
					range_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.white));
					low_tv.setTextColor(getResources().getColor(R.color.app_font_black));

				} else if ("H".equals(labResult.getFlag())) {
					flag_local = "L";
					low_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.app_font_black));
					low_tv.setTextColor(getResources().getColor(R.color.white));

				}
			} else {
				// below range

				rangerlayout.setVisibility(View.VISIBLE);
				range_tv.setText(getString(R.string.in_range_lt) + "\n" + labResult.getReferrenceHigh());
				high_tv.setText(getString(R.string.high_range_gt) + labResult.getReferrenceHigh());
				low_tv.setVisibility(View.GONE);
				if ("N".equals(labResult.getFlag())) {
					flag_local = "L";
					range_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					range_tv.setTextColor(getResources().getColor(R.color.white));
					high_tv.setTextColor(getResources().getColor(R.color.app_font_black));
				} else {
					high_tv.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
					high_tv.setTextColor(getResources().getColor(R.color.white));
					range_tv.setTextColor(getResources().getColor(R.color.app_font_black));
				}

			}

		} else {
			// A non-positive reference type hides the whole band and forces flag "A" on both the
			// result and the tooltip key.
			rangerlayout.setVisibility(View.GONE);
			labResult.setFlag("A");
			flag_local = "A";
		}
		// flag_local must be one of the four map keys, because the lookup result is unboxed into
		// an int resource id.
		parentView.findViewById(R.id.tvYourValue).setBackgroundResource((Integer) OutOfRangeActivity.FLAG_DRAWABLES.get(flag_local));
		// The chart button appears only when getChart() returns exactly the string "1".
		if ("1".equals(labResult.getChart())) {
			chartButton.setVisibility(View.VISIBLE);
		} else {
			chartButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Decrements first, then fills the switcher's hidden child so the page sliding in already
	 * shows the new result. The new page enters from one parent width to the left, and the old one
	 * leaves to the right, over 500 ms each.
	 */
	final void showPreviousResult() {
		if (currentPosition > 0) {
			currentPosition--;
			populateResult(viewSwitcher.getNextView(), testResults.get(currentPosition));
			
			Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			inFromLeft.setDuration(500);
			inFromLeft.setInterpolator(new AccelerateInterpolator());
			viewSwitcher.setInAnimation(inFromLeft);
			Animation outToRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			outToRight.setDuration(500);
			outToRight.setInterpolator(new AccelerateInterpolator());
			viewSwitcher.setOutAnimation(outToRight);
			viewSwitcher.showPrevious();
		}
	}

	/**
	 * Mirrors showPreviousResult: it moves forward only while currentPosition is below resultCount
	 * - 1, bringing the new page in from the right and pushing the old one out to the left.
	 */
	final void showNextResult() {
		if (currentPosition < resultCount - 1) {
			currentPosition++;
			populateResult(viewSwitcher.getNextView(), testResults.get(currentPosition));
			Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			inFromRight.setDuration(500);
			inFromRight.setInterpolator(new AccelerateInterpolator());
			viewSwitcher.setInAnimation(inFromRight);
			Animation outToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			outToLeft.setDuration(500);
			outToLeft.setInterpolator(new AccelerateInterpolator());
			viewSwitcher.setOutAnimation(outToLeft);
			viewSwitcher.showNext();
		}
	}

	@Override
	public final void handleResponse(final ServiceResult responseData, final BaseResponseData responseObject) {
		// Failed results return here without hiding the progress indicator.
		if (!responseData.isSuccess()) {
			return;
		}

		switch (responseObject.getCommunicationCode()) {

			// Code 150 matches the request built by the chart button; other codes fall through
			// with no action and leave the progress indicator shown.
			case 150:
				hideProgress();
				final LabChartRequestResponseData responseData2 = (LabChartRequestResponseData) responseObject;

				if (responseData2 != null) {
					graphResponses = responseData2.getLabResultGraphResponse();
					// A null or empty graph array shows a dialog with the no-chart message, whose
					// single button only dismisses it.
					if (!(graphResponses != null && graphResponses.length > 0)) {
						final String btnTitle = getString(R.string.app_name), btnTxt = getString(R.string.labchart_no_response_message);
						final String redirectTxt = getString(R.string.txt_ok);

						dialog = new MessageDialog(this, btnTxt, redirectTxt, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (dialog != null)
									dialog.dismiss();

							}
						}, 0L, 1);
						dialog.show();
					} else {
						String testNameText = testResults.get(currentPosition).getResultName();
						String testResultUnitText = graphResponses[0].getTestResultUnit();
						String testNameTextView;
						if (testNameText != null && testNameText.length() > 0) {
							// Names over 30 characters are cut to their first 30 plus "...", so a
							// 35-character name shows as 33 characters; an empty or null name
							// becomes a single space.
							if (testNameText.length() > 30) {
								testNameTextView = String.format("%s...", testNameText.substring(0, 30));
							} else {
								testNameTextView = String.format("%s", testNameText);
							}
						} else {
							testNameTextView = " ";
						}
						String nameTextViewUnitText = testNameTextView;
						// The unit, when present, follows the name after six spaces;
						// graphResponses[0] alone supplies it.
						if (testResultUnitText != null && testResultUnitText.length() > 0) {
							nameTextViewUnitText = String.format("%s      %s", testNameTextView, testResultUnitText);
						}

						Intent labchartAct = new Intent(this, LabChartActivity.class);
						labchartAct.putExtra("labchartResponseContent", graphResponses);
						labchartAct.putExtra("labchartResponseTitle", nameTextViewUnitText);
						labchartAct.putExtra("labchartResponseUnit", testResultUnitText);
						startActivity(labchartAct);
					}

				}

		}

	}

	@Override
	public final void handleErrorResponse(final ServiceResult responseData, final BaseResponseData responseObject) {
		super.handleErrorResponse(responseData, responseObject);
		hideProgress();
	}

	public void onClick(View v) {
		// With at most one result, a click only disables both arrows and never navigates.
		if(resultCount <= 1){
			findViewById(R.id.ivRightArrow).setEnabled(false);
			findViewById(R.id.ivLeftArrow).setEnabled(false);
		}else {
		
			// The clicked view is matched against the arrow views by equality, so only those two
			// ids trigger navigation.
			if (v.equals(findViewById(R.id.ivLeftArrow))) {
				showPreviousResult();
			} else if (v.equals(findViewById(R.id.ivRightArrow))) {
				showNextResult();
			}
		}

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_out_of_range);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.vsOutOfRange);
		ImageView left_iv = (ImageView) findViewById(R.id.ivLeftArrow);
		ImageView right_iv = (ImageView) findViewById(R.id.ivRightArrow);
		chartButton = (RobotoButton) findViewById(R.id.btnViewChart);

		chartButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View parent) {
				// Only the profile id and the test id are set; every other field is set to null
				// explicitly.
				final AccessCodeRequest access = new AccessCodeRequest();
				access.setProfileId((GazelleApplication.getInstance().getUserSession().getPatientProfileID()));
				try {
					// A non-numeric test id is swallowed, so the request is sent without a test id
					// set.
					access.setTestsId(Integer.parseInt(testResults.get(currentPosition).getTestID()));
				} catch (NumberFormatException e) {

				}
				access.setStatesRefId(null);

				access.setSummaryId(null);

				access.setFromDate(null);
				access.setToDate(null);
				access.setPatientId(null);
				access.setUserName(null);
				access.setDataSourceName(null);
				access.setAccessCode(null);
				// Request code 150 routes the reply to the matching case in handleResponse.
				LabChartRequestData request = new LabChartRequestData(RequestContext.DEFAULT, 150, false);
				request.setAccessCodeRequest(access);
				showProgress();
				sendRequest(request, OutOfRangeActivity.this);

			}
		});
		left_iv.setOnClickListener(this);
		right_iv.setOnClickListener(this);
		// testResults and resultCount must be set before populateResult runs, since it indexes the
		// list and uses the count for the arrows.
		testResults = getIntent().getExtras().getParcelableArrayList("test_result");
		resultCount = testResults.size();
		currentPosition = getIntent().getExtras().getInt("test_position");
		// The comment list is kept only when present and non-empty; otherwise labTestComments
		// stays null and populateResult hides the comment area.
		if (getIntent().getExtras() != null && getIntent().getExtras().getParcelableArrayList("lab_test_comments") != null && getIntent().getExtras().getParcelableArrayList("lab_test_comments").size() > 0) {
			labTestComments = getIntent().getExtras().getParcelableArrayList("lab_test_comments");
		}

		String result_type = getIntent().getExtras().getString("result_type");
		LabResult labResult = testResults.get(currentPosition);
		// The first fill searches from the content root rather than a specific switcher child, and
		// uses the start index taken from the intent.
		populateResult(findViewById(android.R.id.content), labResult);
		setHeaderWithTitle(result_type, true, null);

		offlineRequested = getIntent().getBooleanExtra("offline_flag", false);
		// The chart button is registered as blocked before the offline flag read from the intent
		// is applied.
		addBlockedView(R.id.btnViewChart);
		updateOfflineState(offlineRequested);
		gestureDetector = new GestureDetector(OutOfRangeActivity.this, new SwipeGestureListener(this));
		// Touches on the switcher go to the gesture detector, whose return value decides whether
		// the touch is consumed.
		touchListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		viewSwitcher.setOnTouchListener(touchListener);

	}

}
