// Stand-in: part of the Places SDK stand-in (see com.google.android.libraries.places.api.Places).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() { return placeId; }

    public SpannableString getPrimaryText(CharacterStyle style) { return styled(primaryText, style); }

    public SpannableString getSecondaryText(CharacterStyle style) { return styled(secondaryText, style); }

    public SpannableString getFullText(CharacterStyle style) {
        return styled(primaryText + ", " + secondaryText, style);
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        if (style != null) {
            // Styles the whole text; the SDK applies the style only to the parts that match the
            // query.
            s.setSpan(CharacterStyle.wrap(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
