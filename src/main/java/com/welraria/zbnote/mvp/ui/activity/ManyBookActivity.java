/*
 * Shows a DialogCheckBook over an otherwise bare screen so the user can pick one of several forms
 * matching a page address passed in the launching intent. Confirming closes this screen and a
 * fixed set of note-related activities through the shared AppManager, then opens PaintActivity for
 * the chosen record at that address. Cancelling clears BluePenManager's undoStrokeList and closes.
 * The overridden finish also clears BluePenManager's currentPageAddress unless isClearData is
 * false. refreshList forwards to the dialog, so it needs onCreate to have run first.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.widget.DialogCheckBook;

import java.util.List;

public class ManyBookActivity extends AppCompatActivity {

    private DialogCheckBook dialogCheckBook;
    /**
     * Obtained in an instance initializer from App's component, so it is available before onCreate
     * runs.
     */
    AppManager appManager;
    public List<PageCoverBean.RecordsBean> tempFormList;
    /**
     * Taken from the first form in the list when the screen is created.
     */
    public long formSfid;
    /**
     * Read by finish to decide whether the pen manager's current page address is reset.
     */
    public boolean isClearData = true;

    {
        appManager = ArmsUtils.obtainAppComponentFromContext(App.getInstance()).appManager();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_many_book);
        Bundle bundle = getIntent().getExtras();
        // The extras must hold a serializable "bookList" with at least one entry, because get(0)
        // is read right away.
        tempFormList = (List<PageCoverBean.RecordsBean>) bundle.getSerializable("bookList");
        String pageAddress = bundle.getString("pageAddress");
        formSfid = tempFormList.get(0).getFormSfid();
        Log.e("tempList", tempFormList.get(0).getFormName());
        if (dialogCheckBook == null) {
            dialogCheckBook = new DialogCheckBook(this, R.style.dialog_style, tempFormList, pageAddress);
        }
        dialogCheckBook.show();
        dialogCheckBook.setClicklistener(new DialogCheckBook.ClickListenerInterface() {
            @Override
            public void doConfirm(int position) {
                dialogCheckBook.dismiss();
                ManyBookActivity.this.finish();
                // Any PaintActivity already open is killed along with the other note screens
                // before a new one starts, so the new one does not stack on an old one.
                appManager.killActivity(NoteTagActivity.class);
                appManager.killActivity(PageListActivity.class);
                appManager.killActivity(PlayBackActivity.class);
                appManager.killActivity(IdentificationActivity.class);
                appManager.killActivity(VideoPlayActivity.class);
                appManager.killActivity(PaintActivity.class);
                Intent intent = new Intent(App.getInstance(), PaintActivity.class);
                // The dialog's position indexes tempFormList directly, so the dialog must list
                // forms in the same order.
                intent.putExtra("recordSfid", tempFormList.get(position).getSfid());
                intent.putExtra("currenPageAddress", pageAddress);
                intent.putExtra("penStart", "1");
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                dialogCheckBook.dismiss();
                // The undo list is emptied and then dropped to null.
                BluePenManager.getInstance().undoStrokeList.clear();
                BluePenManager.getInstance().undoStrokeList = null;
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish is called again after the back handling so the overridden finish, with its
        // page-address reset, always runs on back.
        super.onBackPressed();
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        if (isClearData) {
            BluePenManager.getInstance().currentPageAddress = null;
        }
    }

    public void refreshList(String sfid) {
        dialogCheckBook.refreshList(sfid);
    }
}
