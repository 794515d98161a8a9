/*
 * Base for a Compose page: Create wraps the subclass's Content in PremierTheme with overridable
 * colors and typography. A full-size BoxWithConstraints around it supplies the snackbar bus and
 * device screen configuration as composition locals. The snackbar bus and custom-tabs router are
 * injected lazily from the global Koin instance on first use. While the lifecycle is at least
 * STARTED, bus events are shown through one remembered SnackbarHostState. That state is handed to
 * AppSnackbarHost, whose default draws nothing until a subclass overrides it.
 */
package one.premier.base.composekit.presentationlayer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.composeatomic.theme.PremierTypography
import one.premier.composeatomic.theme.getDefaultPremierColors
import one.premier.composeatomic.theme.getDefaultPremierTypography
import one.premier.composeatomic.theme.PremierTheme
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import org.koin.java.KoinJavaComponent

abstract class AbstractPage {
    @Composable
    abstract fun Content(deviceConfig: DeviceScreenConfiguration)

    @Composable
    open fun AppSnackbarHost(hostState: SnackbarHostState) = Unit

    open val canShowSnackbar get() = true

    open val themeColors = getDefaultPremierColors()

    open val premierTypography: PremierTypography = getDefaultPremierTypography()

    @Deprecated("Don't use it, navigation with BACK_TAG will leak memory")
    open fun onBack() = Unit

    /**
     * The lazy inject resolves on first access, which Create triggers, so Koin must already be
     * started by then.
     */
    internal val snackBarBus: ISnackbarBus by KoinJavaComponent.getKoin().inject()

    private val customTabsRouter: ICustomTabsRouter by KoinJavaComponent.getKoin().inject()

    /**
     * Forwards to the injected router, passing the url through as is, null included, and leaving
     * toolbarColor at its default.
     */
    fun openBrowser(context: Context, url: String?) {
        customTabsRouter.openCustomTab(context, url)
    }

    /**
     * When null, the background falls back to the theme background; it is a plain var, not Compose
     * state, so changing it does not by itself cause recomposition.
     */
    open var backgroundColor : Color? = null

    @Composable
    open fun Create() {
        // remember keeps one host state across recompositions, so the collector launched below and
        // AppSnackbarHost share the same instance.
        val snackbarHostState = remember { SnackbarHostState() }
        val lifecycleOwner = LocalLifecycleOwner.current

        // Shows snackbar events from the bus while the page is visible
        LaunchedMainEffect(Unit) {
            // The collection is cancelled whenever the lifecycle drops below STARTED and restarted
            // on return; whether events emitted in between are seen again depends on the bus flow.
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

        PremierTheme(
            colors = themeColors,
            typography = premierTypography,
        ) {
            BoxWithConstraints(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(color = backgroundColor ?: PremierTheme.colors.background)
            ) {
                // Built from the BoxWithConstraints scope, so it reflects this page's constraints;
                // the page's content also reads it as LocalDeviceScreenConfiguration, and the
                // page's snackbar bus as localSnackbarBus. The snackbar host is placed after it and
                // draws on top.
                val deviceConfig = DeviceScreenConfiguration(this)
                CompositionLocalProvider(
                    localSnackbarBus provides snackBarBus,
                    LocalDeviceScreenConfiguration provides deviceConfig,
                ) {
                    Content(deviceConfig)
                }

                // When false only the host is left out; the collector above still takes events
                // from the bus and calls showSnackbar.
                if (canShowSnackbar) {
                    AppSnackbarHost(
                        hostState = snackbarHostState
                    )
                }
            }
        }
    }


    @Suppress("ConstPropertyName")
    companion object {
        @Deprecated("Don't use it, navigation with BACK_TAG will leak memory")
        const val BACK_TAG = "back"
    }
}
