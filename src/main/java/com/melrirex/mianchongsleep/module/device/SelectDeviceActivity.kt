/*
 * Shows device categories in a title list and the devices of the selected category in a two-column
 * grid, and lets the user open an add-device screen by tapping a device. initView wires the
 * adapters and search box, then asks SelectDeviceViewModel to load; the deviceTypeList observer
 * fills the title list, selects the first category and rebuilds bluetoothNameMap. The isSelect
 * flags live on the DeviceTypeResponse objects in the view model's list. Search and title clicks
 * clear and set those flags in place, then refresh titleAdapter, so the highlight follows whatever
 * the list currently holds.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.cache.bluetoothNameMap
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.lk.baselibrary.retrofit.response.DeviceTypeResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.melrirex.mianchongsleep.adapter.SelectDeviceContentAdapter
import com.melrirex.mianchongsleep.adapter.SelectDeviceTitleAdapter
import com.melrirex.mianchongsleep.databinding.ActivitySelectDeviceBinding

class SelectDeviceActivity : BaseVMActivity<ActivitySelectDeviceBinding, SelectDeviceViewModel>() {

    companion object {
        private const val TAG = "SelectDeviceActivity"
    }

    private val titleAdapter = SelectDeviceTitleAdapter()
    private val contentAdapter = SelectDeviceContentAdapter()

    override fun initView() {
        Log.i(TAG, "===initView===")

        mBinding.click = ProxyClick()

        initRecyclerView()

        mBinding.etSearchDevice.run {

            setImeActionLabel("完成", EditorInfo.IME_ACTION_DONE)

            // Only the Done action is consumed (returns true). Other actions return false and keep
            // their default handling, and an empty or blank key is consumed without doing
            // anything.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val key = mBinding.etSearchDevice.text.toString().trim()
                    Log.i(TAG, "initView --- key = $key")
                    if (key.isNotEmpty()) {
                        //关闭键盘
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                            hideSoftInputFromWindow(mBinding.etSearchDevice.windowToken, 0)
                        }
                        gotoSearchDevice(key)
                    }
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        //设备类型列表
        mViewModel.getDeviceTypeList_2()
    }

    /**
     * 搜索设备
     */
    private fun gotoSearchDevice(key: String) {
        // Matching is a case-insensitive substring test. For example, key "ab" matches a device
        // named "xAB2". Device names are tried first across all categories flattened in order. If
        // no device matches, category names are tried instead. If neither matches, the selection
        // and lists stay unchanged.
        Log.i(TAG, "===gotoSearchDevice===")
        Log.i(TAG, "gotoSearchDevice --- key = $key")
        //第一层：根据设备名称模糊匹配
        val deviceMatch = mViewModel.deviceTypeList.value?.flatMap {
            it.children
        }?.find {
            it.name.contains(key, true)
        }
        if (deviceMatch == null) {
            //第二层：根据产品分类模糊匹配
            val titles = titleAdapter.data
            val titleMatch = titles.find {
                it.name.contains(key, true)
            }
            if (titleMatch != null) {
                Log.i(TAG, "gotoSearchDevice --- titleMatch!=null")
                val position = titles.indexOf(titleMatch)
                Log.i(TAG, "gotoSearchDevice --- position = $position")
                //取消所有选中
                for (title in titles) {
                    title.isSelect = false
                }
                titleMatch.isSelect = true
                titleAdapter.notifyDataSetChanged()
                mBinding.rvTitle.smoothScrollToPosition(position)
                contentAdapter.setList(titleMatch.children)
                mBinding.rvContent.smoothScrollToPosition(0)
            }
        } else {
            Log.i(TAG, "gotoSearchDevice --- deviceMatch!=null")
            // The owning category is the first one with a child of the same typeCode. If several
            // categories share that typeCode, the earliest category wins.
            val categoryMatch = mViewModel.deviceTypeList.value?.find {
                it.children.any { children ->
                    children.typeCode == deviceMatch.typeCode
                }
            }
            if (categoryMatch != null) {
                //取消所有选中
                mViewModel.deviceTypeList.value?.forEach {
                    it.isSelect = false
                }

                categoryMatch.isSelect = true
                titleAdapter.notifyDataSetChanged()

                // Falls back to 0 only if the list became null between the lookup and here.
                val categoryPosition = mViewModel.deviceTypeList.value?.indexOf(categoryMatch) ?: 0
                Log.i(TAG, "gotoSearchDevice --- categoryPosition = $categoryPosition")
                mBinding.rvTitle.smoothScrollToPosition(categoryPosition)
                contentAdapter.setList(categoryMatch.children)
                val devicePosition = categoryMatch.children.indexOf(deviceMatch)
                Log.i(TAG, "gotoSearchDevice --- devicePosition = $devicePosition")
                mBinding.rvContent.smoothScrollToPosition(devicePosition)
            }
        }
    }

    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        // Tapping a category clears the search box and selects that category. The tap position
        // indexes the view model's list, so that list and titleAdapter must share the same order.
        titleAdapter.setOnItemClickListener { _, _, position ->
            mBinding.etSearchDevice.text.clear()
            val item = titleAdapter.data[position]
            Log.i(TAG, "titleAdapter --- position = $position")
            Log.i(TAG, "titleAdapter --- item = $item")

            val localList = mViewModel.deviceTypeList.value
            //取消所有选中
            localList?.forEach {
                it.isSelect = false
            }
            localList?.let {
                it[position].isSelect = true

                titleAdapter.notifyDataSetChanged()

                contentAdapter.data.clear()
                contentAdapter.setList(it[position].children)
            }
        }

        contentAdapter.setOnItemClickListener { _, _, position ->

            if (EventIntervalUtil.canOperate()) {
                val item = contentAdapter.data[position]
                Log.i(TAG, "contentAdapter ---- position = $position")
                Log.i(TAG, "contentAdapter --- item = $item")

                // typeCode chooses the add-device screen, and each screen receives the tapped item
                // under "device_children". "1201" opens AddDeviceHyActivity, "1501" opens
                // AddDeviceActivity, and "1301" or "1303" open AddDeviceM30Activity. Any other
                // code does nothing.
                when (item.typeCode) {
                    "1201" -> {
                        val intent = Intent(this@SelectDeviceActivity, AddDeviceHyActivity::class.java)
                        intent.putExtra("device_children", item)
                        startActivity(intent)
                    }

                    "1501" -> {
                        val intent = Intent(this@SelectDeviceActivity, AddDeviceActivity::class.java)
                        intent.putExtra("device_children", item)
                        startActivity(intent)
                    }

                    "1301", "1303" -> {
                        val intent = Intent(this@SelectDeviceActivity, AddDeviceM30Activity::class.java)
                        intent.putExtra("device_children", item)
                        startActivity(intent)
                    }
                }
            }
        }

        mBinding.rvTitle.adapter = titleAdapter

        mBinding.rvContent.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvContent.adapter = contentAdapter
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        //设备类型
        mViewModel.deviceTypeList.observe(this, {
            Log.i(TAG, "initViewObservable --- deviceTypeList = $it")

            //将设备蓝牙类型码和蓝牙名字保存到本地
            val newMap = HashMap<String, String>()
            // Keeps only categories with typeCode "15" or "12", then only their children whose
            // linkWay is "蓝牙". The map is keyed by the child's typeCode, and a later duplicate
            // overwrites an earlier one. A null bluetoothName is stored as an empty string.
            val bluetoothDeviceList = it.filter { categoryTitle ->
                categoryTitle.typeCode == "15" || categoryTitle.typeCode == "12"
            }.flatMap { bluetoothDeviceList ->
                bluetoothDeviceList.children
            }.filter { deviceChild ->
                deviceChild.linkWay == "蓝牙"
            }
            bluetoothDeviceList.forEach { bluetoothDevice ->
                newMap[bluetoothDevice.typeCode] = bluetoothDevice.bluetoothName ?: ""
            }

            // The global map is replaced as a whole, so entries from an earlier load do not
            // survive.
            bluetoothNameMap = newMap
            Log.i(TAG, "deviceTypeList --- bluetoothNameMap = ${bluetoothNameMap}")

            titleAdapter.setList(it)

            titleAdapter.notifyItemChanged(0)

            // On an empty list, no category is selected and the content grid keeps its previous
            // items. Only index 0 is set selected here. Other categories keep whatever isSelect
            // value the response gave them.
            if (it.isNotEmpty()) {
                it[0].isSelect = true

                contentAdapter.setList(it[0].children)
            }
        })
    }

    /**
     * Its instance is assigned to mBinding.click in initView. titleBarLeft closes the screen, and
     * searchDevice only logs, inside the same tap throttle.
     */
    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        fun searchDevice() {
            Log.i(TAG, "===searchDevice===")
            if (EventIntervalUtil.canOperate()) {
                Log.i(TAG, "searchDevice --- 点击搜索设备")
            }
        }
    }
}
