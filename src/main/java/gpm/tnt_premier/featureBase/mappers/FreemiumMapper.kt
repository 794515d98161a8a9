/*
 * Builds freemium badge data (label text, text color, background color) for a film video or a card
 * group item, returning null when no badge should show. Colors pass through ColorMapper from the
 * most specific config value to a color resource default.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.entity.ColorSharpCodeFixer
import gpm.tnt_premier.domain.entity.video.FreemiumFilmVideoChecker
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.FreemiumViewData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import javax.inject.Inject

class FreemiumMapper @Inject constructor(
        private val freemiumFilmVideoChecker: FreemiumFilmVideoChecker,
        private val colorMapper: ColorMapper,
        private val colorSharpCodeFixer: ColorSharpCodeFixer
) {

    fun mapToFreemium(
            filmVideo: FilmVideo,
            freemium: AppConfig.Freemium.FreemiumFilmVideoTag?,
            needShowFreemium: Boolean
    ): FreemiumViewData? {
        // Both the show flag and a freemium config are required before any tag lookup.
        if (!needShowFreemium || freemium == null) return null
        // Only a tag found by FreemiumFilmVideoChecker produces a badge; no match falls through to
        // null.
        freemiumFilmVideoChecker.findFreemiumTag(filmVideo, freemium)?.let { freemiumConfig ->
            val labelText = freemiumConfig.label?.name.orEmpty()
            // The tag's own color after ColorSharpCodeFixer comes first, then the shared freemium
            // color, then text_white.
            val labelTextColor = colorMapper.mapColor(
                R.color.text_white, colorSharpCodeFixer.fix(freemiumConfig.label?.textColor),
                    freemium.colors?.labelTextColor
            )
            // Same order for the background, ending at freemium_background.
            val backgroundColor = colorMapper.mapColor(
                R.color.freemium_background, colorSharpCodeFixer.fix(freemiumConfig.label?.bgColor),
                    freemium.colors?.backgroundColor
            )
            return FreemiumViewData(
                label = labelText,
                labelTextColor = labelTextColor,
                backgroundColor = backgroundColor
            )
        }
        return null
    }

    fun mapToFreemium(
            cardgroupItem: ResultsItemCardgroup?,
            freemiumConfig: AppConfig.Freemium.FreemiumCardgroup?,
            needShowFreemium: Boolean
    ): FreemiumViewData? {
        if (!needShowFreemium) return null
        // A badge needs a configured externalCode; a null config or code skips to the final null.
        freemiumConfig?.externalCode?.let { externalCode ->
            cardgroupItem?.externalIds?.find { it.code == externalCode } ?: return null
            val labelText = freemiumConfig.label.orEmpty()
            // Unlike the film video path, colors come only from this card group config, with no
            // sharp code fixer step.
            val labelTextColor = colorMapper.mapColor(
                    R.color.text_white, freemiumConfig.colors?.labelTextColor
            )
            val backgroundColor = colorMapper.mapColor(
                    R.color.freemium_background, freemiumConfig.colors?.backgroundColor
            )
            return FreemiumViewData(
                    label = labelText,
                    labelTextColor = labelTextColor,
                    backgroundColor = backgroundColor
            )
        }
        return null
    }
}
