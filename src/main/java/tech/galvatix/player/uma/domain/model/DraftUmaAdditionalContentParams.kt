package tech.galvatix.player.uma.domain.model

import android.graphics.Color
import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.uma.domain.model.option.success.Advert
import tech.galvatix.player.uma.domain.model.option.success.Appearance
import tech.galvatix.player.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint

/**
 * Дополнительные параметры для работы UMA при типе контента
 *
 * @property color Цвет из настроек оформления или null
 * @property viewerId id or null Идентификатор зрителя
 * @property videoId Идентификатор видео
 * @property referer null или url Реферер платформы
 * @property shouldAutoStart Ключ определяет режим авто-старта расширения,
 *                           false, если extendedAutoStart равен "off"
 * @property showAgeRestriction Нужно ли показывать окно с возрастным ограничением
 * @property showAgeRestrictionTime - После скольки показать окно
 * @property showSmokingRestriction Нужно ли показывать окно с возрастным ограничением от курения
 * @property showSmokingRestrictionTime - После скольки показать окно
 *
 * Генерируется из полученных от uma options
 */
internal class DraftUmaAdditionalContentParams private constructor(
    val color: Int?,
    val viewerId: Int?,
    val videoId: String,
    val referer: String?,
    val adverts: Array<Advert>?,
    val shouldAutoStart: Boolean,
    val thumbnailImageUrl: String?,
    val stepThumbnailPreview: Long,
    val showAgeRestriction: Boolean,
    val showAgeRestrictionTime: Int?,
    val allowThumbnailPreview: Boolean,
    val frequencyThumbnailPreview: Long,
    val showSmokingRestriction: Boolean,
    val showSmokingRestrictionTime: Int?,
) {

    /**
     * newInstance does not set these fields, so they stay null until assigned later.
     */
    var ageRestriction: String? = null

    var smokingRestriction: String? = null

    /** Точка субтитров */
    var captionsCuePoint: CaptionsCuePoint? = null

    /**
     * Субтитры, полученные с бэкенда
     */
    var captions: List<CaptionFromBack>? = null

    internal companion object {

        /**
         * Default step in milliseconds, used when the step from appearance is missing or not
         * positive.
         */
        private const val THUMBNAIL_PREVIEW_STEP = 10000L
        private const val THUMBNAIL_PREVIEW_FREQUENCY = 200L

        /** Генерация из полученных от uma options */
        fun newInstance(videoId: String, option: OptionSuccess): DraftUmaAdditionalContentParams =
            with(option) {
                // Only way to build an instance. An empty referer becomes null. Autostart is on
                // unless extendedAutoStart is exactly "off", which includes a missing appearance.
                DraftUmaAdditionalContentParams(
                    adverts = adverts,
                    color = appearance?.color?.let {
                        try {
                            // The color arrives as hex without '#'. An unparseable value gives a
                            // null color instead of failing.
                            Color.parseColor("#$it")
                        } catch (e: Exception) {
                            null
                        }
                    },
                    shouldAutoStart = appearance?.extendedAutoStart != "off",
                    showAgeRestrictionTime = appearance?.showAgeRestrictionTime,
                    frequencyThumbnailPreview = appearance?.frequencyThumbnailPreview?.let {
                        // A zero or negative frequency falls back to the default of 200.
                        if (it <= 0) THUMBNAIL_PREVIEW_FREQUENCY else it
                    } ?: THUMBNAIL_PREVIEW_FREQUENCY,
                    videoId = videoId,
                    referer = referer?.run { if (isEmpty()) null else referer },
                    viewerId = viewer,
                    thumbnailImageUrl = thumbnailUrl,
                    showSmokingRestrictionTime = appearance?.showSmokingRestrictionTime,
                    showSmokingRestriction = appearance?.showSmokingRestriction ?: false,
                    showAgeRestriction = appearance?.showAgeRestriction ?: false,
                    stepThumbnailPreview = (appearance?.stepThumbnailPreview?.let {
                        // The step arrives in seconds: 5 gives 5000 ms.
                        if (it > 0) it * 1000L else THUMBNAIL_PREVIEW_STEP
                    }) ?: THUMBNAIL_PREVIEW_STEP,
                    allowThumbnailPreview = appearance?.allowThumbnailPreview ?: false
                )
            }
    }
}
