/*
 * Binds a list of invited co-residents, showing each nickname and, in the view whose id names a
 * phone, the email address; the log tag differs from the class name.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.retrofit.response.InviteResponse
import com.melrirex.mianchongsleep.R

/**
 * 邀请同住人适配器
 * */
class DeviceInviteAdapter : BaseQuickAdapter<InviteResponse, BaseViewHolder>(R.layout.item_device_invite) {

    companion object {
        private const val TAG = "DeviceInvitationAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: InviteResponse) {
        Log.i(TAG, "===convert===")
        holder.setText(R.id.tvUserName, item.nickName)
        holder.setText(R.id.tvPhone, item.email)
    }
}
