/*
 * Converts between two numbering schemes for video quality and builds the labels for a quality
 * picker. Downloader keys 3–6 map to settings indices 3–0 in reverse order. getQualityToNameMap
 * turns a table of key to size into a table of key to label and drops keys that have no known
 * name.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.content.Context
import android.text.format.Formatter
import android.util.SparseArray
import android.util.SparseLongArray
import gpm.tnt_premier.featureDownloads.R
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class QualityMapper @Inject constructor(
    private val context: Context,
    private val res: ResourceManager
) {

    // Качество загрузчика: 3 - 360p, 4 - 480p, 5 - 720p, 6 - 1080p.
    // Качество в настройках: 0 - 1080p, 1 - 720p, 2 - 480p, 3 - 360p.
    fun getSettingsQualityByUma(umaQuality: Int): Int? = when (umaQuality) {
        6 -> 0
        5 -> 1
        4 -> 2
        3 -> 3
        else -> null
    }

    /**
     * Reverses the mapping above, and any index outside 0–3 gives null.
     */
    fun getUmaQualityBySettings(settingsQuality: Int): Int? = when (settingsQuality) {
        0 -> 6
        1 -> 5
        2 -> 4
        3 -> 3
        else -> null
    }

    /**
     * Keys are folded from highest to lowest, but SparseArray.append falls back to a sorted put,
     * so the result still iterates in ascending key order. For example, sizes {3: 500 MB, 6: 2 GB}
     * give 3 mapped to the 360p string plus "(500 MB)" and 6 mapped to the 1080p string plus "(2
     * GB)".
     */
    fun getQualityToNameMap(qualityToSizeMap: SparseLongArray): SparseArray<String> {
        return (0 until qualityToSizeMap.size())
            .map { qualityToSizeMap.keyAt(it) }
            .sortedDescending()
            .fold(SparseArray<String>()) { qualityToNameMap, quality ->
                // Неизвестные качества пропускаются
                val qualityName = getQualityName(quality)
                if (qualityName != null) {
                    qualityToNameMap.append(
                        quality,
                        qualityName + " " + getTextSize(qualityToSizeMap.get(quality))
                    )
                }
                qualityToNameMap
            }
    }

    private fun getQualityName(quality: Int): String? {
        val qualityRes = when (quality) {
            3 -> R.string.downloads_quality_settings_variant_360p_v2
            4 -> R.string.downloads_quality_settings_variant_480p_v2
            5 -> R.string.downloads_quality_settings_variant_720p_v2
            6 -> R.string.downloads_quality_settings_variant_1080p_v2
            else -> return null
        }
        return res.getString(qualityRes)
    }

    /**
     * Formatter chooses the unit for the byte count, and the result is wrapped in parentheses.
     */
    private fun getTextSize(size: Long): String = "(${Formatter.formatFileSize(context, size)})"

}
