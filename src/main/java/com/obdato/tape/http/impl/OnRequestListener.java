/*
 * A callback pair for a request: the parsed data on success, or a message string on failure.
 */
package com.obdato.tape.http.impl;

public interface OnRequestListener<T> {
    void onSuccess(T data);

    void onError(String msg);
}
