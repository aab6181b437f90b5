/*
 * Supplies Dagger singletons for the network stack: two OkHttp clients, one Retrofit instance on
 * each, the logging interceptor, and a shared event subject that the auth interceptor feeds with
 * transfer percentages. Both clients come from one shared builder, which adds optional logging,
 * the TLS settings from the constructor's config, four interceptors in a fixed order and 30-second
 * timeouts. The secured client differs only by also passing through NetworkUtils.enableSSLPinning.
 * The builder's log text is produced at runtime by decodeString, which fills a one-slot array
 * instead of returning, and decryptString builds the lookup names it passes to MethodCache.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.util.Log;

import com.guard.runtime.CipherState;
import com.guard.runtime.reflect.MethodCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.LookupStrings;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.CacheInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.CallAdapterWrapper;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2eEncryptionInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.RequestHelper;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;
import com.telrofen.welcome_sdk.data.remote.RemoteInterceptors;

import dagger.Module;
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

@Module(includes = ContextModule.class)
public class HttpModule {

    private static final byte[] lookupNameData = new byte[]{};
    private static final long decodeLongKey = 8812902671185870292L;
    private static final int decodeIntKey = 1679818196;
    private static final char decodeCharKey = '\u427f';

    /**
     * May be null; createOkHttpClientBuilder then leaves OkHttp's default TLS setup in place.
     */
    private IncodeWelcome.TlsConfig config;
    /**
     * Read each time a builder is created, to decide whether the logging interceptor heads the
     * chain.
     */
    private boolean loggingEnabled;

    public HttpModule(IncodeWelcome.TlsConfig config, boolean loggingEnabled) {
        this.config = config;
        this.loggingEnabled = loggingEnabled;
    }

    @Provides
    @Singleton
    IncodeWelcome.TlsConfig provideConfig() {
        return config;
    }

    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    OkHttpClient provideSecuredOkHttpClient(AuthInterceptor authInterceptor, E2eEncryptionInterceptor e2eEncryptionInterceptor, HttpLoggingInterceptor loggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, CacheInterceptor cacheInterceptor, IncodeWelcome.TlsConfig config, SslPinningInterceptor sslPinningInterceptor) {
        // The shared builder's interceptors come first, so the pinning interceptor added next runs
        // after the auth interceptor.
        OkHttpClient.Builder okHttpClientBuilder = createOkHttpClientBuilder(authInterceptor, e2eEncryptionInterceptor, loggingInterceptor, apiKeyInterceptor, cacheInterceptor, config);
        okHttpClientBuilder.addInterceptor(sslPinningInterceptor);
        // Receives the builder before build(), together with LookupStrings.tagPrefix, the same
        // string both Retrofit instances use as their base URL.
        NetworkUtils.enableSSLPinning(okHttpClientBuilder, LookupStrings.tagPrefix);
        return okHttpClientBuilder.build();
    }

    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient provideUnsecuredOkHttpClient(AuthInterceptor authInterceptor, E2eEncryptionInterceptor e2eEncryptionInterceptor, HttpLoggingInterceptor loggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, CacheInterceptor cacheInterceptor, IncodeWelcome.TlsConfig config, SslPinningInterceptor sslPinningInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = createOkHttpClientBuilder(authInterceptor, e2eEncryptionInterceptor, loggingInterceptor, apiKeyInterceptor, cacheInterceptor, config);
        // Same chain as the secured client, pinning interceptor included, but without the
        // NetworkUtils.enableSSLPinning step.
        okHttpClientBuilder.addInterceptor(sslPinningInterceptor);
        return okHttpClientBuilder.build();
    }

    private OkHttpClient.Builder createOkHttpClientBuilder(AuthInterceptor authInterceptor, E2eEncryptionInterceptor e2eEncryptionInterceptor, HttpLoggingInterceptor loggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, CacheInterceptor cacheInterceptor, IncodeWelcome.TlsConfig config) {
        OkHttpClient.Builder okHttpClientBuilderAddInterceptor = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in insertion order, so adding logging first means
        // it sees each request before, and each response after, every other interceptor.
        if (loggingEnabled) {
            okHttpClientBuilderAddInterceptor.addInterceptor(loggingInterceptor);
        }
        if (config != null) {
            // decodeString returns nothing, so each text comes back through a one-element array;
            // intern() yields the canonical instance.
            Object[] tagResult = new Object[1];
            decodeString((char) 56658, -1238588305, "", "", "\0\0\0\0", tagResult);
            String tag = ((String) tagResult[0]).intern();
            Object[] messageResult = new Object[1];
            decodeString((char) 27317, -268961053, "", "", "\0\0\0\0", messageResult);
            Log.d(tag, ((String) messageResult[0]).intern());
            // The caller's socket factory and trust manager are set as a pair, and the connection
            // specs replace OkHttp's defaults.
            okHttpClientBuilderAddInterceptor.sslSocketFactory(config.socketFactory, config.trustManager).connectionSpecs(config.connectionSpecs);
        } else {
            Object[] tagResult = new Object[1];
            // Same tag arguments as the branch above; only the message arguments differ.
            decodeString((char) 56658, -1238588305, "", "", "\0\0\0\0", tagResult);
            String tag = ((String) tagResult[0]).intern();
            Object[] messageResult = new Object[1];
            decodeString((char) 0, 656546333, "", "", "\0\0\0\0", messageResult);
            Log.d(tag, ((String) messageResult[0]).intern());
        }
        // Order here is cache, API key, end-to-end encryption, then auth, each with 30-second
        // connect, read and write timeouts.
        return okHttpClientBuilderAddInterceptor.addInterceptor(cacheInterceptor).addInterceptor(apiKeyInterceptor).addInterceptor(e2eEncryptionInterceptor).addInterceptor(authInterceptor).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        return RemoteInterceptors.ApiClient.getLoggingInterceptor();
    }

    @Provides
    @Singleton
    PublishSubject<RemoteEvent> providePublishSubject() {
        // As a singleton, this one subject is shared by every consumer, and subscribers receive
        // only events emitted after they subscribe.
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    AuthInterceptor provideProgressInterceptor(final PublishSubject<RemoteEvent> progressEventEmitter) {
        // Publishes transfer progress as a percentage while anyone is subscribed
        AuthInterceptor authInterceptor = new AuthInterceptor((requestId, bytesRead, contentLength, done) -> {
            // Events are built only while someone listens. Example: 512 of 2048 bytes gives 51200
            // / 2048 = 25.0, so 25. A zero contentLength with bytes read makes the float division
            // infinite, which Math.round turns into Integer.MAX_VALUE.
            if (progressEventEmitter.hasObservers()) {
                progressEventEmitter.onNext(new RemoteEvent(requestId, Math.round((bytesRead * 100.0f) / contentLength)));
            }
        });
        return authInterceptor;
    }

    @Provides
    @Named("securedRetrofit")
    @Singleton
    Retrofit provideSecuredRetrofit(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        // Both Retrofit instances share a base URL and differ only in the client injected by name.
        return createRetrofit(okHttpClient, LookupStrings.tagPrefix);
    }

    @Provides
    @Named("unsecuredRetrofit")
    @Singleton
    Retrofit provideUnsecuredRetrofit(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, LookupStrings.tagPrefix);
    }

    private static Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // Retrofit rejects a base URL whose path lacks a trailing slash, hence addTrailingSlash;
        // the RxJava2 call adapter is wrapped by CallAdapterWrapper.
        return new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(baseUrl)).addCallAdapterFactory(new CallAdapterWrapper(RxJava2CallAdapterFactory.create())).addConverterFactory(new RequestHelper().createConverterFactory()).client(okHttpClient).build();
    }

    // Decodes an obfuscated string into result[0]; the cipher steps are resolved by reflection
    private static void decodeString(char key, int tableShift, String seed, String data, String table, Object[] result) {
        // Any failure, including checked reflection exceptions, leaves through sneakyThrow
        // unwrapped.
        try {
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            CipherState state = new CipherState();
            // Seed and table are copied because the loop mutates both; the caller's strings stay
            // unchanged.
            int seedLength = seedChars.length;
            char[] keyState = new char[seedLength];
            int tableLength = tableChars.length;
            char[] mixTable = new char[tableLength];
            System.arraycopy(seedChars, 0, keyState, 0, seedLength);
            System.arraycopy(tableChars, 0, mixTable, 0, tableLength);
            // The key changes the first key-state char and tableShift raises the third table char,
            // so one seed and table yield different streams for different key and shift values.
            keyState[0] ^= key;
            mixTable[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            // state.index is both the loop counter and input that the reflectively called methods
            // read.
            state.index = 0;
            while (state.index < dataLength) {
                try {
                    // The Method is looked up by id in MethodCache and resolved only on a miss;
                    // null is passed as the receiver because the methods are static.
                    Object tableIndexMethod = MethodCache.get(2055548146);
                    if (tableIndexMethod == null) {
                        tableIndexMethod = MethodCache.resolve(34, 16, (char) 0, 1599403842, false, "", new Class[]{Object.class});
                    }
                    int tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, state);

                    Object stateIndexMethod = MethodCache.get(-1718931212);
                    if (stateIndexMethod == null) {
                        stateIndexMethod = MethodCache.resolve(188, 19, (char) 0, -1134892220, false, decryptString(6, (short) 0, 0), new Class[]{Object.class});
                    }
                    int stateIndex = (Integer) ((Method) stateIndexMethod).invoke(null, state);

                    // Indexing by index % 4 needs a key state of at least four chars once four or
                    // more data chars are decoded.
                    int mixedKey = keyState[state.index % 4] * 32718;
                    char tableChar = mixTable[tableIndex];
                    Object advanceMethod = MethodCache.get(830758316);
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.resolve(639, 19, (char) 53791, 341149212, false, decryptString(7, (short) 0, 0), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) advanceMethod).invoke(null, state, mixedKey, (int) tableChar);

                    int mixedState = keyState[stateIndex] * 32718;
                    char nextTableChar = mixTable[tableIndex];
                    Object mixMethod = MethodCache.get(1914665979);
                    if (mixMethod == null) {
                        mixMethod = MethodCache.resolve(283, 18, (char) 0, 1473159243, false, decryptString(0, (short) 0, 0), new Class[]{int.class, int.class});
                    }
                    char mixedChar = (Character) ((Method) mixMethod).invoke(null, mixedState, (int) nextTableChar);

                    // Writing back the mixed char and state.current feeds each step into the next,
                    // so chars decode only in order from index 0.
                    mixTable[stateIndex] = mixedChar;
                    keyState[stateIndex] = state.current;
                    int position = state.index;
                    char dataChar = dataChars[state.index];
                    // The three key terms are constants, so each output char is the data char
                    // XORed with the updated key-state char and one fixed mask; the casts keep the
                    // low 16 bits of the long result.
                    decoded[position] = (char) (int) (keyState[stateIndex] ^ dataChar ^ (decodeLongKey ^ 0x7a4db849641ffdd4L)
                            ^ (int) (decodeIntKey ^ 0x7a4db849641ffdd4L) ^ (char) (int) (decodeCharKey ^ 0x7a4db849641ffdd4L));
                    state.index++;
                } catch (Throwable thrown) {
                    // Reflection wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the real failure.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method lookup name from the packed name data
    private static String decryptString(int offset, short start, int count) {
        // Writes count * 3 + 1 bytes: the first is 106 - offset, and each later byte adds the next
        // lookupNameData entry, read from start * 4 + 4 onward, to a running sum.
        int last = count * 3;
        byte[] data = lookupNameData;
        int value = 106 - offset;
        int position = start * 4 + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (data == null) {
            index = 0;
            value += last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) uses 0 as every char's high byte, so each byte maps to the
                // char of its unsigned value 0 to 255.
                return new String(out, 0);
            }
            index++;
            value += data[position];
            position++;
        }
    }

    /**
     * The cast to T is erased, so a checked throwable passes without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
