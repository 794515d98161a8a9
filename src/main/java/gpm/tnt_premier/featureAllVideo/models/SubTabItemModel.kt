/*
 * Sub tab entry that keeps the ids and name of its feed and parent tab.
 */
package gpm.tnt_premier.featureAllVideo.models

import gpm.tnt_premier.featureBase.ui.view.tabs.TabItem

data class SubTabItemModel(
    override val id: String,
    override val text: String,
    val feedId: String,
    val tabId: String,
    val tabName: String
) : TabItem
