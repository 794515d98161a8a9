package gpm.tnt_premier.objects.shorts

import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.ShortTvData
import gpm.tnt_premier.objects.ShortVideo

fun PremsItems.mapPremsItemToShortVideo(): ShortVideo {
    val to = this.videoId
    // Values are inserted without URL encoding; a null umaId yields "content_id=null".
    val ct = "video_id=${this.videoId}"
    val ci = "content_id=${this.metainfo.umaId}"
    val data = "https://redirect.appmetrica.yandex.com/serve/TRACKING_ID?" + ct + "&" + ci
    return ShortVideo(
        data = data,
        to = to,
        content = ShortTvData(
            id = this.metainfo.umaId?.toLong(),
            title = this.metainfo.name,
            type = FilmType(
                id = this.metainfo.type?.id.toString(),
                name = this.metainfo.type?.name,
                title = this.metainfo.type?.title,
            ),
            genres = this.metainfo.genres,
        ),
        thumbnail = this.splash,
        slug = this.metainfo.slug
    )
}
