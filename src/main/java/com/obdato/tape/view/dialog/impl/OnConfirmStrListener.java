/*
 * Callback for an action code plus a value; the nickname dialog sends 1 with the cleaned text.
 */
package com.obdato.tape.view.dialog.impl;

public interface OnConfirmStrListener<T> {
    void onConfirmClick(int action, T value);
}
