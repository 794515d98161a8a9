package gpm.tnt_premier.featureTvDetail.models

import gpm.tnt_premier.objects.tab.TabItem

/**
 * A TV guide day shown as a tab: offset counts days from today (0 is today), title is the tab text.
 */
data class Day(
    val offset: Int,
    val title: String
) : TabItem(title)
