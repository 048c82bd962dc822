/*
 * A callback for a successful request that receives only the parsed data.
 */
package com.obdato.tape.http.impl;

public interface OnRequestSuccessListener<T> {
    void onSuccess(T data);
}
