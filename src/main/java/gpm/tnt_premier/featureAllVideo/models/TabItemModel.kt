/*
 * Top-level tab entry holding the sub tabs built from its resources.
 */
package gpm.tnt_premier.featureAllVideo.models

import gpm.tnt_premier.featureBase.ui.view.tabs.TabItem

data class TabItemModel(
    override val id: String,
    override val text: String,
    val subTabs: List<SubTabItemModel>
) : TabItem
