/*
 * Holds a version string and its paired URL, both non-null and exposed to Gson.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class VersionUpdateResponse(@Expose val version: String, @Expose val url: String) {
    override fun toString(): String {
        return "VersionUpdateResponse(version='$version', url='$url')"
    }
}
