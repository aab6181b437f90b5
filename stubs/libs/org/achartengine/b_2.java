/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine;

import android.content.Context;
import android.view.View;

/** The chart view: holds the dataset and settings it shows. */
public class b_2 extends View {
    private final org.achartengine.b.c dataset;
    private final org.achartengine.c.d renderer;

    public b_2(Context context, org.achartengine.b.c dataset, org.achartengine.c.d renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public org.achartengine.b.c getDataset() {
        return dataset;
    }

    public org.achartengine.c.d getRenderer() {
        return renderer;
    }
}
