/*
 * Gson model for the common server reply. code and msg carry Expose, so a Gson set to require that
 * annotation still fills them. The public open flag has no Expose, so such a Gson skips it and
 * only client code sets it.
 */
package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * 服务器返回的基础数据：{"code":..,"msg":..}，code == 0 表示成功
 */
public class BaseResponse {

    @Expose
    private int code;

    @Expose
    private String msg;

    /**
     * 客户端标志：请求成功(onNormal)为 true，失败(onAbnormal)为 false
     */
    public boolean open;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', open=" + open + "}";
    }
}
