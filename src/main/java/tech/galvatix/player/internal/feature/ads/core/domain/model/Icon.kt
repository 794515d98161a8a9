package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing icon options.
 *
 * @property program program related to the ad.
 * @property width width of the icon.
 * @property height height of the icon.
 * @property xPosition horizontal position where the icon will be displayed.
 * @property yPosition vertical position where the icon will be displayed.
 * @property duration duration of the icon.
 * @property offset offset of the icon.
 * @property apiFramework API framework for the icon.
 * @property staticResource original static file.
 * @property iFrameResource original I-frame file.
 * @property htmlResource original HTML file.
 * @property iconClicks link information for the icon.
 * @property iconViewTracking URL to ping when the icon is finished rendering.
 */
@Suppress("CanBeParameter")
internal class Icon(
    val program: String,
    val width: Int,
    val height: Int,
    val xPosition: String,
    val yPosition: String,
    val duration: String?,
    val offset: String?,
    val apiFramework: String?,
    val staticResource: StaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val iconClicks: IconClicks?,
    val iconViewTracking: String?,
)
