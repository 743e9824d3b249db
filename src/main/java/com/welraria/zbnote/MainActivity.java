/*
 * Shows a start screen whose single button opens HomeActivity and then closes this screen.
 */
package com.welraria.zbnote;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.zbnote.mvp.ui.activity.HomeActivity;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.btn_ceshi)
    Button btnCeshi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_ceshi)
    public void onViewClicked() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen from the back stack, so pressing Back in HomeActivity does
        // not return here.
        finish();
    }
}
