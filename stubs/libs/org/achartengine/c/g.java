/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.c;

/** A fill below or above a series line. */
public class g {
    private final h type;
    private int color;

    public g(h type) {
        this.type = type;
    }

    public void a(int color) {
        this.color = color;
    }

    public h getType() {
        return type;
    }

    public int getColor() {
        return color;
    }
}
