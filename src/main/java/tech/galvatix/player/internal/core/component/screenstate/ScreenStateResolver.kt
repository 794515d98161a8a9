package tech.galvatix.player.internal.core.component.screenstate

/**
 * Holds the player's current [ScreenState], shared by all components.
 */
internal object ScreenStateResolver {

    @get:JvmName("currentScreenState")
    @set:JvmName("updateScreenState")
    var screenState: ScreenState = ScreenState.PORTRAIT

    fun getScreenState(): ScreenState = screenState

    /** Fullscreen, landscape. */
    fun isFL(): Boolean = screenState == ScreenState.FULLSCREEN_LANDSCAPE

    @get:JvmName("fullscreenLandscape")
    val isFL: Boolean
        get() = isFL()

    /** Fullscreen, portrait. */
    fun isFP(): Boolean = screenState == ScreenState.FULLSCREEN_PORTRAIT

    @get:JvmName("fullscreenPortrait")
    val isFP: Boolean
        get() = isFP()

    /** The usual (not fullscreen) portrait screen. */
    fun isPortrait(): Boolean = screenState == ScreenState.PORTRAIT

    @get:JvmName("portrait")
    val isPortrait: Boolean
        get() = isPortrait()

    fun isFullscreen(): Boolean = isFL() || isFP()

    @get:JvmName("fullscreen")
    val isFullscreen: Boolean
        get() = isFullscreen()

    /** The component event for the current state: 27 for fullscreen, 28 for the usual screen. */
    fun asEvent(): Int = if (isFullscreen()) 27 else 28
}
