/*
 * Builds and caches one instance holding two QueueService clients for a single base URL. Both
 * clients use 30-second timeouts and an optional logging interceptor, and SSL pinning is applied
 * only to the builder of the first. Construction runs getInstance, the constructor,
 * createHttpBuilder, then invokeBuildRetrofit and buildRetrofit. validateClientId calls the
 * secondary service, passing as its second argument a string produced by decodeString, which runs
 * each character through methods loaded by reflection and cached in MetadataSource.methodCache.
 * Static counter pairs are stepped by fixed amounts modulo 128 across calls, and their parity
 * picks between branches.
 */
package com.telrofen.welcome_sdk;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {

    /**
     * Counter pair stepped only inside decodeString.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * XORed with a fixed constant to form the mask applied to each value in decodeString.
     */
    private static long decodeKey = -7229998855276194001L;
    private static int branchCounter;
    /**
     * Assigned only while still null, so the first getInstance call fixes the base URL and
     * interceptor choice.
     */
    private static ApiManager instance;
    private static int branchState = 1;
    /**
     * Client whose OkHttp builder had NetworkUtils.enableSSLPinning applied.
     */
    private final QueueService primaryService;
    /**
     * Client built from a separate builder on which enableSSLPinning is not called.
     */
    private final QueueService secondaryService;

    /**
     * The three int arguments are ignored; objArr must hold the base URL String and then the
     * OkHttpClient.
     */
    public static Object invokeBuildRetrofit(Object[] objArr, int i, int i2, int i3) {
        return buildRetrofit(objArr);
    }

    private ApiManager(String baseUrl, boolean addInterceptor) {
        OkHttpClient.Builder httpClient = createHttpBuilder(addInterceptor);
        // Pinning is configured before build(), so only the client built from this builder
        // includes it.
        NetworkUtils.enableSSLPinning(httpClient, baseUrl);
        this.primaryService = ((Retrofit) invokeBuildRetrofit(new Object[]{baseUrl, httpClient.build()}, -1288061482, 1288061482, (int) System.currentTimeMillis())).create(QueueService.class);
        // A fresh builder from createHttpBuilder, so this client does not get the pinning set up
        // above.
        this.secondaryService = ((Retrofit) invokeBuildRetrofit(new Object[]{baseUrl, createHttpBuilder(addInterceptor).build()}, -1288061482, 1288061482, (int) System.currentTimeMillis())).create(QueueService.class);
    }

    private static OkHttpClient.Builder createHttpBuilder(boolean addInterceptor) {
        int i = 2 % 2;
        // The same 30-second limit applies to connect, read and write.
        OkHttpClient.Builder addLoggingInterceptor = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        // The logging interceptor comes from NetworkServiceProvider and is added only when
        // requested.
        if (addInterceptor) {
            int i2 = branchCounter + 107;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                addLoggingInterceptor.addInterceptor(NetworkServiceProvider.getLoggingInterceptor());
                throw null;
            }
            addLoggingInterceptor.addInterceptor(NetworkServiceProvider.getLoggingInterceptor());
        }
        return addLoggingInterceptor;
    }

    private static Object buildRetrofit(Object[] objArr) {
        String str = (String) objArr[0];
        OkHttpClient okHttpClient = (OkHttpClient) objArr[1];
        int i = 2 % 2;
        // Retrofit requires a base URL ending in a slash, hence addTrailingSlash; the RxJava2
        // adapter lets QueueService methods return Observable.
        Retrofit build = new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(str)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        int i2 = branchCounter + 17;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
        return build;
    }

    // Decodes str char by char through reflectively loaded helpers and stores the result in objArr[0].
    private static void decodeString(String str, int key, Object[] objArr) {
        try {
            int i = 2 % 2;
            Object chars;
            if (str != null) {
                int i2 = decodeCounter + 89;
                decodeState = i2 % 128;
                if (i2 % 2 == 0) {
                    chars = str.toCharArray();
                    int i3 = 85 / 0;
                } else {
                    chars = str.toCharArray();
                }
                int i3 = decodeCounter + 123;
                decodeState = i3 % 128;
                int i4 = i3 % 2;
            } else {
                chars = str;
            }
            char[] cArr = (char[]) chars;
            DecodeState state = new DecodeState();
            state.key = key;
            // One long slot per input character, filled by the first pass and narrowed to chars by
            // the second.
            int length = cArr.length;
            long[] jArr = new long[length];
            state.index = 0;
            Throwable error;
            // First pass: nothing here increments state.index, so the loop depends on each "D"
            // call advancing it.
            while (true) {
                if (state.index >= cArr.length) {
                    char[] cArr2 = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= cArr.length) {
                            objArr[0] = new String(cArr2);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored long.
                        cArr2[state.index] = (char) (int) jArr[state.index];
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = state;
                            objArr4[0] = state;
                            // Looked up by a fixed key; loaded once through
                            // MetadataSource.loadClass and reused on later calls.
                            Object method = MetadataSource.methodCache.get(-118743560);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int classId = 47 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char classKey = (char) (View.MeasureSpec.getSize(0) + 50260);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) MetadataSource.loadClass(classId, classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3283))
                                        .getMethod("D", Object.class, Object.class);
                                MetadataSource.methodCache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, objArr4);
                        } catch (Throwable th) {
                            // Any failure leaves both loops and is rethrown below.
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                int i2 = state.index;
                char c = cArr[state.index];
                long value;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = state;
                    objArr2[1] = state;
                    objArr2[0] = (int) c;
                    // The per-character method "y" takes the char code plus the shared state and
                    // returns a Long.
                    Object method = MetadataSource.methodCache.get(-2029256395);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) MetadataSource.loadClass((fraction > 0.0F ? 1
                                : fraction == 0.0F ? 0 : -1) + 68,
                                (char) ((fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1) + 42385),
                                390 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("y", int.class, Object.class, Object.class);
                        MetadataSource.methodCache.put(-2029256395, method);
                    }
                    value = (Long) ((Method) method).invoke(null, objArr2);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // Each value is masked with decodeKey XOR a constant before it is stored.
                jArr[i2] = value ^ (decodeKey ^ 0xe4c7be820403f3fcL);
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = state;
                    objArr3[0] = state;
                    Object method = MetadataSource.methodCache.get(-118743560);
                    if (method == null) {
                        method = ((Class) MetadataSource.loadClass(TextUtils.indexOf("", "", 0, 0) + 46,
                                (char) (TextUtils.indexOf("", '0', 0) + 50261),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 3284))
                                .getMethod("D", Object.class, Object.class);
                        MetadataSource.methodCache.put(-118743560, method);
                    }
                    ((Method) method).invoke(null, objArr3);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Reflection wraps the invoked method's exception, so the cause is rethrown when there
            // is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Rethrows checked throwables without this method declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Later calls return the existing instance and ignore str; a first call here always enables
     * the logging interceptor.
     */
    public static ApiManager getInstance(String str) {
        int i = 2 % 2;
        int i2 = branchCounter + 111;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        if (instance == null) {
            instance = new ApiManager(str, true);
            int i4 = branchCounter + 15;
            branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        ApiManager current = instance;
        int i4 = branchCounter + 69;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return current;
    }

    /**
     * z matters only on the call that creates the instance.
     */
    public static ApiManager getInstance(String str, boolean z) {
        int i = 2 % 2;
        int i2 = branchState + 59;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        if (instance == null) {
            instance = new ApiManager(str, z);
            int i4 = branchCounter + 71;
            branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        return instance;
    }

    public final Observable<ResponseBody> validateClientId(String str) {
        int i = 2 % 2;
        int i2 = branchCounter + 113;
        branchState = i2 % 128;
        QueueService service;
        Object decoded;
        // Both branches use the secondary service and the same encoded literal; only the key
        // formula differs.
        if (i2 % 2 == 0) {
            service = this.secondaryService;
            // Java masks an int shift distance to its low 5 bits, so >> 118 acts as >> 22 (118 &
            // 31 = 22).
            int key = 26731 % (android.os.Process.myPid() >> 118);
            Object[] result = new Object[1];
            decodeString("\ue4e2\u8170\u2ff9", key, result);
            decoded = result[0];
        } else {
            service = this.secondaryService;
            int key = 25997 - (android.os.Process.myPid() >> 22);
            Object[] result = new Object[1];
            decodeString("\ue4e2\u8170\u2ff9", key, result);
            decoded = result[0];
        }
        Observable<ResponseBody> validateClientId = service.validateClientId(str, ((String) decoded).intern());
        int i3 = branchState + 27;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return validateClientId;
    }

    /**
     * Goes through the same invokeBuildRetrofit path the constructor uses.
     */
    private static Retrofit createRetrofit(String str, OkHttpClient okHttpClient) {
        return (Retrofit) invokeBuildRetrofit(new Object[]{str, okHttpClient}, -1288061482, 1288061482, (int) System.currentTimeMillis());
    }

    /**
     * The generic cast is erased, so any throwable escapes unchecked; the declared return type
     * lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
