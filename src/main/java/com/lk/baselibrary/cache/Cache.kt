/*
 * Process-wide state shared between the Bluetooth layer and screens as top-level properties. The
 * MutableLiveData values let screens observe changes, several of them as maps keyed by chip
 * address or mac. The plain var fields are not observable, so readers only see a new value when
 * they read it again. Nothing here is synchronized, and LiveData setValue must run on the main
 * thread while postValue may be called from any thread.
 */
package com.lk.baselibrary.cache

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.websocket.RealTimeResponse

/**
 * 全局缓存：蓝牙层(DeviceController)与界面之间共享的数据
 */

val bleConnectState = MutableLiveData<HashMap<String, Boolean>>()//蓝牙连接状态（key：芯片地址；value：是否连接）

var bluetoothNameMap = HashMap<String, String>()//设备类型编号对应的蓝牙名称

val cacheDeviceList = ArrayList<BleDevice?>()//扫描到的蓝牙设备缓存

val currentModeData = MutableLiveData<String>()//走走停停模式数据

val dayNoData = MutableLiveData<Boolean>()//日报告是否无数据

val deviceListResult = MutableLiveData<AllDeviceListResponse?>()//当前用户下的所有设备

val deviceStateResult = MutableLiveData<HashMap<String, Boolean>>()//设备在线状态（key：mac；value：是否在线）

val firmwareUpdateResult = MutableLiveData<HashMap<String, Boolean>>()//固件升级结果（key：芯片地址；value：是否已升级到最新）

val homeUpdateResult = MutableLiveData<ArrayList<DeviceBean>?>()//首页设备列表刷新

val hyBleCode = MutableLiveData<HashMap<String, String?>>()//配对码应答（key：芯片地址；value：结果码，00成功）

val hyTimeSyncResult = MutableLiveData<Pair<String, BleDevice?>>()//时间同步应答（产品型号，蓝牙设备）

var isAddDeviceActivity = false//是否处于添加设备页面

var myDeviceName = ""//重命名后的设备名称

/**
 * Starts at -1, which lies outside any valid list index.
 */
var myDevicePosition = -1//操作中的我的设备下标

var newAddDeviceChipAddress = ""//新添加设备的芯片地址

val realTimeResponse = MutableLiveData<RealTimeResponse?>()//websocket实时数据

val saveAngleResult = MutableLiveData<Boolean?>()//记忆当前角度结果

var shareDevicePosition = -1//操作中的共享设备下标

val syncStateResult = MutableLiveData<HashMap<String, Boolean>>()//数据同步状态（key：芯片地址；value：是否同步中）

val updateStateResult = MutableLiveData<HashMap<String, Boolean>>()//固件更新状态（key：芯片地址；value：是否更新中）

val wakeUpData = MutableLiveData<ArrayList<ByteArray>>()//床架闹钟数据（5个闹钟，每个4字节）

val wakeUpResult = MutableLiveData<Boolean>()//存储床架闹钟结果
