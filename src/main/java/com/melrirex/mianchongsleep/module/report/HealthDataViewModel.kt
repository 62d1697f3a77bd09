/*
 * Holds health chart data as LiveData: heart-rate and breath-rate entry lists, a health type with
 * two strings for each, and a snore list with two strings. There is no logic, and every field
 * starts with no value.
 */
package com.melrirex.mianchongsleep.module.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.Entry
import com.melrirex.mianchongsleep.ble.HealthType
import java.util.ArrayList
import kotlin.Triple

class HealthDataViewModel : ViewModel() {

    var heartRateList = MutableLiveData<ArrayList<Entry>>()
    var breathRateList = MutableLiveData<ArrayList<Entry>>()

    var healthTypeHeart = MutableLiveData<Triple<HealthType, String, String>>()
    var healthTypeBreath = MutableLiveData<Triple<HealthType, String, String>>()

    var snoreIntervene = MutableLiveData<Triple<ArrayList<Int>, String, String>>()
}
