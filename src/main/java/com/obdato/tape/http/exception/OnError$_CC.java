/*
 * Static forms of OnError's accept logic. The Throwable version wraps the error in an ErrorInfo
 * and passes it to onError unless the code is 401, 2309 or 3004.
 */
package com.obdato.tape.http.exception;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3")
public final class OnError$_CC {
    public static void $default$accept(final OnError onError, final Throwable t) throws Exception {
        final ErrorInfo errorInfo = new ErrorInfo(t);
        final int errorCode = errorInfo.getErrorCode();
        if (errorCode != 401 && errorCode != 2309 && errorCode != 3004) {
            onError.onError(errorInfo);
        }
    }

    public static void $default$accept(final OnError onError, final Object o) throws Exception {
        // Any argument that is not a Throwable fails this cast with a ClassCastException.
        onError.accept((Throwable) o);
    }
}
