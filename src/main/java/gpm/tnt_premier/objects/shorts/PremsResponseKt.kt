/*
 * Turns one PremsItems into a ShortVideo by building a share link from its video and content ids
 * and copying metadata into ShortTvData and FilmType.
 */
package gpm.tnt_premier.objects.shorts

import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.ShortTvData
import gpm.tnt_premier.objects.ShortVideo

/**
 * For example, videoId "42" and umaId "7" give a link ending "?video_id=42&content_id=7", and a
 * null umaId is written as "content_id=null".
 */
fun mapPremsItemToShortVideo(item: PremsItems): ShortVideo {
    val to = item.videoId
    val ct = "video_id=${item.videoId}"
    val ci = "content_id=${item.metainfo.umaId}"
    val data = "https://redirect.appmetrica.yandex.com/serve/TRACKING_ID?" + ct + "&" + ci
    return ShortVideo(
        shareUrl = data,
        videoId = to,
        tvData = ShortTvData(
            id = item.metainfo.umaId?.toLong(),
            name = item.metainfo.name,
            type = FilmType(
                id = item.metainfo.type?.id?.toString(),
                name = item.metainfo.type?.name,
                title = item.metainfo.type?.title,
            ),
            genres = item.metainfo.genres,
        ),
        thumbnail = item.splash,
        slug = item.metainfo.slug
    )
}
