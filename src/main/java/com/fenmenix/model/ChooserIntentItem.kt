/*
 * Wraps an intent with a display name and an icon, and implements Parcelable by hand.
 * writeToParcel writes the intent and then the name as a plain string, in the order the parcel
 * constructor reads them back. The drawable is not written, and CREATOR delegates to that
 * constructor.
 */
package com.fenmenix.model

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class ChooserIntentItem(
    val mIntent: Intent? = null, val name: CharSequence? = null, val drawable: Drawable? = null,
) : Parcelable {
    // The drawable cannot be restored from a parcel, so this always throws
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readString(),
        TODO("drawable")
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mIntent, flags)
        // toString drops any styling from the CharSequence, and a null name stays null.
        parcel.writeString(name?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooserIntentItem> {
        override fun createFromParcel(parcel: Parcel): ChooserIntentItem {
            return ChooserIntentItem(parcel)
        }

        override fun newArray(size: Int): Array<ChooserIntentItem?> {
            return arrayOfNulls(size)
        }
    }
}
