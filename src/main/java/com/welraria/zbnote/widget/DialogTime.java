/*
 * Lets the user pick one entry from a list on a non-looping wheel in a bottom sheet and reports
 * the chosen position through doConfirm. The wheel's selection callback keeps the index field
 * current, and the confirm button reads that field; the two meet only through index. The
 * constructor also takes a caption for the title and a type that decides how entries are labelled.
 * The listener must be set before either button is tapped.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.DensityUtil;
import com.welraria.zbnote.widget.wheelview.LoopView;
import com.welraria.zbnote.widget.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogTime extends Dialog {

    Context mcontext;

    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public DialogTime(Context context, int themeResId, List<String> items, String content, int type) {
        super(context, themeResId);
        this.mcontext = context;

        init(context, items, content, type);
    }

    /**
     * Wheel position of the current selection. It matches the caller's items position for types 0
     * and 1, because each item adds exactly one wheel entry.
     */
    int index;



    public void init(Context context, List<String> items, String content, int type) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_check_time, null);
        setContentView(view);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvQueding = view.findViewById(R.id.tv_queding);
        // Reset to 0 to match setInitPosition(0), so confirming without scrolling reports the
        // first entry.
        index = 0;
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(index);
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        LoopView wheel = view.findViewById(R.id.wheel);

        List<String> data = new ArrayList<>();
        for (String val : items) {
            // type 0 appends a minutes unit, type 1 uses the value unchanged, and any other type
            // adds nothing, which leaves the wheel empty. For example, with items 5, 10, 15 and
            // type 0, picking the second entry yields doConfirm(1), which the caller maps back to
            // items.get(1).
            if (type == 0) {
                data.add(val + "分钟");
            } else if (type == 1) {
                data.add(val);
            }

        }

        wheel.setItems(data);
        wheel.setTextSize(15);
        wheel.setNotLoop();
        wheel.setInitPosition(0);
        wheel.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index1) {
                index = index1;
            }
        });


        //  设置dialog宽度和弹出位置
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //  宽度

        int padding = DensityUtil.dip2px(mcontext, 0);
        window.setGravity(Gravity.BOTTOM); //  下方位置弹出
        window.getDecorView().setPadding(padding, 0, padding, 0); //  消除边距

        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int index);
    }

}
