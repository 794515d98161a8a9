/*
 * Carries the contents of an info dialog across Android components through hand-written Parcelable
 * code: type, title, message, button labels, an optional Serializable payload and a market id.
 * writeToParcel and createFromParcel in the CREATOR companion must handle the same seven fields in
 * the same order. A Parcel stores values by position, not by name.
 */
package one.premier.features.tv.domain.entity.routData

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class InfoDialogData(
    val type: String = "",
    val title: String? = "",
    val message: String? = "",
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val transitData: Serializable? = null,
    val marketId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads back. Adding or
     * reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positiveButtonText)
        dest.writeString(negativeButtonText)
        // The payload goes through Java serialization, so the object and everything it references
        // must be Serializable or the write throws.
        dest.writeSerializable(transitData)
        dest.writeString(marketId)
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<InfoDialogData> {
        override fun createFromParcel(parcel: Parcel): InfoDialogData {
            val type = parcel.readString()
            val title = parcel.readString()
            val message = parcel.readString()
            val positiveButtonText = parcel.readString()
            val negativeButtonText = parcel.readString()
            val transitData = parcel.readSerializable()
            val marketId= parcel.readString()
            return InfoDialogData(
                type = type!!,
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                transitData = transitData,
                marketId = marketId,
            )
        }

        override fun newArray(size: Int): Array<InfoDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
