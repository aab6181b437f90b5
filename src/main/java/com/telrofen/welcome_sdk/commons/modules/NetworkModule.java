/*
 * Supplies the SDK's networking objects to a Dagger graph: the caller's SSL config, a logging
 * interceptor, a shared download-progress subject and its interceptor, and a secured and an
 * unsecured OkHttp client with a Retrofit instance on top of each. Both clients start from
 * getDefaultOkHttpBuilder, which adds optional logging, applies the SSL config when present, adds
 * the connectivity, authentication, E2EE and progress interceptors in that order and sets
 * 30-second timeouts. Each client provider then appends the pinning-error interceptor, and only
 * the secured one calls NetworkUtils.enableSSLPinning. Debug log text is rebuilt at runtime by
 * decryptString, which resolves helper methods reflectively and caches them in
 * MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Provides;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module(includes = LocalModule.class)
public class NetworkModule {
    /**
     * Byte table read by buildMethodName as a series of running-sum steps; decryptString derives
     * buildMethodName's arguments from its element at index 2.
     */
    private static byte[] encryptedBytes = null;
    private static int seed = 0;
    /**
     * decryptString sets decryptBranchState from decryptBranchSeed plus a constant, modulo 128;
     * nothing here assigns decryptBranchSeed after the static block.
     */
    private static int decryptBranchState;
    private static int decryptBranchSeed;
    /**
     * Counters shared by the providers, the download callback and getDefaultOkHttpBuilder: each
     * call adds a constant to one counter and stores the sum modulo 128 in the other, so their
     * values depend on the order in which Dagger runs the providers.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Source characters for decryptString, which reads length entries starting at its offset
     * argument; keyValue is passed unchanged into its per-character decoding call.
     */
    private static char[] charTable;
    private static long keyValue;
    /**
     * When true, getDefaultOkHttpBuilder adds the HttpLoggingInterceptor before every other
     * interceptor; when false that interceptor is still provided but is never attached.
     */
    boolean enableLogging;
    /**
     * Optional TLS setup supplied by the caller; when null, the OkHttp builders keep their default
     * socket factory and connection specs.
     */
    private IncodeWelcome.SSLConfig mSSLConfig;

    static {
        // Runs first, so encryptedBytes is filled before any method reads it.
        initStatics();
        decryptBranchState = 0;
        decryptBranchSeed = 1;
        branchState = 0;
        branchSeed = 1;
        charTable = new char[]{};
        keyValue = -7996377679758428717L;
    }

    public NetworkModule(IncodeWelcome.SSLConfig sslConfig, boolean enableLogging) {
        this.mSSLConfig = sslConfig;
        this.enableLogging = enableLogging;
    }

    /**
     * Exposes the constructor's SSL config to the graph so both OkHttp providers receive it as a
     * dependency; the value may be null.
     */
    @Provides
    @Singleton
    IncodeWelcome.SSLConfig providesSSLConfig() {
        int i = 2 % 2;
        int seedValue = branchSeed;
        int next = seedValue + 123;
        branchState = next % 128;
        int parity = next % 2;
        IncodeWelcome.SSLConfig sslConfig = this.mSSLConfig;
        int check = seedValue + 121;
        branchState = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sslConfig;
    }

    @Provides
    @Named("securedRetrofit")
    @Singleton
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        int i = 2 % 2;
        int next = branchSeed + 37;
        branchState = next % 128;
        int parity = next % 2;
        String baseUrl = Constants.BASE_URL;
        if (parity != 0) {
            createRetrofit(okHttpClient, baseUrl);
            throw null;
        }
        return createRetrofit(okHttpClient, baseUrl);
    }

    /**
     * Same base URL as the secured Retrofit, but built on the client that never calls
     * NetworkUtils.enableSSLPinning.
     */
    @Provides
    @Named("unsecuredRetrofit")
    @Singleton
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        int i = 2 % 2;
        int next = branchState + 91;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            createRetrofit(okHttpClient, Constants.BASE_URL);
            ((Object) null).hashCode();
            throw null;
        }
        Retrofit retrofit = createRetrofit(okHttpClient, Constants.BASE_URL);
        int after = branchState + 33;
        branchSeed = after % 128;
        int parity = after % 2;
        return retrofit;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        int i = 2 % 2;
        int next = branchSeed + 83;
        branchState = next % 128;
        int parity = next % 2;
        HttpLoggingInterceptor interceptor = NetworkServiceProvider.getLoggingInterceptor();
        int after = branchSeed + 109;
        branchState = after % 128;
        if (after % 2 != 0) {
            int unreachable = 42 / 0;
        }
        return interceptor;
    }

    /**
     * One subject shared by the progress interceptor, which feeds it, and any subscriber; a
     * PublishSubject does not replay, so subscribers only receive updates emitted after they
     * subscribe.
     */
    @Provides
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        int i = 2 % 2;
        int next = branchSeed + 33;
        branchState = next % 128;
        int parity = next % 2;
        PublishSubject<ProgressState> subject = PublishSubject.create();
        int after = branchSeed + 89;
        branchState = after % 128;
        int afterParity = after % 2;
        return subject;
    }

    /**
     * Wraps a callback that turns byte counts into percentages on the shared subject; the same
     * interceptor instance goes into both OkHttp clients.
     */
    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(final PublishSubject<ProgressState> downloadProgressBus) {
        int i = 2 % 2;
        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor((id, bytesRead, contentLength, done) -> {
            int ignored = 2 % 2;
            int step = branchSeed + 65;
            branchState = step % 128;
            int parity = step % 2;
            // Skips the percentage math and allocation when nobody is subscribed.
            if (downloadProgressBus.hasObservers()) {
                // Float math avoids integer truncation: 512 of 2048 bytes gives 51200 / 2048 =
                // 25.0, rounded to 25. A contentLength of 0 makes the quotient infinite
                // (Math.round gives Integer.MAX_VALUE) or NaN when bytesRead is also 0 (Math.round
                // gives 0).
                int percent = Math.round(bytesRead * 100.0F / contentLength);
                downloadProgressBus.onNext(new ProgressState(id, percent));
            }
            int step2 = branchSeed + 67;
            branchState = step2 % 128;
            int parity2 = step2 % 2;
        });
        int next = branchSeed + 117;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return interceptor;
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient, String str) {
        int i = 2 % 2;
        // Retrofit rejects a base URL whose path does not end in '/', hence addTrailingSlash; the
        // RxJava2 adapter lets service interfaces return RxJava 2 types.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(str)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        int next = branchSeed + 117;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retrofit;
    }

    /**
     * Builds the pinned client: the shared default chain plus the pinning-error interceptor, then
     * pinning for Constants.BASE_URL.
     */
    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig, SSLPinningErrorInterceptor sSLPinningErrorInterceptor) {
        int i = 2 % 2;
        int next = branchState + 19;
        branchSeed = next % 128;
        int parity = next % 2;
        OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig);
        // Added after the default chain, so among the application interceptors it sits closest to
        // the network and sees connection failures before the outer interceptors do.
        defaultOkHttpBuilder.addInterceptor(sSLPinningErrorInterceptor);
        // Must run before build(), because an OkHttpClient cannot be reconfigured once built.
        NetworkUtils.enableSSLPinning(defaultOkHttpBuilder, Constants.BASE_URL);
        OkHttpClient client = defaultOkHttpBuilder.build();
        int after = branchSeed + 31;
        branchState = after % 128;
        int afterParity = after % 2;
        return client;
    }

    /**
     * Builds the same interceptor chain as the secured client but never calls
     * NetworkUtils.enableSSLPinning, so no pinning is configured for the base URL.
     */
    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig, SSLPinningErrorInterceptor sSLPinningErrorInterceptor) {
        int i = 2 % 2;
        int next = branchState + 31;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig);
            defaultOkHttpBuilder.addInterceptor(sSLPinningErrorInterceptor);
            OkHttpClient client = defaultOkHttpBuilder.build();
            int after = branchState + 83;
            branchSeed = after % 128;
            if (after % 2 == 0) {
                int unreachable = 37 / 0;
            }
            return client;
        }
        OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig);
        defaultOkHttpBuilder.addInterceptor(sSLPinningErrorInterceptor);
        defaultOkHttpBuilder.build();
        ((Object) null).hashCode();
        throw null;
    }

    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig) {
        int i = 2 % 2;
        // A fresh builder per call, so the two clients never share mutable builder state.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adding logging first makes it the outermost interceptor: it sees each request before the
        // authentication and E2EE interceptors change it, and sees the response after they have
        // handled it.
        if (this.enableLogging) {
            int step = branchSeed + 85;
            branchState = step % 128;
            if (step % 2 != 0) {
                builder.addInterceptor(httpLoggingInterceptor);
                int unreachable = 81 / 0;
            } else {
                builder.addInterceptor(httpLoggingInterceptor);
            }
        }
        int next;
        // With a config, the builder takes its socket factory, trust manager and connection specs;
        // both branches also write a decoded debug line to Log.d.
        if (sSLConfig != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // When uptime and elapsed time are positive, the tag arguments here are length 13, key
            // 22687 and offset 0, the same as the else branch produces, so both branches log under
            // the same tag; only the message arguments differ.
            int tagLength = 14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char tagKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22686);
            int tagOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
            Object[] tagOut = new Object[1];
            decryptString(tagLength, tagKey, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int messageLength = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
            char messageKey = (char) (27297 - KeyEvent.keyCodeFromString(""));
            int messageOffset = 13 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] messageOut = new Object[1];
            decryptString(messageLength, messageKey, messageOffset, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
            // The socket factory and trust manager are passed as a pair, which OkHttp needs in
            // order to clean certificate chains; the connection specs limit the TLS versions and
            // cipher suites offered.
            builder.sslSocketFactory(sSLConfig.getSslSocketFactory(), sSLConfig.getTrustManager()).connectionSpecs(sSLConfig.getConnectionSpecs());
            next = branchSeed + 69;
        } else {
            int tagLength = ExpandableListView.getPackedPositionType(0L) + 13;
            char tagKey = (char) (Color.green(0) + 22687);
            int tagOffset = TextUtils.indexOf("", "", 0);
            Object[] tagOut = new Object[1];
            decryptString(tagLength, tagKey, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int messageLength = 35 - KeyEvent.keyCodeFromString("");
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char messageKey = (char) (45343 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int messageOffset = 44 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] messageOut = new Object[1];
            decryptString(messageLength, messageKey, messageOffset, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
            next = branchSeed + 77;
        }
        branchState = next % 128;
        int parity = next % 2;
        // Application interceptors run in the order added, so a request passes connectivity, then
        // authentication, then E2EE, then progress; responses return in reverse, with the progress
        // interceptor seeing the body first. Each timeout is 30 seconds.
        return builder.addInterceptor(connectivityInterceptor).addInterceptor(authenticationInterceptor).addInterceptor(e2EEInterceptor).addInterceptor(downloadProgressInterceptor).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
    }

    /**
     * Called from the static initializer; sets encryptedBytes for buildMethodName and
     * decryptString.
     */
    static void initStatics() {
        encryptedBytes = new byte[]{};
        seed = 23;
    }

    // Builds a reflective method name from the encrypted byte table into objArr[0].
    private static void buildMethodName(short invokeParamsLen, short apiIndex, byte methodIndex, Object[] objArr) {
        byte[] table = encryptedBytes;
        // Output size grows four bytes per unit of invokeParamsLen: 1 gives 5 bytes, 2 gives 9.
        int length = invokeParamsLen * 4 + 1;
        // The first output byte is 101 - 4 * methodIndex; each later byte adds the next table
        // entry to the running value.
        int value = 101 - methodIndex * 4;
        // position is pre-incremented before each read, so the first table index read is 4 - 3 *
        // apiIndex.
        int position = 3 - apiIndex * 3;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value += length;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (++index == length) {
                // The deprecated String(byte[], hibyte) constructor maps each byte to a char with
                // high byte 0, giving chars in 0..255.
                objArr[0] = new String(out, 0);
                return;
            }
            position++;
            value += table[position];
        }
    }

    // Decodes a string from the char table through reflectively resolved helpers into objArr[0].
    private static void decryptString(int length, char key, int offset, Object[] objArr) {
        try {
            int i = 2 % 2;
            // holder.index is the loop cursor; neither loop below changes it directly, so each
            // advances only through the reflective call cached under 201148045, which receives
            // holder as both arguments.
            IndexHolder holder = new IndexHolder();
            long[] values = new long[length];
            holder.index = 0;
            int step = decryptBranchSeed + 115;
            Throwable error;
            while (true) {
                decryptBranchState = step % 128;
                int parity = step % 2;
                if (holder.index < length) {
                    int position = holder.index;
                    // Reads charTable at offset plus the cursor, so offset + length must not
                    // exceed the table's length.
                    char encoded = charTable[offset + holder.index];
                    Long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Each helper Method is looked up once by class and name, stored under an
                        // int key, and reused on later calls without reflection lookup.
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.resolveClass(48
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (android.os.Process.myTid() >> 22),
                                    457 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte nameKey = (byte) (encryptedBytes[2] - 1);
                            byte nameKey2 = (byte) nameKey;
                            Object[] name = new Object[1];
                            buildMethodName(nameKey, nameKey2, (byte) nameKey2, name);
                            method = cls.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        // First stage: a one-int static method turns the raw char into a Long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long index = holder.index;
                    long currentKey = NetworkModule.keyValue;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.resolveClass(38
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (8389 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 351);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = cls.getMethod("", types);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        // Second stage: combines the first-stage value with the cursor, keyValue
                        // and the key argument into the decoded long for this position.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // Stored by the position captured before the calls, so a cursor moved by a
                    // helper cannot shift where the result lands.
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 41, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 696);
                            byte nameKey = encryptedBytes[2];
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            buildMethodName(nameKey2, (byte) nameKey2, (byte) nameKey, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    step = decryptBranchSeed + 107;
                    continue;
                }
                // Second pass narrows each decoded long to a char in order and returns the
                // assembled String through objArr[0].
                char[] chars = new char[length];
                holder.index = 0;
                int step2 = decryptBranchSeed + 109;
                decryptBranchState = step2 % 128;
                int parity2 = step2 % 2;
                while (true) {
                    if (holder.index >= length) {
                        objArr[0] = new String(chars);
                        return;
                    }
                    chars[holder.index] = (char) (int) values[holder.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.resolveClass(40 - TextUtils.getOffsetBefore("", 0),
                                    (char) View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 696);
                            byte nameKey = encryptedBytes[2];
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            buildMethodName(nameKey2, (byte) nameKey2, (byte) nameKey, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
                break;
            }
            // Reflective calls wrap a thrown exception in InvocationTargetException, so the cause
            // is preferred to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes every throwable, checked ones included, out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), as it never
        // returns.
        throw (T) thrown;
    }
}
