/*
 * Wraps either a one-day or a multi-day sleep report in one matchable type.
 */
package com.lk.baselibrary.retrofit.response

sealed class SleepReportResponse {
    data class Daily(val data: DaySleepReportResponse) : SleepReportResponse()
    data class Period(val data: WeekSleepReportResponse) : SleepReportResponse()
}
