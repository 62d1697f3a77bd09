/*
 * Lists the devices from getMyDeviceList that match a firmware's model and version prefix but do
 * not yet run its latest version, and opens the upgrade screen for a tapped device. The firmware
 * triple arrives as JSON in the intent: its first value is compared with each device's model, its
 * second with the version prefix, and its third carries the latest version. initView parses the
 * triple before initDeviceList filters with it, and rows are later refreshed in place when
 * firmwareUpdateResult changes.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.firmwareUpdateResult
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.UpdateListAdapter
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityUpdateListBinding
import com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity

/**
 * 待升级设备
 */
class UpdateListActivity	: BaseVMActivity<ActivityUpdateListBinding,ViewModel>() {

    companion object {
        private const val TAG = "UpdateListActivity"
    }

    // 待升级设备适配器
    private val updateListAdapter = UpdateListAdapter()
    // 新版本固件对象
    private var firmwareVersion: Triple<String, String, FirmwareVersionResponse?> = Triple("", "", null)
    // gson解析器
    private val gson = Gson()

    /**
     * The triple is parsed first because both the row filter and the upgrade intent read it.
     */
    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        // 获取传递的数据
        firmwareVersion = gson.fromJson(intent.getStringExtra("firmware_version"), object : TypeToken<Triple<String, String, FirmwareVersionResponse>>() {}.type)
        Log.i(TAG, "initView --- firmwareVersion = $firmwareVersion")
        // 初始化列表
        initRecyclerView()
        // 初始化设备列表
        initDeviceList()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    /**
     * Set on the binding as click, so the layout calls these methods directly.
     */
    inner class ProxyClick {
        /**
         * 标题栏左边点击
         */
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        mBinding.rvUpdateList.adapter = updateListAdapter
        // 点击事件
        updateListAdapter.setOnItemClickListener{ adapter, view, position ->
            // 获取点击的数据
            val item: DeviceBean = updateListAdapter.data[position] as DeviceBean
            Log.i(TAG, "initRecyclerView --- position = $position")
            Log.i(TAG, "initRecyclerView --- item = $item")
            // 取出设备连接标识
            val chipAddress = item.mac
            // 取出连接的控制器
            val bleDevice = mConnectedDevices[chipAddress]
            // A row whose mac is empty or has no entry in mConnectedDevices counts as not
            // connected and only shows a toast.
            Log.i(TAG, "initRecyclerView --- chipAddress = $chipAddress")
            // 校验设备是否连接
            if (chipAddress.isEmpty() || bleDevice == null) {
                ToastUtil.toastLimit(getString(R.string.please_connect_device))
                return@setOnItemClickListener
            }
            // 取出设备是否正在升级
            val isDeviceManager = bleDevice.isDeviceManager
            // While the controller's isDeviceManager is true, the tap only shows the
            // updating_device toast and nothing opens.
            Log.i(TAG, "initRecyclerView --- isDeviceManager = $isDeviceManager")
            // 校验设备是否正在升级
            if (isDeviceManager) {
                ToastUtil.toastLimit(getString(R.string.updating_device))
                return@setOnItemClickListener
            }
            // 页面跳转参数
            val intent = Intent(this, FirmwareUpgradeActivity::class.java)
            // The firmware triple is passed on unchanged, so FirmwareUpgradeActivity receives the
            // same triple this screen was given.
            intent.putExtra("my_device", gson.toJson(item))
            intent.putExtra("firmware_version", gson.toJson(firmwareVersion))
            startActivity(intent)
        }
        // 固件更新结果
        firmwareUpdateResult.observe(this){
            // Each result key is matched against row macs; rows are never added or removed here,
            // only their version changes, and keys without a matching row are skipped.
            Log.i(TAG, "initViewObservable --- firmwareUpdateResult = $it")
            // 设置版本号
            for (iterator in it) {
                // 查找当前位置
                var index = 0
                // index counts the rows before the match; a mac in the third row leaves index at
                // 2, the position passed to notifyItemChanged.
                for (i in updateListAdapter.data) {
                    // 如果相同修改版本号并退出循环
                    if (i.mac == iterator.key) {
                        Log.i(TAG, "firmwareUpdateResult --- index = $index")
                        // The version is read from the live controller, so a device no longer
                        // connected gets an empty version.
                        val bleDevice: DeviceController? = mConnectedDevices[i.mac]
                        val deviceBean: DeviceBean? = bleDevice?.deviceBean
                        // 取出已连接设备的版本号，没有则为空
                        val version = deviceBean?.version ?: ""
                        i.version = version
                        Log.i(TAG, "firmwareUpdateResult --- version = $version")
                        Log.i(TAG, "firmwareUpdateResult --- item = $i")
                        // 刷新当前条目
                        updateListAdapter.notifyItemChanged(index)
                        // Stops at the first row with this mac, so a later duplicate keeps its old
                        // version.
                        break
                    } else {
                        index ++
                    }
                }
            }
        }
    }

    /**
     * 初始化设备列表
     */
    private fun initDeviceList() {
        Log.i(TAG, "===initDeviceList===初始化设备列表===")
        // 获取设备列表
        val pair = getMyDeviceList("initDeviceList")
        // The two lists are joined, first then second, without removing duplicates.
        val deviceList = ArrayList<DeviceBean>()
        deviceList.addAll(pair.first)
        deviceList.addAll(pair.second)
        // 修改显示的设备
        Log.i(TAG, "initDeviceList --- firmwareVersion = $firmwareVersion")
        // 固件最新版本
        val version = firmwareVersion.third?.version ?: ""
        // 待升级设备列表
        val newDeviceList = ArrayList<DeviceBean>()
        // 查询设备列表、如果已选型号能查询到、已选型号修改版本号不同视为待升级
        for (iterator in deviceList) {
            Log.i(TAG, "initDeviceList --- item = $iterator")
            // With model M, prefix P and latest 1.2, an M/P device on 1.1 is listed and one on 1.2
            // is not; with no response object the latest is empty, so every M/P device with a
            // non-empty version is listed.
            if (iterator.model == firmwareVersion.first && iterator.prefixVersion == firmwareVersion.second && iterator.version != version) {
                newDeviceList.add(iterator)
            }
        }
        Log.i(TAG, "initDeviceList --- newDeviceList.size = ${newDeviceList.size}")
        // 设置最新版本固件
        updateListAdapter.updateNewVersion(version)
        updateListAdapter.setNewInstance(newDeviceList)
        updateListAdapter.notifyDataSetChanged()
    }
}
