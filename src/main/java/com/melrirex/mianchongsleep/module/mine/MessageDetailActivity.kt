/*
 * Shows the detail of one message. initView reads the "message_id" extra and asks the view model
 * for the detail. The observer on messageDetailResult fills in the title, content and time, and
 * picks a category label and an action button from subType. For subType 4 it runs a firmware
 * version query in a coroutine, stores the model, prefix version and response in firmwareVersion,
 * and lets setUpdateList choose between the update and already-updated labels; onResume repeats
 * that check. The detail field, set by the observer, is read by onResume and by
 * ProxyClick.doImmediately, which routes a button tap by the same subType.
 */
package com.melrirex.mianchongsleep.module.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.lk.baselibrary.retrofit.response.MessageDetailResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.doQueryFirmwareVersion
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.databinding.ActivityMessageDetailBinding
import com.melrirex.mianchongsleep.utils.AppUpdateUtil
import com.melrirex.mianchongsleep.utils.JdUrlOpener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MessageDetailActivity : BaseVMActivity<ActivityMessageDetailBinding, MessageDetailViewModel>() {
    companion object {
        private const val TAG = "MessageDetailActivity"
    }

    /**
     * Set from every result the observer receives, including null when the load failed or the data
     * was empty, so onResume and doImmediately do nothing in those cases.
     */
    private var detail: MessageDetailResponse? = null
    /**
     * Holds the model, prefix version and queried firmware response. It stays null until a subType
     * 4 query returns a non-null result, and it is passed as JSON to UpdateListActivity.
     */
    var firmwareVersion: Triple<String, String, FirmwareVersionResponse>? = null

    override fun initView() {
        Log.i(TAG, "===initView===")
        //====init start====
        mBinding.click = ProxyClick() //绑定监听事件

        // The extra must be present, because casting a null result to String throws.
        val id = intent.getStringExtra("message_id") as String
        Log.i(TAG, "initView --- id = $id")

        //调用接口
        mViewModel.getMessageDetail(id)

        //====init end====
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")

        //====viewObservable start====
        //获取消息详情
        mViewModel.messageDetailResult.observe(this) { dataResponse ->
            Log.i(TAG, "initViewObservable --- messageDetailResult = $dataResponse")
            detail = dataResponse?.data
            // A null response keeps the plain background and the generic title, and shows no
            // toast.
            if (null == dataResponse) {
                //获取消息详情失败
                mBinding.clMessage.background = null //设置背景
                mBinding.tvTitleName.text = getString(R.string.my_message)
                return@observe
            }
            // A response without data also shows the server's msg through a rate-limited toast.
            if (null == dataResponse.data) {
                //获取消息详情成功(但内容为空)
                mBinding.clMessage.background = null //设置背景
                mBinding.tvTitleName.text = getString(R.string.my_message)
                ToastUtil.toastLimit(dataResponse.msg)
                return@observe
            }

            val subType = dataResponse.data.subType
            Log.i(TAG, "messageDetailResult --- 消息子类型type = $subType")

            mBinding.clMessage.setBackgroundResource(R.drawable.bg_item_message) //设置背景
            // For example, subType 6 gives the system notice title, and an unlisted value such as
            // 9 falls back to the generic title.
            mBinding.tvTitleName.text = when (subType) {
                1, 2, 4 -> getString(R.string.notice_device)
                3, 6, 7, 8 -> getString(R.string.notice_system)
                5 -> getString(R.string.notice_activity)
                else -> getString(R.string.my_message)
            }
            mBinding.tvTitle.text = dataResponse.data.title
            mBinding.tvContent.text = dataResponse.data.content
            mBinding.tvTime.text = dataResponse.data.pushTime //发送时间

            // Only subTypes 3, 4 and 5 can reveal the action button. Types 3 and 5 show it at
            // once, while 4 leaves the label to setUpdateList after the query.
            when (subType) {
                3 -> {
                    mBinding.tvImmediately.text = getString(R.string.immediately_update) //立即更新
                    mBinding.tvImmediately.visibility = View.VISIBLE
                }
                4 -> {
                    val another = dataResponse.data.another //设备固件信息
                    if (null == another) {
                        return@observe //固件信息不存在
                    }
                    Log.i(TAG, "messageDetailResult --- another = $another")

                    // Only model and prefixVersion come from the message. Every other field is
                    // given an empty string, zero or false.
                    val deviceBean = DeviceBean(another.model, "", "", "", "", "", "", "",
                        "", another.prefixVersion, "", 0, false, false,
                        false, 0)

                    //协程
                    lifecycleScope.launch {
                        //async默认异步执行
                        val deferredResponse: Deferred<FirmwareVersionResponse?> = async {
                            doQueryFirmwareVersion(deviceBean)
                        }
                        val result: FirmwareVersionResponse? = deferredResponse.await()
                        Log.i(TAG, "messageDetailResult --- result = $result")

                        // On a null response or null model, firmwareVersion stays unset and
                        // setUpdateList is not called from here.
                        if (null == result) {
                            return@launch
                        }

                        val model = deviceBean.model
                        if (null == model) {
                            return@launch
                        }
                        firmwareVersion = Triple(model, deviceBean.prefixVersion, result)
                        //设置是否显示最新版本
                        setUpdateList()
                    }
                }
                5 -> {
                    mBinding.tvImmediately.text = getString(R.string.immediately_view) //立即查看
                    mBinding.tvImmediately.visibility = View.VISIBLE
                }
            }
        }

        //====viewObservable end====
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "===onResume===")

        Log.i(TAG, "onResume --- detail = $detail")
        // Re-runs the check on return to the screen, for example from UpdateListActivity, so the
        // label reflects devices updated meanwhile. If the query has not finished yet,
        // setUpdateList hides the button because firmwareVersion is still null.
        if (null != detail && detail?.subType == 4 && detail?.another != null) {
            Log.i(TAG, "onResume --- another = ${detail?.another}")
            setUpdateList()
        }
    }

    //固件信息一致&& 待更新列表无我的旧固件版本，则显示"已更新",反之"立即更新"
    @SuppressLint("SetTextI18n")
    fun setUpdateList() {
        Log.i(TAG, "===setUpdateList===设置待更新列表===")
        Log.i(TAG, "setUpdateList --- firmwareVersion = $firmwareVersion")
        // With no firmware result yet, the button is hidden rather than offering an update.
        if (null == firmwareVersion) {
            mBinding.tvImmediately.visibility = View.GONE
            return
        }

        // Both lists returned by getMyDeviceList are merged, so devices from either list are
        // checked.
        val myDeviceList: Pair<MutableList<DeviceBean>, MutableList<DeviceBean>> = getMyDeviceList("setUpdateList")
        val allDeviceList = ArrayList<DeviceBean>()
        allDeviceList.addAll(myDeviceList.first)
        allDeviceList.addAll(myDeviceList.second)

        val version = firmwareVersion?.third?.version ?: ""
        val newDeviceList = ArrayList<DeviceBean>()
        Log.i(TAG, "firmwareVersionResult --- allDeviceList.size = ${allDeviceList.size}")
        for (item in allDeviceList) {
            Log.i(TAG, "firmwareVersionResult --- item = $item")
            // A device counts as outdated when its model and prefix version match the message and
            // its version differs from the queried one. For example, two matching devices already
            // on that version leave the list empty and show the already-updated label.
            if (item.model == firmwareVersion?.first
                    && item.prefixVersion == firmwareVersion?.second
                    && version != item.version) {
                newDeviceList.add(item)
            }
        }
        Log.i(TAG, "firmwareVersionResult --- newDeviceList.size = ${newDeviceList.size}")

        mBinding.tvImmediately.visibility = View.VISIBLE
        // Any outdated device keeps the update label, so the tap in doImmediately opens the update
        // list.
        mBinding.tvImmediately.text = getString(if (newDeviceList.isNotEmpty()) R.string.immediately_update else R.string.already_update)
    }

    //====proxy start====
    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        //立即更新或者立即查看
        fun doImmediately() {
            Log.i(TAG, "===doImmediately===点击立即更新或者立即查看===")
            // Returns early whenever EventIntervalUtil.canOperate() reports false.
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            Log.i(TAG, "doImmediately --- detail = $detail")
            if (null != detail) {
                when (detail!!.subType) {
                    // subType 3 sends the user to the app market.
                    3 -> AppUpdateUtil.jumpToAppMarket(this@MessageDetailActivity) //立即更新
                    4 -> {
                        //立即更新
                        if (mBinding.tvImmediately.text == getString(R.string.immediately_update)) {
                            val intent = Intent(this@MessageDetailActivity, UpdateListActivity::class.java)
                            intent.putExtra("firmware_version", Gson().toJson(firmwareVersion))
                            startActivity(intent)
                        }
                    }
                    5 -> {
                        //立即查看
                        var url = detail!!.promotionLink ?: ""
                        Log.i(TAG, "doImmediately --- url = $url")
                        if (url.length > 0) {
                            JdUrlOpener.openProductUrl(this@MessageDetailActivity, url)
                        }
                    }
                }
            }
        }
    }
    //====proxy end====
}
