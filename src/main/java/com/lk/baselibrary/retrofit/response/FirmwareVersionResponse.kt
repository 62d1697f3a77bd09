/*
 * Holds three non-null strings, version, url and remark, that Gson fills from a JSON body.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

// 检查固件版本信息
data class FirmwareVersionResponse(
    @Expose val version: String,
    @Expose val url: String,
    @Expose val remark: String
) {
    override fun toString(): String {
        // Every value is printed inside quotes.
        return "FirmwareVersionResponse(version='$version', url='$url', remark='$remark')"
    }
}
