/*
 * Builds the downloads details screen's empty-state texts, preferring the app config over string
 * resources.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.mappers

import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.details.models.DisplayText
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class DownloadsDetailsMapper @Inject constructor(
    private val res: ResourceManager
) {
    /**
     * Each field falls back on its own: a null config, a null downloads section or one null text
     * swaps in the resource only where the value is missing.
     */
    fun mapDisplayText(config: AppConfig?): DisplayText {
        return DisplayText(
            emptyText = config?.downloads?.emptyText ?: res.getString(R.string.downloads_empty_text),
            emptyFind = config?.downloads?.emptyFind ?: res.getString(R.string.downloads_empty_find),
            findMore = config?.downloads?.findMore ?: res.getString(R.string.downloads_find_more)
        )
    }
}
