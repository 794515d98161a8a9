package tech.galvatix.player.pub.config

import tech.galvatix.player.pub.component.MutableElement

/**
 * Settings of the mobile player, built with [Builder]. The button flags come from the hidden
 * elements mask ([MutableElement]); [UmaPlayer][tech.galvatix.player.pub.UmaPlayer] may still
 * turn the PiP and fullscreen buttons off.
 *
 * @property skinColor colour of the player's controls; null keeps the default colours.
 * @property brightnessControl, volumeControl 0 turns the gesture control off.
 * @property endScreen what the end of playback offers: 0 a repeat button, 1 a play button.
 */
public class UmaConfig internal constructor(builder: Builder) : BaseUmaConfig(builder) {

    internal val skinColor: Int? = builder.skinColor
    internal val paintableElements: Int? = builder.paintableElements
    internal val brightnessControl: Int = builder.brightnessControl
    internal val volumeControl: Int = builder.volumeControl
    internal val attachToRootInFullscreen: Boolean = builder.attachToRootInFullscreen
    internal var hasFullscreen: Boolean = MutableElement.getDisplayFullscreen(builder.hiddenElements)
    internal var hasPipButton: Boolean = MutableElement.getDisplayPipButton(builder.hiddenElements)
    internal val hasQualityButton: Boolean = MutableElement.getDisplayQualityButton(builder.hiddenElements)
    internal val hasQuickSeek: Boolean = MutableElement.getDisplayQuickSeek(builder.hiddenElements)
    internal val hasControlPanelOverlay: Boolean = MutableElement.getDisplayControlsOverlay(builder.hiddenElements)
    internal val fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)? = builder.fullscreenRequireFun
    internal val advertiserTransitionCallback: ((String) -> Unit)? = builder.advertiserTransitionCallback
    internal val endScreen: Int = builder.endScreen

    public class Builder : BaseUmaConfig.Builder<Builder, UmaConfig>() {
        internal var skinColor: Int? = null
        internal var paintableElements: Int? = null
        internal var brightnessControl: Int = 0
        internal var volumeControl: Int = 0
        internal var attachToRootInFullscreen: Boolean = true
        internal var fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)? = null
        internal var advertiserTransitionCallback: ((String) -> Unit)? = null
        internal var endScreen: Int = 0

        public fun setHasSeekPreview(flag: Boolean): Builder = apply { hasSeekPreview = flag }

        public fun setSkinColor(color: Int): Builder = apply { skinColor = color }

        /**
         * @param seekDelay step of the brightness gesture; 0 turns it off.
         */
        public fun setBrightnessControl(seekDelay: Int): Builder = apply { brightnessControl = seekDelay }

        public fun setAttachToRootInFullscreen(flag: Boolean): Builder = apply { attachToRootInFullscreen = flag }

        public override fun build(): UmaConfig = UmaConfig(this)
    }

    public companion object {

        /**
         * @return the default config: no autoplay, the default provider config.
         */
        @JvmStatic
        public fun default(): UmaConfig = Builder()
            .setPlayWhenReady(false)
            .setProviderConfig(ProviderConfig.default())
            .build()
    }
}
