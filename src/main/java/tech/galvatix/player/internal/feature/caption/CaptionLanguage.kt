/*
 * Gson-mapped language object with an optional code. The code is written as a nullable string, so
 * null survives a round trip. It is also nested inside the CaptionFromBack parcel, so its write
 * and read must consume exactly the same fields.
 */
package tech.galvatix.player.internal.feature.caption

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b

internal data class CaptionLanguage(
    @b("code")
    val code: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        code = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionLanguage> {
        override fun createFromParcel(parcel: Parcel): CaptionLanguage {
            return CaptionLanguage(parcel)
        }

        override fun newArray(size: Int): Array<CaptionLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
