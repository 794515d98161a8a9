package tech.galvatix.player.pub.config

import android.app.Activity
import tech.galvatix.player.common.presentation.service.NotificationConfig
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.model.Profile
import tech.galvatix.player.pub.model.QualityNameVariant
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Settings shared by the mobile ([UmaConfig]) and TV player configs. An instance is built with a
 * [Builder]; the builder's values are copied when the config is built, so later builder changes
 * don't reach it. Nullable builder flags mean "not set", and the config resolves them to its
 * default.
 *
 * @property playWhenReady start playback as soon as the content is ready; null when never set.
 * @property providerConfig how the content provider reaches its server.
 * @property controlPanelHideTime time in ms after which the control panel hides.
 * @property hiddenElements mask of [MutableElement] flags; a set bit hides that element.
 * @property enableCaption whether captions are offered (hidden by [MutableElement.SUBTITLE_BUTTON]).
 */
public abstract class BaseUmaConfig protected constructor(builder: Builder<*, *>) {

    internal val playWhenReady: Boolean? = builder.playWhenReady
    internal val providerConfig: ProviderConfig = builder.providerConfig
    internal val controlPanelHideTime: Long = builder.controlPanelHideTime
    internal val hiddenElements: Long = builder.hiddenElements
    internal open val hasSeekPreview: Boolean = builder.hasSeekPreview ?: false
    internal val hasAdvert: Boolean = builder.hasAdvert
    internal val hasBackgroundPlayback: Boolean = builder.hasBackgroundPlayback
    internal val enableCaption: Boolean = MutableElement.getDisplaySubtitleButton(builder.hiddenElements)
    internal val enablePrevButton: Boolean? = builder.enablePrevButton
    internal val enableNextButton: Boolean? = builder.enableNextButton
    internal val processPrevButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? =
        builder.processPrevButtonEventFun
    internal val processNextButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? =
        builder.processNextButtonEventFun
    internal val isNeedLoadNextVideoAfterEnd: Boolean = builder.isNeedLoadNextVideoAfterEnd
    internal val notificationActivityClass: Class<out Activity>? = builder.notificationActivityClass
    internal val notificationConfig: NotificationConfig? = builder.notificationConfig
    internal val qualityNameVariant: @QualityNameVariant Int = builder.qualityNameVariant
    internal val profile: Profile? = builder.profile
    internal val shouldAddDefaultComponents: Boolean = builder.shouldAddDefaultComponents

    /**
     * Base of the config builders: each setter returns the concrete builder [B], and [build]
     * makes the concrete config [C].
     */
    public abstract class Builder<B : Builder<B, C>, C : BaseUmaConfig> {
        internal var playWhenReady: Boolean? = null
        internal var providerConfig: ProviderConfig = ProviderConfig.default()
        internal var controlPanelHideTime: Long = DEFAULT_CONTROL_PANEL_HIDE_TIME_MS
        internal var hiddenElements: Long = 0L
        internal var hasSeekPreview: Boolean? = null
        internal var hasAdvert: Boolean = false
        internal var hasBackgroundPlayback: Boolean = false
        internal var enablePrevButton: Boolean? = null
        internal var enableNextButton: Boolean? = null
        internal var processPrevButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null
        internal var processNextButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null
        internal var isNeedLoadNextVideoAfterEnd: Boolean = false
        internal var notificationActivityClass: Class<out Activity>? = null
        internal var notificationConfig: NotificationConfig? = null
        internal var qualityNameVariant: Int = QualityNameVariant.NAME_VARIANT_NUMBERS
        internal var profile: Profile? = null
        internal var shouldAddDefaultComponents: Boolean = true

        @Suppress("UNCHECKED_CAST")
        private val self: B get() = this as B

        public fun setPlayWhenReady(flag: Boolean): B = self.apply { playWhenReady = flag }

        public fun setProviderConfig(config: ProviderConfig): B = self.apply { providerConfig = config }

        public fun setControlPanelHideTime(timeMs: Long): B = self.apply { controlPanelHideTime = timeMs }

        /**
         * @param elements mask of [MutableElement] flags to hide.
         */
        public fun setHiddenElements(elements: Long): B = self.apply { hiddenElements = elements }

        public fun setHasAdvert(flag: Boolean): B = self.apply { hasAdvert = flag }

        public fun setQualityNameVariant(@QualityNameVariant variant: Int): B =
            self.apply { qualityNameVariant = variant }

        /**
         * Makes the config from the values set so far.
         */
        public abstract fun build(): C
    }

    private companion object {
        const val DEFAULT_CONTROL_PANEL_HIDE_TIME_MS = 2500L
    }
}
