/*
 * Turns a search response into feed items plus a link to the next page, and builds the search
 * screen's texts from app config with string-resource fallbacks. Both are plain conversions; only
 * mapDisplayText reads the injected resource manager.
 */
package gpm.tnt_premier.featureSearch.mapper

import gpm.tnt_premier.domain.entity.pairWith
import gpm.tnt_premier.featureSearch.R
import gpm.tnt_premier.featureSearch.model.DisplayText
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class SearchMapper @Inject constructor(
    private val res: ResourceManager
) {

    /**
     * A null results list gives an empty list and null entries are dropped; a null next gives a
     * null link, so two films with no next become (two items, null).
     */
    fun map(searchResult: Root<Film>): Pair<List<SectionItem>, NextPageInfo.Url?> =
        searchResult.results
            ?.mapNotNull { film ->
                film?.let {
                    // A missing id or name becomes an empty string rather than dropping the film.
                    SectionItem(
                        id = film.id.orEmpty(),
                        title = film.name.orEmpty(),
                        imageUrl = film.picture,
                        false,
                        labels = film.labels
                    )
                }
            }.orEmpty()
            .pairWith(searchResult.next?.run { NextPageInfo.Url(this) })

    /**
     * Each text falls back on its own: if config.search exists but lacks a hint, only the hint
     * comes from resources.
     */
    fun mapDisplayText(config: AppConfig): DisplayText =
        DisplayText(
            hint = config.search?.hint ?: res.getString(R.string.search_hint),
            prompt = config.search?.prompt ?: res.getString(R.string.search_prompt),
            empty = config.search?.empty ?: res.getString(R.string.search_empty),
        )
}
