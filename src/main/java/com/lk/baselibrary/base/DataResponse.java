/*
 * Reply with one data object under Expose; toString reads code and msg through getters because
 * those fields are private in BaseResponse.
 */
package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * 带 data 对象的服务器返回数据：{"code":..,"msg":..,"data":{..}}
 */
public class DataResponse<T> extends BaseResponse {

    @Expose
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DataResponse{code=" + getCode() + ", msg='" + getMsg() + "', open=" + open + ", data=" + data + "}";
    }
}
