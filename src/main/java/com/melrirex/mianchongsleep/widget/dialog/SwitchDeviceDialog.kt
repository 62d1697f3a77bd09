/*
 * Shows a dialog for switching the current device: construction sets up a borderless window,
 * starts a network fetch of the device list and attaches the list adapter. The fetch result, or a
 * local fallback on failure, is merged into one list; each entry is flagged as current when its sn
 * matches the device stored for the logged-in account in the "select_device" preference. Tapping
 * an entry writes that device into the same preference map, publishes the full list through
 * homeUpdateResult and closes the dialog.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.adapter.SwitchDeviceAdapter
import com.melrirex.mianchongsleep.bean.SwitchDeviceBean
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.ble.getNewDeviceData
import com.melrirex.mianchongsleep.ble.setDeviceSp
import com.melrirex.mianchongsleep.databinding.DialogSwitchDeviceBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 更换设备弹窗
 */
class SwitchDeviceDialog(context: Context) : Dialog(context) {

    private val mBinding: DialogSwitchDeviceBinding = DialogSwitchDeviceBinding.inflate(
        layoutInflater
    )

    private val switchDeviceAdapter = SwitchDeviceAdapter()

    private val gson = Gson()

    /**
     * Holds the last merged list built by setDeviceList; the click handler publishes this whole
     * list, not just the tapped item.
     */
    private var deviceList: ArrayList<DeviceBean> = ArrayList()

    init {
        Log.i(TAG, "===init===")
        // The feature request must come before setContentView, because Android throws if a window
        // feature is requested after content is added.
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        // The result arrives on the main thread through RxJava, so the adapter attached on the
        // next line is in place before setDeviceList fills it.
        this.getDeviceList()
        this.initRecyclerView()
    }

    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        mBinding.rvSwitchDevice.adapter = switchDeviceAdapter
        switchDeviceAdapter.setOnItemClickListener { _, _, position ->
            val item = switchDeviceAdapter.getItem(position)
            Log.i(TAG, "initRecyclerView --- position = $position --- item = $item")

            val gson = Gson()
            val infoStr = SPUtil.getValue("select_device", "") as String
            val account = SPUtil.getValue("account_phone", "") as String
            Log.i(TAG, "initRecyclerView --- infoStr = $infoStr --- accountPhone = $account")

            // The preference is only rewritten when a map already exists and already has an entry
            // for this account, so a first selection is not saved here.
            if (infoStr.isNotEmpty() && account.isNotEmpty()) {
                val type = object : TypeToken<HashMap<String, DeviceBean>>() {}.type
                val userDeviceBeanHashMap =
                    gson.fromJson<HashMap<String, DeviceBean>>(infoStr, type)

                if (userDeviceBeanHashMap.containsKey(account)) {
                    // Replaces the account's saved device with the tapped one; for example, a map
                    // where "u1" points to sn "A" becomes "u1" pointing to the tapped device's sn
                    // "B" once the map is serialized again.
                    userDeviceBeanHashMap.put(account, item.deviceBean)
                    val saveInfo = gson.toJson(userDeviceBeanHashMap)
                    SPUtil.putValue("select_device", saveInfo)
                }
            }

            // The dialog is dismissed whether or not the preference was updated.
            homeUpdateResult.value = deviceList
            this.dismiss()
        }
    }

    /**
     * 获取设备列表
     */
    fun getDeviceList() {
        Log.i(TAG, "===getDeviceList===获取设备列表===")
        val request = MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the callbacks below can touch the adapter directly.
        request.getDeviceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<AllDeviceListResponse>>() {
                override fun onNormal(dataResponse: DataResponse<AllDeviceListResponse>) {
                    Log.i(TAG, "getDeviceList ---onNormal--- 获取设备列表成功")
                    Log.i(TAG, "getDeviceList ---onNormal--- data = $dataResponse")
                    // Data from the server is passed through getNewDeviceData and stored with
                    // setDeviceSp before it is displayed.
                    val newDeviceData = getNewDeviceData(dataResponse.data)
                    setDeviceSp(newDeviceData)
                    this@SwitchDeviceDialog.setDeviceList(newDeviceData)
                }

                override fun onAbnormal(baseResponse: DataResponse<AllDeviceListResponse>) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "getDeviceList ---onAbnormal--- 获取设备列表失败")
                    Log.i(TAG, "getDeviceList ---onAbnormal--- baseResponse.msg = ${baseResponse.msg}")
                    // On a failed response, null makes setDeviceList fall back to the locally
                    // cached list from getMyDeviceList.
                    this@SwitchDeviceDialog.setDeviceList(null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getDeviceList ---onError--- 获取设备列表失败")
                    Log.i(TAG, "getDeviceList ---onError--- e.message = ${e.message}")
                    this@SwitchDeviceDialog.setDeviceList(null)
                }
            })
    }

    private fun setDeviceList(data: AllDeviceListResponse?) {
        Log.i(TAG, "===setDeviceList===设置设备列表数据===")
        Log.i(TAG, "setDeviceList --- data = $data")
        // The list is rebuilt from scratch on each call: the pair's first list and then its second
        // in the fallback case, or own devices followed by shared devices, skipping null or empty
        // parts.
        val deviceList: ArrayList<DeviceBean> = ArrayList()
        if (data == null) {
            getMyDeviceList("setDeviceList").also {
                deviceList.addAll(it.first)
                deviceList.addAll(it.second)
            }
        } else {
            val deviceListData = data.deviceList
            val shareDeviceList = data.shareDeviceList
            if (!deviceListData.isNullOrEmpty()) {
                deviceList.addAll(deviceListData)
            }
            if (!shareDeviceList.isNullOrEmpty()) {
                deviceList.addAll(shareDeviceList)
            }
        }
        this.deviceList = deviceList
        // On an empty list the method returns before touching the adapter, so any rows already
        // shown stay on screen.
        if (deviceList.isEmpty()) {
            Log.i(TAG, "setDeviceList --- 设备列表为空")
            return
        }

        var currentDeviceSn = ""
        val infoStr = SPUtil.getValue("select_device", "") as String
        val account = SPUtil.getValue("account_phone", "") as String
        Log.i(TAG, "setDeviceList --- infoStr = $infoStr --- accountPhone = $account")

        if (infoStr.isNotEmpty() && account.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, DeviceBean>>() {}.type
            val userDeviceBeanHashMap =
                gson.fromJson<HashMap<String, DeviceBean>>(infoStr, type)
            if (userDeviceBeanHashMap.containsKey(account)) {
                currentDeviceSn = userDeviceBeanHashMap[account]?.sn ?: ""
            }
        }

        Log.i(TAG, "setDeviceList --- infoStr = $infoStr")
        Log.i(TAG, "setDeviceList --- currentDeviceSn = $currentDeviceSn")

        val switchDeviceList: ArrayList<SwitchDeviceBean> = ArrayList()
        for (deviceBean in deviceList) {
            // Marks a row as current only when a stored map exists and its sn equals the account's
            // saved sn; with saved sn "A" and devices [A, B], the flags come out as [true, false].
            val isCurrent = infoStr.isNotEmpty() && currentDeviceSn == deviceBean.sn
            switchDeviceList.add(SwitchDeviceBean(deviceBean, isCurrent))
        }

        switchDeviceAdapter.setList(switchDeviceList)
        // setList is followed by a full notifyDataSetChanged, so every row is redrawn.
        switchDeviceAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "SwitchDeviceDialog"
    }
}
