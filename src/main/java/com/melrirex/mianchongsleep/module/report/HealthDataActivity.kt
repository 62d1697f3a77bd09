/*
 * Shows one night's sleep health details from a day report and a device, both passed as JSON
 * intent extras. initView binds the layout and parses the extras into fields. initData reads those
 * fields, so it gives empty results unless initView has parsed them first. It fills the heart-rate
 * and breathing-rate summaries and passes chart points and time ranges to the view model. It shows
 * or hides the snore monitoring and snore intervention sections by device model. Chart values are
 * scaled into a 0 to 4 band by toEntryList before the view model receives them.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.HealthType
import com.melrirex.mianchongsleep.ble.getDataState
import com.melrirex.mianchongsleep.ble.getSleepTime
import com.melrirex.mianchongsleep.ble.getSnoreIntervene
import com.melrirex.mianchongsleep.ble.getTotalSnore
import com.melrirex.mianchongsleep.ble.getTotalSnoreDuration
import com.melrirex.mianchongsleep.databinding.ActivityHealthDataBinding

/**
 * 健康数据：睡眠心率、呼吸率、鼾声监测与鼾声干预
 */
class HealthDataActivity : BaseVMActivity<ActivityHealthDataBinding, HealthDataViewModel>() {

    companion object {
        private const val TAG = "HealthDataActivity"
    }

    /**
     * Both stay null when the matching extra is missing or holds JSON null. initData then works
     * with null lists and an empty model string.
     */
    private var dayResponse: DaySleepReportResponse? = null
    private var myDevice: DeviceBean? = null

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        val gson = Gson()
        dayResponse = gson.fromJson(intent.getStringExtra("day_response"), DaySleepReportResponse::class.java)
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        Log.i(TAG, "initView --- dayResponse = $dayResponse")
        Log.i(TAG, "initView --- myDevice = $myDevice")
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        val data = dayResponse
        // onBed and offBed become display strings, and the snore chart below treats "--" as a
        // missing time.
        val startTime = getSleepTime(data?.onBed)
        val endTime = getSleepTime(data?.offBed)
        val heartList = data?.sleepHeartList
        val breathList = data?.sleepBreathList

        // 心率、呼吸率：平均值与状态
        val heartState = getDataState(this, heartList, 75, 45)
        val breathState = getDataState(this, breathList, 20, 10)
        with(mBinding) {
            tvHeartRateLevel.text = heartState.state
            tvHeartRateLevel.setTextColor(heartState.stateTextColor)
            tvHeartRateLevel.setBackgroundResource(heartState.background)
            tvHeartRateValue.text = heartState.result
            tvBreathRateLevel.text = breathState.state
            tvBreathRateLevel.setTextColor(breathState.stateTextColor)
            tvBreathRateLevel.setBackgroundResource(breathState.background)
            tvBreathRateValue.text = breathState.result
        }
        // 折线图：Y轴按 0~4 刻度（心率每格50，呼吸率每格10）
        mViewModel.healthTypeHeart.value = Triple(HealthType.HEART_RATE, startTime, endTime)
        mViewModel.healthTypeBreath.value = Triple(HealthType.BREATH_RATE, startTime, endTime)
        // Each list becomes chart points whose x is the sample index. A null list sets the value
        // to null.
        mViewModel.heartRateList.value = heartList?.let { toEntryList(it, 50f) }
        mViewModel.breathRateList.value = breathList?.let { toEntryList(it, 10f) }

        // 鼾声（1301无鼾声数据；1501只有鼾声监测；1201还有鼾声干预）
        val model = myDevice?.model ?: ""
        // A missing report gives an empty snore list, so the totals below run on no samples.
        val snoreList = data?.sleepSnoreList ?: arrayListOf()
        // An empty model (no device) matches neither code, so monitoring is shown and intervention
        // is hidden.
        mBinding.llSnore.visibility = if (model == "1301") View.GONE else View.VISIBLE
        mBinding.llSnoreIntervene.visibility = if (model == "1201") View.VISIBLE else View.GONE
        mBinding.tvSnoreState.text =
            getString(if (getTotalSnore(model, snoreList) > 0) R.string.snore else R.string.no_data_snore)
        mBinding.tvSnoreDuration.text = getTotalSnoreDuration(this, model, snoreList)
        if (model == "1201") {
            mBinding.tvSnoreInterveneTime.text = getSnoreIntervene(snoreList).toString()
            // 柱状图按上床~离床时间分段，时间缺失时显示无数据
            if (startTime != "--" && endTime != "--") {
                mViewModel.snoreIntervene.value = Triple(snoreList, startTime, endTime)
            }
        }
    }

    /** 每分钟的数值转为图表数据点（超出范围的值按上限处理） */
    private fun toEntryList(list: ArrayList<Int>, step: Float): ArrayList<Entry> {
        val entryList = ArrayList<Entry>()
        list.forEachIndexed { index, value ->
            entryList.add(Entry(index.toFloat(), value.coerceIn(0, (step * 4).toInt()) / step))
        }
        return entryList
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            finish()
        }
    }
}
