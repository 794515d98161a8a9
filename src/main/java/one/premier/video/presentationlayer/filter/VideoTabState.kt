/*
 * Holds the immutable video tab state: the feed source, loading status and error, the loaded tabs,
 * names waiting to be preselected, and the current and previous subtab.
 */
package one.premier.video.presentationlayer.filter

import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import one.premier.base.flux.IState

data class VideoTabState(
    val feedId : Int? = null,
    val feedUrl : String? = null,
    val isPending: Boolean = false,
    val error: Throwable? = null,
    val data: List<TabsItem> = emptyList(),
    val preselectedTabName: String? = null,
    val preselectedSubtabName: String? = null,
    val selectedTab : TabsItem? = null,
    val selectedSubtab: ResourcesItem? = null,
    val previousSubtab: ResourcesItem? = null
) : IState
