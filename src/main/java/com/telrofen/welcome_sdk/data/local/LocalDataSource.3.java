package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Local storage access: app-specific directories, one string in SharedPreferences, and templates
 * and face info in WelcomeDatabase.
 */
@ApplicationScope
public class LocalDataSource {
    private static final int nameSeed;
    // Counters that drive the branch checks inside decodeString
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the branch checks in the other members
    private static int flowState;
    private static int flowCounter;
    private static char[] encodedChars;
    private static long encodedKey;
    private final Application application;

    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    @Inject
    public LocalDataSource(Application application, SharedPreferences preferences, WelcomeDatabase database) {
        this.application = application;
        this.preferences = preferences;
        this.database = database;
        // Each instance has its own CompositeDisposable, which collects the subscriptions started
        // by saveFaceInfo.
        disposables = new CompositeDisposable();
    }

    /**
     * Returns a named subdirectory of the app's external pictures directory, creating it if
     * needed. Returns null when it cannot be created.
     */
    public final File picturesDirectory() {
        int i = 2 % 2;
        // Every write to these counters reduces a sum modulo 128. For example, with flowCounter at
        // 100 the step is 219, and flowState becomes 219 % 128 = 91.
        int step = flowCounter + 119;
        flowState = step % 128;
        int parity = step % 2;
        String type = Environment.DIRECTORY_PICTURES;
        int length = 6 - TextUtils.getOffsetAfter("", 0);
        char key = (char) Color.argb(0, 0, 0, 0);
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowCounter + 43;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return directory;
    }

    // Decodes length characters of encodedChars, starting at offset, through reflectively loaded methods
    private static void decodeString(int length, char key, int offset, Object[] result) {
        // This runs in two passes. The first fills values with one computed number per character,
        // and the second narrows each number to a char. A length of 0 skips both passes and stores
        // an empty string. A negative length fails when the array is allocated. offset + length
        // must not exceed encodedChars.length, or the read throws and the failure leaves through
        // rethrow.
        try {
            int check = 2 % 2;
            DecoderState state = new DecoderState();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // Apart from returning, the loops are left only by a break after a reflective call has
            // failed and set error.
            while (true) {
                // state.index changes only inside the method cached under 201148045, which
                // receives state as both arguments. Both loops end only because that call moves
                // the index forward.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int step = decodeCounter + 59;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Each method is looked up once and kept in
                                // ReflectionCache.methods under a fixed int key. Later calls reuse
                                // the cached Method and skip class loading and name decoding.
                                Object method = ReflectionCache.methods.get(201148045);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(39
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            (char) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "") + 696);
                                    byte first = (byte) (nameSeed & 3);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    // getMethod finds only public members, so the target must be a
                                    // public method taking two Object parameters.
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(201148045, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing keeps the low 16 bits of the computed value; for example, 65
                        // becomes 'A'.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(201148045);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classId = 41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                        696 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte first = (byte) (nameSeed & 3);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeState + 39;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    // Characters are read from encodedChars at offset + index, so each caller's
                    // offset selects its own slice.
                    char encoded = encodedChars[offset + state.index];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(113376761);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(48
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 458);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(113376761, method);
                        }
                        // The lookup must return a Long. If it returns null, the unboxing call
                        // throws NullPointerException inside the try, which ends decoding through
                        // the failure path.
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    long index = state.index;
                    long encodedKey = LocalDataSource.encodedKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = encodedKey;
                        args[1] = index;
                        // The argument order matches the parameter types registered below: value,
                        // index, encodedKey, then key widened to int.
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(37 - ImageFormat.getBitsPerPixel(0),
                                    (char) (AndroidCharacter.getMirror('0') + 8341),
                                    350 - TextUtils.lastIndexOf("", '0', 0));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // The method is looked up by name and exact signature (long, long,
                            // long, int). A different signature makes getMethod throw
                            // NoSuchMethodException, which is reported through the same failure
                            // path.
                            method = owner.getMethod("b", parameterTypes);
                            ReflectionCache.methods.put(-818487838, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // The result is stored at the position captured before the calls, because the
                    // following call moves state.index.
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(201148045);
                        if (method == null) {
                            int classId = 40 - Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(classId,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 696);
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                } else {
                    int position = state.index;
                    char encoded = encodedChars[offset + state.index];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(113376761);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(47 - TextUtils.lastIndexOf("", '0'),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1), 457 - View.combineMeasuredStates(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    long index = state.index;
                    long encodedKey = LocalDataSource.encodedKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = encodedKey;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(37 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8389),
                                    351 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = owner.getMethod("b", parameterTypes);
                            ReflectionCache.methods.put(-818487838, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(201148045);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(40 - TextUtils.indexOf("", "", 0),
                                    (char) (android.os.Process.myPid() >> 22), 696 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                }
                break;
            }
            // Reflective calls wrap the callee's exception in InvocationTargetException.
            // Unwrapping rethrows the original cause, and the wrapper itself only when it has no
            // cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow, so decodeString declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Same as picturesDirectory, but under the app's external movies directory. Returns null when
     * the subdirectory cannot be created.
     */
    public final File moviesDirectory() {
        int i = 2 % 2;
        int step = flowCounter + 85;
        flowState = step % 128;
        int parity = step % 2;
        String type = Environment.DIRECTORY_MOVIES;
        int length = 22 - Color.argb(0, 0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowCounter + 69;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return directory;
    }

    /**
     * Same as picturesDirectory, but under the app's external downloads directory. Returns null
     * when the subdirectory cannot be created.
     */
    public final File downloadsDirectory() {
        int i = 2 % 2;
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        String type = Environment.DIRECTORY_DOWNLOADS;
        int length = 6 - TextUtils.getTrimmedLength("");
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowState + 93;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int zero = 20 / 0;
        }
        return directory;
    }

    private File ensureDirectory(String type, String name) {
        int i = 2 % 2;
        // getExternalFilesDir returns null when shared storage is unavailable. With a null parent,
        // the File resolves name as a relative path.
        File file = new File(application.getExternalFilesDir(type), name);
        // An entry that already exists is returned as it is, without checking that it is a
        // directory. mkdirs also creates any missing parent directories.
        if (!file.exists() && !file.mkdirs()) {
            int step = flowState + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            int length = 27 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 12669);
            int offset = (android.os.Process.myPid() >> 22) + 28;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            // The decoded text is the format string, and the absolute path is its single argument.
            Timber.e(((String) decoded[0]).intern(), file.getAbsolutePath());
            int nextStep = flowState + 59;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Callers get null when the directory could neither be found nor created, and must
            // check for it.
            return null;
        }
        return file;
    }

    /**
     * Returns a named subdirectory of internal app storage, creating it if needed. Unlike the
     * external directories, this does not depend on shared storage being mounted. Returns null
     * when creation fails.
     */
    public final File filesDirectory() {
        int i = 2 % 2;
        File filesDir = application.getFilesDir();
        int length = View.resolveSize(0, 0) + 6;
        char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = TextUtils.lastIndexOf("", '0') + 1;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        String name = ((String) decoded[0]).intern();
        File file = new File(filesDir, name);
        // Creation is attempted only when nothing exists at the path. An existing file is returned
        // even if it is not a directory.
        if (!file.exists()) {
            int step = flowState + 33;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                file.mkdirs();
                ((Object) null).hashCode();
                throw null;
            }
            if (!file.mkdirs()) {
                int nextStep = flowCounter + 23;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int messageLength = 66 / TextUtils.lastIndexOf("", '\u0011', 1);
                    android.os.Process.getGidForName("");
                    int messageOffset = 98 - AndroidCharacter.getMirror('9');
                    Object[] message = new Object[1];
                    decodeString(messageLength, (char) 0, messageOffset, message);
                    String format = ((String) message[0]).intern();
                    Object[] formatArgs = new Object[0];
                    formatArgs[0] = file.getAbsolutePath();
                    Timber.e(format, formatArgs);
                    return null;
                }
                int messageLength = 43 - TextUtils.lastIndexOf("", '0', 0);
                char messageKey = (char) (android.os.Process.getGidForName("") + 1);
                int messageOffset = 103 - AndroidCharacter.getMirror('0');
                Object[] message = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, message);
                // The failure is logged with the absolute path, and the caller receives null.
                Timber.e(((String) message[0]).intern(), file.getAbsolutePath());
                return null;
            }
        }
        return file;
    }

    /**
     * Reads the string stored under a decoded preference key. Returns null when nothing has been
     * saved under it.
     */
    public final String getStoredString() {
        int i = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        int length = 21 - KeyEvent.getDeadChar(0, 0);
        char key = (char) (TextUtils.getCapsMode("", 0, 0) + 42580);
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 99;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        String string = preferences.getString(((String) decoded[0]).intern(), null);
        int nextStep = flowState + 115;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int zero = 43 / 0;
        }
        return string;
    }

    /**
     * Stores value under a decoded preference key. getStoredString reads it back only if both
     * methods decode to the same key.
     */
    public final void saveStoredString(String value) {
        int i = 2 % 2;
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int length = 21 - Drawable.resolveOpacity(0, 0);
        char key = (char) (42580 - (android.os.Process.myPid() >> 22));
        int offset = 98 - TextUtils.lastIndexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getStoredString sees the value before it is persisted. Passing null
        // removes the key.
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int nextStep = flowCounter + 49;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns all templates from the DAO. The query runs on the calling thread.
     */
    public final List<TemplateModel> getTemplates() {
        int i = 2 % 2;
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        List<TemplateModel> all = database.templateDao().getAll();
        int nextStep = flowState + 111;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return all;
    }

    /**
     * args[0] must be a LocalDataSource, or the cast throws ClassCastException. Returns the
     * template from the DAO as an Object.
     */
    private static Object loadTemplate(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int i = 2 % 2;
        int step = flowCounter + 59;
        flowState = step % 128;
        int parity = step % 2;
        TemplateModel template = source.database.templateDao().getTemplate();
        int nextStep = flowCounter + 51;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return template;
    }

    /**
     * args[0] must be the LocalDataSource and args[1] the FaceInfo to store. This returns null at
     * once, while the insert runs later on the io scheduler.
     */
    private static Object saveFaceInfo(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        FaceInfo info = (FaceInfo) args[1];
        int i = 2 % 2;
        int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            source.disposables.add(source.database.faceInfoDao().addFaceInfo(info)
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> dispatch(new Object[0], -1129594739, 1129594755,
                    (int) System.currentTimeMillis()),
                    error -> dispatch(new Object[]{error}, 468512662, -468512636, (int) System.currentTimeMillis())));
            ((Object) null).hashCode();
            throw null;
        }
        // The subscription is kept in disposables so it can be disposed together with this
        // source's other work. Success and failure both go to dispatch, and a failure passes the
        // error as its only argument.
        source.disposables.add(source.database.faceInfoDao().addFaceInfo(info)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> dispatch(new Object[0], -1129594739, 1129594755,
                (int) System.currentTimeMillis()),
                error -> dispatch(new Object[]{error}, 468512662, -468512636, (int) System.currentTimeMillis())));
        return null;
    }
}
