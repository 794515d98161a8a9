/*
 * Composes a subclass's Content with the Koin-injected snackbar bus provided as localSnackbarBus,
 * then places the subclass's required AppSnackbarHost after it. While the lifecycle is at least
 * STARTED, bus events are collected into a remembered SnackbarHostState, with a newer event
 * cancelling the one still shown. Unlike AbstractPage, it adds no theme, background or device
 * configuration.
 */
package one.premier.base.composekit.presentationlayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.ui_core.snackbar.SnackbarHostState
import org.koin.java.KoinJavaComponent

abstract class AbstractSnackbarPage {
    @Composable
    abstract fun Content()

    @Composable
    abstract fun AppSnackbarHost(hostState: SnackbarHostState)

    /**
     * Private, so content reaches the bus only through localSnackbarBus; resolved from global Koin
     * on first access in Create.
     */
    private val snackBarBus: ISnackbarBus by KoinJavaComponent.getKoin().inject()

    open val canShowSnackbar get() = true

    @Composable
    open fun Create() {
        val snackbarHostState = remember { SnackbarHostState() }
        // Uses the LocalLifecycleOwner from androidx.lifecycle.compose, whereas AbstractPage reads
        // the one from androidx.compose.ui.platform.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Shows snackbar events from the bus while the page is visible
        LaunchedMainEffect(Unit) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null params are skipped. A newer snackbar cancels the one still being shown.
                snackBarBus.snackbarFlow.filterNotNull().collectLatest { event ->
                    snackbarHostState.showSnackbar(
                        title = event.title,
                        subtitle = event.subtitle,
                        type = event.type,
                        duration = event.duration,
                        onClickCloseButton = event.onClickCloseButton,
                        infoFirstButton = event.infoFirstButton,
                        infoSecondButton = event.infoSecondButton,
                    )
                }
            }
        }

        CompositionLocalProvider(
            localSnackbarBus provides snackBarBus
        ) {
            Content()
        }

        // When false the host is not composed, yet the collector above keeps consuming bus events.
        if (canShowSnackbar) {
            AppSnackbarHost(
                hostState = snackbarHostState,
            )
        }
    }
}
