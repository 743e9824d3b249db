/*
 * Shows a full-width action menu at the top of the screen and reports which row was tapped as a
 * number through the listener's doConfirm. Each of the five rows passes a fixed code, and each tap
 * first goes through ActivityUtils.isFastClick, so the listener hears about a tap only when that
 * check returns true. The listener must be set with setClicklistener before the dialog is shown,
 * since the handlers use it unchecked. Closing the dialog after a choice is up to the listener.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.DensityUtil;

public class DialogNoteEdit extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogNoteEdit(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;

        init(context);
    }

    public void init(Context context) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_noteedit, null);
        setContentView(view);

        LinearLayout llRename = view.findViewById(R.id.ll_rename);
        LinearLayout llDelete = view.findViewById(R.id.ll_delete);
        LinearLayout llGuidang = view.findViewById(R.id.ll_guidang);
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        LinearLayout llDetail = view.findViewById(R.id.ll_detail);

        // Row codes: ll_rename 1, llGuidang 2, ll_share 3, ll_delete 4, ll_detail 5. The listener
        // switches on these same numbers, so changing one here means changing the caller too.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false the tap is dropped and no callback runs.
                if (ActivityUtils.isFastClick()) {
                    clickListenerInterface.doConfirm(3);
                }

            }
        });

        llGuidang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFastClick()) {
                    clickListenerInterface.doConfirm(2);
                }

            }
        });


        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFastClick()) {
                    clickListenerInterface.doConfirm(4);
                }
            }
        });

        llRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFastClick()) {
                    clickListenerInterface.doConfirm(1);
                }
            }
        });

        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFastClick()) {
                    clickListenerInterface.doConfirm(5);
                }
            }
        });

        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 0);
        // Top gravity with full width sets this menu apart from the bottom sheets in the sibling
        // dialogs; the decor padding is computed from zero dp.
        window.setGravity(Gravity.TOP); //  上方位置弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  消除边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm(int index);

        void doCancel();
    }

}
