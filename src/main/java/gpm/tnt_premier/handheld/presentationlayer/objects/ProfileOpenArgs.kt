/*
 * Sealed Parcelable base type; EditProfileArgs extends it with its own Parceler.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProfileOpenArgs : Parcelable
