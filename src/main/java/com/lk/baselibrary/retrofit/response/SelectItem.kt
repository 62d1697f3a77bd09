/*
 * Holds one selectable entry from a server response and lets it pass between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair. Both handle every field
 * in the same fixed order, and each nullable Int carries a 0/1 presence flag before it, so
 * changing one side alone shifts every later read.
 */
package com.lk.baselibrary.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class SelectItem(
    @Expose val type: Int? = 0,
    @Expose val name: String? = "",
    @Expose val imageUrl: String? = "",
    @Expose val linkUrl: String? = "",
    @Expose val detail: String? = "",
    @Expose val sortOrder: Int? = 0,
    @Expose val status: Int? = 0,
    @Expose val slogan: String? = "",
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectItem> {
        override fun createFromParcel(parcel: Parcel): SelectItem {
            // Arguments follow the constructor order and the write order in writeToParcel. Each
            // nullable Int reads its flag first and reads a value only when the flag is nonzero.
            return SelectItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SelectItem(type=$type, name='$name', imageUrl='$imageUrl', linkUrl='$linkUrl', " +
            "detail='$detail', sortOrder=$sortOrder, status=$status, slogan='$slogan')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, type = 5 writes 1 then 5, while a null type writes only 0, which the reader
        // turns back into null.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(detail)
        if (sortOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortOrder)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(slogan)
    }

    override fun describeContents(): Int {
        return 0
    }
}
