/*
 * Packs a video id and an optional playlist id into bytes using Android Parcel marshalling, and
 * restores them. toByteArray writes the fields into a pooled parcel and returns its raw bytes.
 * fromByteArray unmarshalls those bytes and rebuilds the object through the Parcelize-generated
 * CREATOR.
 */
package ru.renritec.player.offline.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DownloadWrapper(val videoId: String, val playlistId: String?) : Parcelable {

    fun toByteArray(): ByteArray {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        val array = parcel.marshall()
        // recycle returns the parcel to the pool, so it has to come after marshall has copied the
        // bytes out.
        parcel.recycle()
        return array
    }

    companion object {

        fun fromByteArray(bytes: ByteArray): DownloadWrapper {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the creator reads the fields.
            parcel.setDataPosition(0)

            // CREATOR is looked up by reflection; a missing or foreign value is rejected below.
            @Suppress("UNCHECKED_CAST")
            val creator = DownloadWrapper::class.java
                .getDeclaredField("CREATOR")
                .get(null) as? Parcelable.Creator<DownloadWrapper>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class " +
                            DownloadWrapper::class.simpleName
                )
            return creator.createFromParcel(parcel).also {
                parcel.recycle()
            }
        }
    }
}
