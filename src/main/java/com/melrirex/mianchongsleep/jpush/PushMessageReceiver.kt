/*
 * Receives JPush SDK callbacks, and most of them only log what arrived. Each override calls the
 * superclass first and then logs. When a tapped notification has extras, the extras JSON is
 * parsed, a message id is picked, and MessageDetailActivity is opened with it under the key
 * "message_id". When a notification arrives, an event is posted on the default EventBus.
 */
package com.melrirex.mianchongsleep.jpush

import android.content.Context
import android.content.Intent
import android.util.Log

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.google.gson.Gson
import com.lk.baselibrary.bean.EventBusCode
import com.melrirex.mianchongsleep.bean.NotificationExtras
import com.melrirex.mianchongsleep.module.mine.MessageDetailActivity

import org.greenrobot.eventbus.EventBus

class PushMessageReceiver: JPushMessageReceiver() {

    companion object {
        private const val TAG = "PushMessageReceiver"
    }

    /**
     * 接收注册回调
     */
    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Log.i(TAG, "===onRegister===注册回调===")
        Log.i(TAG, "onRegister --- 注册ID registrationId = $registrationId")
    }

    /**
     * 接收自定义消息回调
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Log.i(TAG, "===onMessage===自定义消息回调===")
        Log.i(TAG, "onMessage --- customMessage = $customMessage")
    }

    /**
     * 接收点击通知消息回调
     */
    override fun onNotifyMessageOpened(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        Log.i(TAG, "===onNotifyMessageOpened===通知消息回调===")
        Log.i(TAG, "onNotifyMessageOpened --- notificationMessage = $notificationMessage")
        // With null extras, no parsing happens and no screen is opened.
        val notificationExtras: String? = notificationMessage.notificationExtras
        if (notificationExtras != null) {
            val gson = Gson()
            // Malformed JSON makes Gson throw here.
            val extras: NotificationExtras = gson.fromJson(notificationExtras, NotificationExtras::class.java)
            // The id falls back to announcementId when id is empty. For example, id "" and
            // announcementId "42" give "42", and two empty fields give "".
            val msgId: String = extras.id.ifEmpty { extras.announcementId.ifEmpty {  ""} }
            Log.i(
                TAG,
                "onNotifyMessageOpened --- notificationExtras = $extras"
            )
            Log.i(TAG, "onNotifyMessageOpened --- 消息ID msgId = $msgId")
            // The id is always attached under "message_id", even when it is empty.
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("message_id", msgId)
            // The receiver's context is not an Activity, so starting an activity from it needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 接收通知到达回调
     */
    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.i(TAG, "===onNotifyMessageArrived===通知到达回调===")
        Log.i(TAG, "onNotifyMessageArrived --- notificationMessage = $notificationMessage")
        // Code 17 is posted for every arrival, including a null message, so subscribers hear about
        // each notification whatever its content.
        EventBus.getDefault().post(EventBusCode(17))
    }

    /**
     * 连接回调
     */
    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Log.i(TAG, "====onConnected===连接回调===")
        Log.i(TAG, "onConnected --- isConnected = $isConnected")
    }

    /**
     * 接收控制命令结果回调
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        Log.i(TAG, "===onCommandResult===控制命令结果回调===")
        Log.i(TAG, "onCommandResult --- cmdMessage = $cmdMessage")
        // The safe calls give null when cmdMessage is null, and the log then prints "null".
        val command: Int? =  cmdMessage?.cmd
        val resultCode: Int? =  cmdMessage?.errorCode
        Log.i(TAG, "onCommandResult --- command = $command")
        Log.i(TAG, "onCommandResult --- resultCode = $resultCode")
    }

    /**
     * 别名操作结果回调（设置别名、获取别名、删除别名）
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The result of setAlias and deleteAlias in JPushUtil comes back here and is only logged.
        super.onAliasOperatorResult(context, jPushMessage)
        Log.i(TAG, "===onAliasOperatorResult===别名操作回调===")
        Log.i(TAG, "onAliasOperatorResult --- jPushMessage = $jPushMessage")
    }
}
