/*
 * Chooses video quality labels from the app config, which is read lazily on first use. Labels
 * without a name are dropped, and the rest are sorted by ascending lessThan, with nulls last.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.objects.AppConfig.AppConfig

import javax.inject.Inject

class VideoQualityMapper @Inject constructor(configInteractor: ConfigInteractor) {

    private val config: AppConfig by lazy { configInteractor.config }
    private val qualityLabels: List<AppConfig.Quality.Label> by lazy {
        config.quality?.labels?.filter { it.name != null }
            ?.sortedWith(compareBy(nullsLast<Int>()) { label: AppConfig.Quality.Label -> label.lessThan })
            ?: emptyList()
    }

    fun mapAutoQuality(): String = config.quality?.auto ?: ""

    /**
     * Returns the first label whose lessThan exceeds the dimension or is null. With limits 720 and
     * 1080, a dimension of 720 gets the 1080 label; no match gives an empty string.
     */
    fun mapQuality(dimension: Int): String {
        qualityLabels.forEach {
            val lessThan = it.lessThan
            if (lessThan == null || dimension < lessThan) {
                return it.name ?: ""
            }
        }
        return ""
    }

}
