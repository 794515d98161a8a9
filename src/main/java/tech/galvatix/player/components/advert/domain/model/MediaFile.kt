package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * MediaFile contains information about the video asset for use by the Ad assets.
 * Contains [id]          An ID to associate between multiple mezzanine files of the same creative.
 *          [delivery]    The delivery method, either streaming or progressive.
 *          [type]        The MIME type of the mediaFile. This attribute is not reliable.
 *                        Ad Assets are not required to set it to one of the listed values but it is expected.
 *          [width]       The width in pixels of the mediaFile. Will be 0 if the mediaFile type is audio or if
 *                        width/height is not used when delivering this asset ( e.g. program="2.0" vpaid).
 *          [height]      The height in pixels of the mediaFile. Will be 0 if the mediaFile type is audio or if
 *                        width/height is not used when delivering this asset ( e.g. program="2.0" vpaid).
 *          [bitrate]     The bitrate in kilobits per second.
 *          [minBitrate]  The min/max range of bitrates available if multiple bitrates are available.
 *          [maxBitrate]  The min/max range of bitrates available if multiple bitrates are available.
 *          [scalable]    Use the scalable attribute to signal that either
 *                        preserving the aspect ratio (default) or disregarding the aspect ratio
 *                        is acceptable when scaling this asset to fit the ad container.
 *          [maintainAspectRatio] Use the maintainAspectRatio attribute to signal that either
 *                                 preserving the aspect ratio (default) or disregarding the aspect ratio
 *                                 is acceptable when scaling this asset to fit the ad container.
 *          [codec]       This attribute is currently undefined and optional.
 *          [apiFramework] The API Framework necessary to run the asset.
 *                        Valid values are "VPAID" and "program (e.g. '1.0 [http://www.mraid.org]').
 *                        This element is required only when an API is required to execute the file (for example, a VPAID file).
 *                        Do not provide this element if an API is not being used.
 *          [url] The url to the asset.
 */
class MediaFile(
    val id: String?,
    val delivery: String,
    val type: String,
    val width: Int,
    val height: Int,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val codec: String?,
    val apiFramework: String?,
    val url: String
)
