/*
 * Holds one video's data for display in Compose: text, media URLs, counters, flags and episode and
 * season numbers. Every field is nullable and has no default, so callers must pass each one and
 * renderers must handle null.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.history.Author
import gpm.tnt_premier.objects.history.Category
import gpm.tnt_premier.objects.history.Tv
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class VideoUiModel(
    val ageRestriction: String?,
    val allTags: ImmutableList<Any>?,
    val author: Author?,
    val category: Category?,
    val commentEditors: String?,
    val commentsCount: Int?,
    val createdTs: String?,
    val description: String?,
    val descriptionEditors: String?,
    val duration: Int?,
    val embedUrl: String?,
    val episode: Int?,
    val hashtags: ImmutableList<Any>?,
    val hits: Int?,
    val html: String?,
    val id: String?,
    val isAdult: Boolean?,
    val isLivestream: Boolean?,
    val isOfficial: Boolean?,
    val pictureUrl: String?,
    val publicationTs: String?,
    val season: Int?,
    val thumbnailUrl: String?,
    val title: String?,
    val titleForPlayer: String?,
    val trackId: Any?,
    val tv: Tv?,
    val videoUrl: String?,
)
