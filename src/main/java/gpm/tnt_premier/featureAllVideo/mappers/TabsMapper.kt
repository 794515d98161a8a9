/*
 * Converts feed tab data into two-level tab models. Each tab becomes a TabItemModel whose sub tabs
 * come from its resources, and each sub tab records the feed id, tab id and tab name it belongs
 * to.
 */
package gpm.tnt_premier.featureAllVideo.mappers

import gpm.tnt_premier.featureAllVideo.models.SubTabItemModel
import gpm.tnt_premier.featureAllVideo.models.TabItemModel
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class TabsMapper @Inject constructor(
    private val resourceManager: ResourceManager
) : ResourceManager by resourceManager {

    fun mapSubTabs(
        feedId: String,
        tabId: String,
        tabName: String,
        resources: List<ResourcesItem?>?
    ): List<SubTabItemModel> {
        // A null resource list gives an empty list. Null entries and entries without an id are
        // dropped, and a missing name becomes empty text.
        return resources
            ?.filterNotNull()
            ?.mapNotNull { resourcesItem ->
                SubTabItemModel(
                    id = resourcesItem.id ?: return@mapNotNull null,
                    text = resourcesItem.name.orEmpty(),
                    feedId = feedId,
                    tabId = tabId,
                    tabName = tabName
                )
            }
            .orEmpty()
    }

    fun mapToTabs(
        feedId: String,
        feeds: Feeds
    ): List<TabItemModel> {
        // Tabs without an id are dropped. If no tab survives, for example a single tab whose only
        // resource has a null id, a RuntimeException is thrown instead of returning an empty list.
        return feeds
            .tabs
            ?.filterNotNull()
            ?.mapNotNull { tabsItem ->
                val id = tabsItem.id ?: return@mapNotNull null
                val name = tabsItem.name.orEmpty()
                // Tabs without any sub tabs are skipped
                val subTabs = mapSubTabs(feedId, id, name, tabsItem.resources)
                    .takeIf(List<SubTabItemModel>::isNotEmpty) ?: return@mapNotNull null
                TabItemModel(
                    id = id,
                    text = name,
                    subTabs = subTabs
                )
            }
            .takeIf { tabs -> !tabs.isNullOrEmpty() }
            ?: throw RuntimeException("tabs can not be null or empty")
    }
}
