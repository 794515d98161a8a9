/*
 * Describes one channel entry and writes it into a Parcel together with its group, optional
 * current program and player info. Nested objects are written inline by their own writeToParcel
 * and read back by their CREATOR from the same parcel, so each one must consume exactly what it
 * wrote.
 */
package one.premier.tvchannelsmenu.presentationlayer.model

import android.os.Parcel
import android.os.Parcelable

data class TvChannelItem(
    val id: String,
    val channelGroup: TvChannelsGroupItem,
    val title: String,
    val logoUrl: String,
    val currentProgram: TvChannelProgramItem?,
    val isNeedSubscription: Boolean,
    val playerInfo: PlayerInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            channelGroup.writeToParcel(dest, flags)
            writeString(title)
            writeString(logoUrl)
            // The nullable program is prefixed by a flag. A 0 means it is absent and nothing
            // follows, and a 1 means its fields follow.
            if (currentProgram == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currentProgram.writeToParcel(dest, flags)
            }
            writeInt(if (isNeedSubscription) 1 else 0)
            playerInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvChannelItem> {
            override fun createFromParcel(parcel: Parcel): TvChannelItem {
                return with(parcel) {
                    TvChannelItem(
                        id = readString()!!,
                        channelGroup = TvChannelsGroupItem.CREATOR.createFromParcel(this),
                        title = readString()!!,
                        logoUrl = readString()!!,
                        currentProgram = if (readInt() != 0) TvChannelProgramItem.CREATOR.createFromParcel(this) else null,
                        isNeedSubscription = readInt() != 0,
                        playerInfo = PlayerInfo.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<TvChannelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
