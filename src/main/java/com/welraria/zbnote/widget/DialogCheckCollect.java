/*
 * A bottom sheet that lists the user's collect entries and an add action, all reported through one
 * doConfirm(int) callback. The dialog keeps a reference to the caller's list and hands that list
 * to the adapter. setList refills the list in place and then notifies the adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.mvp.ui.adapter.MyCollectAdapter;
import com.welraria.zbnote.utls.DensityUtil;

import java.util.List;

public class DialogCheckCollect extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private int check=0;
    Context mcontext;
    List<MyCollectBean> list;
    MyCollectAdapter adapter;
    RecyclerView recyclerView;


    /**
     * The list is assigned before init because init passes it to the adapter.
     */
    public DialogCheckCollect(List<MyCollectBean> list,Context context, int theme) {
        super(context, theme);
        mcontext=context;
        this.list=list;
        init(context);

    }

    public  void init(Context context) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_check_collect, null);
        setContentView(view);

        TextView tvCancel=view.findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        recyclerView=view.findViewById(R.id.recycleview);
        adapter=new MyCollectAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item tap passes its adapter position and the add button passes -1. For
                // example, 0 means the first row and -1 means add, so a negative index tells the
                // two apart.
                clickListenerInterface.doConfirm(position);

            }
        });

        TextView tvAdd=view.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(-1);
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        int padding= DensityUtil.dip2px(mcontext,0);
        // BOTTOM gravity with full width docks the sheet against the lower edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(padding,0,padding,0);
        dialogWindow.setAttributes(lp);

    }

    /**
     * The stored list is cleared and refilled rather than replaced, so the caller's original list
     * is changed as well. If the argument is that same list object, clear() empties it before
     * addAll, and the result is an empty list.
     */
    public void setList(List<MyCollectBean> list){
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public interface ClickListenerInterface {

        public void doConfirm(int position);

        public void doCancel();
    }

}
