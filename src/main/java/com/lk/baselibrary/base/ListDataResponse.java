/*
 * Same shape as DataResponse but data is a list; when the reply JSON has no data field, Gson
 * leaves it unset and getData returns null, not an empty list.
 */
package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 带 data 列表的服务器返回数据：{"code":..,"msg":..,"data":[..]}
 */
public class ListDataResponse<T> extends BaseResponse {

    @Expose
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ListDataResponse{code=" + getCode() + ", msg='" + getMsg() + "', open=" + open + ", data=" + data + "}";
    }
}
