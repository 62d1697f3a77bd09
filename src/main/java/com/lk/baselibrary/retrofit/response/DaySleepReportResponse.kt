/*
 * Holds one day's sleep report as Gson reads it from JSON. Every property is nullable, so any key
 * missing from the response stays null. Each property carries @Expose, so a Gson instance set to
 * exclude fields without that annotation still fills them. The class has no logic beyond a
 * labelled toString and a Parcelable implementation. That implementation carries no property
 * values, so an instance rebuilt from a Parcel has every field null.
 */
package com.lk.baselibrary.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.lk.baselibrary.bean.SleepPeriod
import com.lk.baselibrary.bean.SmallSleep

/**睡眠报告*/
class DaySleepReportResponse() : Parcelable {
    @Expose
    var reportType: Int? = null
    /**上床时间*/
    @Expose
    var onBed: String? = null
    /**入睡时间*/
    @Expose
    var fallSleep: String? = null
    /**入睡时长*/
    @Expose
    var fallSleepTime: Int? = null
    /**醒来时间*/
    @Expose
    var wakeUp: String? = null
    /**离床时间*/
    @Expose
    var offBed: String? = null
    /**起床时长*/
    @Expose
    var offBedTime: Int? = null
    /**睡眠总时长*/
    @Expose
    var totalSleepTime: Int? = null
    /**主睡眠时长*/
    @Expose
    var mainSleepTime: Int? = null
    /**清醒时长*/
    @Expose
    var wakeTime: Int? = null
    /**快速眼动睡眠时长*/
    @Expose
    var remTime: Int? = null
    /**浅睡时长*/
    @Expose
    var lightTime: Int? = null
    /**深睡时长*/
    @Expose
    var deepTime: Int? = null
    /**清醒比例*/
    @Expose
    var wakeRatio: Int? = null
    /**快速眼动比例*/
    @Expose
    var remRatio: Int? = null
    /**浅睡比例*/
    @Expose
    var lightRatio: Int? = null
    /**深睡比例*/
    @Expose
    var deepRatio: Int? = null
    /**得分*/
    @Expose
    var score: Int? = null
    /**清醒次数*/
    @Expose
    var wakeNum: Int? = null
    /**深睡连续性*/
    @Expose
    var deepSleepContinuity: Int? = null
    /**睡眠效率*/
    @Expose
    var mainSleepEfficiency: Int? = null
    /**睡眠报告时间*/
    @Expose
    var date: String? = null
    /**总打鼾秒数*/
    @Expose
    var totalSnoreTime: Int? = null
    /**产生该报告的设备类型*/
    @Expose
    var deviceType: Int? = null
    /**根据报告生成的建议*/
    @Expose
    var suggestion: String? = null
    /**报告id*/
    @Expose
    var id: Int? = null
        /**
         * The setter is private, so only this class can assign it. Gson writes fields directly by
         * reflection, so JSON still fills it.
         */
        private set

    /**设备*/
    @Expose
    var deviceId: String? = null
        /**
         * Like id, this can only be assigned inside the class or by Gson's reflective field
         * writes.
         */
        private set

    /**用户*/
    @Expose
    var userId: Long? = null
        /**
         * Assigned only inside the class or by Gson when parsing.
         */
        private set

    /**创建时间*/
    @Expose
    var createDate: String? = null
        /**
         * Assigned only inside the class or by Gson when parsing.
         */
        private set

    /**报告是否完整*/
    @Expose
    var complete: Boolean? = null
        /**
         * Assigned only inside the class or by Gson when parsing; null means the key was absent
         * from the JSON.
         */
        private set

    /**零星小睡*/
    @Expose
    var smallSleep: ArrayList<SmallSleep>? = null

    /**主睡眠详情*/
    @Expose
    var sleepPeriod: ArrayList<SleepPeriod>? = null

    /**睡眠期间的每分钟心率*/
    @Expose
    var sleepHeartList: ArrayList<Int>? = null

    /**睡眠期间的每分钟呼吸率*/
    @Expose
    var sleepBreathList: ArrayList<Int>? = null

    /**睡眠期间的每分钟是否打鼾*/
    @Expose
    var sleepSnoreList: ArrayList<Int>? = null

    /**
     * Puts the Chinese label before each property name and breaks the line after about every three
     * fields. Null fields print as "null", and lists print through ArrayList.toString, so the
     * per-minute lists can make the result very long.
     */
    override fun toString(): String {
        return "DaySleepReportResponse(\n" +
                "报告类型reportType=$reportType, " +
                "上床时间onBed=$onBed, " +
                "入睡时间fallSleep=$fallSleep, \n" +
                "入睡时长fallSleepTime=$fallSleepTime, " +
                "醒来时间wakeUp=$wakeUp, " +
                "离床时间offBed=$offBed, \n" +
                "起床时长offBedTime=$offBedTime, " +
                "睡眠总时长totalSleepTime=$totalSleepTime, " +
                "主睡眠时长mainSleepTime=$mainSleepTime, \n" +
                "清醒时长wakeTime=$wakeTime, " +
                "快速眼动睡眠时长remTime=$remTime, " +
                "浅睡时长lightTime=$lightTime, \n" +
                "深睡时长deepTime=$deepTime, " +
                "清醒比例wakeRatio=$wakeRatio, " +
                "快速眼动比例remRatio=$remRatio, \n" +
                "浅睡比例lightRatio=$lightRatio, " +
                "深睡比例deepRatio=$deepRatio, " +
                "得分score=$score, \n" +
                "清醒次数wakeNum=$wakeNum, " +
                "深睡连续性deepSleepContinuity=$deepSleepContinuity, " +
                "睡眠效率mainSleepEfficiency=$mainSleepEfficiency, \n" +
                "睡眠报告时间date=$date, " +
                "总打鼾秒数totalSnoreTime=$totalSnoreTime, " +
                "产生该报告的设备类型deviceType=$deviceType, \n" +
                "根据报告生成的建议suggestion=$suggestion, " +
                "报告id=$id, " +
                "设备deviceId=$deviceId, \n" +
                "用户userId=$userId, " +
                "创建时间createDate=$createDate, " +
                "报告是否完整complete=$complete, \n" +
                "零星小睡smallSleep=$smallSleep, " +
                "\n主睡眠详情sleepPeriod=$sleepPeriod, " +
                "\n睡眠期间的每分钟心率sleepHeartList=$sleepHeartList, " +
                "\n睡眠期间的每分钟呼吸率sleepBreathList=$sleepBreathList, " +
                "\n睡眠期间的每分钟是否打鼾sleepSnoreList=$sleepSnoreList)"
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1 and no property values; createFromParcel reads back exactly this one
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<DaySleepReportResponse> {
        override fun createFromParcel(parcel: Parcel): DaySleepReportResponse {
            // Reads the single int so the parcel's read position stays in step with writeToParcel.
            // The new instance then starts with all fields null.
            parcel.readInt()
            return DaySleepReportResponse()
        }

        /**
         * Parcel calls this to size typed arrays before filling them. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<DaySleepReportResponse?> {
            return arrayOfNulls(size)
        }
    }


}
