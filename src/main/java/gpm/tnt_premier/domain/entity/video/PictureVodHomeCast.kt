package gpm.tnt_premier.domain.entity.video

import K8.b

/**
 * A distinct type from PictureTvHomeChannelDetail, though both hold one nullable icons list.
 */
data class PictureVodHomeCast(
    @b("icons")
    val icons: List<String>?,
)
