package tech.galvatix.player.internal.feature.ads.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Implements the model containing parameters that can be used for running a VPAID ad.
 *
 * @property xmlEncoded whether the data is XML-encoded.
 * @property data parameters that can be used for running a VPAID ad.
 */
@Suppress("CanBeParameter")
internal class AdParameters(
    val xmlEncoded: Boolean?,
    val data: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag is written as a single 0, otherwise 1 followed by the value.
        if (xmlEncoded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (xmlEncoded) 1 else 0)
        }
        parcel.writeString(data)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable mechanism can find it.
     */
    companion object CREATOR : Parcelable.Creator<AdParameters> {
        /**
         * Fields are read in the order written: the presence flag, then the flag value if present,
         * then data, which must not be null.
         */
        override fun createFromParcel(parcel: Parcel) = AdParameters(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<AdParameters?>(size)
    }

}
