/*
 * Hosts the history screen as a NavHost with one route that renders HistoryPage with the screen's
 * view model. One page callback plays an item by passing its content id, stream id and saved-data
 * name to the fragment navigator. The other callback opens the profile fragment. Both do nothing
 * while no activity is attached. onStart sends a page-view analytics event, and newInstance
 * attaches deep-link arguments only when params are given.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

class HistoryFragmentCompose : AbstractComposeProfileScreenFragment() {

    override val screen: String = "history"

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val viewModel: HistoryViewModel = viewModel()
        // Remembered across recompositions. The startDestination below must equal the declared
        // route string, or NavHost cannot find its start destination in the graph and fails while
        // building.
        val navigationController: NavHostController = rememberNavController()
        NavHost(
            navController = navigationController,
            startDestination = "HistoryPage",
            builder = {
                composable(
                    route = "HistoryPage",
                ) {
                    HistoryPage(
                        viewModel = viewModel,
                        goBack = ::handleBack,
                        openVideoPlayer = { contentId, streamId, savedData ->
                            activity?.let {
                                // The three values from the page pass unchanged into a Video deep
                                // link, with savedData stored as savedDataName.
                                fragmentNavigator.openPlayer(
                                    it.supportFragmentManager,
                                    DeepLinkParams.Video(
                                        contentId = contentId,
                                        streamId = streamId,
                                        savedDataName = savedData
                                    )
                                )
                            }
                        },
                        updateItemsCount = { historyItemsCount ->
                            activity?.let {
                                // Whenever the page reports its item count, this opens the profile
                                // fragment with freshly built params.
                                fragmentNavigator.openProfileFragment(it.supportFragmentManager, DeepLinkParamsBuilder.build())
                            }
                        },
                    )
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so returning to this fragment after it was stopped logs another
        // view of "me/history".
        PageViewEvent("me/history").send()
    }

    companion object {

        const val TAG: String = "HistoryFragmentCompose"

        fun newInstance(params: DeepLinkParams? = null): HistoryFragmentCompose =
            HistoryFragmentCompose()
                .apply {
                    arguments = params?.let { IProfileScreenFragmentMobile.deeplinkArgs(it) }
                }
    }
}
