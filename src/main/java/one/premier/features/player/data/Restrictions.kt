/*
 * Parcelable snapshot of restriction display state: show flags and times for a restriction notice
 * and an age restriction, the list of notices, and the current notice's index and times.
 */
package one.premier.features.player.data

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

/**
 * Defaults mean nothing is shown: both flags are false, all times are zero, the notice list is an
 * empty persistent list, and the index is 0.
 */
@Parcelize
data class Restrictions(
    val showRestrictionNotice: Boolean = false,
    val showRestrictionNoticeTime: Long = 0L,
    val showAgeRestriction: Boolean = false,
    val showAgeRestrictionTime: Long = 0L,
    val ageRestriction: String? = null,
    val restrictionNotices: ImmutableList<RestrictionNotice> = persistentListOf(),
    val trackNumber: Int? = null,
    val currentNoticeIndex: Int = 0,
    val currentNoticeTimeMillis: Long = 0L,
    val currentAgeTimeMillis: Long = 0L,
    val title: String? = null,
) : Parcelable
