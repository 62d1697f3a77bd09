/*
 * Lets the owner of a device share it with other users by email: it shows who already has access,
 * searches for new users and sends or removes invitations. The device comes in as a JSON intent
 * extra, and its `sn` keys every ViewModel call. ViewModel LiveData results are copied into two
 * lists that the adapters display directly, so those lists are changed in place and the adapters
 * are then notified. A search result is hidden when its email is already invited. A delete keeps
 * its row index in a field until the delete result arrives.
 */
package com.melrirex.mianchongsleep.module.device

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.InviteResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.DeviceInviteAdapter
import com.melrirex.mianchongsleep.adapter.DeviceSearchAdapter
import com.melrirex.mianchongsleep.databinding.ActivityDeviceInviteBinding

class DeviceInviteActivity : BaseVMActivity<ActivityDeviceInviteBinding, DeviceInviteViewModel>() {

    private var myDevice: DeviceBean?=null
    /**
     * Passed to the adapters through `setNewInstance`, so these lists must be cleared and
     * refilled, never reassigned, or the adapters would keep showing the old instances.
     */
    private val searchList = ArrayList<InviteResponse>()
    private val inviteList = ArrayList<InviteResponse>()
    private var mSearchAdapter=DeviceSearchAdapter()
    private var mInviteAdapter=DeviceInviteAdapter()
    /**
     * Row index of the invitee whose deletion was last requested, or -1 when none has been
     * requested; the click listener sets it and the delete observer reads it.
     */
    private var position=-1

    companion object{
        private const val TAG="DeviceInviteActivity"
    }

    override fun initView() {
        Log.i(TAG, "===initView===")

        // The layout calls the `ProxyClick` methods through this binding variable.
        mBinding.click=ProxyClick()
        // If the extra is absent, Gson returns null here, so `myDevice` stays null and every `let`
        // call below that needs the device is skipped.
        myDevice=Gson().fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        Log.i(TAG, "initView --- myDevice = $myDevice")

        mBinding.etInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i(TAG, "initView --- s = $s")
                // The clear icon is shown only while the field holds text.
                if (s.isNullOrEmpty()){
                    mBinding.ivEditDelete.visibility=View.GONE
                }else{
                    mBinding.ivEditDelete.visibility=View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        initRecyclerView()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")

        Log.i(TAG, "initData --- myDevice = $myDevice")
        myDevice?.let { mViewModel.getShareList(it.sn) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")

        mViewModel.share.observe(this){baseResponse->
            Log.i(TAG, "getShare --- baseResponse = $baseResponse")

            // A response without data leaves the previous invitee list on screen.
            if (baseResponse?.data!=null){
                val shareList=baseResponse.data!!
                inviteList.clear()
                inviteList.addAll(shareList.filterNotNull())
                mInviteAdapter.notifyDataSetChanged()
            }
        }

        mViewModel.search.observe(this){baseResponse->
            Log.i(TAG, "getSearch --- baseResponse = $baseResponse")
            if (baseResponse!=null&&baseResponse.code==0){
                val shareRecordList=baseResponse.data?:ArrayList()
                Log.i(TAG, "getSearch --- shareRecordList.size = ${shareRecordList.size}")

                mBinding.tvSearchUser.visibility=View.VISIBLE

                searchList.clear()
                // Drops results whose email is already in `inviteList`, as that list stands when
                // this response arrives. For example, if the search returns a and b and b is
                // already invited, only a is shown.
                searchList.addAll(shareRecordList.filterNotNull().filter{searchItem->
                    var isContain=false

                    for (invited in inviteList) {
                        if (invited.email==searchItem.email){
                            isContain=true
                            break
                        }
                    }

                    !isContain
                })
                mSearchAdapter.notifyDataSetChanged()

                // Checks the raw result, not the filtered one. If every match is already invited,
                // the list is empty but this toast does not appear.
                if (shareRecordList.isEmpty()){
                    ToastUtil.toastLimit(getString(R.string.email_no_found))
                }
            }else {
                // Covers both a null response and a non-zero code; the toast shows the server
                // message.
                ToastUtil.toastLimit(baseResponse?.msg)
            }
        }

        mViewModel.invite.observe(this){baseResponse->
            baseResponse ?: return@observe
            Log.i(TAG, "getInvite --- baseResponse = $baseResponse")

            // `isOpen` is read as the success flag of the invite call.
            if (baseResponse.isOpen){
                ToastUtil.toastLimit(getString(R.string.invite_success))

                Log.i(TAG, "getInvite --- myDevice = $myDevice")
                // Reloads the invitee list and repeats the search with the field's current text.
                // This text is not trimmed, unlike in `searchInput`.
                myDevice?.let { mViewModel.getShareList(it.sn) }
                mViewModel.searchUser(resources,mBinding.etInput.text.toString())
            }else{
                ToastUtil.toastLimit(baseResponse.msg)
            }
        }

        mViewModel.liverDeleteInvite().observe(this){baseResponse->
            baseResponse ?: return@observe
            Log.i(TAG, "initViewObservable ---  position = $position")
            // No deletion was requested from this screen, so the result is ignored.
            if (-1==position){
                return@observe
            }

            // Only drop the row when the server confirmed the removal
            if (baseResponse.isOpen){
                // `removeAt` removes the row from the adapter's data, which is the same
                // `inviteList` instance, and updates the list on screen.
                mInviteAdapter.removeAt(position)
            }

            ToastUtil.toastLimit(if (baseResponse.isOpen){
                getString(R.string.unbind_success)
            } else baseResponse.msg)
        }
    }

    /**
     * 描述 点击列表某一项添加
     */
    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        mSearchAdapter.run {
            setNewInstance(searchList)
            mBinding.rvSearchUser.adapter=this
            addChildClickViewIds(R.id.ivAddUser)
            setOnItemChildClickListener { _, _, i ->
                if (EventIntervalUtil.canOperate()){
                    Log.i(TAG, "mSearchAdapter --- position = $i")
                    Log.i(TAG, "mSearchAdapter --- myDevice = $myDevice")
                    // The invite uses the email of the tapped search row.
                    myDevice?.let { mViewModel.inviteUser(it.sn,searchList[i].email) }
                }
            }
        }

        mInviteAdapter.run {
            setNewInstance(inviteList)
            mBinding.rvInvitationUser.adapter=this
            addChildClickViewIds(R.id.ivDeleteUser)
            setOnItemChildClickListener { _, _, position ->
                Log.i(TAG, "mInviteAdapter --- position = $position")

                if (EventIntervalUtil.canOperate()){
                    Log.i(TAG, "mInviteAdapter --- shareList.size = ${inviteList.size}")
                    // Guards against a stale index after the list has shrunk.
                    if (inviteList.size>position){
                        // Qualified because the lambda parameter hides the activity's `position`
                        // field.
                        this@DeviceInviteActivity.position=position
                        myDevice?.let { mViewModel.deleteShare(it.sn,inviteList[position].email) }
                    }
                }
            }
        }
    }

    /**
     * 描述 事件点击
     */
    inner class ProxyClick {

        /**
         * 描述 返回键
         */
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")

            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        /**
         * 描述 清空输入框内容
         */
        fun deleteInput() {
            Log.i(TAG, "===deleteInput===")

            Log.i(TAG, "deleteInput --- 点击删除已输入的内容")
            // Clearing the text fires the watcher, which hides the clear icon.
            mBinding.etInput.text.clear()
        }

        /**
         * 描述 搜索
         */
        fun searchInput() {
            Log.i(TAG, "===searchInput===")

            Log.i(TAG, "searchInput --- 点击搜索")
            val inputContent=mBinding.etInput.text.toString().trim()
            Log.i(TAG, "searchInput --- inputContent = $inputContent")

            // An exact match between the trimmed input and an invited email stops the search
            // before any request is sent.
            val isSearched=inviteList.filter{inviteResponse->
                inviteResponse.email==inputContent
            }.any()

            if (isSearched){
                ToastUtil.toastLimit(getString(R.string.already_invite))
                return
            }

            // `resources` is passed through to `searchUser` with the trimmed input; the result
            // arrives on the `search` observer.
            mViewModel.searchUser(resources,inputContent)
        }
    }
}
