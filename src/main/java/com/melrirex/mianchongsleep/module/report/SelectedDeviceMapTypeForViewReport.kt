/*
 * Gson TypeToken for HashMap<String, DeviceBean?>, so a JSON map parses into DeviceBean values.
 */
package com.melrirex.mianchongsleep.module.report

import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.bean.DeviceBean

import java.util.HashMap

class SelectedDeviceMapTypeForViewReport internal constructor(): TypeToken<HashMap<String, DeviceBean?>?>() {}
