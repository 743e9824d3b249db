/*
 * Lists scanned BLE pen devices by name, each with a button that asks the BluePenManager singleton
 * to connect to that device.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tstudy.blepenlib.data.BleDevice;
import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.BluePenManager;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    public DeviceAdapter(List<BleDevice> list) {
        super(R.layout.adapter_device, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BleDevice item) {
        // Appending "" shows a null name as the text "null" rather than failing.
        helper.setText(R.id.tv_name, item.getName() + "");
        TextView btnConnect = helper.getView(R.id.btn_connect);// item 里的控件

        // The listener is replaced on every bind, so a recycled row connects to the device it
        // currently shows.
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluePenManager.getInstance().connect(item);

            }
        });

    }
}
