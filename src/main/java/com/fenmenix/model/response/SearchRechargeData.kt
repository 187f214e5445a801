/*
 * Carries one recharge record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the twenty string fields in constructor order,
 * and the Parcel constructor reads them back in that same order. The two lists must stay aligned,
 * so adding, removing or reordering a field means changing both. The CREATOR companion is what the
 * Parcelable machinery calls to rebuild single instances and typed arrays.
 */
package com.fenmenix.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchRechargeData (
    @SerializedName("Account_Type")
    val accountType: String?,
    @SerializedName("Circle")
    val circle: String?,
    @SerializedName("Client_Name")
    val clientName: String?,
    @SerializedName("Mode")
    val mode: String?,
    @SerializedName("Operator")
    val operator: String?,
    @SerializedName("OperatorId")
    val operatorId: String?,
    @SerializedName("ParentId")
    val parentId: String?,
    @SerializedName("RechargeId")
    val rechargeId: String?,
    @SerializedName("Recharge_Amount")
    val rechargeAmount: String?,
    @SerializedName("Recharge_DateTime")
    val rechargeDateTime: String?,
    @SerializedName("Recharge_Number")
    val rechargeNumber: String?,
    @SerializedName("Refunded_DateTime")
    val refundedDateTime: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Updated_DateTime")
    val updatedDateTime: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("e_recharge_type")
    val eRechargeType: String?,
    @SerializedName("operatorID")
    val operatorID: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("v_extra")
    val vExtra: String?,
    @SerializedName("v_ip")
    val vIp: String?
) : Parcelable {
    /**
     * Reads each string by position only, with no keys, so a field written as null comes back as
     * null in the same slot.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountType)
        parcel.writeString(circle)
        parcel.writeString(clientName)
        parcel.writeString(mode)
        parcel.writeString(operator)
        parcel.writeString(operatorId)
        parcel.writeString(parentId)
        parcel.writeString(rechargeId)
        parcel.writeString(rechargeAmount)
        parcel.writeString(rechargeDateTime)
        parcel.writeString(rechargeNumber)
        parcel.writeString(refundedDateTime)
        parcel.writeString(status)
        parcel.writeString(updatedDateTime)
        parcel.writeString(clientId)
        parcel.writeString(eRechargeType)
        parcel.writeString(operatorID)
        parcel.writeString(userId)
        parcel.writeString(vExtra)
        parcel.writeString(vIp)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that the Parcelable framework looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SearchRechargeData> {
        override fun createFromParcel(parcel: Parcel): SearchRechargeData {
            return SearchRechargeData(parcel)
        }

        override fun newArray(size: Int): Array<SearchRechargeData?> {
            // Returns an array of nulls that the framework fills when unparcelling arrays of this
            // type.
            return arrayOfNulls(size)
        }
    }
}
