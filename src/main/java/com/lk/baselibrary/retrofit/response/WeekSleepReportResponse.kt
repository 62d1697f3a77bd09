/*
 * Holds advice text and a list of daily sleep reports, both empty until they are assigned.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

class WeekSleepReportResponse {
    @Expose var advice: String = ""
    @Expose var reportList: ArrayList<DaySleepReportResponse> = arrayListOf()

    override fun toString(): String {
        return "WeekSleepReportResponse(advice='$advice', reportList=$reportList)"
    }
}
