/*
 * Parcelable pair of a recommendation's picture string and its media content source.
 */
package one.premier.features.player.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import one.premier.features.player.data.content.MediaContentSource

@Parcelize
data class RecommendationData(
    val picture: String,
    val mediaContentSource: MediaContentSource
) : Parcelable
