/*
 * Shows one device's details, parsed from the JSON passed under "my_device", and lets the user
 * rename, share, delete or open firmware upgrade for it. initView fills the views from the parsed
 * DeviceBean, and initData queries the latest firmware and picks the version label.
 * initViewObservable reacts to rename, unbind, invite-delete and firmware-update results from the
 * view model and a shared cache. ProxyClick handlers bound to the layout open dialogs or new
 * screens, forwarding the device and the stored firmware Triple as JSON. A five-second press on
 * the device info area, tracked through longPressHandler, opens a test screen for two specific
 * models.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.firmwareUpdateResult
import com.lk.baselibrary.cache.myDeviceName
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityDeviceManageBinding
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.melrirex.mianchongsleep.widget.dialog.ModifyTextDialog
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**设备管理页*/
class DeviceManageActivity : BaseVMActivity<ActivityDeviceManageBinding,DeviceViewModel>() {

    companion object{ private const val TAG = "DeviceManageActivity" }

    //Gson
    private val gson = Gson()

    //设备信息
    var myDevice: DeviceBean? = null

    //最新固件信息：model（设备型号）、prefixVersion（设备实际版本号前缀）、result（查询最新固件版本接口返回内容）
    private var firmwareVersion: Triple<String, String, FirmwareVersionResponse?> = Triple("", "", null)

    //长按检测
    private val longPressDuration = 5000L // 5秒
    /**
     * Holds the pending long-press timer and is null when none is waiting, so cancelLongPressTime
     * can be called any number of times.
     */
    private var longPressHandler: Handler? = null

    override fun initView() {
        Log.i(TAG,"===initView===")

        mBinding.click = ProxyClick()

        //解析设备信息
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        Log.i(TAG,"initView --- myDevice = $myDevice")

        // Without a parsed device every view keeps its layout defaults. Shared devices get a name
        // that cannot be edited and no share entry. The firmware entry appears only for the two
        // model strings that the long-press timer also checks.
        myDevice?.let { device ->
            //设备封面
            Glide.with(this).load(device.imageUrl).into(mBinding.ivDeviceImage)

            //设备名称
            mBinding.tvDeviceName.text = device.devicename
            //非自己设备名称不能点击修改
            mBinding.tvDeviceName.isEnabled = !device.isShare

            //设备型号
            mBinding.tvModel.text = String.format(getString(R.string.device_model), device.modelName)
            //设备Mac地址
            mBinding.tvMac.text = String.format(getString(R.string.device_mac), device.mac)

            //非自己设备，隐藏“设备分享”入口
            mBinding.tvDeviceShare.visibility = if(device.isShare) View.GONE else View.VISIBLE
            //只针对该型号设备显示固件升级
            mBinding.tvFirmwareVersion.visibility =
                if (device.model == "1501" || device.model == "1201") View.VISIBLE else View.GONE
        }

        // 仅对隐藏入口区域长按进行处理
        mBinding.rlDeviceInfo.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true claims the gesture, so the later UP or CANCEL events reach this
                // listener and can stop the timer.
                MotionEvent.ACTION_DOWN -> {
                    startLongPressTime()
                    true
                }
                // Releasing or cancelling before 5000 ms removes the pending timer, so only an
                // unbroken five-second press opens the test screen.
                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                    cancelLongPressTime()
                    false
                }
                else -> false
            }
        }
    }

    override fun initData() {
        Log.i(TAG,"===initData===")

        // Runs in the lifecycle scope, so the query is cancelled with the activity. With no parsed
        // device nothing is queried and the version label keeps its layout text.
        lifecycleScope.launch {
            val deviceInfo = myDevice ?: return@launch

            //查询最新固件版本（如果升级则显示不一样的按钮）
            val result = async(block = FirmwareVersionQuery(deviceInfo)).await()
            Log.i(TAG,"initData --- result = $result")
            // A null result or a null model leaves firmwareVersion at its empty default, which the
            // firmware click still forwards.
            if (result != null && deviceInfo.model != null){
                // 保存查询结果，提供给固件升级页
                firmwareVersion = Triple(deviceInfo.model!!,deviceInfo.prefixVersion,result)

                //取得当前设备版本号
                val currentVersion = deviceInfo.version
                //取得最新的固件版本号
                val newVersion = result.version

                //是否是最新版本
                val isSameVersion = currentVersion == newVersion

                Log.i(TAG,"initData --- currentVersion = $currentVersion")
                Log.i(TAG,"initData --- newVersion = $newVersion")
                Log.i(TAG,"initData --- isSameVersion = $isSameVersion")

                //设置版本信息
                mBinding.tvAppVersion.text =
                    if (isSameVersion) {
                        // A 20-character version shows as a line of 16 characters and a line of 4.
                        // A version of 16 characters or fewer leaves the second line empty.
                        val line1 = newVersion.take(16)         // 前16个字符
                        val line2 = newVersion.drop(16)    // 剩下的字符
                        "版本号：$line1\n$line2"
                    } else {
                        // The comparison is plain string equality, so any difference from the
                        // server version, not only a newer one, shows this text.
                        getString(R.string.discover_new_version)
                    }

                //设置字体颜色
                mBinding.tvAppVersion.setTextColor(
                    if (isSameVersion) Color.parseColor("#99FFFFFF") else Color.parseColor("#2E8FFF")
                )
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG,"===initViewObservable===")

        //重命名设备 结果监听
        mViewModel.deviceRenameResult.observe(this) { renameResult ->
            Log.i(TAG,"initViewObservable --- renameResult = $renameResult")
            // Code 0 marks success. The shown name is read from the cached myDeviceName, not from
            // the response.
            if (renameResult != null && renameResult.code == 0) {
                //显示最新名称
                Log.i(TAG,"initViewObservable --- myDeviceName = $myDeviceName")
                mBinding.tvDeviceName.text = myDeviceName
                //发发送本地修改广播
                EventBus.getDefault().post(EventBusCode(13))

            } else {
                // A failure without a message, or a null result, shows nothing.
                renameResult?.msg?.let { ToastUtil.toastLimit(it) }
            }
        }

        //解绑设备（自己创建事件）
        mViewModel.unbindResult.observe(this) { result ->
            Log.i(TAG,"initViewObservable --- unbindResult = $result")
            // The pair holds the mac first and the response second, hence the swapped order in
            // this call.
            doDeleteDevice(result.second, false, result.first) // 第一个参数：请求结果；第二个：是否受邀设备；第三个：mac地址
        }

        //删除受邀设备（非自己创建事件）
        mViewModel.deleteInviteResult.observe(this) { result ->
            Log.i(TAG,"initViewObservable ---  deleteInviteResult = $result")
            // Uses the same pair layout as unbind, but is flagged as an invited device, so the
            // posted event distinguishes the two cases.
            doDeleteDevice(result.second, true, result.first) // 第一个参数：请求结果；第二个：是否受邀设备；第三个：mac地址
        }

        //固件升级完成后通知
        firmwareUpdateResult.observe(this) { data ->
            Log.i(TAG,"initViewObservable --- firmwareUpdateResult = $data")
            // 当前设备 key 为 chipAddress（mac地址）
            val chipAddress = myDevice?.mac ?: ""
            Log.i(TAG,"firmwareUpdateResult --- chipAddress = $chipAddress")

            // 是否升级成功了
            if (data[chipAddress] == true) {
                // 获取已连上的设备对象
                val device = mConnectedDevices[chipAddress]
                // 当前连上设备的版本号，以蓝牙服务返回的版本号为标准
                val version = device?.run {
                    // The version reported by the connected device is used. When the device is not
                    // in the map this falls back to an empty string, which the length check below
                    // ignores.
                    deviceBean?.version
                } ?: ""

                //版本号长度需大于16才能拆分显示
                Log.i(TAG, "firmwareUpdateResult --- version = $version")
                // substring(16) needs at least 17 characters. Versions of 16 characters or fewer
                // leave the label unchanged, even after a successful upgrade.
                if (version.length > 16){
                    // 重新赋值更新后的版本号
                    myDevice?.version = version
                    // 显示固件信息
                    mBinding.tvAppVersion.text =
                        String.format(getString(R.string.firmware_info), version.take(16) + "\n" + version.substring(16))
                    mBinding.tvAppVersion.setTextColor(ContextCompat.getColor(this, R.color.white_99))
                }
            }
        }
    }

    /**
     * Click handlers that the layout reaches through mBinding.click.
     */
    inner class ProxyClick{
        //返回
        fun titleBarLeft(){
            Log.i(TAG,"===titleBarLeft===")
            Log.i(TAG,"titleBarLeft --- 点击返回")
            finish()
        }

        //设备重命名
        fun renameDevice(){
            Log.i(TAG,"===renameDevice===")
            Log.i(TAG,"renameDevice --- 重命名设备")
            // The actual rename request is left to RenameDeviceDialogListener, which is given this
            // activity.
            ModifyTextDialog(this@DeviceManageActivity, getString(R.string.nickname_8),getString(R.string.please_input_devicename))
                .setSaveClickListener(RenameDeviceDialogListener(this@DeviceManageActivity))
                .show()
        }

        //删除设备
        fun deleteDevice(){
            Log.i(TAG,"===deleteDevice===")
            Log.i(TAG,"deleteDevice --- 点击删除设备")
            DeviceDialog(this@DeviceManageActivity,
                getString(R.string.delete_device),
                String.format(getString(R.string.is_delete), myDevice?.devicename ?: ""),
                getString(com.lk.baselibrary.R.string.sure),
                getString(com.lk.baselibrary.R.string.cancel)
            )
            .setOnClickListener(object : DeviceDialog.OnClickListener{
                override fun onYesClick(dialog: DeviceDialog) {
                    Log.i(TAG,"deleteDevice --- 确定删除")
                    Log.i(TAG,"deleteDevice --- myDevice = $myDevice")
                    // Shared devices can only be removed from this account's list, while own
                    // devices are unbound. Both calls take sn and mac.
                    myDevice?.let {
                        if (it.isShare) mViewModel.deleteShare(it.sn,it.mac)  //自己不能解绑，只能删除受邀设备
                        else mViewModel.unbindDevice(it.sn,it.mac)
                    }
                    dialog.dismiss()
                }
                override fun onNoClick(dialog: DeviceDialog) {}
            })
            .show()
        }

        //设备分享
        fun deviceShare(){
            Log.i(TAG,"===deleteDevice===")
            // Returns early whenever canOperate reports false.
            if (!EventIntervalUtil.canOperate()) return

            Log.i(TAG,"deleteDevice --- 点击设备分享")
            startActivity(Intent(this@DeviceManageActivity, DeviceInviteActivity::class.java).apply {
                putExtra("my_device",gson.toJson(myDevice))
            })
        }

        //固件版本
        fun firmwareVersion(){
            Log.i(TAG,"===firmwareVersion===")
            if (!EventIntervalUtil.canOperate()) return

            Log.i(TAG,"firmwareVersion --- 点击固件升级")

            //取得当前已保持连接的设备
            val chipAddress = myDevice?.mac ?: ""
            // The connected-device map is keyed by mac, the same key that firmwareUpdateResult
            // uses.
            val device = mConnectedDevices[chipAddress]
            //判断是否属于保持连接状态
            val isDeviceManager = device?.isDeviceManager
            Log.i(TAG,"firmwareVersion --- isDeviceManager = $isDeviceManager")
            // Only a true flag blocks navigation. A device missing from the map gives null, and
            // the upgrade screen still opens.
            if (isDeviceManager == true){
                ToastUtil.toastLimit(getString(R.string.please_keep_connected))
                return
            }
            startActivity(Intent(this@DeviceManageActivity, FirmwareUpgradeActivity::class.java).apply {
                putExtra("my_device",gson.toJson(myDevice)) // 设备JSON字符串
                // firmwareVersion holds empty strings and null until initData's query succeeds.
                putExtra("firmware_version",gson.toJson(firmwareVersion)) // 固件信息JSON字符串
            })
        }
    }

    //按下屏幕时开始计时
    private fun startLongPressTime(){
        Log.i(TAG,"===startLongPressTime===" +
                "按下时开始计时")
        // Clearing first keeps a second ACTION_DOWN from leaving an earlier timer running
        // alongside the new one.
        cancelLongPressTime()
        longPressHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                // The model is read when the timer fires, not when the press began.
                val model = myDevice?.model ?: ""
                Log.i(TAG,"startLongPressTime --- model = $model")
                if (model == "1501" || model == "1201"){
                    // 只针对指定型号设备启动测试页面
                    startActivity(Intent(this@DeviceManageActivity,TestSpecificActivity::class.java).apply {
                        putExtra("my_device",gson.toJson(myDevice)) // 设备JSON字符串
                    })
                }
            }, longPressDuration)
        }
    }

    //抬起或取消时移除计时
    private fun cancelLongPressTime(){
        Log.i(TAG,"===cancelLongPressTime===" +
                "抬起或取消时移除计时")
        // Passing null removes every pending callback and message on this handler, which here is
        // the single delayed runnable.
        longPressHandler?.removeCallbacksAndMessages(null)
        longPressHandler = null
    }

    /**
     * 删除设备
     * 主要用在：
     * 【设备管理页】中对设备进行解绑或删除受邀设备
     */
    private fun doDeleteDevice(response: BaseResponse?,isShare:Boolean,mac:String) {
        // Code 0 means success. The event carries Pair(mac, isShare), and the flags bring an
        // existing MainActivity to the front while clearing the activities above it, this page
        // included.
        if (response != null && response.code == 0) {
            // 发送广播：解绑设备(非自己创建设备则为删除受邀设备)
            EventBus.getDefault().post(EventBusCode(14, Pair(mac,isShare)))
            // 回到首页
            val intent = Intent(this@DeviceManageActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            // A failure without a message, or a null response, shows no toast.
            response?.msg?.let { ToastUtil.toastLimit(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG,"===onDestroy===")
        // Stops a pending timer so it cannot start the test screen after this activity is gone.
        cancelLongPressTime()
    }

}
