package tv.valvoro.ads.entries

import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings

/**
 * Sealed, so a when over Ad covers exactly Vast, Yandex and Nsk. Their constructors are private,
 * so instances come only from each type's Builder.
 */
sealed class Ad {
    /**
     * Each position is a single object, so checks can use `is` or equality without comparing
     * fields.
     */
    sealed class Position {
        object Preroll : Position()
        object Pauseroll : Position()
        object Midroll : Position()
    }

    /**
     * Parameters related to the ad.
     *
     * @property [vastUrl] Ad URL to load an ad.
     * @property [vastWrapperLimit] The trust level for wrapped ads.
     * This value determines how many times ad system redirects the player to obtain an ad.
     * @property [isSoftwareRender] 'true' to enable software rendering. `false` to disable software rendering.
     * @property [isMidrollSkippable] 'true' to enable automatic mid-roll ad skipping
     */
    class Vast private constructor(
        val vastUrl: String,
        val vastWrapperLimit: Int?,
        val isSoftwareRender: Boolean,
        val isUseMultiVast: Boolean,
        val isMidrollSkippable: Boolean,
        val isAdGoToWarningEnabled: Boolean,
        val userAgent: String,
        val allowedAdvertDomains: List<String>,
        val vastViewOverlayProducer: (() -> VastViewOverlay)?,
        val onURLClick: (String) -> Unit,
        val adConfirmation: ((((Boolean) -> Unit)) -> Unit)?,
        val creativeQuality: CreativeQuality,
        val googleAdId: String?,
        val ruid: String?,
    ) : Ad() {
        /**
         * Only the URL is required. Every other field has a default here, and build() never
         * rejects missing settings.
         */
        class Builder(private val vastUrl: String) {
            /**
             * Null means no nesting limit was given. The setter takes a non-null Int, so once set,
             * it cannot be cleared back to null on this builder.
             */
            private var vastWrapperLimit: Int? = null

            private var softwareRender: Boolean = false

            private var useMultiVast: Boolean = false

            private var vastViewOverlayProducer: (() -> VastViewOverlay)? = null

            /**
             * Stays null unless setAdConfirmation is called, so Vast.adConfirmation is null when
             * no confirmation handler was supplied.
             */
            private var adConfirmation: ((((Boolean) -> Unit)) -> Unit)? = null

            private var googleAdId: String? = null

            private var ruid: String? = null

            /**
             * Mid-roll skipping and the click warning both start enabled, so callers must switch
             * them off explicitly.
             */
            private var midrollSkippable: Boolean = true

            private var adGoToWarningEnabled: Boolean = true

            private var userAgent: String = ""

            private var allowedAdvertDomains: List<String> = emptyList()

            /**
             * A no-op default keeps onURLClick non-null, so a click with no handler set does
             * nothing.
             */
            private var onURLClick: (String) -> Unit = {}

            private var creativeQuality: CreativeQuality = CreativeQuality()

            /**
             * Set the trust level for wrapped ads.
             * This value determines how many times SDK redirects the player to obtain an ad.
             */
            fun setVastWrapperNestingLimit(vastWrapperLimit: Int) = apply { this.vastWrapperLimit = vastWrapperLimit }

            /**
             * Set the software render. `true` to enable, `false` to disable.
             */
            fun setIsSoftwareRender(isSoftwareRender: Boolean) = apply { softwareRender = isSoftwareRender }

            /**
             * Set the useMultiVast. `true` to enable, `false` to disable.
             */
            fun setIsUseMultiVast(isUseMultiVast: Boolean) = apply { useMultiVast = isUseMultiVast }

            /**
             * Set the Automatic skip injection for midroll banners.`true` to enable, `false` to disable.
             */
            fun setIsAdSkippable(isMidrollSkippable: Boolean) = apply { this.midrollSkippable = isMidrollSkippable }

            /**
             * Whether to show a warning when user tries to follow the VAST click url
             *
             * `false` - don't show warning
             */
            fun setIsAdGoToWarningEnabled(isAdGoToWarningEnabled: Boolean) =
                apply { this.adGoToWarningEnabled = isAdGoToWarningEnabled }

            /**
             * User agent used in requests.
             */
            fun setUserAgent(userAgent: String) = apply { this.userAgent = userAgent }

            /**
             * Limit the domains enabled for the VAST click link.
             */
            fun setAllowedAdvertDomains(allowedAdvertDomains: List<String>) =
                apply { this.allowedAdvertDomains = allowedAdvertDomains }

            /**
             * Set the overlay producer. The overlay is shown during the playback of an ad.
             */
            fun setOverlayProducer(vastViewOverlayProducer: () -> VastViewOverlay) =
                apply { this.vastViewOverlayProducer = vastViewOverlayProducer }

            /**
             * Set the handler for ad url click.
             */
            fun setUrlClickHandler(onURLClick: (String) -> Unit) = apply { this.onURLClick = onURLClick }

            /**
             * Set the confirmation handler for ad url click.
             * [adConfirmation] is a function that accepts a callback with an argument (isConfirmed)
             *                  and leaves the confirmation responsibility to the user
             *      For example:
             *  ```
             *  adConfirmation = { actionConfirmation ->
             *             AlertDialog.Builder(context).apply {
             *                 setMessage("Go to advert url?")
             *                 setPositiveButton("OK"
             *                 ) { dialog, which ->
             *                      actionConfirmation(true)
             *                 }
             *                 setNegativeButton("Cancel"
             *                 ) { dialog, which ->
             *                      actionConfirmation(false)
             *                 }
             *               }.show()
             *         },
             *  ```
             */
            fun setAdConfirmation(adConfirmation: ((((Boolean) -> Unit)) -> Unit)) =
                apply { this.adConfirmation = adConfirmation }

            /**
             * Set the maximum creative quality for media.
             *
             * Must be called before [build]
             */
            fun setMaxCreativeQuality(bitrate: Int? = null, width: Int? = null, height: Int? = null) = apply {
                // The setter takes bitrate first but CreativeQuality is built as width, height,
                // bitrate, so keep these positional arguments in this order. Each call replaces
                // the whole value, so a dimension left out becomes null instead of keeping an
                // earlier setting.
                creativeQuality = CreativeQuality(width, height, bitrate)
            }

            /**
             * Set the google ad id. The google ad id is used to identify the user.
             */
            fun setGoogleAdId(googleAdId: String) = apply { this.googleAdId = googleAdId }

            /**
             * Set the RuID. The RuID is used to identify the user.
             */
            fun setRuid(ruid: String) = apply { this.ruid = ruid }

            /**
             * Builds from the builder's current state. Calling it again after more setters gives a
             * new Vast, while earlier instances keep the values they were built with.
             */
            fun build(): Vast =
                Vast(
                    vastUrl = vastUrl,
                    vastWrapperLimit = vastWrapperLimit,
                    isSoftwareRender = softwareRender,
                    isUseMultiVast = useMultiVast,
                    isMidrollSkippable = midrollSkippable,
                    isAdGoToWarningEnabled = adGoToWarningEnabled,
                    userAgent = userAgent,
                    allowedAdvertDomains = allowedAdvertDomains,
                    vastViewOverlayProducer = vastViewOverlayProducer,
                    onURLClick = onURLClick,
                    adConfirmation = adConfirmation,
                    creativeQuality = creativeQuality,
                    googleAdId = googleAdId,
                    ruid = ruid
                )
        }
    }

    class Yandex private constructor(
        val yandexAdsNetworkPageId: String,
        val yandexAdsNetworkCategory: String?,

        val mustaches: Map<String, String>
    ) : Ad() {
        /**
         * Every value is fixed in the constructor, and there are no setters. The category may be
         * null, and mustaches default to an empty map.
         */
        class Builder(
            private val yandexAdsNetworkPageId: String,
            private val yandexAdsNetworkCategory: String?,
            private val mustaches: Map<String, String> = emptyMap()
        ) {
            /**
             * Each call creates a new Yandex holding the same constructor values.
             */
            fun build(): Yandex =
                Yandex(
                    yandexAdsNetworkPageId = yandexAdsNetworkPageId,
                    yandexAdsNetworkCategory = yandexAdsNetworkCategory,
                    mustaches = mustaches,
                )
        }
    }

    class Nsk private constructor(
        val nskSettings: NskSettings,
        val isDebugEnvironment: Boolean,
        val googleAdId: String?,
    ) : Ad() {
        class Builder(
            private val nskSettings: NskSettings,
        ) {
            /**
             * False unless setIsDebugEnvironment is called.
             */
            private var debugEnvironment: Boolean = false

            private var googleAdId: String? = null

            /** Google advertising id*/
            fun setGoogleAdId(googleAdId: String) = apply { this.googleAdId = googleAdId }

            /** Set preroll is a debug. Default value is false*/
            fun setIsDebugEnvironment(isDebugEnvironment: Boolean) =
                apply { debugEnvironment = isDebugEnvironment }

            /**
             * googleAdId stays null here unless setGoogleAdId was called before build.
             */
            fun build(): Nsk =
                Nsk(
                    nskSettings = nskSettings,
                    isDebugEnvironment = debugEnvironment,
                    googleAdId = googleAdId,
                )
        }
    }
}
