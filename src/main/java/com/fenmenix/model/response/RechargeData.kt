/*
 * Holds one recharge record that Gson fills from the JSON keys named in each SerializedName, and
 * that Android can pass between components as a Parcelable. writeToParcel writes all nineteen
 * strings in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two lists must always change together.
 */
package com.fenmenix.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The three margin fields are mutable with "" defaults, unlike the other nullable read-only
 * fields, so callers can overwrite them after parsing.
 */
data class RechargeData(
    @SerializedName("bi_id")
    val biId: String?,
    @SerializedName("cirCode")
    val cirCode: String?,
    @SerializedName("d_amount")
    val dAmount: String?,
    @SerializedName("dt_created_datetime")
    val dtCreatedDatetime: String?,
    @SerializedName("dt_refunded_datetime")
    val dtRefundedDatetime: String?,
    @SerializedName("dt_updated_datetime")
    val dtUpdatedDatetime: String?,
    @SerializedName("e_mode")
    val eMode: String?,
    @SerializedName("e_recharge_type")
    val eRechargeType: String?,
    @SerializedName("e_status")
    val eStatus: String?,
    @SerializedName("margin")
    val margin: String?,
    @SerializedName("d_dis_margin")
    var dDisMargin: String="",
    @SerializedName("d_res_margin")
    var dResMargin: String="",
    @SerializedName("d_ret_margin")
    var dRetMargin: String="",
    @SerializedName("opCode")
    val opCode: String?,
    @SerializedName("v_circle_name")
    val vCircleName: String?,
    @SerializedName("v_info_message")
    val vInfoMessage: String?,
    @SerializedName("v_operator_id")
    val vOperatorId: String?,
    @SerializedName("v_operator_name")
    val vOperatorName: String?,
    @SerializedName("v_recharge_number")
    val vRechargeNumber: String?
) : Parcelable {
    /**
     * Reads are positional, and reads eleven to thirteen fill the margin fields, falling back to
     * "" when null was written. If two writes were swapped, every later field would take the wrong
     * value, so opCode's value could land in vCircleName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable fields are written as they are, and readString returns null for them, so flags is
     * ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(biId)
        parcel.writeString(cirCode)
        parcel.writeString(dAmount)
        parcel.writeString(dtCreatedDatetime)
        parcel.writeString(dtRefundedDatetime)
        parcel.writeString(dtUpdatedDatetime)
        parcel.writeString(eMode)
        parcel.writeString(eRechargeType)
        parcel.writeString(eStatus)
        parcel.writeString(margin)
        parcel.writeString(dDisMargin)
        parcel.writeString(dResMargin)
        parcel.writeString(dRetMargin)
        parcel.writeString(opCode)
        parcel.writeString(vCircleName)
        parcel.writeString(vInfoMessage)
        parcel.writeString(vOperatorId)
        parcel.writeString(vOperatorName)
        parcel.writeString(vRechargeNumber)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RechargeData> {
        override fun createFromParcel(parcel: Parcel): RechargeData {
            return RechargeData(parcel)
        }

        /**
         * Every slot starts null, and callers fill it in.
         */
        override fun newArray(size: Int): Array<RechargeData?> {
            return arrayOfNulls(size)
        }
    }
}
