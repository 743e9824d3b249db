package com.welraria.zbnote.http;

import java.io.Serializable;

/**
 * Envelope of every wrapped server reply: {"code": "0", "msg": "...", "data": T}.
 * A code of "0" means success; msg carries the server's message either way.
 * Filled by Gson (Retrofit's converter, or gson.fromJson(json, BaseResponse.class)).
 */
public class BaseResponse<T> implements Serializable {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
