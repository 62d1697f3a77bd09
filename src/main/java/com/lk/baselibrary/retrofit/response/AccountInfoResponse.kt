/*
 * Carries an optional nickName from a Gson response and makes it Parcelable by hand, writing and
 * reading that single string in the same order.
 */
package com.lk.baselibrary.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class AccountInfoResponse(@Expose var nickName:String? = null):Parcelable{
    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickName)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfoResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AccountInfoResponse> {
        override fun createFromParcel(parcel: Parcel): AccountInfoResponse {
            return AccountInfoResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountInfoResponse?> {
            return arrayOfNulls(size)
        }

    }
}
