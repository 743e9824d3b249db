/*
 * Lists pens returned by a query and offers one action per row, chosen by whether the pen has a ZB
 * serial. Without one, the row shows only the TD serial and its button asks the hosting
 * ConnectActivity for authorisation. With one, it shows both serials and its button binds that
 * pen. The activity must be handed in through setConnectActivity before any button is tapped,
 * because the listeners call it directly.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.QueryPenInfo;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;

import java.util.List;

public class ConnectAdapter extends BaseQuickAdapter<QueryPenInfo, BaseViewHolder> {
    List<QueryPenInfo> queryPenInfobean;

    public ConnectActivity getConnectActivity() {
        return connectActivity;
    }

    public void setConnectActivity(ConnectActivity connectActivity) {
        this.connectActivity = connectActivity;
    }

    /**
     * Null until setConnectActivity runs; a tap before then throws NullPointerException.
     */
    private ConnectActivity connectActivity;

    public ConnectAdapter(List<QueryPenInfo> queryPenInfobean) {
        super(R.layout.item_connect_adapter, queryPenInfobean);
        this.queryPenInfobean = queryPenInfobean;

    }


    @Override
    protected void convert(BaseViewHolder helper, final QueryPenInfo item) {
        // TextUtils.isEmpty treats both null and "" as no serial.
        if (TextUtils.isEmpty(item.getZbSerial())) {
            Log.e("未绑定过笔的名字，TD：", item.getTdSerial() + " ");
            // Set to a space so a recycled row does not keep a serial from its previous pen.
            helper.setText(R.id.pen_name, " ");
            helper.setText(R.id.tv_name, item.getTdSerial() + "");//显示TD

            TextView btnConnect = helper.getView(R.id.btn_connect);// item 里的控件
            btnConnect.setText("获得许可");
            btnConnect.setTextSize(16);
            // A new listener is set on every bind, replacing the one from the row's previous item,
            // so a tap always acts on the pen now shown.
            btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectActivity.authorizationPen();
                }
            });
        } else {
            Log.e("绑定过笔的名字，TD：", item.getTdSerial() + " ");
            helper.setText(R.id.tv_name, item.getZbSerial() + "");//显示字母名字
            helper.setText(R.id.pen_name, item.getTdSerial() + "");//显示TD
            TextView btnConnect = helper.getView(R.id.btn_connect);// item 里的控件
            btnConnect.setText("绑定");
            btnConnect.setTextSize(16);
            btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final so the listener can capture this row's pen and pass it to
                    // bindPen.
                    connectActivity.bindPen(item);
                }
            });
        }

    }
}
