/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine;

import android.content.Context;

/** Chart factory. */
public final class a_2 {
    private a_2() {
    }

    /** A line chart of the dataset. */
    public static b_2 a(Context context, org.achartengine.b.c dataset, org.achartengine.c.d renderer) {
        return new b_2(context, dataset, renderer);
    }
}
