/*
 * Clears the non-null CompositeDisposable instances passed as varargs, in array order, so several
 * groups of subscriptions are released in one call; a null array returns at once.
 */
package com.telrofen.welcome_sdk.commons.utils;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableUtils {
    private static int rollingSeedE = 1;
    private static int rollingSeedB;

    public static void clearAll(CompositeDisposable... disposables) {
        int guard = 2 % 2;
        if (disposables == null) {
            return;
        }
        int length = disposables.length;
        int index = 0;
        while (index < length) {
            // Static counters advance modulo 128 here, and the parity of the sum picks the branch:
            // for example, rollingSeedB 0 gives 121, which is odd, so the clear path runs.
            int next = rollingSeedB + 121;
            rollingSeedE = next % 128;
            if (next % 2 == 0) {
                CompositeDisposable compositeDisposable = disposables[index];
                ((Object) null).hashCode();
                throw null;
            }
            CompositeDisposable compositeDisposable = disposables[index];
            if (compositeDisposable != null) {
                compositeDisposable.clear();
                int after = rollingSeedE + 61;
                rollingSeedB = after % 128;
                int parity = after % 2;
            }
            index = index + 1;
        }
    }
}
