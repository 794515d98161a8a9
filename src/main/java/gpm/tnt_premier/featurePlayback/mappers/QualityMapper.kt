/*
 * Turns the player's Quality list into rows for a quality picker. Items are ordered by their
 * shorter side and labelled through VideoQualityMapper, or with the auto label. The item equal to
 * currentQuality gets the accent colour. Rows that share a label are then collapsed. Colours come
 * through the delegated ResourceManager.
 */
package gpm.tnt_premier.featurePlayback.mappers

import gpm.tnt_premier.featureBase.mappers.VideoQualityMapper
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject
import kotlin.math.min

internal class QualityMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val videoQualityMapper: VideoQualityMapper,
) : ResourceManager by resourceManager {

    fun map(items: List<Quality>, currentQuality: Quality): List<QualityViewData> {
        // сортируем по возрастанию
        val qualities = items.sortedBy { min(it.width, it.height) }
            .map {
                val text = if (it == Quality.AUTO_QUALITY) {
                    mapAutoQuality()
                } else {
                    videoQualityMapper.mapQuality(min(it.width, it.height))
                }

                val textColor = if (it == currentQuality) {
                    getColor(R.color.text_accent)
                } else {
                    getColor(R.color.text_gray_light)
                }

                QualityViewData(text, textColor, it)
            }

        val filteredQualities = arrayListOf<QualityViewData>()

        // удаляем из списка одинаковые значения
        var prevQuality = ""
        // Walking backwards keeps the last item of each run of equal adjacent titles, and
        // inserting at index 0 keeps ascending order. For example, titles A, A, B become A (the
        // second one), B. Equal titles that are not adjacent are both kept.
        for (i in qualities.indices.reversed()) {
            val quality = qualities[i]
            if (quality.qualityTitle != prevQuality) {
                filteredQualities.add(0, quality)
                prevQuality = quality.qualityTitle
            }
        }

        return filteredQualities
    }

    fun mapAutoQuality(): String {
        return videoQualityMapper.mapAutoQuality()
    }
}
