/*
 * An RxJava error Consumer that wraps each Throwable in an ErrorInfo and hands it to onError,
 * silently dropping codes 401, 2309 and 3004.
 */
package com.obdato.tape.http.exception;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        ErrorInfo error = new ErrorInfo(throwable);
        int errorCode = error.getErrorCode();
        // these codes are not passed on to onError
        if (errorCode == 401 || errorCode == 2309 || errorCode == 3004) {
            return;
        }
        onError(error);
    }


    void onError(ErrorInfo error) throws Exception;
}
