/*
 * Holds one broadcast program's display texts, progress value and current-program flag. It writes
 * them to a Parcel as flat primitives in declaration order.
 */
package one.premier.tvchannelsmenu.presentationlayer.model

import android.os.Parcel
import android.os.Parcelable

data class TvChannelProgramItem(
    val id: String,
    val title: String,
    val dayOfWeekProgram: String,
    val timePeriod: String,
    val remainingDuration: String,
    val progressPercent: Float,
    val isCurrentProgram: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(dayOfWeekProgram)
            writeString(timePeriod)
            writeString(remainingDuration)
            // Written as a raw float, so the value passes through unchanged, with no range check
            // on write or read.
            writeFloat(progressPercent)
            // Stored as 1 or 0, and any non-zero int reads back as true.
            writeInt(if (isCurrentProgram) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvChannelProgramItem> {
            override fun createFromParcel(parcel: Parcel): TvChannelProgramItem {
                return with(parcel) {
                    TvChannelProgramItem(
                        id = readString()!!,
                        title = readString()!!,
                        dayOfWeekProgram = readString()!!,
                        timePeriod = readString()!!,
                        remainingDuration = readString()!!,
                        progressPercent = readFloat(),
                        isCurrentProgram = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<TvChannelProgramItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
