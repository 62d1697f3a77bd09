/*
 * Suspend block run after an angle save: when the flag is true it dismisses the loading dialog and
 * shows a success toast on the main thread, then waits 100 ms and sets the shared angle result to
 * null.
 */
package com.melrirex.mianchongsleep.module.device

import com.lk.baselibrary.cache.saveAngleResult
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Description: 角度设置结果的处理：提示成功，之后清空角度值
 */
internal class ConfirmAngleSavedAndClearResult(
    private val it: Boolean,
    private val activity: DeviceOperateHyActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //角度设置成功的提示
        withContext(Dispatchers.Main) {
            // A false flag shows nothing, yet the result is still cleared below.
            if (it) {
                activity.dismissLoadingDialog()
                ToastUtil.toastLimit(activity.getString(R.string.save_success))
            }
        }
        delay(100)
        saveAngleResult.value = null   //清空角度值
    }
}
