/*
 * Describes one child entry of a device type, read from JSON by Gson and passed between Android
 * components as a Parcelable. The first four strings are required and the last five are optional.
 * writeToParcel writes all nine strings in constructor order, and createFromParcel reads them back
 * in that same order into the constructor, so both lists must change together.
 */
package com.lk.baselibrary.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * As a data class, equals and hashCode compare all nine properties, including parentId.
 */
data class DeviceTypeChildren(

    @Expose
    val id: String,

    @Expose
    val parentId: String,

    @Expose
    val name: String,

    @Expose
    val typeCode: String,

    @Expose
    val imageUrl: String? = null,

    @Expose
    val iconUrl: String? = null,

    @Expose
    val linkWay: String? = null,

    @Expose
    val remake: String? = null,

    @Expose
    val bluetoothName: String? = null

) : Parcelable {

    /**
     * Overrides the generated toString and leaves out parentId.
     */
    override fun toString(): String {
        return "DeviceTypeChildren(id='$id', name='$name', typeCode='$typeCode', imageUrl=$imageUrl, iconUrl=$iconUrl, linkWay=$linkWay, remake=$remake, bluetoothName=$bluetoothName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the argument order in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(parentId)
        dest.writeString(name)
        dest.writeString(typeCode)
        dest.writeString(imageUrl)
        dest.writeString(iconUrl)
        dest.writeString(linkWay)
        dest.writeString(remake)
        dest.writeString(bluetoothName)
    }

    companion object CREATOR :
        Parcelable.Creator<DeviceTypeChildren> {
        /**
         * The !! on the first four reads throws NullPointerException if any of those strings comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceTypeChildren {
            return DeviceTypeChildren(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Used by Parcel for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeviceTypeChildren?> {
            return arrayOfNulls(size)
        }
    }

}
