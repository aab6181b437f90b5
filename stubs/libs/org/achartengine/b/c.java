/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/** The series of one chart. */
public class c {
    private final List<d> series = new ArrayList<d>();

    public synchronized void a(d s) {
        series.add(s);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }

    public synchronized d getSeriesAt(int index) {
        return series.get(index);
    }
}
