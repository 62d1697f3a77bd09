/*
 * Carries one event: an int code from the companion constants plus whichever payload the chosen
 * constructor fills. Each constructor sets code and zero to three payload fields. The rest keep
 * their defaults (empty string, empty lists, null or false), so a receiver must read only the
 * fields that match the code.
 */
package com.lk.baselibrary.bean

import com.clj.fastble.data.BleDevice

class EventBusCode {
	var bleDevice: BleDevice? = null
	var doubleMsg2: Pair<String, String>? = null
	var msg: String = ""
	var sleepData: ArrayList<UploadSleepData> = arrayListOf()
	var deviceList: ArrayList<DeviceBean> = arrayListOf()
	var code = 0
	var deviceBean: DeviceBean? = null
	var flag: Boolean = false
	var doubleMsg = null as Pair<String, Boolean>?

	constructor()

	constructor(code: Int) {
		this.code = code
	}

	constructor(code: Int, deviceBean: DeviceBean) {
		this.code = code
		this.deviceBean = deviceBean
	}

	constructor(code: Int, msg: String) {
		this.code = code
		this.msg = msg
	}

	constructor(code: Int, msg: String, deviceBean: DeviceBean) {
		this.code = code
		this.msg = msg
		this.deviceBean = deviceBean
	}

	constructor(code: Int, msg: String, flag: Boolean, sleepData: ArrayList<UploadSleepData>) {
		this.code = code
		this.msg = msg
		this.flag = flag
		this.sleepData = sleepData
	}

	constructor(code: Int, deviceList: ArrayList<DeviceBean>) {
		this.code = code
		this.deviceList = deviceList
	}

	/**
	 * A bare null second argument resolves to this constructor, because it is the only
	 * two-argument one whose second parameter is nullable.
	 */
	constructor(code: Int, doubleMsg: Pair<String, Boolean>?) {
		this.code = code
		this.doubleMsg = doubleMsg
	}
	/**
	 * Being an instance method, it needs an existing EventBusCode to be called on. It builds and
	 * returns a new object with code and doubleMsg2 set and leaves the receiver unchanged.
	 */
	fun createWithStringPair(code: Int, doubleMsg: Pair<String, String>): EventBusCode {
		return EventBusCode().apply {
			this.code = code
			this.doubleMsg2 = doubleMsg
		}
	}

	constructor(code: Int, flag: Boolean) {
		this.code = code
		this.flag = flag
	}

	/**
	 * Prints only code, msg and flag, so payloads such as deviceBean, deviceList or doubleMsg
	 * never appear in logs.
	 */
	override fun toString(): String =
		"EventBusCode(code=$code, msg='$msg', flag=$flag)"

	companion object {
		/**
		 * 添加设备
		 */
		const val EVENT_BUS_ADD_DEVICE = 2

		/**
		 * ble设备
		 */
		const val EVENT_BUS_BLE_CODE = 3

		/**
		 * 实时数据
		 */
		const val EVENT_BUS_REAL_TIME_DATA = 4

		/**
		 * 连接状态
		 */
		const val EVENT_BUS_CONNECT_STATE = 6

		/**
		 * 更新home设备名称
		 */
		const val EVENT_BUS_UPDATE_HOME_DEVICE_NAME = 8

		/**
		 * 更新设备列表
		 */
		const val EVENT_BUS_UPDATE_DEVICE_LIST = 12

		/**
		 * 重命名
		 */
		const val EVENT_BUS_RENAME_DEVICE = 13

		/**
		 * 解绑设备
		 */
		const val EVENT_BUS_UNBIND_DEVICE = 14

		/**
		 * 未读消息数
		 */
		const val EVENT_BUS_NO_READ_MESSAGE = 16

		/**
		 * 查询消息
		 */
		const val EVENT_BUS_QUERY_MESSAGE = 17

		/**
		 * WebSocket异常
		 */
		const val EVENT_BUS_WEB_SOCKET_ABNORMAL = 19
	}
}
