/*
 * Shows one device's current and latest firmware and runs the upgrade in two phases: downloading
 * the firmware file, then installing it on the connected device. initView reads the device and the
 * version info from intent JSON and picks the starting UpgradeState. initViewObservable turns each
 * state into UI and listens to two shared result maps keyed by MAC address. startUpgrade prepares
 * the connected device's upgrade task, queues a download, and passes the downloaded bytes to that
 * device. Back navigation is blocked while downloading or installing, and onDestroy stops any
 * download still running.
 */
package com.melrirex.mianchongsleep.module.device

import android.graphics.Color
import android.util.Log
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.firmwareUpdateResult
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.lk.baselibrary.utils.CommonUtil
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityFirmwareUpgradeBinding
import com.melrirex.mianchongsleep.utils.download.DownloadBinRequest
import com.melrirex.mianchongsleep.utils.download.DownloadInfoBean
import com.melrirex.mianchongsleep.utils.download.DownloadThreadPool

/**
 * The upgradeState in the view model is the single value that drives the screen, and every path
 * below changes the UI by setting it.
 */
class FirmwareUpgradeActivity : BaseVMActivity<ActivityFirmwareUpgradeBinding, FirmwareUpgradeViewModel>() {
    companion object {
        private const val TAG = "FirmwareUpgradeActivity"
    }
    private var myDevice: DeviceBean? = null    // 我的设备信息
    /**
     * Only the third element, the server's version response, is read in this class.
     */
    private var firmwareVersion: Triple<String?, String?, FirmwareVersionResponse?> = Triple("", "", null)    // 最新固件版本信息
    /**
     * Kept so that onDestroy can stop a download that is still running.
     */
    private var downloadRequest: DownloadBinRequest? = null
    /**
     * It stays empty unless version info arrived, and startUpgrade refuses to start while it is
     * empty.
     */
    private var url: String = "" // 下载链接
    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        val gson = Gson()
        // Gson returns null for a null JSON string, so a missing extra leaves myDevice null and
        // skips the device block below.
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        // A TypeToken is needed because a plain class literal would lose Triple's generic element
        // types.
        val type = object : TypeToken<Triple<String?, String?, FirmwareVersionResponse?>>() {}.type
        firmwareVersion = gson.fromJson(intent.getStringExtra("firmware_version"), type)
        Log.i(TAG, "initView --- myDevice = $myDevice")
        Log.i(TAG, "initView --- firmwareVersion = $firmwareVersion")
        myDevice?.let {
            mBinding.run {
                Glide.with(this@FirmwareUpgradeActivity).load(it.imageUrl).into(ivDeviceImage)
                tvDeviceName.text = it.devicename
                tvModel.text = String.format(resources.getString(R.string.device_model), it.modelName)
                tvMac.text = String.format(resources.getString(R.string.device_mac), it.mac)
                tvCurrentVersion.text = it.version
            }
        }
        // This only runs when version info exists; otherwise upgradeState keeps the view model's
        // initial value and url stays empty.
        firmwareVersion.third?.let {
            val chipAddress = myDevice?.mac ?: ""
            val newVersion = it.version
            Log.i(TAG, "initView --- newVersion = $newVersion")
            (mConnectedDevices[chipAddress])?.latestFirmwareVersion = newVersion
            url = it.url
            mBinding.run {
                tvLatestVersion.text = newVersion
                tvUpgradeContent.text = it.remark
            }
            Log.i(TAG, "initView --- myDevice = $myDevice")
            // This is plain string equality, so any difference counts as needing an upgrade, e.g.
            // current "1.0.3" against new "1.0.4" gives NEED_UPGRADE.
            mViewModel.upgradeState.value = if ((myDevice?.version ?: "") == newVersion) UpgradeState.ALREADY_LATEST else UpgradeState.NEED_UPGRADE
        }
        // System back goes through the same guard as the title-bar back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        })
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // This highlight colour is used for the latest-version text in every state except
        // ALREADY_LATEST.
        val color1 = ContextCompat.getColor(this@FirmwareUpgradeActivity, R.color.color_FF8D1A)
        mViewModel.upgradeState.observe(this) {
            Log.i(TAG, "initViewObservable --- upgradeState = $it")
            mBinding.run {
                tvLatestVersion.setTextColor(if (it == UpgradeState.ALREADY_LATEST) Color.WHITE else color1)
                tvOperate.setBackgroundResource(if (it == UpgradeState.NEED_UPGRADE) R.mipmap.button_firmware_true else R.mipmap.button_firmware_false)
                // Only NEED_UPGRADE enables the button, so repeat taps during download or install
                // cannot start a second run.
                tvOperate.isEnabled = it == UpgradeState.NEED_UPGRADE
                mViewModel.isDowning.value = it == UpgradeState.DOWNING
                // Error text survives only alongside NEED_UPGRADE. Failure paths therefore set the
                // state first and the message after it, so the message is not wiped.
                if (it != UpgradeState.NEED_UPGRADE) {
                    tvError.text = ""
                }
                when (it) {
                    UpgradeState.ALREADY_LATEST -> {
                        ivState.clearAnimation()
                        ivState.setImageResource(R.mipmap.firmware_true)
                        tvOperate.text = resources.getString(R.string.already_latest_version)
                    }
                    UpgradeState.NEED_UPGRADE -> {
                        ivState.clearAnimation()
                        ivState.setImageResource(R.mipmap.firmware_arrow)
                        tvOperate.text = resources.getString(R.string.start_upgrade)
                    }
                    UpgradeState.DOWNING -> {
                        ivState.clearAnimation()
                        ivState.setImageResource(R.mipmap.firmware_arrow)
                        tvOperate.text = resources.getString(R.string.downloading)
                    }
                    UpgradeState.INSTALLING -> {
                        // INSTALLING is the only state with a running animation, and every other
                        // branch clears it.
                        ivState.animation = AnimationUtils.loadAnimation(this@FirmwareUpgradeActivity, R.anim.loading)
                        ivState.setImageResource(R.mipmap.firmware_loading)
                        tvOperate.text = resources.getString(R.string.installing)
                    }
                }
            }
        }
        // A true entry for this device's MAC means installing has started. Any other value while
        // INSTALLING is shown as an install failure and the button is enabled again.
        updateStateResult.observe(this@FirmwareUpgradeActivity) {
            Log.i(TAG, "initViewObservable --- updateStateResult = $it")
            val chipAddress = myDevice?.mac ?: ""
            Log.i(TAG, "updateStateResult --- chipAddress = $chipAddress")
            if (it[chipAddress] == true) {
                mViewModel.upgradeState.value = UpgradeState.INSTALLING
            } else if (mViewModel.upgradeState.value == UpgradeState.INSTALLING) {
                mViewModel.upgradeState.value = UpgradeState.NEED_UPGRADE
                mBinding.tvError.text = resources.getString(R.string.install_failure)
            }
        }
        // Only a true entry matters here. The new version shown is read back from the connected
        // device's bean, and an empty string is shown if the device has since left the map.
        firmwareUpdateResult.observe(this@FirmwareUpgradeActivity) {
            Log.i(TAG, "initViewObservable --- firmwareUpdateResult = $it")
            val chipAddress = myDevice?.mac ?: ""
            Log.i(TAG, "firmwareUpdateResult --- chipAddress = $chipAddress")
            if (it[chipAddress] == true) {
                val device = (mConnectedDevices[chipAddress])?.deviceBean
                val version = device?.version ?: ""
                Log.i(TAG, "firmwareUpdateResult --- version = $version")
                mBinding.tvCurrentVersion.text = version
                mViewModel.upgradeState.value = UpgradeState.ALREADY_LATEST
            }
        }
    }

    /**
     * Leaving is blocked in DOWNING and INSTALLING and a toast is shown instead. All other states
     * close the screen.
     */
    private fun handleBackAction() {
        Log.i(TAG, "===handleBackAction===处理返回事件===")
        val upgradeState = mViewModel.upgradeState.value
        Log.i(TAG, "handleBackAction --- upgradeState = $upgradeState")
        if (upgradeState == UpgradeState.INSTALLING || upgradeState == UpgradeState.DOWNING) {
            ToastUtil.toastLimit(resources.getString(R.string.wait_for_upgrade))
        } else {
            finish()
        }
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===点击返回===")
            handleBackAction()
        }

        fun startUpgrade() {
            Log.i(TAG, "===startUpgrade===点击开始升级")
            // This guard rejects taps that come too soon after the last allowed operation.
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "startUpgrade --- myDevice = $myDevice")
            // With no device or no download URL, the version info never arrived, so the user is
            // told to check the network.
            if (myDevice != null && url.isNotEmpty()) {
                val chipAddress = myDevice?.mac ?: ""
                Log.i(TAG, "startUpgrade --- chipAddress = $chipAddress")
                // The upgrade needs a live connection entry for this MAC, both to prepare the task
                // now and to receive the bytes later.
                if (chipAddress.isEmpty() ||mConnectedDevices[chipAddress] == null) {
                    ToastUtil.toastLimit(resources.getString(R.string.device_no_connect))
                    return
                }
                // This prepares the device's upgrade task before the download. startUpgradeTask
                // later feeds it the downloaded data.
                mConnectedDevices[chipAddress]?.initUpgradeTask()
                val activity = this@FirmwareUpgradeActivity
                val context = this@FirmwareUpgradeActivity.context
                val downloadListener = object : DownloadBinRequest.DownloadBinListener {
                    override fun onDownloadProgress(
                        completedPackets: Int,
                        currentPacketIndex: Int,
                        progressInfo: DownloadInfoBean?
                    ) {
                        Log.i(TAG, "startUpgrade --- onDownloadProgress")
                        Log.i(TAG, "startUpgrade --- completedPackets = $completedPackets")
                        Log.i(TAG, "startUpgrade --- currentPacketIndex = $currentPacketIndex")
                        progressInfo?.let {
                            // The fraction downloaded, e.g. currentPos 512 of endPos 2048 gives
                            // 0.25. The bar takes the fraction and the label takes 25%.
                            val progress = CommonUtil.twoDecimalPlace(it.currentPos.toFloat() /it.endPos)
                            Log.i(TAG, "startUpgrade --- progress = $progress")
                            val progressValue = (progress * 100).toInt()
                            // Reaching 100 is left to onDownloadComplete, so the label never shows
                            // 100% while the state is still DOWNING.
                            if (progressValue < 100) {
                                // These callbacks are posted with runOnUiThread because
                                // LiveData.value and view updates must happen on the main thread.
                                activity.runOnUiThread {
                                    mViewModel.upgradeState.value = UpgradeState.DOWNING
                                    mBinding.run {
                                        pbFirmware.progress = progress
                                        tvProgress.text = "$progressValue%"
                                    }
                                }
                            }
                        }                }

                    override fun onDownloadComplete(allBytes: List<ByteArray>, totalLength: Long, checksum: Byte) {
                        Log.i(TAG, "startUpgrade --- onDownloadComplete")
                        Log.i(TAG, "startUpgrade --- 开始固件升级任务")
                        activity.runOnUiThread {
                            mBinding.run {
                                pbFirmware.progress = 1f
                                tvProgress.text = "100%"
                                mViewModel.upgradeState.value = UpgradeState.INSTALLING
                                Log.i(TAG, "startUpgrade --- 下载完成了，正在安装")
                            }
                        }
                        // This call runs on the callback's own thread, not inside runOnUiThread.
                        // totalLength is narrowed to Int, so lengths beyond Int.MAX_VALUE would
                        // wrap.
                        mConnectedDevices[chipAddress]?.startUpgradeTask(allBytes, totalLength.toInt(), checksum)
                    }

                    override fun onDownloadFailed(binInfo: DownloadInfoBean, errMsg: String) {
                        Log.i(TAG, "startUpgrade --- onDownloadFailed")
                        Log.i(TAG, "startUpgrade --- binInfo = $binInfo")
                        Log.i(TAG, "startUpgrade --- errMsg = $errMsg")
                        activity.runOnUiThread {
                            // Going back to NEED_UPGRADE enables the button again so the user can
                            // retry.
                            mViewModel.upgradeState.value = UpgradeState.NEED_UPGRADE
                            mBinding.tvError.text = resources.getString(R.string.download_failure)
                        }
                    }
                }
                val request = DownloadBinRequest(context, url, 128, downloadListener)
                // The request is stored so that onDestroy can stop it.
                downloadRequest = request
                DownloadThreadPool.getInstance().addTask(request)
            } else {
                ToastUtil.toastLimit(resources.getString(com.lk.baselibrary.R.string.check_network))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        // This stops the transfer so that no progress or completion callback keeps driving the
        // upgrade after the screen has gone.
        downloadRequest?.stopDownload()
    }
}
