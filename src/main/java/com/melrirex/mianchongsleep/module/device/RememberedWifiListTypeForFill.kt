/*
 * An anonymous-free TypeToken that gives Gson the full ArrayList<Wifi> type.
 */
package com.melrirex.mianchongsleep.module.device

import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.bean.Wifi
import java.util.ArrayList

class RememberedWifiListTypeForFill : TypeToken<ArrayList<Wifi>>()
