/*
 * Holds one device's description and live status. Gson reads the properties marked @Expose, and
 * Android can pass the bean between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: eleven strings, the link code, three booleans
 * packed as ints, then updateState. equals and hashCode cover all sixteen properties, so two beans
 * are equal only when every field matches, including the mutable status flags.
 */
package com.lk.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DeviceBean(
	@Expose
	val model: String?,//	string	型号
	@Expose
	val modelName: String?,//	string	型号名称
	@Expose
	val imageUrl: String?,//	string	设备型号图片地址
	@Expose
	val type: String,//	string	设备类型
	@Expose
	val typeName: String,//	string	设备类型名称
	@Expose
	var devicename: String?, //设备名称
	@Expose
	val sn: String,//	string	设备sn
	@Expose
	val mac: String,//		string设备mac
	@Expose
	var version: String,//	string	设备版本号
	@Expose
	val prefixVersion: String,
	@Expose
	val bluetoothName: String,
	@Expose
	val linkWayCode: Int,
	var isOnline: Boolean,
	var syncing: Boolean,
	var isShare: Boolean,
	var updateState: Int
) : Parcelable {

	override fun toString(): String {
		return "DeviceBean(model='$model', modelName='$modelName', imageUrl='$imageUrl', type='$type', \n" +
				"typeName='$typeName', devicename='$devicename', sn='$sn', mac='$mac', version='$version', \n" +
				"prefixVersion='$prefixVersion', bluetoothName='$bluetoothName', linkWayCode=$linkWayCode, \n" +
				"isOnline=$isOnline, syncing=$syncing, isShare=$isShare, updateState=$updateState)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DeviceBean) return false

		if (model != other.model) return false
		if (modelName != other.modelName) return false
		if (imageUrl != other.imageUrl) return false
		if (type != other.type) return false
		if (typeName != other.typeName) return false
		if (devicename != other.devicename) return false
		if (sn != other.sn) return false
		if (mac != other.mac) return false
		if (version != other.version) return false
		if (prefixVersion != other.prefixVersion) return false
		if (bluetoothName != other.bluetoothName) return false
		if (linkWayCode != other.linkWayCode) return false
		if (isOnline != other.isOnline) return false
		if (syncing != other.syncing) return false
		if (isShare != other.isShare) return false
		if (updateState != other.updateState) return false

		return true
	}

	/**
	 * Uses the usual multiply-by-31 mix, where a null string adds 0 and a boolean adds 1231 for
	 * true or 1237 for false. devicename, version and the status vars feed in, so changing one
	 * while the bean is in a HashSet or is a HashMap key leaves it unfindable.
	 */
	override fun hashCode(): Int {
		var result = model?.hashCode() ?: 0
		result = 31 * result + (modelName?.hashCode() ?: 0)
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		result = 31 * result + typeName.hashCode()
		result = 31 * result + (devicename?.hashCode() ?: 0)
		result = 31 * result + sn.hashCode()
		result = 31 * result + mac.hashCode()
		result = 31 * result + version.hashCode()
		result = 31 * result + prefixVersion.hashCode()
		result = 31 * result + bluetoothName.hashCode()
		result = 31 * result + linkWayCode.hashCode()
		result = 31 * result + isOnline.hashCode()
		result = 31 * result + syncing.hashCode()
		result = 31 * result + isShare.hashCode()
		result = 31 * result + updateState.hashCode()
		return result
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(model)
		parcel.writeString(modelName)
		parcel.writeString(imageUrl)
		parcel.writeString(type)
		parcel.writeString(typeName)
		parcel.writeString(devicename)
		parcel.writeString(sn)
		parcel.writeString(mac)
		parcel.writeString(version)
		parcel.writeString(prefixVersion)
		parcel.writeString(bluetoothName)
		parcel.writeInt(linkWayCode)
		// Booleans go out as 1 or 0 because createFromParcel turns any non-zero int back into
		// true.
		parcel.writeInt(if (isOnline) 1 else 0)
		parcel.writeInt(if (syncing) 1 else 0)
		parcel.writeInt(if (isShare) 1 else 0)
		parcel.writeInt(updateState)
	}

	/**
	 * Returns 0 because nothing written here is a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeviceBean> {
		override fun createFromParcel(parcel: Parcel): DeviceBean {
			// Arguments are read in exactly writeToParcel's order. The !! reads for type,
			// typeName, sn, mac, version, prefixVersion and bluetoothName throw
			// NullPointerException if the parcel holds null there. Parcels written by
			// writeToParcel never do, since those properties are non-null.
			return DeviceBean(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt()
			)
		}

		/**
		 * Parcel uses this to build typed arrays, and each slot stays null until createFromParcel
		 * fills it.
		 */
		override fun newArray(size: Int): Array<DeviceBean?> {
			return arrayOfNulls(size)
		}
	}
}
