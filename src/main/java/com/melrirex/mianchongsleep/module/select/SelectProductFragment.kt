/*
 * Shows a list of SelectItem products and opens ProductDetailActivity for the item the user taps.
 * newInstance puts the list into the arguments Bundle under ARG_DATA. initView binds the view
 * model, then initRecyclerView reads that list back, fills productAdapter and sets hasData.
 * updateData later replaces the list the same way, so the adapter contents and the hasData flag
 * stay in step.
 */
package com.melrirex.mianchongsleep.module.select

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.retrofit.response.SelectItem
import com.melrirex.mianchongsleep.adapter.ProductItemAdapter
import com.melrirex.mianchongsleep.databinding.FragmentSelectProductBinding

class SelectProductFragment:
    BaseVMFragment<FragmentSelectProductBinding, SelectProductViewModel>() {

    // Adapter实例，用于管理RecyclerView中的项目
    private val productAdapter = ProductItemAdapter()

    /**
     * The binding gets viewLifecycleOwner, not the fragment, so its LiveData observation follows
     * the view's lifetime and stops when the view is destroyed.
     */
    override fun initView(view: View) {
        Log.i(TAG, "===initView===")
        // 设置binding与ViewModel的数据绑定
        mBinding.viewmodel = mViewModel
        // 设置binding的生命周期与Fragment的生命周期同步
        mBinding.lifecycleOwner = viewLifecycleOwner
        // 初始化RecyclerView
        initRecyclerView()
    }

    /**
     * 初始化RecyclerView及其Adapter
     */
    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        // 根据Android版本获取传入的列表数据
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added the class-typed getParcelableArrayList overload, and older versions use
            // the deprecated call. A missing Bundle or key gives an empty list, which leaves
            // hasData false.
            arguments?.getParcelableArrayList(ARG_DATA, SelectItem::class.java) ?: arrayListOf()
        } else {
            arguments?.getParcelableArrayList<SelectItem>(ARG_DATA) ?: arrayListOf()
        }
        // 设置Adapter的数据
        productAdapter.setList(list)
        //设置Adapter的点击事件
        productAdapter.setOnItemClickListener { _, _, position ->
            if (productAdapter.data.size < position) return@setOnItemClickListener
            val item = productAdapter.data[position]
            Log.i(TAG, "initRecyclerView --- position = $position")
            Log.i(TAG, "initRecyclerView --- item = $item")
            // The tapped item is serialised to JSON with Gson and put in the intent under the key
            // product_detail.
            val intent = Intent(activity, ProductDetailActivity::class.java)
            //以json字符串的形式传递给详情页
            //toJson把实体类，转化成json
            val json = Gson().toJson(item)
            intent.putExtra("product_detail", json)
            startActivity(intent)
        }
        mBinding.rvSelectRecommend.adapter = productAdapter
        // 更新ViewModel中的数据状态
        mViewModel.hasData.value = list.isNotEmpty()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    /**
     * 外部调用此方法来更新数据
     */
    fun updateData(newData: ArrayList<SelectItem>) {
        Log.i(TAG, "===updateData===外部更新数据的方法===")
        Log.i(TAG, "updateData --- newData.size = ${newData.size}")
        // The whole list is turned into JSON only for this log line, so its cost grows with the
        // list size.
        Log.i(TAG, "updateData --- newData.content = ${Gson().toJson(newData)}")
        // 更新Adapter数据
        productAdapter.setList(newData)
        // 更新ViewModel中的数据状态
        mViewModel.hasData.value = newData.isNotEmpty()
    }

    companion object {
        // 用于标识日志的TAG
        private const val TAG = "SelectProductFragment"
        // 用于传递数据的参数名
        private const val ARG_DATA = "data"

        /**
         * 创建SelectProductFragment的新实例
         * @param data 要显示数据的列表
         */
        fun newInstance(data: ArrayList<SelectItem>) = SelectProductFragment().apply {
            // 创建Bundle实例，并将数据放入Bundle中
            arguments = Bundle().apply {
                // This stores the list as a Parcelable array list under the same key that
                // initRecyclerView reads back.
                putParcelableArrayList(ARG_DATA, data)
            }
        }
    }
}
