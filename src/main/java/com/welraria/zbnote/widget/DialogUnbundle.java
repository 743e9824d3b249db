package com.welraria.zbnote.widget;

import android.content.Context;

import com.welraria.zbnote.R;

/**
 * Centred confirmation before a pen is unbound from the account (PenDetailActivity): LoginTipDialog's
 * two buttons in the unbind layout. Both buttons only call the listener, which dismisses the dialog
 * and on confirm asks the server to delete the pen.
 */
public class DialogUnbundle extends LoginTipDialog {

    public DialogUnbundle(Context context, int themeResId) {
        super(context, themeResId, R.layout.dialog_unbundle);
    }
}
