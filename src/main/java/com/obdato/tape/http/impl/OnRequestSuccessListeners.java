/*
 * A success callback that receives two results of independent types at once.
 */
package com.obdato.tape.http.impl;

public interface OnRequestSuccessListeners<T, T1> {
    void onSuccess(T data, T1 data2);
}
