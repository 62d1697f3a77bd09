/*
 * Holds month-report chart data as LiveData that observers can read. None of these holders is
 * written here, so values must be posted by other code. Each holder pairs a String with a list of
 * DaySleepReportResponse. The fall-asleep and awake holders add an AverageType3 between them, and
 * the duration holder adds an AverageType4.
 */
package com.melrirex.mianchongsleep.module.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.melrirex.mianchongsleep.ble.AverageType3
import com.melrirex.mianchongsleep.ble.AverageType4

import java.util.ArrayList

class MonthViewModel: ViewModel() {
    /**
     * This is the only holder whose Triple puts the list in the middle, with a second String after
     * it.
     */
    var snoreSleepData: MutableLiveData<Triple<String,ArrayList<DaySleepReportResponse>,String>> = MutableLiveData<Triple<String,ArrayList<DaySleepReportResponse>,String>>()
    var sleepData: MutableLiveData<Pair<String,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Pair<String,ArrayList<DaySleepReportResponse>>>()
    /**
     * Triple order here is String, average, list, which differs from snoreSleepData, so
     * destructuring must follow each holder's own declaration.
     */
    var fallSleepData: MutableLiveData<Triple<String,AverageType3,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Triple<String,AverageType3, ArrayList<DaySleepReportResponse>>>()
    var awakeTimeData: MutableLiveData<Triple<String,AverageType3,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Triple<String,AverageType3, ArrayList<DaySleepReportResponse>>>()
    var sleepDurationData: MutableLiveData<Triple<String,AverageType4,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Triple<String,AverageType4, ArrayList<DaySleepReportResponse>>>()
}
