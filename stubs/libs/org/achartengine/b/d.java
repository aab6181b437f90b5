/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/** An x/y series. */
public class d {
    private final String title;
    private final List<double[]> points = new ArrayList<double[]>();

    public d(String title) {
        this.title = title;
    }

    public synchronized void a(double x, double y) {
        points.add(new double[]{x, y});
    }

    public String getTitle() {
        return title;
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }
}
