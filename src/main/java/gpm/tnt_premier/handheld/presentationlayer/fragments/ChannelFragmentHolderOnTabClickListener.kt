package gpm.tnt_premier.handheld.presentationlayer.fragments

import com.google.android.material.tabs.TabLayout

class ChannelFragmentHolderOnTabClickListener(private val holder: ChannelFragment.Holder, private val fragment: ChannelFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The first selection only records the tab; later ones load the schedule of the chosen day
        if (holder.currentTab != null && tab != null) {
            fragment.viewModel.loadSchedule(tab.position)
        }
        // This is set after the check, so a null tab clears it and the next selection only records
        // again.
        holder.currentTab = tab?.position
    }

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }
}
