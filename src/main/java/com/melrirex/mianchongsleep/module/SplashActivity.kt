package com.melrirex.mianchongsleep.module

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.mine.LoginActivity

class SplashActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "===onCreate===")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_splash)
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    sleep(1000)
                    val accessToken = SPUtil.getValue(
                        "token",""
                    ) as String
                    Log.i(TAG, "onCreate --- accessToken length = ${accessToken.length}")
                    if (accessToken.isEmpty()) {
                        Log.i(TAG, "onCreate --- login")
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    } else {
                        Log.i(TAG, "onCreate --- main")
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
