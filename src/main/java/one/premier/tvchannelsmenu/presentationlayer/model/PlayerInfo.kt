/*
 * Carries the data needed to start a channel's player and writes it into a Parcel by hand.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package one.premier.tvchannelsmenu.presentationlayer.model

import android.os.Parcel
import android.os.Parcelable
import gpm.tnt_premier.objects.channels.ValvoroLink

data class PlayerInfo(
    val channelDescription: String,
    val isValvoro: Boolean,
    val valvoroLinks: List<ValvoroLink>,
    val umaLiveVideoId: String?,
    val slug: String,
    val vodId: String,
    val mediaId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(channelDescription)
            // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero value
            // reads back as true.
            writeInt(if (isValvoro) 1 else 0)
            // The list is length-prefixed. Two links write 2 and then two serializable entries,
            // and the reader calls readSerializable twice.
            writeInt(valvoroLinks.size)
            valvoroLinks.forEach { writeSerializable(it) }
            // This is the only nullable string, so it is read back without the non-null assertion
            // the other strings use.
            writeString(umaLiveVideoId)
            writeString(slug)
            writeString(vodId)
            writeString(mediaId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerInfo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PlayerInfo {
                return with(parcel) {
                    PlayerInfo(
                        channelDescription = readString()!!,
                        isValvoro = readInt() != 0,
                        valvoroLinks = mutableListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readSerializable())
                            }
                        } as List<ValvoroLink>,
                        umaLiveVideoId = readString(),
                        slug = readString()!!,
                        vodId = readString()!!,
                        mediaId = readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<PlayerInfo?> {
                return arrayOfNulls(size)
            }
        }

        /** Пустая информация о плеере. */
        val EMPTY = PlayerInfo("", false, emptyList(), "", "", "", "")
    }
}
