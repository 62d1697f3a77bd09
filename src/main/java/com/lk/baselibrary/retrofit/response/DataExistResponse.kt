/*
 * Holds a dataDate together with an Int hasData value, both bound through Gson.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class DataExistResponse(
    @Expose val dataDate: String,
    @Expose val hasData: Int
) {
    override fun toString(): String {
        return "DataExistResponse(dataDate='$dataDate', hasData=$hasData)"
    }
}
