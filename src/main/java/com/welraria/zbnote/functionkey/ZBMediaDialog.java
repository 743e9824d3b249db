/*
 * Package-private Dialog subclass built from a context, adding no display logic of its own.
 */
package com.welraria.zbnote.functionkey;

import android.app.Dialog;
import android.content.Context;

//多媒体弹窗
class ZBMediaDialog extends Dialog {
    ZBFunctionAction functionAction;
    ZBMediaDialog(Context context, ZBFunctionAction functionAction){
        super(context);
    }

}
