/*
 * Callback for an int action code; DialogXUtils sends 0 for cancel and 1 for confirm.
 */
package com.obdato.tape.view.dialog.impl;

public interface OnConfirmListener {

    void onConfirmClick(int action);
}
