/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.c;

import java.util.ArrayList;
import java.util.List;

/** How one series is drawn. */
public class f {
    private final boolean fillPoints;
    private float lineWidth = 1f;
    private int color;
    private org.achartengine.a.g pointStyle = org.achartengine.a.g.POINT;
    private boolean showValues;
    private boolean showLegend = true;
    private final List<g> fills = new ArrayList<g>();

    public f(boolean fillPoints) {
        this.fillPoints = fillPoints;
    }

    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void a(int color) {
        this.color = color;
    }

    public void a(org.achartengine.a.g pointStyle) {
        this.pointStyle = pointStyle;
    }

    public void a(g fill) {
        fills.add(fill);
    }

    /** Shows the values at the points. */
    public void m() {
        showValues = true;
    }

    /** Leaves the series out of the legend. */
    public void u() {
        showLegend = false;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public List<g> getFills() {
        return fills;
    }
}
