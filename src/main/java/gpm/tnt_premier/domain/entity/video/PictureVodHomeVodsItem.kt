package gpm.tnt_premier.domain.entity.video

import K8.b

/**
 * Three independent nullable lists; any one may be null while others are set.
 */
data class PictureVodHomeVodsItem(
    @b("ads")
    val ads: List<String>?,

    @b("posters")
    val posters: List<String>?,

    @b("drafts")
    val drafts: List<String>?,
)
