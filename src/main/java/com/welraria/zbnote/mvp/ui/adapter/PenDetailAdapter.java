/*
 * Binds the user's pens into item_pendetail rows and sets up the connect button, link_but and the
 * battery views from getPenState. In state 0 the connect button starts a Bluetooth connection by
 * tdSerial through the BluePenManager singleton, and link_but calls back into the activity given
 * to setPenDetailActivity. In states 1 and 2 the connect button becomes a plain label and link_but
 * shows a toast. The activity must be set before a row is tapped, because it is the toast context
 * and the permission-check target. Any other state value changes nothing in the row, so a recycled
 * view keeps what its previous bind set.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.BluePenManager;

import java.util.List;

public class PenDetailAdapter extends BaseQuickAdapter<MyPenInfoBean, BaseViewHolder> {
    private Integer integer;
    /**
     * The toast context, the target of checkPermissions and the receiver of updatePenRelation; it
     * is null until setPenDetailActivity is called.
     */
    private PenDetailActivity penDetailActivity;

    public PenDetailActivity getPenDetailActivity() {
        return penDetailActivity;
    }

    public void setPenDetailActivity(PenDetailActivity penDetailActivity) {
        this.penDetailActivity = penDetailActivity;
    }

    public PenDetailAdapter( List<MyPenInfoBean> list) {

        super(R.layout.item_pendetail, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyPenInfoBean item) {

        // Concatenating with "" makes a null value display as the text "null" instead of throwing.
        helper.setText(R.id.tv_name, item.getPenName() + "");
        helper.setText(R.id.pen_name, item.getTdSerial() + "");
        TextView btn_connect = helper.getView(R.id.btn_connect);
        ImageView link_but = helper.getView(R.id.link_but);
        LinearLayout ll_red = helper.getView(R.id.ll_red);
        LinearLayout ll_green = helper.getView(R.id.ll_green);
        TextView tv_dl_green = helper.getView(R.id.tv_dl_green);
        TextView tv_dl_red = helper.getView(R.id.tv_dl_red);

        int penState = item.getPenState();
        // Every handled state replaces both click listeners, so a recycled row cannot keep a
        // handler from a different state.
        switch (penState) {
            case 0://已断开手动连接
                btn_connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The attempt goes ahead only when isFastClick returns true. While
                        // BluePenManager reports a connection in progress, a toast is shown
                        // instead of starting another connection, and connectByPenName runs only
                        // if checkPermissions passes.
                        if (ActivityUtils.isFastClick()) {
                            if (BluePenManager.getInstance().isConnecting) {
                                Toast.makeText(penDetailActivity, "正在连接智能笔,请稍后...", Toast.LENGTH_SHORT).show();
                            } else {
                                if (BluePenManager.getInstance().checkPermissions(getPenDetailActivity())) {
                                    BluePenManager.getInstance().connectByPenName( item.getTdSerial());
                                }
                            }

                        }


                    }
                });
                btn_connect.setText("连接");
                // Among the handled states, only state 0 gets the green background and a working
                // connect action.
                btn_connect.setBackgroundResource(R.drawable.shape_conor_green);
                ll_green.setVisibility(View.GONE);
                ll_red.setVisibility(View.GONE);
                link_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Passes the pen's zbSerial, not the tdSerial used for connecting.
                        penDetailActivity.updatePenRelation( item.getZbSerial());

                    }
                });
                break;

            case 1://正在连接
                // The empty listener replaces a connect handler left by an earlier state-0 bind.
                btn_connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                btn_connect.setText("[正在连接]");
                ll_green.setVisibility(View.GONE);
                ll_red.setVisibility(View.GONE);
                btn_connect.setBackgroundResource(R.color.transparent);
                link_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityUtils.isFastClick()) {
                            Toast.makeText(penDetailActivity, "智能笔正在使用", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                break;

            case 2://已连接
                btn_connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                btn_connect.setText("[已连接]");
                // Only ll_green is made visible here; ll_red's visibility is not set in this
                // state.
                ll_green.setVisibility(View.VISIBLE);

                btn_connect.setBackgroundResource(R.color.transparent);
                // A null battery percent shows a loading text in both labels; otherwise both
                // labels show the number with "%", so 85 becomes "85%".
                if (item.getBatteryPercent() == null) {
                    tv_dl_green.setText("正在获取");
                    tv_dl_red.setText("正在获取");
                } else {
                    tv_dl_red.setText(item.getBatteryPercent() + "%");
                    tv_dl_green.setText(item.getBatteryPercent() + "%");
                }

                link_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityUtils.isFastClick()) {
                            Toast.makeText(penDetailActivity, "智能笔正在使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;


        }


    }


}
