/*
 * On each emitted value, the holder gets the fragment's data with that value, the tab row is
 * refilled with one tab per day label from daysList, and the list height and offset are then
 * updated.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import kotlinx.coroutines.flow.FlowCollector

class ChannelFragmentOnViewCreatedCollector (private val fragment: ChannelFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        fragment.requireHolder().setData(fragment.data(), value)
        val days = fragment.daysList(value)
        val tabLayout = fragment.requireBinder().tabLayout
        // Clearing first keeps tabs from earlier emissions from piling up.
        tabLayout.removeAllTabs()
        days.forEach {
            val newTab = tabLayout.newTab().apply { text = it }
            tabLayout.addTab(newTab)
        }
        fragment.requireHolder().updateListHeightAndOffset()
    }
}
