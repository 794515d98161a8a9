/*
 * Mutable holder for the current programme's title, subtitle, poster URL and media id, every field
 * nullable.
 */
package gpm.tnt_premier.domain.entity.details.channel

data class CurrentProgrammData(
    var title: String? = null,
    var subtitle: String? = null,
    var posterUrl: String? = null,
    var mediaId: String? = null
)
