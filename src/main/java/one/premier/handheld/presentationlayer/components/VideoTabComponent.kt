/*
 * Binds a video screen's tab row, sub-tab row, refresh container and loading/error view to the
 * VideoTabState values passed to handle. When the user selects a tab or sub-tab, its position goes
 * to the controller. The error view's "retry" action calls controller.refresh, and any other
 * action goes to the listener as a stub option. For each state, a tab row is rebuilt only when its
 * source changes, the selection is applied again, and exactly one of four visibility cases is
 * chosen.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlinx.coroutines.CoroutineScope
import one.premier.video.presentationlayer.filter.IVideoTabComponent
import one.premier.video.presentationlayer.filter.IVideoTabController
import one.premier.video.presentationlayer.filter.VideoTabState
import one.premier.video.presentationlayer.stubs.IStubComponent

class VideoTabComponent(
    view: View,
    override val controller: IVideoTabController,
    override var listener: IVideoTabComponent.IListener? = null,
): IVideoTabComponent {
    /**
     * Within this class it is only read, by addTabs and addSubTabs, to find the preselected names.
     */
    override var currentState: VideoTabState? = null

    val errorHandler: ErrorHandlerImpl by lazy {
        ErrorHandlerImpl(AppResourceManager(view.context))
    }

    val swipeRefresh: SwipeRefreshLayout by lazy {
        view.findViewById(R.id.swipeRefresh)
    }

    val tabs: TabLayout by lazy {
        view.findViewById(R.id.tabLayout)
    }

    val subtabs: TabLayout by lazy {
        view.findViewById(R.id.subTabLayout)
    }

    val processingView: ProcessingLargeView by lazy {
        view.findViewById(R.id.processingView)
    }

    /**
     * These listeners also fire when handle or scrollToTab selects a tab in code, so the
     * controller hears those selections too.
     */
    init {
        tabs.setTabSelectionListener {
            controller.selectTab(it)
        }
        subtabs.setTabSelectionListener {
            controller.selectSubtab(it)
        }
        processingView.setErrorHandler(errorHandler) { action ->
            if (action.tag == "retry") {
                controller.refresh()
            } else {
                listener?.onVideoTabOptionClicked(
                    IStubComponent.Option(
                        text = action.text,
                        tag = action.tag
                    )
                )
            }
        }
    }

    /**
     * Null entries are already removed by the caller, so tab indexes match resource indexes. If
     * several aliases match, the last one wins. For example, aliases [a, b, c] with preselected b
     * give index 1. If nothing matches, addTab selects no tab and scrollToTab falls back to index
     * 0.
     */
    fun TabLayout.addSubTabs(
        result: List<ResourcesItem>
    ) {
        removeAllTabs()
        var selectedIndex = 0

        result.forEachIndexed { index, item ->
            val tab = newTab()
            tab.text = item.name
            val preselectedSubtab = currentState?.preselectedSubtabName
            // Without a preselected subtab the first one is selected
            val select = if (preselectedSubtab != null) {
                item.extraParams?.alias == preselectedSubtab
            } else {
                index == 0
            }

            addTab(tab, select)

            if (select) {
                selectedIndex = index
            }
        }

        scrollToTab(selectedIndex)
    }

    /**
     * Follows the same rule as addSubTabs, but matches on slug against preselectedTabName.
     */
    fun TabLayout.addTabs(
        result: List<TabsItem>
    ) {
        removeAllTabs()
        var selectedIndex = 0

        result.forEachIndexed { index, item ->
            val tab = newTab()
            tab.text = item.name
            val preselectedTab = currentState?.preselectedTabName
            // Without a preselected tab the first one is selected
            val select = if (preselectedTab != null) {
                item.slug == preselectedTab
            } else {
                index == 0
            }

            addTab(tab, select)

            if (select) {
                selectedIndex = index
            }
        }

        scrollToTab(selectedIndex)
    }

    // Selects the tab after a short delay so the layout can scroll to it
    fun TabLayout.scrollToTab(index: Int) {
        postDelayed({
            getTabAt(index)?.select()
        }, SCROLL_DELAY_MILLIS)
    }

    /**
     * Only a change of selection reaches the callback, so tapping the current tab again does
     * nothing.
     */
    fun TabLayout.setTabSelectionListener(callback: (position: Int) -> Unit) {
        addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                callback(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun apply(state: VideoTabState) {
        super.apply(state)
    }

    override fun handle(
        oldState: VideoTabState?,
        newState: VideoTabState
    ) {
        // On the first state oldState is null, so the row is always built. After that, a list
        // equal to the previous one keeps the existing tabs.
        if (oldState?.data != newState.data) {
            tabs.addTabs(newState.data)
        }
        // indexOf gives -1 when selectedTab is null or not in data. getTabAt(-1) then returns null
        // and no tab is selected.
        val selectedTabIndex = newState.data.indexOf(newState.selectedTab)
        tabs.getTabAt(selectedTabIndex)?.select()

        if (oldState?.selectedTab != newState.selectedTab) {
            subtabs.addSubTabs(newState.selectedTab?.resources?.filterNotNull() ?: emptyList())
        }
        // The same filterNotNull as on the rebuild keeps this index aligned with the sub-tabs
        // built by addSubTabs.
        val selectedSubTabIndex = newState.selectedTab?.resources?.filterNotNull()?.indexOf(newState.selectedSubtab) ?: -1
        subtabs.getTabAt(selectedSubTabIndex)?.select()

        // The order sets priority: error, then pending, then empty. A state that is both failed
        // and pending shows the error message. swipeRefresh is visible only when data is present
        // and nothing else applies.
        if (newState.error != null) {
            processingView.message(newState.error)
            swipeRefresh.visibility = View.GONE
        } else if (newState.isPending) {
            processingView.pending()
            swipeRefresh.visibility = View.GONE
        } else if (newState.data.isEmpty()) {
            processingView.message(null)
            swipeRefresh.visibility = View.GONE
        } else {
            processingView.hide()
            swipeRefresh.visibility = View.VISIBLE
        }

        super.handle(oldState, newState)
    }

    override fun initialize(scope: CoroutineScope) {
        super.initialize(scope)
    }

    override fun updateConfiguration() {
        super.updateConfiguration()
    }

    companion object {
        const val TAG = "VideoTabComponent"

        const val SCROLL_DELAY_MILLIS = 10L
    }
}
