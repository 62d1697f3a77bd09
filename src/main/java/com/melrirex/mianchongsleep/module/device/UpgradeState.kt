package com.melrirex.mianchongsleep.module.device

/**
 * 升级状态
 */
enum class UpgradeState {
    /**
     * Ordered as an update proceeds: checked, needed, downloading, installing.
     */
    ALREADY_LATEST,     //已是最新版本
    NEED_UPGRADE,       //需要升级
    DOWNING,            //正在下载
    INSTALLING          //正在安装
}
