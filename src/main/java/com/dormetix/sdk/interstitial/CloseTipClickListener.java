/*
 * Click handler for the OK button of the close-tip dialog. Its onClick does nothing, so the button
 * only has the dialog's usual effect of closing it.
 */
package com.dormetix.sdk.interstitial;

import android.content.DialogInterface;

class CloseTipClickListener implements DialogInterface.OnClickListener {
    final AdapterListener adapterListener;

    CloseTipClickListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
