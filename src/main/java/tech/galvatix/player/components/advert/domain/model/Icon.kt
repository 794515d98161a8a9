package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * The Icon element represents information about an industry icon that can be rendered
 * while the creative is playing.
 *
 * @property program          The program ID the icon represents.
 * @property width            Width of icon.
 * @property height           Height of icon.
 * @property xPosition        Horizontal position of icon: "left", "right" or pixel position.
 * @property yPosition        Vertical position of icon: "top", "bottom" or pixel position.
 * @property duration         Duration of icon in "HH:MM:SS" format.
 * @property offset           The starting offset of icon in "HH:MM:SS" or percentage ("20%") format.
 * @property apiFramework     The framework based on creativeType.
 * @property staticResource   Static resource of icon image.
 * @property iFrameResource   URL for iframe resource.
 * @property htmlResource     HTML for icon with embedded JavaScript.
 * @property iconClicks       Icon's click information.
 * @property iconViewTracking URL that should be pinged when the icon displays in a browser window.
 */
class Icon(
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
