/*
 * Shows one note-book record as a cover tile and routes the user's actions on it. newInstance
 * packs a PageCoverBean.RecordsBean into the arguments. initData reads it back, loads the cover or
 * the add image, and for titled records attaches a long-press menu whose choices lead to rename,
 * filling, share, delete or detail flows, most of them through the injected NotePresenter. The
 * NoteContract.View callbacks lower down turn results into EventBus events or a share dialog. A
 * tap on the cover either starts a new note or opens the paint screen for the record.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.di.component.DaggerNoteComponent;
import com.welraria.zbnote.event.UpdateBookListEvent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.event.UpdateNameEvent;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.NoteContract;
import com.welraria.zbnote.mvp.presenter.NotePresenter;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.BookMessageActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.DialogNoteEdit;
import com.welraria.zbnote.widget.DialogShare;
import com.welraria.zbnote.widget.DialogShareStyle;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class NoteFragment extends BaseFragment<NotePresenter> implements NoteContract.View {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * Record shown by this tile, read from the arguments in initData; every menu action, share
     * link and posted event below reads it. An empty title makes the tile act as an add entry: it
     * shows the add image, gets no long-press menu, and a tap opens AddNewActivity.
     */
    PageCoverBean.RecordsBean recordsBean;
    /**
     * The rename, share-style and delete-confirm dialogs are built on first use and then kept, so
     * later uses show the same instance with a newly set listener; dialogShare and dialogNoteEdit
     * are instead rebuilt each time they are needed.
     */
    UpdateCollectNameDialog dialog;
    DialogShareStyle dialogShareStyle;
    DialogShare dialogShare;
    DeleteCollectTipDialog deleteCollectTipDialog;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    DialogNoteEdit dialogNoteEdit;
    /**
     * Filled by NoteFragment_MembersInjector during setupFragmentComponent; initData dereferences
     * it for titled records, so injection must happen before then.
     */
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;


    /**
     * Stores the record as a Serializable under the key "recordBean", the same key initData reads,
     * so initData expects every instance to be created through here.
     */
    public static NoteFragment newInstance(PageCoverBean.RecordsBean recordsBean) {
        NoteFragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", recordsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the note component from the app-wide component and this view, then injects, which
        // sets mPresenter and imageLoader through NoteFragment_MembersInjector.
        DaggerNoteComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the tile layout without attaching it to container; the returned view is the
        // fragment's root.
        View view = inflater.inflate(R.layout.item_booklist, container, false);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        recordsBean = (PageCoverBean.RecordsBean) getArguments().getSerializable("recordBean");
        // A titled record gets its cover fetched by appending getCoverUrl() to a fixed host
        // prefix, with bg_note shown while it loads; for example a cover path of /a.png is
        // requested as that host followed by /a.png. An untitled record shows bg_add instead and
        // never reaches the image loader.
        if (!TextUtils.isEmpty(recordsBean.getTitle())) {
            imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .placeholder(R.drawable.bg_note)
                    .isCircle(false)
                    .isCenterCrop(false)
                    .url("https://www.pen-notes.example" + recordsBean.getCoverUrl())
                    .imageView(ivAdd)
                    .build());

        } else {
            ivAdd.setImageResource(R.mipmap.bg_add);

        }
        // The long-press menu is attached only to titled records, so add tiles never offer it.
        if (!TextUtils.isEmpty(recordsBean.getTitle())) {
            ivAdd.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!TextUtils.isEmpty(recordsBean.getTitle())) {

                        // A new menu dialog is built for each long press; its doConfirm receives
                        // the chosen row, and only positions 1 to 5 have a branch, so any other
                        // value does nothing.
                        dialogNoteEdit = new DialogNoteEdit(getActivity(), R.style.DialogStyle1);
                        dialogNoteEdit.show();
                        dialogNoteEdit.setClicklistener(new DialogNoteEdit.ClickListenerInterface() {
                            @Override
                            public void doConfirm(int position) {
                                // The menu is closed before any follow-up dialog opens, so the two
                                // never stack.
                                dialogNoteEdit.dismiss();
                                if (position == 1) {//rename
                                    // The rename dialog is created once and reused; each time it
                                    // is prefilled with the current title and given a new
                                    // listener, so confirm always renames this tile's record.
                                    if (dialog == null) {
                                        dialog = new UpdateCollectNameDialog(getActivity(), R.style.DialogStyle, 1);

                                    }
                                    dialog.setEt_name(recordsBean.getTitle());
                                    dialog.show();
                                    dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm(String name) {
                                            dialog.dismiss();
                                            // The sfid becomes a string through concatenation with
                                            // an empty string before it is passed to the
                                            // presenter.
                                            mPresenter.reName(name, recordsBean.getSfid() + "");
                                        }

                                        @Override
                                        public void doCancel() {
                                            dialog.dismiss();
                                        }
                                    });
                                } else if (position == 2) {//filling
                                    mPresenter.filling(recordsBean.getSfid() + "");
                                } else if (position == 3) {//share
                                    // The share-style dialog is also reused across long presses,
                                    // with its listener replaced on every show.
                                    if (dialogShareStyle == null) {
                                        dialogShareStyle = new DialogShareStyle(getActivity(), R.style.DialogStyle, 1);
                                    }
                                    dialogShareStyle.show();
                                    dialogShareStyle.setClicklistener(new DialogShareStyle.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm(int position) {
                                            dialogShareStyle.dismiss();
                                            // Choice 2 builds a stroke-PDF link from the record's
                                            // own ids; choice 3 hands the whole record to the
                                            // presenter instead, and addRecordShareSuccess shows a
                                            // share dialog for a ShareResultBean.
                                            if (position == 2) {
                                                //分享到微信
                                                dialogShare = new DialogShare(
                                                        NoteFragment.this.getActivity(),
                                                        R.style.DialogStyle);
                                                dialogShare.show();
                                                dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {

                                                    @Override
                                                    public void doConfirm(int position) {
                                                        // The stored style, default 0, picks the last path
                                                        // segment: 0 gives false and 1 gives true, so
                                                        // formSfid 7, sfid 42 and style 1 produce a path
                                                        // ending in /7/42/true. Any other stored value sends
                                                        // nothing but still closes the dialog. The stored
                                                        // value must be an Integer for the cast to succeed,
                                                        // and the dialog's position goes to shareToWX
                                                        // unchanged.
                                                        int shareStyle = (int) SharedPerferenceUtil.getData(NoteFragment.this.getActivity(), "shareSytle", 0);
                                                        if (shareStyle == 0) {
                                                            WXManager.getInstance(NoteFragment.this.getActivity()).shareToWX("https://www.pen-notes.example/note/mobile/strokePdf/" + recordsBean.getFormSfid() + "/" + recordsBean.getSfid() + "/false",
                                                                    recordsBean.getFormName(), recordsBean.getTitle(), position);
                                                        } else if (shareStyle == 1) {
                                                            WXManager.getInstance(NoteFragment.this.getActivity()).shareToWX("https://www.pen-notes.example/note/mobile/strokePdf/" + recordsBean.getFormSfid()
                                                                            + "/" + recordsBean.getSfid() + "/true",
                                                                    recordsBean.getFormName(), recordsBean.getTitle(), position);
                                                        }
                                                        dialogShare.dismiss();
                                                    }

                                                    @Override
                                                    public void doCancel() {
                                                        dialogShare.dismiss();
                                                    }
                                                });
                                            } else if (position == 3) {
                                                mPresenter.addRecordShare(recordsBean);
                                            }
                                        }

                                        @Override
                                        public void doCancel() {

                                            dialogShareStyle.dismiss();
                                        }
                                    });
                                } else if (position == 4) {//delete
                                    // The delete confirmation is built once with a fixed message
                                    // and reused; the delete request is only sent from its confirm
                                    // button.
                                    if (deleteCollectTipDialog == null) {
                                        deleteCollectTipDialog = new DeleteCollectTipDialog(getActivity(),
                                                R.style.DialogStyle, "\u5220\u9664\u4e4b\u540e\u6570\u636e\u5c06\u65e0\u6cd5\u6062\u590d\uff0c\u662f\u5426\u7ee7\u7eed\u5220\u9664\uff1f");
                                    }
                                    deleteCollectTipDialog.show();
                                    deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm() {
                                            mPresenter.delete(recordsBean.getSfid() + "");
                                            deleteCollectTipDialog.dismiss();
                                        }

                                        @Override
                                        public void doCancle() {
                                            deleteCollectTipDialog.dismiss();
                                        }
                                    });
                                } else if (position == 5) {//message
                                    // Opens BookMessageActivity with the whole record under the
                                    // extra key "RecordsBean".
                                    if (!TextUtils.isEmpty(recordsBean.getTitle())) {
                                        Intent intent = new Intent(getActivity(), BookMessageActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("RecordsBean", recordsBean);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void doCancel() {

                            }
                        });
                    }
                    // Returning true consumes the long press, so the tap handler onViewClicked
                    // does not also run for the same gesture.
                    return true;
                }
            });
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * This tile shows no loading state, and showLoading, hideLoading and killMyself are left
     * empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void fillSuccess() {
        // Posts the record for the book list, then a COLLECT_UPDATE event; deleteSuccess posts the
        // same pair in the same order, so subscribers see filling and deleting alike.
        EventBus.getDefault().post(new UpdateBookListEvent(recordsBean));
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    @Override
    public void deleteSuccess() {
        EventBus.getDefault().post(new UpdateBookListEvent(recordsBean));
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    @Override
    public void reNameSuccess(String name) {
        // Broadcasts only the new name; recordsBean is left unchanged here.
        EventBus.getDefault().post(new UpdateNameEvent(name));

    }

    @Override
    public void addRecordShareSuccess(ShareResultBean data) {
        // Opens a fresh share dialog whose confirm sends the ShareResultBean's url, title and
        // description rather than fields of recordsBean, passing the chosen position through
        // unchanged.
        dialogShare = new DialogShare(
                NoteFragment.this.getActivity(),
                R.style.DialogStyle);
        dialogShare.show();
        dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {

            @Override
            public void doConfirm(int position) {

                WXManager.getInstance(NoteFragment.this.getActivity()).shareToWX(data.getUrl(), data.getTitle(), data.getDescription(), position);

                dialogShare.dismiss();
            }

            @Override
            public void doCancel() {
                dialogShare.dismiss();
            }
        });
    }


    /**
     * Five views are bound to this handler, but only iv_add has a case; taps on the others reach
     * default and do nothing.
     */
    @OnClick({R.id.rl_msg, R.id.rl_edit, R.id.iv_add, R.id.rl_detail, R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The tap proceeds only when ActivityUtils.isFastClick() returns true.
                if (ActivityUtils.isFastClick()) {
                    // Untitled tiles open AddNewActivity; titled ones post KILLING_PAINT first and
                    // only then start PaintActivity with the record's sfid under "recordSfid".
                    if (TextUtils.isEmpty(recordsBean.getTitle())) {
                        startActivity(new Intent(getActivity(), AddNewActivity.class));
                    } else {
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
                        // The intent is built on the application context from App.getInstance()
                        // rather than on the hosting activity.
                        Intent intent = new Intent(App.getInstance(), PaintActivity.class);
                        intent.putExtra("recordSfid", recordsBean.getSfid());
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

}
