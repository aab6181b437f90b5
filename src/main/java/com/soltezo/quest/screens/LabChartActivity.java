/*
 * Draws one lab test's results over time as a chart with a weekly, monthly or yearly span of
 * calendar days. onCreate reads the title, unit and a Parcelable array of results from the intent
 * extras. It fills parallel date and value arrays plus a separate value list, sorts the dates
 * (keeping each date with its value) and the value list, and parses a normal range from the last
 * result. Each draw builds a list of day strings from before the first test to after the last, and
 * passes each value, rounded to two decimals, with the index of the day whose string matches its
 * date. When a range exists, addRangeSeries builds series of constant bound values. The y bounds
 * come from the sorted value list, so both sorts must run before any draw, and every draw replaces
 * the view held by the chart container.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.soltezo.quest.custom.FontLoader;
import com.soltezo.quest.custom.RangeParser;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabResultGraphResponse;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.achartengine.a_2;
import org.achartengine.b_2;
import org.achartengine.b.c;
import org.achartengine.b.d;
import org.achartengine.c.f;
import org.achartengine.c.g;
import org.achartengine.c.h;

public class LabChartActivity extends GazelleActivity {

    /**
     * Day-slot counts for the weekly, monthly and yearly views: a longer day list makes the draw
     * pass (size minus this count, size) to the renderer, otherwise it passes (0, this count).
     */
    private final int weeklyRange = 30;
    private final int monthlyRange = 120;
    private final int yearlyRange = 1100;

    /**
     * testDates and testValues are parallel arrays with one slot per received result;
     * sortDataByDate reorders both together so index i still pairs a date with its value.
     */
    String[] testDates;
    Float[] testValues;
    String chartTitle = "";
    String chartUnit = "";
    /**
     * Holds the parsed normal range of the last received result, or null when that description is
     * empty or missing, in which case every draw skips addRangeSeries.
     */
    String[] normalRange = null;
    LinearLayout chartContainer;

    RangeParser rangeParser;

    Paint paints[] = null;
    b_2 chartView;

    /**
     * The same numbers as testValues, but sorted ascending by value in onCreate; the bound helpers
     * read its first and last entries, so it must be non-empty and sorted before any chart is
     * drawn.
     */
    private ArrayList resultValues;

    ImageButton backButton;
    ToggleButton yearlyToggle, monthlyToggle, weeklyToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_lab_chart);

	rangeParser = new RangeParser();

	// Title and unit fall back to empty strings when the extra is missing or empty, so the series
	// and renderer never receive null.
	if (getIntent().getExtras() != null
		&& getIntent().getExtras().getString("labchartResponseTitle") != null
		&& getIntent().getExtras().getString("labchartResponseTitle")
			.length() > 0) {
	    chartTitle = getIntent().getExtras().getString(
		    "labchartResponseTitle");
	}
	if (chartTitle == null) {
	    chartTitle = "";
	}
	if (getIntent().getExtras() != null
		&& getIntent().getExtras().getString("labchartResponseUnit") != null
		&& getIntent().getExtras().getString("labchartResponseUnit")
			.length() > 0) {
	    chartUnit = getIntent().getExtras().getString("labchartResponseUnit");
	}
	if (chartUnit == null) {
	    chartUnit = "";
	}
	// The results arrive as a Parcelable array and are copied into a typed array; an empty array
	// leaves testDates null, and the screen closes below.
	Bundle bundle = getIntent().getExtras();
	Parcelable[] parcels = bundle.getParcelableArray("labchartResponseContent");
	LabResultGraphResponse[] labResultListBOs = new LabResultGraphResponse[parcels.length];
	System.arraycopy(parcels, 0, labResultListBOs, 0, parcels.length);
	if (labResultListBOs.length > 0) {
	    testDates = new String[parcels.length];
	    testValues = new Float[parcels.length];
	    resultValues = new ArrayList();
	    for (int i = 0; i < labResultListBOs.length; i++) {
		LabResultGraphResponse labResult = labResultListBOs[i];
		// The date is stored before the value is parsed. If parsing fails, the date is kept and
		// the value is taken as 0, as for an empty value, in both testValues and resultValues.
		try {
		    testDates[i] = labResult.getTestDate();
		    // An empty or blank value string counts as 0 rather than being skipped, so that result
		    // is still plotted at its date, e.g. "  " gives 0.
		    if (labResult.getTestResultValue() != null
			    && labResult.getTestResultValue().trim().length() > 0) {
			testValues[i] = Float.parseFloat(labResult
				.getTestResultValue());
		    }
		    else {
			testValues[i] = 0f;
		    }
		    if (labResult.getTestResultValue() != null
			    && labResult.getTestResultValue().trim().length() > 0) {
			resultValues.add(Float.parseFloat(labResult
				.getTestResultValue()));
		    }
		    else {
			resultValues.add(0f);
		    }

		} catch (Exception e) {
		    testValues[i] = 0f;
		    resultValues.add(0f);
		}
	    }

	    // To get the Normal description
	    LabResultGraphResponse labResult = labResultListBOs[labResultListBOs.length - 1];
	    if (labResult != null) {
		String normalDesc = labResult.getTestNormalDesc();
		if (normalDesc != null && normalDesc.length() > 0) {
		    normalRange = new String[2];
		    // The range comes from the last result in received order, before sorting;
		    // addRangeSeries reads index 0 and index 1 of the returned array.
		    normalRange = RangeParser.parseRange(normalDesc);
		}
	    }
	}

	// testDates is null here only when the received array was empty; finishing stops the draws,
	// which index testDates[0], from running.
	if (testDates == null) {
	    finish();
	    return;
	}
	// Both sorts must come before drawWeeklyChart: the day list runs from testDates[0] to the last
	// entry, and the y bounds read the ends of resultValues. The orders differ, e.g. 03-01 with 9
	// and 03-05 with 2 give testDates values 9, 2 but resultValues 2, 9.
	sortDataByDate();
	Collections.sort(resultValues);

	// The weekly view is drawn first, matching the weekly toggle being checked below.
	drawWeeklyChart();

	backButton = (ImageButton) findViewById(R.id.labChartBackBtn);
	yearlyToggle = (ToggleButton) findViewById(R.id.tglYearly);
	monthlyToggle = (ToggleButton) findViewById(R.id.tglMonthly);
	weeklyToggle = (ToggleButton) findViewById(R.id.tglWeekly);
	weeklyToggle.setChecked(true);

	backButton.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		finish();
	    }
	});
	// Each click builds a new dataset and renderer, with a day list spanning whole calendar years,
	// and swaps the new chart view into the container.
	yearlyToggle.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		showProgress();

		// The chosen toggle's text turns white and the other two take the normal toggle colour.
		weeklyToggle.setTextColor(getResources().getColor(
			R.color.toggle_btn_normal));
		monthlyToggle.setTextColor(getResources().getColor(
			R.color.toggle_btn_normal));
		yearlyToggle.setTextColor(getResources().getColor(R.color.white));

		c m_dataset = new c();

		f m_renderer_1 = new f(false);
		m_renderer_1.a(5f);
		m_renderer_1.a(getResources().getColor(R.color.languageselection_normal));
		m_renderer_1.a(org.achartengine.a.g.CIRCLE);
		m_renderer_1.m();
		m_renderer_1.u();

		d m_series_1 = new d(chartUnit);

		org.achartengine.c.d m_renderer;

		m_renderer = new org.achartengine.c.d();

		m_renderer.a(chartTitle);
		m_renderer.K();

		int[] m_margins = {0, 140, 40, 0};
		m_renderer.a(m_margins);

		TypedValue title = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_title_txtsize, title,
			true);
		m_renderer.a(title.getFloat());

		TypedValue axisSize = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_axis_txtsize, axisSize,
			true);
		m_renderer.b(axisSize.getFloat());

		TypedValue dotSize = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_data_point_txtsize,
			dotSize, true);
		m_renderer.d(dotSize.getFloat());

		m_renderer.ab();
		m_renderer.t(getResources().getColor(R.color.app_font_black));
		m_renderer.u(getResources().getColor(R.color.app_font_black));
		m_renderer.p();
		m_renderer.t();
		m_renderer.n();
		m_renderer.o();
		m_renderer.p(getResources().getColor(R.color.chart_grid_color));

		m_renderer.a(Paint.Align.RIGHT);

		Typeface tf = FontLoader.getTypeface(getAssets(),"RobotoBold.ttf");
		m_renderer.a(tf);

		m_renderer.av();
		m_renderer.ai();

		m_renderer.a(true);
		// The tight bounds come from the sorted values: values 4, 6 and 10 give a range of 6 and
		// bounds 3.4 and 10.6.
		m_renderer.c(getTightMin());
		m_renderer.d(getTightMax());
		m_renderer.f();
		m_renderer.b(getResources().getColor(R.color.white));
		m_renderer.C();
		m_renderer.v();
		m_renderer.x();

		// testDates[0] is the earliest test only because sortDataByDate ran in onCreate.
		long timeInMillis = DateUtils2.toMillis(testDates[0]);

		// Start from the first of December of the year before the first test
		Calendar calendar1 = Calendar.getInstance();
		calendar1.clear();
		calendar1.setTimeInMillis(timeInMillis);

		// Example: a first test on 2021-03-15 gives a start of 2020-12-01.
		calendar1.set(Calendar.DAY_OF_MONTH, 1);
		calendar1.set(Calendar.MONTH, 11);
		calendar1.set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - 1);

		timeInMillis = calendar1.getTimeInMillis();

		List dates1;

		DateUtils2.formatDate(timeInMillis);

		dates1 = new ArrayList();

		Calendar calendar2 = Calendar.getInstance();
		calendar2.clear();
		calendar2.setTimeInMillis(timeInMillis);

		long timeInMillis3 = DateUtils2
			.toMillis((testDates[testDates.length - 1]));

		// End on the first of January after the last test
		Calendar calendar3 = Calendar.getInstance();
		calendar3.clear();
		calendar3.setTimeInMillis(timeInMillis3);

		// Example: a last test on 2022-06-10 gives 2023-01-01, so the loop below yields every day
		// from 2020-12-01 through 2023-01-01 inclusive.
		calendar3.set(Calendar.DAY_OF_MONTH, 1);
		calendar3.set(Calendar.MONTH, 0);
		calendar3.set(Calendar.YEAR, calendar3.get(Calendar.YEAR) + 1);

		// One formatted string per calendar day; a day's position in this list is the x index used
		// for both values and labels.
		while (calendar2.getTimeInMillis() <= calendar3.getTimeInMillis()) {
		    dates1.add(DateUtils2.formatDate(calendar2.getTimeInMillis()));
		    calendar2.add(Calendar.DAY_OF_MONTH, 1);
		}

		double roundValue = 0;
		// Every day is compared with every test date, so the cost is days times tests; a test is
		// used only when its date string equals the formatted day exactly, and two tests on the
		// same day both pass the same x.
		for (int x = 0; x < dates1.size(); x++) {
		    for (int y = 0; y < testDates.length; y++) {
			if (dates1.get(x).equals(testDates[y])) {
			    // Rounds to two decimals: 7.456 becomes 745.6, rounds to 746, and ends as 7.46.
			    roundValue = (testValues[y] * 100.0);
			    roundValue = (double) Math.round(roundValue);
			    roundValue = roundValue / 100.0;
			    m_series_1
				    .a(x, roundValue);
			}
		    }
		    String xAxisLabel = (String) dates1.get(x);
		    // yearLabel returns a non-empty string only for January 1, so only the start of each
		    // year gets a label.
		    xAxisLabel = yearLabel(xAxisLabel);
		    if (xAxisLabel != null && xAxisLabel.length() > 0) {
			m_renderer.a(x, xAxisLabel);
		    }
		}

		// With no range, white is passed here instead of the colour that addRangeSeries would
		// pass.
		if (normalRange != null && normalRange.length > 0) {
		    addRangeSeries(m_dataset, m_renderer, dates1);
		} else {
		    m_renderer.b(getResources().getColor(R.color.white));
		}

		// The 762 days of the example above are fewer than 1100, so 0 and 1100 are passed; a list
		// of 1500 days would pass 400 and 1500.
		if (dates1.size() > yearlyRange) {
		    m_renderer.a((double) (dates1.size() - yearlyRange));
		    m_renderer.b((double) dates1.size());
		} else {
		    m_renderer.a(0.0);
		    m_renderer.b((double) yearlyRange);
		}

		m_renderer.a(true, true);
		// The first array spans every day index and the padded value bounds, e.g. {0, days, 2.2,
		// 11.8} for values 4 to 10; the second becomes {0, 1000, 0.85, 42.4} for the same values.
		m_renderer.a(new double[] { 0, dates1.size(), getPaddedMin(),
			getPaddedMax() });
		m_renderer.e(((getTightMax()) / 4));
		m_renderer.b(new double[] { 0, 1000, getTightMin() / 4,
			getTightMax() * 4 });

		m_dataset.a(m_series_1);

		m_renderer.a(m_renderer_1);
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);

		// A new chart view is created for every draw and the container is emptied first, so
		// repeated clicks do not stack views.
		chartView = a_2.a(getBaseContext(), m_dataset,
			m_renderer);

		chartContainer.removeAllViews();
		chartContainer.setBackgroundColor(0);
		// setLayerType exists only from API level 11, so older devices skip the call.
		if (Build.VERSION.SDK_INT >= 11) {
		    chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		chartView.setFocusable(true);
		chartView.setFocusableInTouchMode(true);
		chartContainer.addView(chartView);
		hideProgress();
	    }

	});

	// Same build as the yearly view, but the days run from the 20th of the month before the first
	// test to the first of the month after the last, and only first-of-month days get a label.
	monthlyToggle.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		showProgress();

		weeklyToggle.setTextColor(getResources().getColor(
			R.color.toggle_btn_normal));
		monthlyToggle.setTextColor(getResources().getColor(R.color.white));
		yearlyToggle.setTextColor(getResources().getColor(
			R.color.toggle_btn_normal));

		c m_dataset = new c();
		f m_renderer_1 = new f(false);
		m_renderer_1.a(5f);
		m_renderer_1.a(getResources().getColor(R.color.languageselection_normal));
		m_renderer_1.a(org.achartengine.a.g.CIRCLE);
		m_renderer_1.m();
		m_renderer_1.u();
		d m_series_1 = new d(chartUnit);

		org.achartengine.c.d m_renderer;

		m_renderer = new org.achartengine.c.d();
		m_renderer.a(chartTitle);
		m_renderer.K();

		int[] m_margins = {0, 140, 40, 0};
		m_renderer.a(m_margins);

		TypedValue title = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_title_txtsize, title,
			true);
		m_renderer.a(title.getFloat());

		TypedValue axisSize = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_axis_txtsize, axisSize,
			true);
		m_renderer.b(axisSize.getFloat());

		TypedValue dotSize = new TypedValue();
		getResources().getValue(R.dimen.lab_chart_data_point_txtsize,
			dotSize, true);
		m_renderer.d(dotSize.getFloat());

		m_renderer.ab();
		m_renderer.t(getResources().getColor(R.color.app_font_black));
		m_renderer.u(getResources().getColor(R.color.app_font_black));
		m_renderer.p();
		m_renderer.t();
		m_renderer.n();
		m_renderer.s();
		m_renderer.p(getResources().getColor(R.color.chart_grid_color));

		m_renderer.a(Paint.Align.RIGHT);

		Typeface tf = FontLoader.getTypeface(getAssets(),"RobotoBold.ttf");
		m_renderer.a(tf);

		m_renderer.av();
		m_renderer.ai();

		m_renderer.a(true);
		m_renderer.c(getTightMin());
		m_renderer.d(getTightMax());
		m_renderer.f();
		m_renderer.b(getResources().getColor(R.color.white));
		m_renderer.C();
		m_renderer.v();
		m_renderer.x();

		long timeInMillis = DateUtils2.toMillis(testDates[0]);

		Calendar calendar1 = Calendar.getInstance();
		calendar1.clear();
		calendar1.setTimeInMillis(timeInMillis);

		int thisMonth = calendar1.get(Calendar.MONTH) + 1;
		int thisYear = calendar1.get(Calendar.YEAR);
		if (thisMonth == 0) {
		    thisYear = thisYear - 1;
		    calendar1.set(Calendar.YEAR, thisYear);
		    calendar1.set(Calendar.MONTH, 11);
		    calendar1.set(Calendar.DAY_OF_MONTH, 20);
		} else {
		    // Example: a first test on 2021-03-15 gives month index 1 and a start of 2021-02-20;
		    // for a January test the index is -1, which the default lenient Calendar rolls to
		    // December of the year before.
		    calendar1.set(Calendar.DAY_OF_MONTH, 20);
		    calendar1.set(Calendar.MONTH, thisMonth - 2);
		}

		timeInMillis = calendar1.getTimeInMillis();

		List dates1;

		DateUtils2.formatDate(timeInMillis);

		dates1 = new ArrayList();

		Calendar calendar2 = Calendar.getInstance();
		calendar2.clear();
		calendar2.setTimeInMillis(timeInMillis);

		long timeInMillis3 = DateUtils2
			.toMillis((testDates[testDates.length - 1]));

		// End on the first day of the month after the last test
		Calendar calendar3 = Calendar.getInstance();
		calendar3.clear();
		calendar3.setTimeInMillis(timeInMillis3);

		// A December test sets month index 12, which the lenient Calendar rolls to January of the
		// next year; a last test on 2022-06-10 ends the list at 2022-07-01.
		calendar3.set(Calendar.MONTH, (calendar3.get(Calendar.MONTH) + 1));
		calendar3.set(Calendar.DAY_OF_MONTH, 1);

		while (calendar2.getTimeInMillis() <= calendar3.getTimeInMillis()) {
		    dates1.add(DateUtils2.formatDate(calendar2.getTimeInMillis()));
		    calendar2.add(Calendar.DAY_OF_MONTH, 1);
		}

		double roundValue = 0;
		for (int x = 0; x < dates1.size(); x++) {
		    for (int y = 0; y < testDates.length; y++) {
			if (dates1.get(x).equals(testDates[y])) {
			    roundValue = (testValues[y] * 100.0);
			    roundValue = (double) Math.round(roundValue);
			    roundValue = roundValue / 100.0;
			    m_series_1
				    .a(x, roundValue);
			}
		    }
		    String xAxisLabel = (String) dates1.get(x);
		    // monthYearLabel returns text only on the first of a month, e.g. "Jul 2021" in an
		    // English locale, so the axis gets one label per month.
		    xAxisLabel = monthYearLabel(xAxisLabel);
		    if (xAxisLabel != null && xAxisLabel.length() > 0) {
			m_renderer.a(x, xAxisLabel);
		    }
		}

		// Add normal range series
		if (normalRange != null && normalRange.length > 0) {
		    addRangeSeries(m_dataset, m_renderer, dates1);
		} else {
		    m_renderer.b(getResources().getColor(R.color.white));
		}

		// The monthly view uses 120 day slots: a 150-day list passes 30 and 150, a shorter one
		// passes 0 and 120.
		if (dates1.size() > monthlyRange) {
		    m_renderer.a((double) (dates1.size() - monthlyRange));
		    m_renderer.b((double) dates1.size());
		} else {
		    m_renderer.a(0.0);
		    m_renderer.b((double) monthlyRange);
		}

		m_renderer.a(true, true);
		m_renderer.a(new double[] { 0, dates1.size(), getPaddedMin(),
			getPaddedMax() });
		m_renderer.e(((getTightMax()) / 4));

		m_renderer.b(new double[] { 0, 1000, getTightMin() / 4,
			getTightMax() * 4 });

		m_dataset.a(m_series_1);

		m_renderer.a(m_renderer_1);
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);

		chartView = a_2.a(getBaseContext(), m_dataset,
			m_renderer);

		chartContainer.removeAllViews();
		chartContainer.setBackgroundColor(0);
		if (Build.VERSION.SDK_INT >= 11) {
		    chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		chartContainer.addView(chartView);
		hideProgress();
	    }
	});

	// Only recolours the toggles; drawWeeklyChart does the full build and calls hideProgress
	// itself.
	weeklyToggle.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		showProgress();
		weeklyToggle.setTextColor(getResources().getColor(R.color.white));
		monthlyToggle.setTextColor(getResources().getColor(R.color.toggle_btn_normal));
		yearlyToggle.setTextColor(getResources().getColor(R.color.toggle_btn_normal));

		drawWeeklyChart();

	    }
	});

    }

    /**
     * Service responses are ignored; the chart is built only from the intent extras.
     */
    @Override
    public final void handleResponse(ServiceResult responseType,
	    BaseResponseData data) {

    }

    /**
     * resultValues is sorted, so last minus first is the full spread. Equal values would give 0,
     * so the value itself is used, e.g. all 5 gives 5; if every value is 0 the range stays 0 and
     * all four bounds become 0.
     */
    private double getValueRange() {
	double diff = (double) ((Float) resultValues.get(resultValues.size() - 1)) - ((Float) resultValues.get(0));

	if (diff == 0) {
	    diff = (Float) resultValues.get(0);
	}
	return diff;
    }

    /**
     * Passes one or two new series to the dataset, each given the same bound value at every index
     * from 0 up to seven times the day count. Index 0 of normalRange goes to the series named
     * "OutOfRange" and index 1 to "NormalRange". A bound that fails to parse fails at every index
     * and leaves its series empty. When neither entry is non-empty, nothing is added and no colour
     * is passed.
     */
    private void addRangeSeries(c m_dataset,
	    org.achartengine.c.d m_renderer, List dates1) {
	int pointCount = 0;
	pointCount = dates1.size() * 7;
	if (normalRange != null && normalRange.length > 0) {
	    if (normalRange[0] != null && normalRange[0].length() > 0
		    && normalRange[1] != null && normalRange[1].length() > 0) {
		// With both bounds set, the index-1 series goes into the dataset before the index-0
		// series, and the renderers are passed in that same order: the first with the normal-range
		// fill colour, the second with the out-of-range fill colour.
		d m_alert_series = new d(
			"NormalRange");
		d m_normal_series = new d("OutOfRange");
		f m_seriesRender1 = new f(true);
		f m_seriesRender2 = new f(true);
		for (int i = 0; i < pointCount; i++) {
		    try {
			m_normal_series
				.a(i, Double.parseDouble(normalRange[0]));
			m_alert_series.a(i, Double.parseDouble(normalRange[1]));
		    } catch (NumberFormatException e) {

		    }
		}
		m_dataset.a(m_alert_series);
		m_dataset.a(m_normal_series);
		m_seriesRender1.a(getResources().getColor(R.color.red));
		m_seriesRender1.a(0.1f);
		m_seriesRender2.a(getResources().getColor(R.color.red));
		m_seriesRender2.a(0.1f);

		// To fill colour between defined line and x axis
		g fillOutsideLine = new g(h.BELOW);
		fillOutsideLine.a(getResources().getColor(R.color.lab_chart_nomal_range_color));
		m_seriesRender1.a(fillOutsideLine);

		g fillOutsideLine1 = new g(h.BELOW);
		fillOutsideLine1.a(getResources().getColor(R.color.lab_chart_out_of_range_color));
		m_seriesRender2.a(fillOutsideLine1);

		m_renderer.a(m_seriesRender1);
		m_renderer.a(m_seriesRender2);
		// Each branch passes a different colour here: the out-of-range colour when both bounds or
		// only index 1 are set, and the normal-range colour when only index 0 is set.
		m_renderer.b(getResources().getColor(R.color.lab_chart_out_of_range_color));
	    } else if (normalRange[0] != null && normalRange[0].length() > 0) {
		d m_normal_series = new d("OutOfRange");
		f m_seriesRender1 = new f(true);
		for (int i = 0; i < pointCount; i++) {
		    try {
			m_normal_series
				.a(i, Double.parseDouble(normalRange[0]));
		    } catch (NumberFormatException e) {

		    }
		}
		m_dataset.a(m_normal_series);
		m_seriesRender1.a(getResources().getColor(R.color.red));
		m_seriesRender1.a(0.1f);
		g fillOutsideLine = new g(h.BELOW);
		fillOutsideLine.a(getResources().getColor(R.color.lab_chart_out_of_range_color));
		m_seriesRender1.a(fillOutsideLine);
		m_renderer.a(m_seriesRender1);
		m_renderer.b(getResources().getColor(R.color.lab_chart_nomal_range_color));
	    } else if (normalRange[1] != null && normalRange[1].length() > 0) {
		d m_alert_series = new d("NormalRange");
		f m_seriesRender1 = new f(true);
		for (int i = 0; i < pointCount; i++) {
		    try {
			m_alert_series
				.a(i, Double.parseDouble(normalRange[1]));
		    } catch (NumberFormatException e) {

		    }
		}
		m_dataset.a(m_alert_series);
		m_seriesRender1.a(getResources().getColor(R.color.green));
		m_seriesRender1.a(0.1f);
		g fillOutsideLine = new g(h.BELOW);
		fillOutsideLine.a(getResources().getColor(R.color.lab_chart_nomal_range_color));
		m_seriesRender1.a(fillOutsideLine);
		m_renderer.a(m_seriesRender1);
		m_renderer.b(getResources().getColor(R.color.lab_chart_out_of_range_color));
	    }

	}
    }

    /**
     * Turns a "yyyy-MM-dd" string (lab results) or an app date "MM/dd/yyyy" (weight readings) into
     * "MM-dd-yyyy" for the weekly axis labels.
     */
    private static String weeklyLabel(String date) {
	// DateUtils2.parseDate is tried first; the "yyyy-MM-dd" pattern is used only when it returns
	// null.
	SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	Date date1 = DateUtils2.parseDate(date);
	try {
	    if (date1 == null) date1 = oldFormat.parse(date);
	} catch (ParseException e) {
	    e.printStackTrace();
	} catch (java.text.ParseException e) {
	    e.printStackTrace();
	}
	Calendar cal = Calendar.getInstance();
	cal.setTime(date1);

	SimpleDateFormat newFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
	return newFormat.format(cal.getTime());
    }

    /**
     * Returns "MMM yyyy" for the first day of a month and an empty string for any other day; the
     * input is parsed with the "yyyy-MM-dd" pattern.
     */
    private static String monthYearLabel(String date) {
	SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	Date date1 = null;
	try {
	    date1 = oldFormat.parse(date);
	} catch (ParseException e) {
	    e.printStackTrace();
	} catch (java.text.ParseException e) {
	    e.printStackTrace();
	}
	Calendar cal = Calendar.getInstance();
	cal.setTime(date1);

	SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
	SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
	SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
	String year = yearFormat.format(cal.getTime());
	String month = monthFormat.format(cal.getTime());
	String day = dayFormat.format(cal.getTime());
	if (day.equalsIgnoreCase("01")) {
	    return month + " " + year;
	} else {
	    return "";
	}
    }

    /**
     * Returns only the year for January 1 and an empty string otherwise: 2022-01-01 gives "2022",
     * 2022-01-02 gives "".
     */
    private static String yearLabel(String date) {
	SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	Date date1 = null;
	try {
	    date1 = oldFormat.parse(date);
	} catch (ParseException e) {
	    e.printStackTrace();
	} catch (java.text.ParseException e) {
	    e.printStackTrace();
	}
	Calendar cal = Calendar.getInstance();
	cal.setTime(date1);

	SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
	SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
	SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
	String year = yearFormat.format(cal.getTime());
	String month = monthFormat.format(cal.getTime());
	String day = dayFormat.format(cal.getTime());
	if (month.equalsIgnoreCase("01") && day.equalsIgnoreCase("01")) {
	    return year;
	} else {
	    return "";
	}
    }

    /**
     * The padded bounds widen the sorted value span by 30% of getValueRange on each side: values 4
     * to 10 give 2.2 and 11.8.
     */
    final double getPaddedMin() {
	double min = (double) (((Float) resultValues.get(0)) - getValueRange() * 0.3f);
	return min;
    }

    final double getPaddedMax() {
	double max = (double) (((Float) resultValues.get(resultValues.size() - 1)) + getValueRange() * 0.3f);
	return max;
    }

    /**
     * The tight bounds use 10% instead: values 4 to 10 give 3.4 and 10.6. The draws also pass a
     * quarter of the tight max and four times it.
     */
    final double getTightMax() {
	double max = (double) (((Float) resultValues.get(resultValues.size() - 1)) + getValueRange() * 0.1f);
	return max;
    }

    final double getTightMin() {
	double min = (double) (((Float) resultValues.get(0)) - getValueRange() * 0.1f);
	return min;
    }

    /**
     * NewApi is suppressed for the setLayerType call, which the SDK check further down guards.
     */
    @SuppressLint("NewApi")
    final void drawWeeklyChart() {

	c m_dataset = new c();
	f m_renderer_1 = new f(false);
	m_renderer_1.a(5f);
	m_renderer_1.a(getResources()
		.getColor(R.color.languageselection_normal));
	m_renderer_1.a(org.achartengine.a.g.CIRCLE);
	m_renderer_1.m();
	m_renderer_1.u();
	d m_series_1 = new d(chartUnit);

	org.achartengine.c.d m_renderer;

	m_renderer = new org.achartengine.c.d();
	m_renderer.a(chartTitle);
	m_renderer.K();
	int[] m_margins = {0, 140, 40, 0};
	m_renderer.a(m_margins);

	TypedValue title = new TypedValue();
	getResources().getValue(R.dimen.lab_chart_title_txtsize, title, true);
	m_renderer.a(title.getFloat());

	TypedValue axisSize = new TypedValue();
	getResources().getValue(R.dimen.lab_chart_axis_txtsize, axisSize, true);
	m_renderer.b(axisSize.getFloat());

	TypedValue dotSize = new TypedValue();
	getResources().getValue(R.dimen.lab_chart_data_point_txtsize, dotSize,
		true);
	m_renderer.d(dotSize.getFloat());

	m_renderer.ab();
	m_renderer.t(getResources().getColor(R.color.app_font_black));
	m_renderer.u(getResources().getColor(R.color.app_font_black));

	m_renderer.p();
	m_renderer.t();
	m_renderer.n();
	m_renderer.o();
	m_renderer.p(getResources().getColor(R.color.chart_grid_color));

	m_renderer.a(Paint.Align.RIGHT);

	Typeface tf = FontLoader.getTypeface(getAssets(),"RobotoBold.ttf");
	m_renderer.a(tf);

	m_renderer.av();
	m_renderer.ai();

	m_renderer.a(true);
	m_renderer.c(getTightMin());
	m_renderer.d(getTightMax());
	m_renderer.f();
	m_renderer.b(getResources().getColor(R.color.white));

	m_renderer.C();
	m_renderer.v();
	m_renderer.x();

	// testDates[0] and the last entry are the earliest and latest tests only because
	// sortDataByDate ran in onCreate.
	long timeInMillis = DateUtils2.toMillis(testDates[0]);
	Calendar calendar1 = Calendar.getInstance();
	calendar1.clear();
	calendar1.setTimeInMillis(timeInMillis);

	// Step back to the start of the week, then one day further
	while (calendar1.get(Calendar.DAY_OF_WEEK) > calendar1.getFirstDayOfWeek()) {
	    calendar1.add(Calendar.DAY_OF_MONTH, -1);
	}
	// Example with Sunday as the first day of the week: a first test on Wednesday 2021-03-17 steps
	// back to Sunday 2021-03-14, and this line moves one more day to Saturday 2021-03-13.
	calendar1.set(Calendar.DAY_OF_MONTH,
		calendar1.get(Calendar.DAY_OF_MONTH) - 1);
	timeInMillis = calendar1.getTimeInMillis();
	DateUtils2.formatDate(timeInMillis);

	calendar1.add(Calendar.DAY_OF_MONTH, 6);
	long timeInMillis2 = calendar1.getTimeInMillis();
	DateUtils2.formatDate(timeInMillis2);

	List dates1;

	dates1 = new ArrayList();

	Calendar calendar2 = Calendar.getInstance();
	calendar2.clear();
	calendar2.setTimeInMillis(timeInMillis);

	long timeInMillis3 = DateUtils2
		.toMillis((testDates[testDates.length - 1]));
	Calendar calendar3 = Calendar.getInstance();
	calendar3.clear();
	calendar3.setTimeInMillis(timeInMillis3);
	// The list runs one week past the last test.
	calendar3.add(Calendar.DAY_OF_MONTH, 7);

	while (calendar2.getTimeInMillis() <= calendar3.getTimeInMillis()) {
	    dates1.add(DateUtils2.formatDate(calendar2.getTimeInMillis()));
	    calendar2.add(Calendar.DAY_OF_MONTH, 1);
	}

	if (dates1.size() <= 8) {
	    int count = 0;
	    while (count < 7) {

		dates1.add(DateUtils2.formatDate(calendar2.getTimeInMillis()));
		calendar2.add(Calendar.DAY_OF_MONTH, 1);
		count++;
	    }
	}

	// Label the first date and every seventh date after it
	int counter = 6;
	double roundValue = 0;
	for (int x = 0; x < dates1.size(); x++) {
	    for (int y = 0; y < testDates.length; y++) {

		if (dates1.get(x).equals(testDates[y])) {
		    roundValue = (testValues[y] * 100.0);
		    roundValue = (double) Math.round(roundValue);
		    roundValue = roundValue / 100.0;
		    m_series_1.a(x, roundValue);
		}
	    }
	    // Trace: x=0 is labelled and counter resets to 0, x=1 to x=6 raise it back to 6, and x=7
	    // is labelled again.
	    if (counter == 6) {
		counter = 0;
		String formatedDate = (String) dates1.get(x);
		formatedDate = weeklyLabel(formatedDate);
		m_renderer.a(x,
			formatedDate);
	    } else {
		counter++;
	    }
	}

	if (normalRange != null && normalRange.length > 0) {
	    addRangeSeries(m_dataset, m_renderer, dates1);
	} else {
	    m_renderer.b(getResources().getColor(R.color.white));
	}

	// The weekly view uses 30 day slots: a 50-day list passes 20 and 50, a 20-day list passes 0
	// and 30.
	if (dates1.size() > weeklyRange) {
	    m_renderer.a((double) (dates1.size() - weeklyRange));
	    m_renderer.b((double) dates1.size());
	} else {
	    m_renderer.a(0.0);
	    m_renderer.b((double) weeklyRange);
	}

	m_renderer.a(true, true);
	m_renderer.a(new double[] { 0, dates1.size(), getPaddedMin(),
		getPaddedMax() });
	m_renderer.e(((getTightMax()) / 4));
	m_renderer.b(new double[] { 0, 1000, getTightMin() / 4,
		getTightMax() * 4 });

	m_dataset.a(m_series_1);
	m_renderer.a(m_renderer_1);
	chartContainer = (LinearLayout) findViewById(R.id.chart_container);

	chartView = a_2.a(getBaseContext(), m_dataset,
		m_renderer);

	chartContainer.removeAllViews();
	chartContainer.setBackgroundColor(0);
	if (Build.VERSION.SDK_INT >= 11) {
	    chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	chartContainer.addView(chartView);
	hideProgress();
    }

    /**
     * Exchange sort over all pairs, about n squared comparisons. Whenever compareDates ranks the
     * earlier slot later, the dates and their values swap together, so each pair stays intact;
     * resultValues is not touched here.
     */
    private void sortDataByDate() {
	for (int i = 0; i < testDates.length; i++) {
	    for (int j = i + 1; j < testDates.length; j++) {
		if (DateUtils2.compareDates(testDates[i], testDates[j]) > 0) {
		    String temDate = testDates[i];
		    testDates[i] = testDates[j];
		    testDates[j] = temDate;
		    Float temValue = testValues[i];
		    testValues[i] = testValues[j];
		    testValues[j] = temValue;
		}
	    }
	}
    }
}
