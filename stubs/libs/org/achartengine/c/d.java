/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.c;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The settings of a whole x/y chart and its series renderers. */
public class d {
    private String title = "";
    private int[] margins = {0, 0, 0, 0};
    private float titleSize;
    private float labelsSize;
    private Paint.Align yLabelsAlign = Paint.Align.LEFT;
    private Typeface typeface;
    private boolean showGrid;
    private boolean showLegend = true;
    /**
     * Y bounds that are never set stay 0 here, while AChartEngine marks unset bounds with a
     * sentinel and fits the axis to the data; the same holds for xMin and xMax.
     */
    private double yMin;
    private double yMax;
    private double yStep;
    private float pointSize;
    private int axesColor;
    private int labelsTextColor;
    private int gridColor;
    /**
     * Switches are stored here only as their method names and nothing reads them back, while the
     * library applies each one to how the chart is drawn.
     */
    private final java.util.Set<String> flags = new java.util.HashSet<String>();
    private int labelsColor;
    private double xMin;
    private double xMax;
    private boolean panX = true;
    private boolean panY = true;
    private double[] panLimits;
    private double[] zoomLimits;
    private final Map<Double, String> xLabels = new HashMap<Double, String>();
    private final List<f> renderers = new ArrayList<f>();

    public void a(String title) {
        this.title = title;
    }

    /** Hides the legend. */
    public void K() {
        showLegend = false;
    }

    public void a(int[] margins) {
        this.margins = margins;
    }

    public void a(float titleSize) {
        this.titleSize = titleSize;
    }

    public void b(float labelsSize) {
        this.labelsSize = labelsSize;
    }

    public void a(Paint.Align align) {
        this.yLabelsAlign = align;
    }

    public void a(Typeface typeface) {
        this.typeface = typeface;
    }

    public void a(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public void c(double yMin) {
        this.yMin = yMin;
    }

    public void d(double yMax) {
        this.yMax = yMax;
    }

    public void e(double yStep) {
        this.yStep = yStep;
    }

    public void d(float pointSize) {
        this.pointSize = pointSize;
    }

    public void t(int axesColor) {
        this.axesColor = axesColor;
    }

    public void u(int labelsTextColor) {
        this.labelsTextColor = labelsTextColor;
    }

    public void p(int gridColor) {
        this.gridColor = gridColor;
    }

    // switches the code sets by name (legend, zoom, pan, grid lines, axis labels...): kept as given
    public void ab() { flags.add("ab"); }
    public void p() { flags.add("p"); }
    public void t() { flags.add("t"); }
    public void n() { flags.add("n"); }
    public void o() { flags.add("o"); }
    public void s() { flags.add("s"); }
    public void av() { flags.add("av"); }
    public void ai() { flags.add("ai"); }
    public void f() { flags.add("f"); }
    public void C() { flags.add("C"); }
    public void v() { flags.add("v"); }
    public void x() { flags.add("x"); }

    public void b(int labelsColor) {
        this.labelsColor = labelsColor;
    }

    public void a(double x, String label) {
        xLabels.put(x, label);
    }

    public void a(double xMin) {
        this.xMin = xMin;
    }

    public void b(double xMax) {
        this.xMax = xMax;
    }

    public void a(boolean panX, boolean panY) {
        this.panX = panX;
        this.panY = panY;
    }

    public void a(double[] panLimits) {
        this.panLimits = panLimits;
    }

    public void b(double[] zoomLimits) {
        this.zoomLimits = zoomLimits;
    }

    public void a(f renderer) {
        renderers.add(renderer);
    }

    public String getTitle() {
        return title;
    }

    public Map<Double, String> getXLabels() {
        return xLabels;
    }

    public List<f> getRenderers() {
        return renderers;
    }

    public double getXMin() {
        return xMin;
    }

    public double getXMax() {
        return xMax;
    }
}
