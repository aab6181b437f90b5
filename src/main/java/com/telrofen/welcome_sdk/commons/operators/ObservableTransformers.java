/*
 * Provides an RxJava 2 operator that pauses an observable while a boolean control source says to,
 * by handing the work to the valve transformer from the rxjava2-extensions operators. The public
 * one-argument pausable passes RxJava's default buffer size to the private two-argument form. That
 * form builds its argument-check messages at runtime through decodeString, checks both arguments,
 * and then creates the valve. decodeString and buildName resolve helper methods by reflection,
 * using names built from the static byte table, and cache them in MetadataSource.methodCache under
 * fixed integer keys. The static initializer fills that table when the class loads, before any of
 * these methods can run.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MetadataSource;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.Method;

public class ObservableTransformers
{

    /**
     * Byte table read by buildName; initByteTable assigns it from the static initializer, so it is
     * non-null once the class has loaded.
     */
    private static byte[] nameBytes = null;
    private static int nameTag = 0;

    /**
     * Rewritten modulo 128 throughout decodeString, so after the first update each value lies in
     * 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Read by both pausable overloads, which store their derived values into stateB modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Passed as the second int argument to the reflectively resolved character method for every
     * character decodeString processes.
     */
    private static final int SEED_PLATFORM = 1462995405;

    /**
     * Runs initByteTable so that nameBytes exists before decodeString can call buildName.
     */
    static
    {
        initByteTable();
    }

    /**
     * Pauses given upstream when condition is not met from given {@code shouldEmit} emitter.
     *
     * @param <T>        the type of the upstream and downstream values
     * @param shouldEmit the {@link ObservableSource} emitting {@code boolean} to notify if upstream
     *                   should or shouldn't be paused.
     *                   {@code null} will result in {@link NullPointerException}
     * @return the new {@link ObservableTransformer} instance
     */
    @SchedulerSupport(SchedulerSupport.NONE)
    public static <T> ObservableTransformer<T, T> pausable( final ObservableSource<Boolean> shouldEmit )
    {
        // Delegates with Flowable.bufferSize(), which RxJava clamps to at least 1, so the
        // positive-size check in the two-argument overload passes.
        int unusedMod = 2 % 2;
        int state = stateA + 15;
        stateB = state % 128;
        ObservableTransformer<T, T> transformer;
        if ( state % 2 == 0 )
        {
            transformer = pausable( shouldEmit, Flowable.bufferSize() );
            int unusedQuotient = 19 / 0;
        }
        else
        {
            transformer = pausable( shouldEmit, Flowable.bufferSize() );
        }
        int nextState = stateA + 91;
        stateB = nextState % 128;
        if ( nextState % 2 == 0 )
        {
            ( (Object) null ).hashCode();
            throw null;
        }
        return transformer;
    }

    /**
     * Returns the obfuscated string value having applied the provided transformations.
     * @param shift the shift factor used to apply the rotation to the characters sequence of the original string.
     * @param length the length of the original obfuscated string to decode.
     * @param value the original obfuscated string value from the one the hidden content will be decoded.
     * @param salt the salt used in the deobfuscation algorithm.
     * @param plt whether to reverse the order of the decoded characters.
     * @param result the resulting decoded value holder.
     */
    private static void decodeString(int shift, int length, String value, int salt, boolean plt, Object[] result) {
        // Everything sits in one try so that checked throwables from reflection leave the method
        // unchecked through rethrow at the end.
        try {
            int unusedMod = 2 % 2;
            Object source;
            // A null value is carried forward as a null array, and its elements are only read
            // while state.index is below length.
            if (value != null) {
                int counter = counterB + 103;
                counterA = counter % 128;
                int counterMod = counter % 2;
                source = value.toCharArray();
            } else {
                source = value;
            }
            char[] encoded = (char[]) source;

            // The loop counter lives in state.index, and this method only ever sets it to 0 or 1.
            // Progress therefore depends on the reflective step call advancing the state it
            // receives.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                // Once every input character has been transformed, the output is post-processed:
                // first rotated by shift, then optionally reversed.
                if (state.index >= length) {
                    if (shift > 0) {
                        int counter = counterB + 27;
                        counterA = counter % 128;
                        int counterMod = counter % 2;

                        // This is a left rotation by shift. For example, with length 5, shift 2
                        // and decoded "abcde", buffer[0..2) lands at decoded[3..5) and
                        // buffer[2..5) at decoded[0..3), giving "cdeab". A shift greater than
                        // length makes arraycopy throw IndexOutOfBoundsException.
                        state.shift = shift;
                        char[] buffer = new char[length];
                        System.arraycopy(decoded, 0, buffer, 0, length);
                        System.arraycopy(buffer, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(buffer, state.shift, decoded, 0, length - state.shift);
                        int nextCounter = counterA + 33;
                        counterB = nextCounter % 128;
                        int nextMod = nextCounter % 2;
                    }
                    // Reverses the characters into a new array, reusing state.index as the loop
                    // counter; for example, "cdeab" becomes "baedc".
                    if (plt) {
                        int counter = counterA + 119;
                        counterB = counter % 128;
                        char[] reversed;
                        if (counter % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            // advances the decode state through a reflectively resolved, cached method
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = state;
                                stepArgs[0] = state;
                                // The step method is looked up only while its cache slot is empty;
                                // later iterations and later calls reuse the cached Method.
                                Object stepMethod = MetadataSource.methodCache.get(1709355031);
                                if (stepMethod == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class stepClass = (Class) MetadataSource.resolveClass(30
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (35064 - (android.os.Process.myPid() >> 22)),
                                            TextUtils.indexOf("", '0', 0) + 2003);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    // Both reflective lookups build their method names here, and
                                    // the step and character names differ only in buildName's
                                    // third argument.
                                    buildName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                                    stepMethod = stepClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1709355031, stepMethod);
                                }
                                ((Method) stepMethod).invoke(null, stepArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                        }
                        int finalCounter = counterB + 105;
                        counterA = finalCounter % 128;
                        if (finalCounter % 2 != 0) {
                            int unusedRemainder = 3 % 5;
                        }
                        decoded = reversed;
                    }
                    // The result goes back through the caller-supplied holder, because the method
                    // itself returns nothing.
                    result[0] = new String(decoded);
                    return;
                }
                // Each input character is offset by salt, with the char cast wrapping modulo
                // 65536. The result is then replaced by whatever the reflective character method
                // returns for that value and the seed.
                state.current = encoded[state.index];
                decoded[state.index] = (char) (salt + state.current);
                int position = state.index;
                char shiftedChar = decoded[position];
                int seed = ObservableTransformers.SEED_PLATFORM;
                char charValue;
                // transforms the character through a reflectively resolved, cached method
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = seed;
                    charArgs[0] = (int) shiftedChar;
                    Object charMethod = MetadataSource.methodCache.get(2081326981);
                    if (charMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class charClass = (Class) MetadataSource.resolveClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 28,
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2650);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameHolder = new Object[1];
                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1), nameHolder);
                        String methodName = (String) nameHolder[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        charMethod = charClass.getMethod(methodName, parameterTypes);
                        MetadataSource.methodCache.put(2081326981, charMethod);
                    }
                    // The invoked method returns a boxed Character, which is unboxed here; a null
                    // return would throw NullPointerException and take the failure path.
                    charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                decoded[position] = charValue;
                // advances the decode state through a reflectively resolved, cached method
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = MetadataSource.methodCache.get(1709355031);
                    if (stepMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int classIndex = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 29;
                        char classKey = (char) (Color.argb(0, 0, 0, 0) + 35064);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class stepClass = (Class) MetadataSource.resolveClass(classIndex, classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2001);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameHolder = new Object[1];
                        buildName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                        stepMethod = stepClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(1709355031, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // A successful step restarts the loop for the next character, so control
                    // reaches the break below only after a caught failure.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps exceptions raised by the called method in
            // InvocationTargetException, so unwrapping the cause rethrows the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows the throwable unchanged, checked or not, without declaring it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Pauses given upstream when condition is not met from given {@code shouldEmit} emitter.
     *
     * @param <T>        the type of the upstream and downstream values
     * @param shouldEmit the {@link ObservableSource} emitting {@code boolean} to notify if upstream
     *                   should or shouldn't be paused.
     *                   {@code null} will result in {@link NullPointerException}
     * @param bufferSize the size of internal buffer used to store upstream values when paused.
     *                   {@code 0} or negative values will result in {@link IllegalArgumentException}
     * @return the new {@link ObservableTransformer} instance
     */
    @SchedulerSupport(SchedulerSupport.NONE)
    private static <T> ObservableTransformer<T, T> pausable( final ObservableSource<Boolean> shouldEmit,
                                                             final int bufferSize )
    {
        int unusedMod = 2 % 2;
        // The three decodeString parameters for the null-argument message are computed from system
        // readings and constants, and reversal is requested.
        long uptimeMillis = SystemClock.uptimeMillis();
        int nullShift = 5 - ( uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1 );
        int nullLength = TextUtils.indexOf( "", "", 0, 0 ) + 13;
        int nullSalt = ( ViewConfiguration.getFadingEdgeLength() >> 16 ) + 252;
        Object[] nullMessage = new Object[1];
        decodeString( nullShift, nullLength, "", nullSalt, true, nullMessage );
        // requireNonNull throws NullPointerException with the built message when shouldEmit is
        // null, before any transformer is created.
        ObjectHelper.requireNonNull( shouldEmit, ( (String) nullMessage[0] ).intern() );
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The buffer-size message is built the same way, but without reversal.
        int sizeShift = 6 - ( elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1 );
        int sizeLength = 10 - View.MeasureSpec.getMode( 0 );
        int sizeSalt = View.resolveSize( 0, 0 ) + 259;
        Object[] sizeMessage = new Object[1];
        decodeString( sizeShift, sizeLength, "", sizeSalt, false, sizeMessage );
        // verifyPositive throws IllegalArgumentException for a zero or negative bufferSize.
        ObjectHelper.verifyPositive( bufferSize, ( (String) sizeMessage[0] ).intern() );
        // The fully qualified name avoids a clash with this class's own name. Passing true starts
        // the valve open, so items flow until shouldEmit emits false, and bufferSize sizes the
        // queue that holds items while it is closed.
        ObservableTransformer<T, T> valve = hu.akarnokd.rxjava2.operators.ObservableTransformers.valve( shouldEmit, true, bufferSize );
        int state = stateA + 111;
        stateB = state % 128;
        if ( state % 2 == 0 )
        {
            throw null;
        }
        return valve;
    }

    /**
     * Builds a member name from the byte table and stores it in {@code result[0]}.
     */
    private static void buildName(short start, short offset, int base, Object[] result) {
        // When start is 0, output has length 1 and last is 0, so the loop writes one byte and
        // returns without reading the table. Each unit of base lowers that byte by 5.
        int doubledStart = start * 2;
        int position = offset * 2 + 4;
        byte[] table = nameBytes;
        int current = 104 - base * 5;
        byte[] output = new byte[1 - doubledStart];
        int last = 0 - doubledStart;
        int index;
        // This branch applies only to a null table: it folds position into current and advances
        // position before the first write.
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            current = -position + current;
            position = nextPosition;
        } else {
            index = 0;
        }
        // Each pass writes the current byte; for longer names, later bytes are derived by
        // subtracting successive table deltas.
        while (true) {
            output[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The two-argument String(byte[], int) constructor uses 0 as every char's high
                // byte, so each byte maps to a char from 0 to 255 without charset decoding.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = table[position];
            position++;
            index = nextIndex;
            current = -delta + current;
        }
    }

    /**
     * With an empty table, only calls that never read it work, which means start must be 0.
     */
    static void initByteTable() {
        nameBytes = new byte[]{};
        nameTag = 18;
    }

    /**
     * Generic erasure turns the cast into a no-op, so the throwable escapes as it is. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
