package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Calls the SDK routes through: the display name of a picked document, and the obfuscated build's
 * hashed route, which this tree does not map.
 */
public final class CallDispatcher {

    private CallDispatcher() {
    }

    /** The name the content provider shows for uri, else its last path segment (null if it has none). */
    public static String resolveDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0 && !cursor.isNull(column)) {
                    return cursor.getString(column);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    // Hidden route of the obfuscated build: not mapped here (see README); does nothing.
    public static void dispatch(int first, int second, Object[] args, int third, int fourth, int fifth, int sixth) {
    }
}
