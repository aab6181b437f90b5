package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.disposables.CompositeDisposable;
import java.nio.ByteBuffer;

/**
 * This is a class which controls all operations related to local data
 */
@ApplicationScope
public class LocalDataSource {

    private static final byte[] keyBytes = null;
    private static final int keyOffset;
    private static int flowState;
    private static int flowStep;
    private static int controlState;
    private static int controlStep;
    private static char[] encodedChars;
    private static long charDecodeKey;

    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    static {
        try {
            keyOffset = 0;
            initStatics();
            flowState = 0;
            flowStep = 1;
            controlState = 0;
            controlStep = 1;
            // Unpack the character table from its ISO-8859-1 byte form
            char[] cs = new char[2353];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2353);
            encodedChars = cs;
            charDecodeKey = 6883581999415963843L;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
}
