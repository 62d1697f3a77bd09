/*
 * An empty subclass of JCommonService, so all its behaviour comes from the JPush base class.
 */
package com.melrirex.mianchongsleep.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
