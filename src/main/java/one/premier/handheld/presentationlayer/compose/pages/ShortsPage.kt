/*
 * Renders the shorts screen: a two-step onboarding chosen by the controller's onBoardState, then
 * the main player template once onboarding is finished. State comes from the controller, collected
 * with lifecycle awareness. Each onboarding callback advances the step through
 * controller.setOnBoardStep, which feeds back into that state and recomposes the page. One-off
 * controller events go to a ShortsEventHandler that is given this page. A lifecycle observer
 * pauses the current player on stop and resumes it on start, using the same lazily built template
 * that draws the finished state.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.flux.android.SingleEventEffect
import one.premier.features.shorts.businesslayer.objects.Finished
import one.premier.features.shorts.businesslayer.objects.FirstShown
import one.premier.features.shorts.businesslayer.objects.None
import one.premier.features.shorts.businesslayer.player.IPlayerPool
import one.premier.features.shorts.businesslayer.player.IShortCacheController
import one.premier.features.shorts.presentationlayer.controllers.ShortsController
import one.premier.handheld.presentationlayer.compose.organisms.shorts.OnBoardGestureOrganism
import one.premier.handheld.presentationlayer.compose.organisms.shorts.OnBoardOrientationOrganism
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ShortsPage(
    navController: NavController,
    private val playersPool: IPlayerPool,
    private val cacheController: IShortCacheController,
    val controller: ShortsController,
    val listener: IListener
) : AbstractMobilePage(navController) {

    /**
     * Navigation targets for leaving the page, either to authorization or to a content card built
     * from FilmInitData.
     */
    interface IListener {
        fun navigateToAuth()
        fun navigateToContentCard(filmInitData: FilmInitData)
    }

    /**
     * inject returns a Lazy delegate, so the handler is looked up in the global Koin container
     * under this named qualifier only on first access.
     */
    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin()
        .inject(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    /**
     * Built once per page instance and shared by the Finished branch and the lifecycle observer.
     * An ON_START that arrives before onboarding finishes will therefore create the template
     * early.
     */
    private val mainScreenTemplate by lazy {
        ShortsMainScreenTemplate(
            navController = navController,
            playersPool = playersPool,
            cacheController = cacheController,
            controller = controller
        )
    }
    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {

        // Collection pauses while the lifecycle is below STARTED, so onboarding steps set while
        // stopped appear on return.
        val state by controller.state().collectAsStateWithLifecycle()

        val onboardPaddings = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)


        // Example: with None, the orientation hint shows, and swiping to landscape sets
        // FirstShown. The next state then shows the gesture hint, and accepting it sets Finished,
        // which swaps in the main template.
        when (state.onBoardState) {
            None -> OnBoardOrientationOrganism(
                modifier = onboardPaddings,
                onSwipeLandscape = {
                    controller.setOnBoardStep(FirstShown)
                }
            )

            FirstShown -> OnBoardGestureOrganism(
                modifier = onboardPaddings,
                onAcceptOnBoard = {
                    controller.setOnBoardStep(Finished)
                }
            )

            Finished -> mainScreenTemplate()

        }

        // A new ShortsEventHandler is constructed on every recomposition of Content and receives
        // this page so it can act on it.
        SingleEventEffect(
            flow = controller.event(),
            handler = ShortsEventHandler(page = this)
        )

        val lifecycleOwner  = LocalLifecycleOwner.current

        // Keyed on lifecycleOwner, so the observer moves to a new owner if one appears. onDispose
        // removes it so a dead composition no longer drives the players.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Paired with ON_START below so playback halts while the screen is not visible
                    // and resumes when it returns.
                    Lifecycle.Event.ON_STOP -> {
                        mainScreenTemplate.pauseCurrentPlayer()
                    }

                    Lifecycle.Event.ON_START -> {
                        mainScreenTemplate.playCurrentPlayer()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }

        }
    }
}
