/*
 * Shows one device's operation screen. It binds the click proxy and the ViewModel to the layout,
 * reads the device as JSON from the "my_device" intent extra, and picks the status icon from the
 * ViewModel's deviceState. The ProxyClick handlers then close the screen or open the real-time
 * data or device management screen. Each of those screens gets the same device, re-serialized
 * under the same key.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.utils.EventIntervalUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.ActivityDeviceOperateBinding
import com.melrirex.mianchongsleep.module.report.RealTimeDataActivity

class DeviceOperateActivity : BaseVMActivity<ActivityDeviceOperateBinding, DeviceOperateViewModel>() {

    companion object {
        private const val TAG = "DeviceOperateActivity"
    }

    private val gson = Gson()

    var myDevice: DeviceBean? = null

    override fun initView() {
        Log.i(TAG, "===initView===")
        mViewModel.apply {
            mBinding.apply {
                click = ProxyClick() //绑定的点击回调的代理对象
                viewmodel = mViewModel //绑定ViewModel
                lifecycleOwner = this@DeviceOperateActivity // 设置 lifecycleOwner 以便于观察 LiveData
            }
        }

        // If the extra is absent, Gson returns null for the null string, so myDevice stays null
        // instead of throwing.
        val strUserData = intent.getStringExtra("my_device")
        myDevice = gson.fromJson(strUserData, DeviceBean::class.java)
        Log.i(TAG, "initView --- myDevice = $myDevice")

        // The icon is read once here, so later deviceState changes do not update it; a null value
        // falls to the offline image.
        mBinding.ivDeviceState.setImageResource(
            if (mViewModel.deviceState.value == true) {
                R.mipmap.device_220_online
            } else {
                R.mipmap.device_220_offline
            }
        )
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        fun realTime() {
            Log.i(TAG, "===realTime===")
            // The tap is ignored unless EventIntervalUtil.canOperate() returns true.
            if (EventIntervalUtil.canOperate()) {
                Log.i(TAG, "realTime --- 点击健康实时数据")
                startActivity(Intent(this@DeviceOperateActivity, RealTimeDataActivity::class.java).apply {
                    // A null myDevice serializes to the JSON text "null", which the next screen
                    // will read back as null.
                    putExtra("my_device", gson.toJson(myDevice))
                })
            }
        }

        fun more() {
            Log.i(TAG, "===more===")
            if (EventIntervalUtil.canOperate()) {
                Log.i(TAG, "more --- 点击更多")
                Log.i(TAG, "more --- myDevice = $myDevice")
                startActivity(Intent(this@DeviceOperateActivity, DeviceManageActivity::class.java).apply {
                    putExtra("my_device", gson.toJson(myDevice))
                })
            }
        }
    }
}
