/*
 * The three settings selectors, made Parcelable by writing each constant's name and reading it
 * back with valueOf.
 */
package one.premier.features.player.settings.model

import android.os.Parcel
import android.os.Parcelable

enum class PlayerSettingsScreen: Parcelable {
    VideoQualitySelector,
    PlaybackSpeedSelector,
    TextTrackSelector;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<PlayerSettingsScreen> {

        override fun createFromParcel(parcel: Parcel): PlayerSettingsScreen {
            // Parcels store the name, so renaming a constant breaks reading older data. An unknown
            // name makes valueOf throw, and a null string fails the assertion.
            return PlayerSettingsScreen.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerSettingsScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerSettingsScreen> = Creator()
    }
}
