/*
 * Captures HashMap<String, DeviceBean> as a Gson TypeToken so the generic type survives erasure.
 */
package com.melrirex.mianchongsleep.module.device

import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.bean.DeviceBean

class SelectedDeviceMapType internal constructor() : TypeToken<HashMap<String, DeviceBean>>()
