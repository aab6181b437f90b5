package com.talrovio;

/**
 * Attribute sets the Gazelle custom views read with obtainStyledAttributes, by index. Each array
 * lists its attrs in the order of the declare-styleable of the same name in
 * res/values/attrs_gazelle.xml, so index n here is attribute n there.
 */
public final class CustomStyleables {

    private CustomStyleables() {
    }

    /** 0 font asset path. */
    public static final int[] RobotoFont = { R.attr.customFont };

    /** 0 font asset path. */
    public static final int[] CustomSearchEditText = { R.attr.customFont };

    /**
     * 0 label, 1 hint, 2 right drawable, 3 icon, 4 max length, 5 tag, 6 field type,
     * 7 label text size, 8 label text colour, 9 text size, 10 text colour.
     */
    public static final int[] LabelWithEditTextView = {
            R.attr.labelText, R.attr.hintText, R.attr.rightDrawable, R.attr.iconDrawable,
            R.attr.maxTextLength, R.attr.fieldTag, R.attr.fieldType, R.attr.labelTextSize,
            R.attr.labelTextColor, R.attr.valueTextSize, R.attr.valueTextColor };

    /** 0 bullet text, 1 notes text, 2 bullet text appearance, 3 notes text appearance. */
    public static final int[] BulletPointWithTextView = {
            R.attr.bulletText, R.attr.notesText, R.attr.bulletTextAppearance, R.attr.notesTextAppearance };

    /** 0 text when on, 1 text when off. */
    public static final int[] CustomToggleButtonView = { R.attr.onText, R.attr.offText };

    /** Pull-to-refresh lists; 4 mode, 13 scrolling while refreshing, 14 loading layouts inside the list. */
    public static final int[] PullToRefresh = {
            R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor,
            R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator, R.attr.ptrDrawable,
            R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll,
            R.attr.ptrHeaderTextAppearance, R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle,
            R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrListViewExtrasEnabled };
}
