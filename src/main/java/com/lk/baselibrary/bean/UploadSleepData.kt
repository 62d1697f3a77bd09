/*
 * Mutable holder for a device's sleep data for one date; every list starts empty and is filled
 * after construction.
 */
package com.lk.baselibrary.bean

class UploadSleepData {
    var sn: String = ""  //设备SN
    var ymd: String = ""  //日期
    var sleepStageList: ArrayList<Int> = ArrayList()   //睡眠分期list
    var snoreList: ArrayList<Int> = ArrayList()   //打鼾list

    /**
     * Heart rate and breathing lists are declared below but are still set when this runs.
     */
    override fun toString(): String {
        return "UploadSleepData(sn='$sn', ymd='$ymd', sleepStageList=$sleepStageList, snoreList=$snoreList, heartRateList=$heartRateList, breathRateList=$breathRateList)"
    }

    var heartRateList: ArrayList<Int> = ArrayList()   //心率list
    var breathRateList: ArrayList<Int> = ArrayList()   //呼吸list
}
