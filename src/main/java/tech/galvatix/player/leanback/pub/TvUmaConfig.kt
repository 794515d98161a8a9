package tech.galvatix.player.leanback.pub

import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.ProviderConfig

/**
 * Класс настроек player.
 * Инстанс конструируется с помощью [Builder].
 *
 * @property hasDisableAdvertButton опция доступности управляющей кнопки рекламы в интерфейсе.
 *                                  Скрыта по умолчанию.
 * @property hasQualityButton опция доступности управляющей кнопки формата видео в интерфейсе.
 *                            По умолчанию отображается.
 * @property showTitle опция отображения заголовка.
 * @property showTitleFromApi опция отображения заголовка из API.
 */
public class TvUmaConfig internal constructor(builder: Builder) : BaseUmaConfig(builder) {

    /**
     * A builder value of null means the setter was never called, so the advert button stays
     * hidden.
     */
    internal var hasDisableAdvertButton: Boolean = builder.hasDisableAdvertButton ?: false
    /**
     * Seek preview is on unless the builder explicitly set it to false.
     */
    internal override val hasSeekPreview: Boolean = builder.hasSeekPreview ?: true
    /**
     * No null fallback here: the builder field is non-null and already defaults to true.
     */
    internal var hasQualityButton: Boolean = builder.hasQualityButton
    internal var showTitle: Boolean = builder.showTitle ?: true
    internal var showTitleFromApi: Boolean = builder.showTitleFromApi ?: true

    /**
     * Общедоступный класс-конструктор для [TvUmaConfig].
     */
    public class Builder : BaseUmaConfig.Builder<Builder, TvUmaConfig>() {
        /**
         * These flags are nullable so that "not set" can be told apart from false; the config
         * resolves null to its own default.
         */
        internal var hasDisableAdvertButton: Boolean? = null
        /**
         * Unlike the other flags, this one is non-null and shown by default.
         */
        internal var hasQualityButton: Boolean = true
        internal var showTitle: Boolean? = null
        internal var showTitleFromApi: Boolean? = null

        /**
         * Устанавливает доступность управляющей кнопки рекламы в интерфейсе.
         *
         * @param flag true, чтобы сделать кнопку доступной
         * @return builder в соответствии с шаблоном builder pattern
         */
        public fun setHasDisableAdvertButton(flag: Boolean): Builder = apply { hasDisableAdvertButton = flag }

        public fun setHasQualityButton(flag: Boolean): Builder = apply { hasQualityButton = flag }

        /**
         * Устанавливает доступность tooltip с таймлайн в интерфейсе.
         *
         * @param flag true, чтобы сделать tooltip доступным
         * @return builder в соответствии с шаблоном builder pattern
         */
        public fun setHasSeekPreview(flag: Boolean): Builder = apply { hasSeekPreview = flag }

        /**
         * Устанавливает доступность отображения заголовка.
         *
         * @param flag true, чтобы сделать заголовок видимым
         * @return builder в соответствии с шаблоном builder pattern
         */
        public fun setShowTitle(flag: Boolean): Builder = apply { showTitle = flag }

        /**
         * Устанавливает доступность отображения заголовка приходящего из API.
         *
         * @param flag true, чтобы сделать заголовок видимым
         * @return builder в соответствии с шаблоном builder pattern
         */
        public fun setShowTitleFromApi(flag: Boolean): Builder = apply { showTitleFromApi = flag }

        /**
         * @see BaseUmaConfig.Builder.build
         */
        public override fun build(): TvUmaConfig = TvUmaConfig(this)
    }

    public companion object {

        /**
         * @return [TvUmaConfig] по-умолчанию, создаётся через [Builder].
         */
        @JvmStatic
        public fun default(): TvUmaConfig {
            // The default config does not start playback on its own (playWhenReady is false) and
            // uses the default provider config.
            return TvUmaConfig.Builder()
                    .setPlayWhenReady(false)
                    .setProviderConfig(ProviderConfig.default())
                    .build()
        }
    }
}
