/*
 * Search entry started from the home tab. The typed text is searched in SearchResultActivity
 * (String extra "searchResult"); an empty text is refused with a toast. Every search is kept in a
 * history (newest first, no repeats, at most MAX_HISTORY) stored as a JSON list in
 * SharedPreferences "searchHistory". The history shows its first FOLDED_SIZE entries and an empty
 * entry, which SearchHistoryAdapter draws as the pull icon; tapping it shows them all. Tapping an
 * entry searches it again. SearchContract declares nothing and there is no component, so this is
 * a plain activity bound with ButterKnife.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welraria.zbnote.R;
import com.welraria.zbnote.mvp.ui.adapter.SearchHistoryAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private static final int FOLDED_SIZE = 5;
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Every kept search, newest first.
     */
    List<String> history;
    /**
     * What the adapter shows: all of history, or its first entries and the empty pull entry.
     */
    List<String> list;
    SearchHistoryAdapter adapter;
    boolean isOpen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        history = readHistory();
        list = new ArrayList<>();
        adapter = new SearchHistoryAdapter(list);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        showHistory();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = list.get(position);
                if (item.equals("")) {
                    isOpen = true;
                    showHistory();
                    return;
                }
                etSearch.setText(item);
                etSearch.setSelection(item.length());
                search();
            }
        });
        // The keyboard's search key does what the search button does.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.iv_delete, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                if (ActivityUtils.isFastClick()) {
                    search();
                }
                break;
            case R.id.tv_clear:
                history.clear();
                saveHistory();
                showHistory();
                break;
        }
    }

    /**
     * Keeps the text at the top of the history and opens the results for it.
     */
    public void search() {
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        history.remove(text);
        history.add(0, text);
        if (history.size() > MAX_HISTORY) {
            history.subList(MAX_HISTORY, history.size()).clear();
        }
        saveHistory();
        showHistory();
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("searchResult", text);
        startActivity(intent);
    }

    private void showHistory() {
        list.clear();
        if (!isOpen && history.size() > FOLDED_SIZE) {
            list.addAll(history.subList(0, FOLDED_SIZE));
            list.add("");
        } else {
            list.addAll(history);
        }
        llHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private List<String> readHistory() {
        String json = "" + SharedPerferenceUtil.getData(this, "searchHistory", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    private void saveHistory() {
        SharedPerferenceUtil.saveData(this, "searchHistory", new Gson().toJson(history));
    }
}
