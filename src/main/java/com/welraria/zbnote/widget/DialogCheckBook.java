/*
 * A non-cancelable picker that lists book records in a horizontal row and reports which one the
 * user chose. Tapping an item stores its position in selectedPosition and its sfid on the adapter,
 * then rebinds every row against the new sfid. The confirm button later reports the stored
 * position through doConfirm. refreshList lets the caller change the adapter's pageAddress after
 * construction, rebinding only when the value actually changes.
 */
package com.welraria.zbnote.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.mvp.ui.adapter.CheckBookAdapter;
import com.welraria.zbnote.utls.DensityUtil;

import java.util.List;

public class DialogCheckBook extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private  int check=0;
    Activity mcontext;
    CheckBookAdapter adapter;
    /**
     * This starts at 0, so confirming without tapping any item reports the first record.
     */
    int selectedPosition=0;
    public Activity getMcontext() {
        return mcontext;
    }
    /**
     * The cancelable flag is cleared after init, so back presses and outside taps are ignored. The
     * caller learns the outcome only through doCancel or doConfirm.
     */
    public DialogCheckBook(Activity context, int theme, List<PageCoverBean.RecordsBean> list, String pageAddress ){
        super(context, theme);
        mcontext=context;
        init(list,pageAddress);
        setCancelable(false);
    }


    public  void init(List<PageCoverBean.RecordsBean> bookList, String pageAddress ) {
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_check_book, null);
        setContentView(view);

        TextView tvCancel=view.findViewById(R.id.tv_cancle);

        RecyclerView recyclerView=view.findViewById(R.id.recyclerview);
        Log.e("tempList2",bookList.get(0).getFormName());

        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        TextView tvConfirm=view.findViewById(R.id.tv_sure);
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(selectedPosition);
            }
        });

        adapter=new CheckBookAdapter(bookList,pageAddress);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        // Horizontal orientation lays the records out in a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position and the sfid are updated together. notifyDataSetChanged on the
                // whole list makes both the previously selected and newly selected rows rebind
                // with the new sfid.
                selectedPosition=position;
                DialogCheckBook.this.adapter.sfid=bookList.get(position).getSfid();
                Log.e("已选择的智能本","已选择的智能本111:"+DialogCheckBook.this.adapter.sfid);

                DialogCheckBook.this.adapter.notifyDataSetChanged();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        int padding=DensityUtil.dip2px(mcontext,20);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(padding,0,padding,0);

        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    /**
     * Comparing first avoids a full rebind when the address has not changed; for example, calling
     * refreshList("A") twice redraws only once. adapter.pageAddress must be non-null for this
     * equals call.
     */
    public void refreshList(String pageAddress){
        if(adapter.pageAddress.equals(pageAddress)){
            return;
        }
        adapter.pageAddress=pageAddress;
        adapter.notifyDataSetChanged();
    }


    public interface ClickListenerInterface {

        public void doConfirm(int position);

        public void doCancel();
    }

}
