package com.welraria.zbnote.mvp.presenter;

import com.google.gson.Gson;
import com.welraria.zbnote.bean.RencentCollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The JSON request bodies the presenters send: a map as Gson writes it, as application/json in
 * UTF-8 (the field names of each body are those of the server's API), and the parts several
 * presenters build alike.
 */
final class JsonBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private JsonBody() {
    }

    static RequestBody of(Map<String, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    /**
     * The body of a registration or a password reset: the number, its SMS code, the password.
     */
    static RequestBody account(String mobile, String code, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        return of(map);
    }

    /**
     * Collected pages as the collection calls take them ("pages"): recordSfid and pageAddress each.
     */
    static List<Map<String, Object>> collectedPages(List<RencentCollectBean.RecordsBean> list) {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (RencentCollectBean.RecordsBean bean : list) {
            Map<String, Object> page = new HashMap<>();
            page.put("recordSfid", bean.getRecordSfid());
            page.put("pageAddress", bean.getPageAddress());
            pages.add(page);
        }
        return pages;
    }
}
