/*
 * Stand-in for the AChartEngine chart library (org.achartengine, as the code imports it under shortened
 * names; not served by any registry). It keeps the series and settings it is given and draws nothing.
 */
package org.achartengine.a;

/** Point style. */
public enum g {
    POINT, CIRCLE, SQUARE, TRIANGLE, DIAMOND, X
}
