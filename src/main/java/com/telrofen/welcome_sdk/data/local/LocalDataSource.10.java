package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@ApplicationScope
public class LocalDataSource {

    private static byte[] encodedData;
    private static int encodedOffset;
    private static int stateIndex;
    private static int nextState;
    private static char[] keyChars;
    private static long keySeed;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    public final void saveFeatureConfigs(Map<String, Boolean> map) {
        int i = 2 % 2;
        int i1 = nextState + 117;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        disposables.add(database.featureConfigDao().deleteAll()
                .andThen(Observable.fromIterable(map.entrySet()))
                .subscribeOn(Schedulers.io())
                .subscribe(entry -> {
                    int i5 = 2 % 2;
                    database.featureConfigDao()
                            .insert(new FeatureConfig(0L, entry.getKey(), entry.getValue())).subscribe(rowId -> {
                        int i8 = 2 % 2;
                        int i9 = stateIndex + 59;
                        nextState = i9 % 128;
                        int i10 = i9 % 2;
                    }, error -> dispatch(new Object[]{error}, 1363861209, -1363861196, (int) System.currentTimeMillis()));
                    int i6 = nextState + 5;
                    stateIndex = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 7 / 0;
                    }
                }, throwable -> {
                    int i5 = 2 % 2;
                    int i6 = stateIndex + 73;
                    nextState = i6 % 128;
                    int i7 = i6 % 2;
                    int length = (android.os.Process.myPid() >> 22) + 47;
                    char key = (char) (44472 - android.os.Process.getGidForName(""));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1996;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.e(throwable, ((String) out[0]).intern());
                    int i10 = nextState + 67;
                    stateIndex = i10 % 128;
                    int i11 = i10 % 2;
                }));
        int i3 = nextState + 3;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 14 / 0;
        }
    }

    public final void clearDatabase() {
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        nextState = i1 % 128;
        int i2 = i1 % 2;
        disposables.add(database.featureConfigDao().deleteAll()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> dispatch(new Object[0], 973116911, -973116911,
                        (int) System.currentTimeMillis()), throwable -> {
                    int i5 = 2 % 2;
                    int i6 = stateIndex + 77;
                    nextState = i6 % 128;
                    int i7 = i6 % 2;
                    int length = Color.green(0) + 45;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = TextUtils.getOffsetAfter("", 0) + 1952;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.e(throwable, ((String) out[0]).intern());
                    int i10 = stateIndex + 123;
                    nextState = i10 % 128;
                    if (i10 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }));
        int i3 = nextState + 105;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public final ResponseOnboardingStart loadOnboardingStart() {
        int i = 2 % 2;
        Object startDefaults = ResponseOnboardingStart.companion;

        int length1 = 28 - TextUtils.indexOf("", "");
        char key1 = (char) (View.getDefaultSize(0, 0) + 48755);
        int offset1 = 1780 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out1 = new Object[1];
        decodeString(length1, key1, offset1, out1);
        int firstCount = preferences.getInt(((String) out1[0]).intern(), 25);

        int length2 = ImageFormat.getBitsPerPixel(0) + 33;
        float complexToFloat = TypedValue.complexToFloat(0);
        char key2 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int offset2 = Gravity.getAbsoluteGravity(0, 0) + 1808;
        Object[] out2 = new Object[1];
        decodeString(length2, key2, offset2, out2);
        int secondCount = preferences.getInt(((String) out2[0]).intern(), 25);

        float minVolume = AudioTrack.getMinVolume();
        int length3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28;
        char key3 = (char) (48898 - (ViewConfiguration.getTouchSlop() >> 8));
        int offset3 = TextUtils.getOffsetAfter("", 0) + 1840;
        Object[] out3 = new Object[1];
        decodeString(length3, key3, offset3, out3);
        int thirdCount = preferences.getInt(((String) out3[0]).intern(), 3);

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31;
        char key4 = (char) (53011 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset4 = 1868 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out4 = new Object[1];
        decodeString(length4, key4, offset4, out4);
        int fourthCount = preferences.getInt(((String) out4[0]).intern(), 3);

        int length5 = KeyEvent.keyCodeFromString("") + 24;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char key5 = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int offset5 = 1901 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
        Object[] out5 = new Object[1];
        decodeString(length5, key5, offset5, out5);
        boolean flag = preferences.getBoolean(((String) out5[0]).intern(), false);

        int length6 = Gravity.getAbsoluteGravity(0, 0) + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key6 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 26944);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1924;
        Object[] out6 = new Object[1];
        decodeString(length6, key6, offset6, out6);
        String value = preferences.getString(((String) out6[0]).intern(), null);

        ResponseOnboardingStart start = new ResponseOnboardingStart(firstCount, secondCount, thirdCount,
                fourthCount, flag, value);
        int i17 = nextState + 21;
        stateIndex = i17 % 128;
        int i18 = i17 % 2;
        return start;
    }

    public final void saveOnboardingStart(ResponseOnboardingStart responseOnboardingStart) {
        dispatch(new Object[]{this, responseOnboardingStart}, 370232643, -370232634, System.identityHashCode(this));
    }

    public final void setCaptureEnabled(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 2119373140, -2119373122, System.identityHashCode(this));
    }

    public final void setOverlayEnabled(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 1156149896, -1156149891, System.identityHashCode(this));
    }

    public final boolean readCaptureEnabled() {
        return (Boolean) dispatch(new Object[]{this}, 1950494196, -1950494175, System.identityHashCode(this));
    }

    private void storeScanResult(String str, IdScanResult idScanResult) {
        dispatch(new Object[]{this, str, idScanResult}, 980949966, -980949937, System.identityHashCode(this));
    }

    public final IdScanResult loadScanResult() {
        return (IdScanResult) dispatch(new Object[]{this}, -299225422, 299225437, System.identityHashCode(this));
    }

    public final void saveSessionConfig(SessionConfig sessionConfig) {
        dispatch(new Object[]{this, sessionConfig}, -646432553, 646432576, System.identityHashCode(this));
    }

    public final String loadStoredString() {
        return (String) dispatch(new Object[]{this}, 1965888782, -1965888774, System.identityHashCode(this));
    }

    public final void putStoredString(String str) {
        dispatch(new Object[]{this, str}, 868377883, -868377871, System.identityHashCode(this));
    }

    public final String loadStoredValue() {
        return (String) dispatch(new Object[]{this}, -1480076281, 1480076284, System.identityHashCode(this));
    }

    public final String loadSecondaryString() {
        return (String) dispatch(new Object[]{this}, 772723086, -772723080, System.identityHashCode(this));
    }

    public final void storeSecondaryValue(String str) {
        dispatch(new Object[]{this, str}, -271023655, 271023659, System.identityHashCode(this));
    }

    public final String loadFirstValue() {
        return (String) dispatch(new Object[]{this}, -731157734, 731157736, System.identityHashCode(this));
    }

    public final void storeFirstValue(String str) {
        dispatch(new Object[]{this, str}, -1672316251, 1672316273, System.identityHashCode(this));
    }

    public final void storeLayoutValue(String str) {
        dispatch(new Object[]{this, str}, 900993557, -900993530, System.identityHashCode(this));
    }

    public final String loadLayoutValue() {
        return (String) dispatch(new Object[]{this}, -64658444, 64658458, System.identityHashCode(this));
    }

    public final void storeModuleType(String str) {
        dispatch(new Object[]{this, str}, 1264019386, -1264019376, System.identityHashCode(this));
    }

    public final String loadRecordSession() {
        return (String) dispatch(new Object[]{this}, 2052794765, -2052794740, System.identityHashCode(this));
    }

    public final String loadTrace() {
        return (String) dispatch(new Object[]{this}, -2095193388, 2095193395, System.identityHashCode(this));
    }

    public final void storeValidationPhase(String str) {
        dispatch(new Object[]{this, str}, 1526455042, -1526455014, System.identityHashCode(this));
    }

    public final void storeChildKey(String str) {
        dispatch(new Object[]{this, str}, 1387567094, -1387567070, System.identityHashCode(this));
    }

    public final void storeObbPath(String str) {
        dispatch(new Object[]{this, str}, -1843468892, 1843468903, System.identityHashCode(this));
    }

    public final String loadDrawableState() {
        return (String) dispatch(new Object[]{this}, 219438418, -219438401, System.identityHashCode(this));
    }

    public final Maybe<List<FaceInfo>> loadFaces(String str) {
        return (Maybe) dispatch(new Object[]{this, str}, -30654762, 30654763, System.identityHashCode(this));
    }

    public final void saveFaceInfo(FaceInfo faceInfo) {
        dispatch(new Object[]{this, faceInfo}, 1905756404, -1905756384, System.identityHashCode(this));
    }

    public final TemplateModel loadTemplate() {
        return (TemplateModel) dispatch(new Object[]{this}, -488292479, 488292498, System.identityHashCode(this));
    }

    // Builds a string from encodedData by walking it from a seed-derived position and
    // subtracting each byte from a running value; the result goes into out[0].
    private static void decodeBytes(int index, int count, byte seed, Object[] out) {
        int doubled = count * 2;
        int value = 101 - index * 4;
        byte[] data = encodedData;
        int position = 3 - seed * 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int written;
        if (data == null) {
            value += -position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte current = data[position];
            written++;
            value += -current;
        }
    }

    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedOffset = 21;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
