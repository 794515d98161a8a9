package gpm.tnt_premier.handheld.presentationlayer.objects

import android.os.Parcel
import android.os.Parcelable

import gpm.tnt_premier.objects.account.Profile

class EditProfileArgs(
    val profile: Profile
) : ProfileOpenArgs() {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(profile)
    }

    companion object CREATOR : Parcelable.Creator<EditProfileArgs> {
        /**
         * Reads back the single field writeToParcel stores; the cast fails if the parcel holds
         * anything else.
         */
        override fun createFromParcel(parcel: Parcel) = EditProfileArgs(
            profile = parcel.readSerializable() as Profile,
        )

        override fun newArray(size: Int) = arrayOfNulls<EditProfileArgs>(size)
    }
}
