/*
 * Builds a settings object for a video's additional content from an option response, filling
 * defaults wherever the appearance block or one of its fields is absent. Instances come only from
 * newInstance, since the constructor is private. It reads OptionSuccess and its Appearance and
 * converts a few values through private helpers: color parsing, seconds to milliseconds, the
 * autostart flag and ad URL placeholder substitution. The mutable properties in the class body are
 * not set by the factory and start as null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model

import android.graphics.Color
import tech.galvatix.player.internal.feature.ads.consts.AdsConsts
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Appearance
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.Restriction
import tech.galvatix.player.internal.feature.random.random_parms.RandomParam
import tech.galvatix.player.uma.domain.model.track.TV

/**
 * Параметры дополнительного контента Uma.
 *
 * Черновой вариант класса.
 */
internal class DraftUmaAdditionalContentParams private constructor(
    val color: Int?,
    val viewerId: Int?,
    val videoId: String,
    val referer: String?,
    val adverts: Array<Advert>,
    val audioTrack: List<AudioTrack>?,
    val keepQuality: Boolean,

    val shouldAutoStart: Boolean,
    val thumbnailImageUrl: String?,
    val stepThumbnailPreview: Long,
    val showAgeRestriction: Boolean,
    val showAgeRestrictionTime: Int?,
    val showCropButton: Boolean,
    val showBackButton: Boolean,
    val allowThumbnailPreview: Boolean,
    val showButtonNextSeriesTime: Int,
    val frequencyThumbnailPreview: Long,
    val showRestrictionNotices: Boolean,
    val showRestrictionNoticesTime: Int?,
    val showTitle: Boolean?,
    val showTitleOnFullScreen: Boolean?,
    val seasonsSeriesMenuParameters: String? = null,
    val showSeasonsMenu: Boolean,
) {
    /**
     * These properties are left null by newInstance and can be assigned after construction.
     */
    var ageRestriction: String? = null
    var cuePoints: List<CuePoint>? = null
    var captionsCuePoint: CaptionsCuePoint? = null
    var captions: List<CaptionFromBack>? = null
    var tv: TV? = null
    var duration: Long? = null
    var title: String? = null
    var titleForPlayer: String? = null

    var restrictionNotices : List<Restriction>? = null

    companion object {
        private const val PUID62 = "{{puid62}}"
        private const val PUID63 = "{{puid63}}"
        private const val AUTOSTART_ON = "on"
        private const val AUTOSTART_ONLY_WITH_SOUND = "only_with_sound"

        /**
         * Returns true only for the exact strings "on" and "only_with_sound"; null, any other
         * value or a different letter case gives false.
         */
        private fun getAutoStartIntent(extendedAutoStart: String?): Boolean {
            return if (extendedAutoStart == AUTOSTART_ON || extendedAutoStart == AUTOSTART_ONLY_WITH_SOUND) true
            else false
        }

        /**
         * The appearance value is read as seconds and returned in milliseconds, e.g. 5 becomes
         * 5000; null, zero or a negative value falls back to 10000.
         */
        private fun getStepThumbnailPreviewSec(appearance: Appearance?): Long {
            val stepThumbnailPreviewSec = appearance?.stepThumbnailPreview
            return if (stepThumbnailPreviewSec != null && stepThumbnailPreviewSec > 0) stepThumbnailPreviewSec * 1000L
            else 10000L
        }

        /**
         * Unlike the step, this value is passed through unchanged; null, zero or a negative value
         * falls back to 200.
         */
        private fun getFrequencyThumbnailPreview(appearance: Appearance?): Long {
            val frequencyThumbnailPreview = appearance?.frequencyThumbnailPreview
            return if (frequencyThumbnailPreview != null && frequencyThumbnailPreview > 0) frequencyThumbnailPreview
            else 200L
        }

        /**
         * The "#" is prepended because the input carries only the hex digits, e.g. "ff0000"
         * becomes "#ff0000"; any parse exception gives null, so a bad color leaves the color unset
         * instead of failing construction.
         */
        private fun getParsedColor(color: String): Int? {
            return try {
                Color.parseColor("#$color")
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns a new array with one entry per input advert in the same order, and an empty
         * array for null input. Each urlTemplate goes through two passes, first PUID62 and then
         * PUID63, each filled from a RandomParam loaded with the matching AdsConsts map.
         */
        private fun setRandomParmsIfNeed(adverts: Array<Advert>?): Array<Advert> {
            val advertList = ArrayList<Advert>()

            adverts?.forEach { advert ->
                var advertWithPUID62: Advert
                // A RandomParam is built only when the placeholder is present. String.replace
                // swaps every occurrence, so all copies of the placeholder in one template get the
                // same value.
                if (advert.urlTemplate.contains(PUID62)) {
                    val randomParam = RandomParam().apply {
                        AdsConsts.mapPUID62.forEach { (key, values) -> addParam(key, values) }
                    }
                    // removeSurrounding strips the braces only when the value both starts with
                    // "{{" and ends with "}}", and otherwise leaves it as is. When randomParam is
                    // null, the placeholder stays in the template and an unchanged copy is used.
                    advertWithPUID62 = if (randomParam.randomParam != null) {
                        advert.copy(
                            urlTemplate = advert.urlTemplate.replace(
                                PUID62,
                                randomParam.randomParam.toString().removeSurrounding("{{", "}}")
                            )
                        )
                    } else advert.copy()
                } else advertWithPUID62 = advert

                val advertWithPUID63: Advert
                // Checks the output of the PUID62 pass, so a PUID63 placeholder introduced by that
                // substitution is replaced here as well.
                if (advertWithPUID62.urlTemplate.contains(PUID63)) {
                    val randomParam = RandomParam().apply {
                        AdsConsts.mapPUID63.forEach { (key, values) -> addParam(key, values) }
                    }
                    advertWithPUID63 = if (randomParam.randomParam != null) {
                        advertWithPUID62.copy(
                            urlTemplate = advertWithPUID62.urlTemplate.replace(
                                PUID63,
                                randomParam.randomParam.toString().removeSurrounding("{{", "}}")
                            )
                        )
                    } else advertWithPUID62.copy()
                } else advertWithPUID63 = advertWithPUID62

                advertList.add(advertWithPUID63)
            }
            return advertList.toTypedArray()
        }

        /**
         * videoId and keepQuality come from the caller; every other value is derived from option.
         */
        fun newInstance(
            videoId: String,
            option: OptionSuccess,
            keepQuality: Boolean
        ): DraftUmaAdditionalContentParams {
            // Placeholder substitution happens here, once per instance, so each new instance can
            // get different values.
            val adverts = setRandomParmsIfNeed(option.adverts)
            val audioTrack = option.audioTrack
            val appearance = option.appearance
            // Null when appearance or its color is missing or when parsing fails.
            val color = appearance?.color?.let { getParsedColor(it) }
            val shouldAutoStart = getAutoStartIntent(appearance?.extendedAutoStart)
            val thumbnailImageUrl = option.thumbnailUrl
            // An empty referer string is normalized to null, so consumers only need a null check.
            val referer =
                if (!option.referer.isNullOrEmpty()) option.referer
                else null
            val viewerId = option.viewer
            // Flags default to false when appearance or the field is missing, while the time
            // values below stay nullable.
            val showAgeRestriction = appearance?.showAgeRestriction ?: false
            val showAgeRestrictionTime = appearance?.showAgeRestrictionTime
            val showCropButton = appearance?.showCropVideoButton ?: false
            val showBackButton = appearance?.showBackButton ?: false
            val stepThumbnailPreview = getStepThumbnailPreviewSec(appearance)
            val allowThumbnailPreview = appearance?.allowThumbnailPreview ?: false
            // Unlike the other time values, this one defaults to 0 instead of null.
            val showButtonNextSeriesTime = appearance?.showButtonNextSeriesTime ?: 0
            val frequencyThumbnailPreview = getFrequencyThumbnailPreview(appearance)
            val showRestrictionNotices = appearance?.showRestrictionNotices ?: false
            val showRestrictionNoticesTime = appearance?.showRestrictionNoticesTime
            // The constructor accepts a nullable showTitle, but this factory always passes a
            // non-null value.
            val showTitle = appearance?.showTitle ?: false
            val showTitleOnFullScreen  = appearance?.showTitleOnFullScreen ?: false
            val seasonsSeriesMenuParameters = appearance?.seasonsSeriesMenuParameters
            val showSeasonsMenu = appearance?.showSeasonsMenu ?: false
            return DraftUmaAdditionalContentParams(
                color = color,
                viewerId = viewerId,
                videoId = videoId,
                referer = referer,
                adverts = adverts,
                audioTrack = audioTrack,
                keepQuality = keepQuality,

                shouldAutoStart = shouldAutoStart,
                thumbnailImageUrl = thumbnailImageUrl,
                stepThumbnailPreview = stepThumbnailPreview,
                showAgeRestriction = showAgeRestriction,
                showAgeRestrictionTime = showAgeRestrictionTime,
                showCropButton = showCropButton,
                showBackButton = showBackButton,
                allowThumbnailPreview = allowThumbnailPreview,
                showButtonNextSeriesTime = showButtonNextSeriesTime,
                frequencyThumbnailPreview = frequencyThumbnailPreview,
                showRestrictionNotices = showRestrictionNotices,
                showRestrictionNoticesTime = showRestrictionNoticesTime,
                showTitle = showTitle,
                showTitleOnFullScreen = showTitleOnFullScreen,
                seasonsSeriesMenuParameters = seasonsSeriesMenuParameters,
                showSeasonsMenu = showSeasonsMenu
            )
        }
    }
}
