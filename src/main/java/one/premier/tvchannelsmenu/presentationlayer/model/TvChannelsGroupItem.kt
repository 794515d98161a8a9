/*
 * Describes a channel group as an ITvChannelGroupItem and writes its five constructor values to a
 * Parcel in declaration order.
 */
package one.premier.tvchannelsmenu.presentationlayer.model

import android.os.Parcel
import android.os.Parcelable
import gpm.tnt_premier.objects.channels.ITvChannelGroupItem

data class TvChannelsGroupItem(
    override val pageId: Int,
    override val channelGroupId: Int,
    override val pageUrl: String?,
    val title: String,
    val imageUrl: String
) : ITvChannelGroupItem, Parcelable {

    // Идентификатор вычисляется один раз при создании
    override val id: String = super.generateId()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The id is not written. Reading runs the constructor again, so generateId runs again
            // for the rebuilt object.
            writeInt(pageId)
            writeInt(channelGroupId)
            // pageUrl may be null, and unlike title and imageUrl it is read back without an
            // assertion.
            writeString(pageUrl)
            writeString(title)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvChannelsGroupItem> {
            override fun createFromParcel(parcel: Parcel): TvChannelsGroupItem {
                return with(parcel) {
                    TvChannelsGroupItem(
                        pageId = readInt(),
                        channelGroupId = readInt(),
                        pageUrl = readString(),
                        title = readString()!!,
                        imageUrl = readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TvChannelsGroupItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
