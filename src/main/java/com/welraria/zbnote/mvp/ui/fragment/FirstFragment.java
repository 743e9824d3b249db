/*
 * Runs the home screen: the user's unfiled notebook covers and the smart-pen connection state.
 * getCoverListSuccess receives cover lists from the presenter. It keeps the records whose filing
 * is "0" in BluePenManager's shared bookList and adds a blank entry for a trailing add page. It
 * then rebuilds the cover ViewPager, its dot indicators and the horizontal RecyclerView, and
 * rewrites the FormInfo table in the background. With a network, startup fetches user info first,
 * which leads to getCoverList2; only that path also starts an automatic pen connection.
 * Pull-to-refresh and event-bus messages reload through getCoverList, and pen status events drive
 * the pen icon.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.db.DBFlowDataBase;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.di.component.DaggerFirstComponent;
import com.welraria.zbnote.event.UpdateBookListEvent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.event.UpdateNameEvent;
import com.welraria.zbnote.event.UpdatePenState;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.FirstContract;
import com.welraria.zbnote.mvp.presenter.FirstPresenter;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.SearchActivity;
import com.welraria.zbnote.mvp.ui.adapter.NoteAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.NetUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.StatusBarUtils;
import com.welraria.zbnote.widget.LoopTransformer;
import com.welraria.zbnote.widget.OpenBlueDailog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FirstFragment extends BaseFragment<FirstPresenter> implements FirstContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Horizontal card list adapter built on the same list object as BluePenManager's bookList, so
     * after notifyDataSetChanged it shows whatever that list holds.
     */
    NoteAdapter adapter;
    @BindView(R.id.iv_pen)
    ImageView ivPen;
    @BindView(R.id.v_statusbar)
    View vStatusbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;

    /**
     * Rebuilt on every addFragment call, so each cover reload gets a new adapter and new
     * NoteFragment pages.
     */
    FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments;

    public static FirstFragment newInstance() {
        FirstFragment fragment = new FirstFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view; injection sets mPresenter,
        // which every presenter call below needs.
        DaggerFirstComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // The user info itself is not read here; success only moves on to getCoverList2, the
        // variant whose result also starts the automatic pen connection.
        mPresenter.getCoverList2();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
		// Null on devices without Bluetooth; the pen button checks for that before doing anything
		// else.
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Sizes the placeholder view to the status-bar height so the header starts below the bar;
		// the cast requires its parent to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatusbar.getLayoutParams();
		params.height = StatusBarUtils.getStatusBarHeight(getActivity());
		vStatusbar.setLayoutParams(params);
		// A new list replaces any earlier one, and the adapter keeps this very object. Later code
		// must clear and refill it rather than assign a new list, or the card list would stop
		// following the data.
		BluePenManager.getInstance().bookList = new ArrayList<>();
		adapter = new NoteAdapter(BluePenManager.getInstance().bookList);
		LinearLayoutManager lin = new LinearLayoutManager(getContext());
		lin.setOrientation(RecyclerView.HORIZONTAL);
		recycleview.setLayoutManager(lin);
		recycleview.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Posted before PaintActivity starts; the tapped entry's sfid is passed as
				// recordSfid.
				EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
				Intent intent = new Intent(getActivity(), PaintActivity.class);
				intent.putExtra("recordSfid", BluePenManager.getInstance().bookList.get(position).getSfid());
				startActivity(intent);
			}
		});

		// Snaps the horizontal list one card at a time; the override also stores each chosen snap
		// position in targetPos.
		PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(){
			@Override
			public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
				targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
				return targetPos;
			}
		};
		pagerSnapHelper.attachToRecyclerView(recycleview);

		// Only pull-to-refresh is enabled, and it reloads through getCoverList, so a refresh never
		// starts an automatic pen connection.
		smartfreshlayout.setEnableLoadMore(false);
		smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mPresenter.getCoverList();
			}
		});
		// Sets the starting pen icon from the manager's current state; when the pen is neither
		// connected nor connecting, the layout's own icon stays.
		if (BluePenManager.getInstance().isConnected()) {
			ivPen.setImageResource(R.mipmap.connect_success);
		} else if (BluePenManager.getInstance().isConnecting) {
			ivPen.setImageResource(R.mipmap.pen_connecting);
		}

		// Online, user info is refreshed first and chains to getCoverList2 and the auto-connect;
		// offline, covers load directly and no auto-connect starts from here.
		if (NetUtils.isNetWork(getActivity())) {
			mPresenter.getUserInfo();
		} else {
			mPresenter.getCoverList();
		}
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message (and on a null intent below) instead of passing it on.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateList(UpdateEvent updateEvent) {
        // Reloads only for the UPDATE_HOME_MSG tag; upDateList further down handles the BOOKLIST
        // tag of the same event type.
        if (updateEvent.getTag().equals(UpdateEvent.UPDATE_HOME_MSG)) {
            mPresenter.getCoverList();
        }
    }
	public void addFragment(List<PageCoverBean.RecordsBean> list) {
		// One dot per entry, including the trailing blank add entry. Example: two unfiled books
		// plus the blank entry give three dots: white at index 0, gray at 1, add-gray at 2.
		imageViews = new ImageView[list.size()];
		// Removes the dots of the previous load so repeated reloads don't pile them up.
		viewGroup.removeAllViews();

		for (int i = 0; i < list.size(); i++) {
			imageView = new ImageView(getActivity());

			// Sizes are raw pixels, 20 by 20, with 10-pixel side and bottom margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.setMargins(10, 0, 10, 10);
			imageView.setLayoutParams(params);
			imageViews[i] = imageView;
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.point_white);
			} else if (i == (list.size() - 1)) {
				imageViews[i].setBackgroundResource(R.drawable.point_add_gray);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.point_gray);
			}
			viewGroup.addView(imageViews[i]);
		}

		fragments = new ArrayList<>();
		// New adapter with one NoteFragment per entry; because it reports POSITION_NONE, the pager
		// drops old pages instead of reusing them.
		fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
		viewpager.setAdapter(fragmentAdapter);
		fragmentAdapter.notifyDataSetChanged();

		// The negative margin makes neighbouring pages overlap by 400 pixels so their edges show
		// beside the current cover, and the transformer styles them while scrolling; the limit
		// keeps up to five pages on each side alive.
		viewpager.setPageMargin(-400);
		viewpager.setPageTransformer(false, new LoopTransformer());
		viewpager.setCurrentItem(0);
		viewpager.setOffscreenPageLimit(5);
		// Page changes go to onPageSelected, which updates the title and the dots.
		viewpager.setOnPageChangeListener(this);
	}

    @Override
    public void getCoverListSuccess2(List<PageCoverBean.RecordsBean> list) {
        // Shows the covers first; the delayed block reads the user's pen info only after that.
        getCoverListSuccess(list);
        // Waits 500 ms after the covers are shown before auto-connecting, unless home has been
        // left meanwhile.
        // LoginInfoUtil.currentUser must already be set, otherwise this throws a
        // NullPointerException.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                // No registered pen: open the connect screen instead of connecting.
                if (LoginInfoUtil.currentUser.getPenInfos() == null || LoginInfoUtil.currentUser.getPenInfos().size() == 0) {
                    startActivity(new Intent(getActivity(), ConnectActivity.class));
                } else {
					// Connects only when checkPermissions returns true; otherwise nothing happens
					// here.
					if (BluePenManager.getInstance().checkPermissions(getActivity())) {
						if (LoginInfoUtil.currentUser.getPenInfos().size() == 1) {
							BluePenManager.getInstance().connectByPenName(LoginInfoUtil.currentUser.getPenInfos().get(0).getTdSerial());
						} else {
							// With several pens, the pen name saved in preferences is used when it
							// matches one of the user's serials; any other value falls back to the
							// first pen. Example: with serials A and B and B saved, it connects to
							// B; with C saved, it connects to A.
							String penName = "" + SharedPerferenceUtil.getData(App.getInstance(), "penName", "");
							if (LoginInfoUtil.currentUser.getPenInfos().stream().filter(item -> item.getTdSerial().equals(penName)).count() > 0) {
								BluePenManager.getInstance().connectByPenName(penName);
							} else {
								BluePenManager.getInstance().connectByPenName(LoginInfoUtil.currentUser.getPenInfos().get(0).getTdSerial());
							}
						}
					}
                }
            }
        }, 500);
    }

    @Override
    public void getCoverListSuccess(List<PageCoverBean.RecordsBean> list) {
        // Clears the local FormInfo table before anything else, so an empty response leaves no
        // cached forms.
        SQLite.delete().from(FormInfo.class).execute();
        Delete.table(FormInfo.class);
        // Ends the refresh animation whether or not the response holds data.
        if (smartfreshlayout != null) {
            smartfreshlayout.finishRefresh();
        }
        // On an empty response, the add button replaces the pager, and the early return skips both
        // the bookList rebuild and the database write.
        if (list == null || list.size() == 0) {
            viewpager.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.GONE);
            tvName.setText("");
            return;
        }

        // Only records whose filing is "0" go into bookList; records with other values are still
        // written to FormInfo below.
        BluePenManager.getInstance().bookList.clear();
        for (PageCoverBean.RecordsBean item : list) {
            if (item.getFiling().equals("0")) {
                BluePenManager.getInstance().bookList.add(item);
            }
        }
        if (viewpager == null) {
            return;
        }
        // When every record is filtered out, the screen shows the same empty layout as for an
        // empty response.
        if (BluePenManager.getInstance().bookList.size() == 0) {
            viewpager.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.GONE);
            tvName.setText("");
        } else {
            viewpager.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
            // empty trailing entry backs the "add" page at the end of the pager
            BluePenManager.getInstance().bookList.add(new PageCoverBean.RecordsBean());
            // The header shows the first book's title, matching the pager's starting item 0.
            tvName.setText(BluePenManager.getInstance().bookList.get(0).getTitle());
            addFragment(BluePenManager.getInstance().bookList);
        }
        // Refreshes the horizontal list, which reads the same bookList.
        adapter.notifyDataSetChanged();

        // Runs as an asynchronous DBFlow transaction, so the table may fill after the UI has
        // updated. It walks the full response, not the filtered bookList, and saves one FormInfo
        // row for each page of each record.
        FlowManager.getDatabase(DBFlowDataBase.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        for (PageCoverBean.RecordsBean item : list) {
                            for (PageCoverBean.RecordsBean.PagesBean pagesBean : item.getPages()) {
                                FormInfo info = new FormInfo();
                                info.setName(item.getTitle());
                                // Long.parseLong throws on a non-numeric sfid, which ends the
                                // transaction through the error callback below, and that callback
                                // does nothing.
                                info.setSfid(Long.parseLong(item.getSfid()));
                                // The page address joined with the record's sfid ties the stored
                                // address to its record, while mpageAddress holds the bare
                                // address. Example: address 12 in record 345 is stored as
                                // "12,345".
                                info.setPageAddress(pagesBean.getPageAddress() + "," + item.getSfid());
                                info.setRequireRegonize(item.getRequireRegonize());
                                info.setPageUrl(pagesBean.getPageUrl());
                                info.setMpageAddress(pagesBean.getPageAddress());
                                info.setPage(pagesBean.getPage());
                                info.setPageName(pagesBean.getPageName());
                                info.setPrintHeight(item.getPrintHeight());
                                info.setPrintWidth(item.getPrintWidth());
                                info.setPageHeight(item.getPageHeight());
                                info.setPageWidth(item.getPageWidth());
                                info.setFiling(item.getFiling());
                                info.setFormSfid(item.getFormSfid() + "");
                                info.setCoverUrl(item.getCoverUrl());
                                info.setTag(pagesBean.getTag());
                                info.save();
                            }
                        }
                    }
                }).success(new Transaction.Success() {
            @Override
            public void onSuccess(Transaction transaction) {

            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(Transaction transaction, Throwable error) {

            }
        }).build().execute();
    }

    @Override
    public void onError() {
        // Only stops the refresh animation; the covers already shown stay on screen.
        if (smartfreshlayout != null) {
            smartfreshlayout.finishRefresh();
        }
    }

    /**
     * Created on first need and reused by later pen taps.
     */
    OpenBlueDailog dailog;
    BluetoothAdapter mBluetoothAdapter;

    @OnClick({R.id.iv_pen, R.id.iv_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Each action runs only when ActivityUtils.isFastClick() returns true.
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }
                break;
            case R.id.iv_add:
                if (ActivityUtils.isFastClick()) {
                    // Creating a book needs a connected pen; otherwise a short toast is shown
                    // instead.
                    if (BluePenManager.getInstance().isConnected()) {
                        startActivity(new Intent(getActivity(), AddNewActivity.class));
                    } else {
                        Toast.makeText(mContext, "请连接智能笔", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_pen:
                if (ActivityUtils.isFastClick()) {
                    // A null adapter means the device has no Bluetooth, so nothing more is tried.
                    if (mBluetoothAdapter == null) {
                        ToastUtils.showShort("手机不支持蓝牙");
                        return;
                    } else {
                        if (!mBluetoothAdapter.isEnabled()) {
                            if (dailog == null) {
                                dailog = new OpenBlueDailog(getActivity(), R.style.DialogStyle, "打开蓝牙来允许“云尚记事”连接到配件?");
                            }
                            dailog.show();
                            // The listener is set again on each show; confirming opens the system
                            // Bluetooth settings rather than turning Bluetooth on directly.
                            dailog.setClicklistener(new OpenBlueDailog.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    dailog.dismiss();
                                    startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                                }

                                @Override
                                public void doCancel() {
                                    dailog.dismiss();
                                }
                            });
                            return;
                        } else {
                            if (LoginInfoUtil.currentUser.getPenInfos() == null || LoginInfoUtil.currentUser.getPenInfos().size() == 0) {
                                startActivity(new Intent(getActivity(), ConnectActivity.class));
                            } else {
                                // Opens the pen details screen. When the pen is not connected and
                                // permissions pass, it also connects using the same pen choice as
                                // the auto-connect, except that an empty saved name goes straight
                                // to the first pen.
                                startActivity(new Intent(getActivity(), PenDetailActivity.class));
                                if (!BluePenManager.getInstance().isConnected() && BluePenManager.getInstance().checkPermissions(getActivity())) {
                                    if (LoginInfoUtil.currentUser.getPenInfos().size() == 1) {
                                        BluePenManager.getInstance().connectByPenName(LoginInfoUtil.currentUser.getPenInfos().get(0).getTdSerial());
                                    } else {
                                        String penName = "" + SharedPerferenceUtil.getData(App.getInstance(), "penName", "");
                                        if (TextUtils.isEmpty(penName)) {
                                            BluePenManager.getInstance().connectByPenName(LoginInfoUtil.currentUser.getPenInfos().get(0).getTdSerial());
                                        } else {
                                            if (LoginInfoUtil.currentUser.getPenInfos().stream().filter(item -> item.getTdSerial().equals(penName)).count() > 0) {
                                                BluePenManager.getInstance().connectByPenName(penName);
                                            } else {
                                                BluePenManager.getInstance().connectByPenName(LoginInfoUtil.currentUser.getPenInfos().get(0).getTdSerial());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	int targetPos = 0;

	public static boolean isEmptyObject(Object obj) {
		return obj == null || "".equals(obj);
	}

	/**
	 * The title comes from the same index of bookList; pager positions match it because the pages
	 * were built from that list. The selected dot turns white, using the add variant on the last
	 * page, and every other dot turns gray, again with the add variant for the last one. Example:
	 * with three dots and position 2 selected, the dots become point_gray, point_gray,
	 * point_add_white.
	 */
	@Override
	public void onPageSelected(int position) {
		tvName.setText(BluePenManager.getInstance().bookList.get(position).getTitle());
		for (int i = 0; i < imageViews.length; i++) {
			if (position == imageViews.length - 1) {
				imageViews[position].setBackgroundResource(R.drawable.point_add_white);
			} else {
				imageViews[position].setBackgroundResource(R.drawable.point_white);
			}
			if (position != i) {
				if (i == imageViews.length - 1) {
					imageViews[i].setBackgroundResource(R.drawable.point_add_gray);
				} else {
					imageViews[i].setBackgroundResource(R.drawable.point_gray);
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Holds every cover page as a NoteFragment created up front from the entries; each instance is
	 * built in addFragment and filled once from its constructor.
	 */
	class FragmentAdapter extends FragmentStatePagerAdapter {

		private List<Fragment> fragmentList;

		public FragmentAdapter(FragmentManager fm, List<PageCoverBean.RecordsBean> list) {
			super(fm);
			updateData(list);
		}


		public void updateData(List<PageCoverBean.RecordsBean> models) {
			ArrayList<Fragment> fragments = new ArrayList<>();
			int size = models.size();

			for (int i = 0; i < size; i++) {
				fragments.add(NoteFragment.newInstance(models.get(i)));
			}

			this.setFragmentList(fragments);
		}


		private void setFragmentList(ArrayList<Fragment> fragments) {
			if (this.fragmentList != null) {
				fragments.clear();
			}
			this.fragmentList = fragments;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE tells ViewPager that every page is gone after notifyDataSetChanged, so
			// it recreates them all.
			return PagerAdapter.POSITION_NONE;
		}

	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void updateList(UpdateBookListEvent updateEvent) {
		// Events that carry no record bean are ignored.
		if (updateEvent.getRecordsBean() == null) return;
		mPresenter.getCoverList();
	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void upDateList(UpdateEvent updateEvent) {
		if (updateEvent.getTag().equals(UpdateEvent.BOOKLIST)) {
			mPresenter.getCoverList();
		}
	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void updateName(UpdateNameEvent updateEvent) {
		// Renames the bookList entry at the pager's current index and updates the header; this
		// method does not rebuild the cover page already shown.
		BluePenManager.getInstance().bookList.get(viewpager.getCurrentItem()).setTitle(updateEvent.getName());
		tvName.setText(updateEvent.getName());
	}

	private ImageView imageView;
	private ImageView[] imageViews;
	/**
	 * Set by updatePenState: true after a successful connection or a low-battery warning, false
	 * while connecting or after a failure or disconnect.
	 */
	boolean isSuccess = true;

	@Subscriber(mode = ThreadMode.MAIN)
	public void updatePenState(UpdatePenState state) {
		// ivPen is null while the view is not bound; state changes in that window are dropped, and
		// initData reads the manager's state when the view is created again.
		if (ivPen == null) {
			return;
		}
		if (state == null) return;
		//更新UI
		Log.e("updatePenState", "updatePenState:" + state.getState());
		// States not listed here leave both the icon and isSuccess unchanged.
		switch (state.getState()) {
			case StartConnectByName:
			case StartConnect:
				isSuccess = false;
				ivPen.setImageResource(R.mipmap.pen_connecting);
				break;
			case ConnectSuccess:
				ivPen.setImageResource(R.mipmap.connect_success);
				isSuccess = true;
				break;
			case ConnectFailByName:
			case ConnectFail:
			case DisConnected:
				ivPen.setImageResource(R.mipmap.connect_fail);
				isSuccess = false;
				break;
			case WarnBattery:
				ivPen.setImageResource(R.mipmap.pen_loweletric);
				isSuccess = true;
				break;
		}
	}
}
