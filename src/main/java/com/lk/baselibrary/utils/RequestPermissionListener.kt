package com.lk.baselibrary.utils

/**
 * 权限申请结果监听器
 */
interface RequestPermissionListener {
    /**
     * 请求权限成功，此时所有的权限都已经被授予
     */
    fun onRequestPermissionSuccess()

    /**
     * 请求权限失败
     *
     * @param permissionList 申请失败的权限
     */
    fun onRequestPermissionFailure(permissionList: List<String>)

    /**
     * 请求权限失败并且不再提示
     *
     * @param permissionList 申请失败的权限
     */
    fun onRequestPermissionFailureWithAskNeverAgain(permissionList: List<String>)
}
