/*
 * Lists selectable video qualities with pixel heights and parcels each by its constant name. The
 * comparator orders by height ascending, so Auto and Lowest, both 0, tie below P144.
 */
package one.premier.base.player.quality

import android.os.Parcel
import android.os.Parcelable

import java.util.Comparator

enum class VideoQuality(val height: Int) : Parcelable {
    // Auto and Lowest carry no fixed height
    Auto(0),

    Lowest(0),

    K4(2160),
    K2(1440),
    P1080(1080),
    P720(720),
    P480(480),
    P360(360),
    P240(240),
    P144(144),
    ;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    //##region Static

    companion object {
        private val COMPARATOR = kotlin.Comparator<VideoQuality> { l, r -> l.height compareTo r.height }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoQuality> = VideoQualityCreator()

        val comparator: Comparator<VideoQuality>
            get() = COMPARATOR
    }

    //##endregion Static



    //##region VideoQualityCreator

    class VideoQualityCreator : Parcelable.Creator<VideoQuality> {

        /**
         * Reads back the name written by writeToParcel; a null string fails the !! check and an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = Array<VideoQuality?>(size){ null }
    }

    //##endregion VideoQualityCreator
}
