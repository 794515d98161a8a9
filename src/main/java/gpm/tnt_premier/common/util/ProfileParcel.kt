/*
 * A profile record made Parcelable by @Parcelize; id is its only var, and restrictionItemId is its
 * only nullable field.
 */
package gpm.tnt_premier.common.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileParcel(
    var id: String,
    val title: String,
    val restriction: String,
    val restrictionItemId: String?,
    val restrictionItemTitle: String,
    val avatarId: Int,
    val avatarUrl: String,
    val hasPin: Boolean,
    val isMain: Boolean,
    val type: Int,
    val child: Boolean,
    val `protected`: Boolean,
) : Parcelable
