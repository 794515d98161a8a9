package gpm.tnt_premier.handheld.presentationlayer.objects

import android.os.Parcel

import gpm.tnt_premier.objects.account.Profile

import kotlinx.parcelize.Parceler

class EditProfileArgs(
    val profile: Profile
) : ProfileOpenArgs() {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<EditProfileArgs> {
        override fun EditProfileArgs.write(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(profile)
        }

        /**
         * Reads back the single field write stores; the cast fails if the parcel holds
         * anything else.
         */
        override fun create(parcel: Parcel) = EditProfileArgs(
            profile = parcel.readSerializable() as Profile,
        )
    }
}
