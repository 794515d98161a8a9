/*
 * Renders the notification settings screen from a NotificationsSettingsStore state and picks a
 * shimmer skeleton, the loaded list or an error view by whether state.data is Pending, Success or
 * Fail. Content works out tablet or phone spacings once and passes them to each branch, so the
 * skeleton and the list share the same insets. NotificationsSettingsItemsBuilder fills the loaded
 * list and receives this template along with the saving flag. Controller events become snackbar
 * messages while the list is shown. Error-view retries go back through controller.loadSettings,
 * and a "downloads" action goes to onDownloadsClicked.
 */
package one.premier.handheld.presentationlayer.compose.templates.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.CoroutineScope
import one.premier.base.common.IEvent
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.base.composekit.presentationlayer.localSnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.flux.android.IComposableComponent
import one.premier.base.flux.android.SingleEventEffect
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.PremierCheckBox
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganism
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.notifications.presentation.controllers.INotificationsSettingsController
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import valvovia.NotificationsSettingsItemsBuilder
import valvovia.SnackbarEventHandler

/**
 * Compose component for the settings screen. errorHandler is handed to ProcessingViewCompose in
 * the error view, and onDownloadsClicked runs only when that view reports an action tagged
 * "downloads".
 */
class NotificationsSettingsTemplate(
    override val controller: INotificationsSettingsController,
    internal val errorHandler: IErrorHandler,
    private val onDownloadsClicked: () -> Unit,
) : IComposableComponent<NotificationsSettingsStore.NotificationsSettingsState, INotificationsSettingsController> {

    /**
     * Required by IComposableComponent and starts as null.
     */
    override var currentState: NotificationsSettingsStore.NotificationsSettingsState? = null

    @Composable
    override fun Content(
        state: NotificationsSettingsStore.NotificationsSettingsState,
        configuration: DeviceScreenConfiguration
    ) = with(configuration) {

        // Example: on a tablet, rows and placeholders are inset 54dp, and on a phone 16dp. Option
        // rows apply this value as horizontal padding, so it sets the gap on both sides.
        val paddingStart: Dp = if (isTablet) 54.dp else 16.dp

        val spacing: Dp = 20.dp

        // Passed to the builder as the end inset. In the skeleton it also sets the height of the
        // gap under the subtitle: 36dp on a tablet, 24dp on a phone.
        val paddingEnd: Dp = if (isTablet) 36.dp else 24.dp

        val bottomPadding: Dp = if (isTablet) 28.dp else 24.dp

        // Remembered across recompositions. Only the Fail branch uses it, to launch reloads.
        val coroutineScope: CoroutineScope = rememberMainCoroutineScope()

        // Each status maps to exactly one view. Switching from Pending to Success replaces the
        // whole skeleton instead of filling it in.
        when (val status = state.data) {
            is Pending -> NotificationSettingsPending(
                paddingStart = paddingStart,
                spacing = spacing,
                paddingEnd = paddingEnd,
                bottomPadding = bottomPadding,
            )
            is Success -> NotificationSettingsSuccess(
                result = status.result,
                paddingStart = paddingStart,
                spacing = spacing,
                paddingEnd = paddingEnd,
                bottomPadding = bottomPadding,
                saveButtonEnabled = state.isSaveButtonEnabled
            )
            is Fail -> NotificationSettingsFail(
                status.error,
                coroutineScope,
                isTablet
            )
        }
    }


    @Composable
    fun NotificationSettingsSuccess(
        result: NotificationsSettingsStore.Data,
        paddingStart: Dp,
        spacing: Dp,
        paddingEnd: Dp,
        bottomPadding: Dp,
        saveButtonEnabled: Boolean
    ) {
        // Saving state is nested inside the loaded data. While it is Pending, the builder receives
        // isSaving = true, so the list can show that a save is running.
        val saveState = result.saveSettingsState
        val isSaving = saveState is Pending
        val context = LocalContext.current
        val displayService: ISnackbarBus = localSnackbarBus.current
        // Shows controller events through the snackbar bus
        val onHandleEvent: suspend (Any?) -> Unit = remember(displayService, context) {
            val handler = SnackbarEventHandler(context, displayService)
            ({ event -> if (event is IEvent) handler.handle(event) })
        }
        // Collects controller events only while the Success branch is composed. Events sent during
        // loading or error are not shown by this effect.
        SingleEventEffect(controller.event(), onHandleEvent)

        // Leaves 100dp of empty space beneath the list's container.
        val spaceModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 100.dp)
        Box(
            modifier = spaceModifier,
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                horizontalAlignment = Alignment.Start,
                content = {
                    NotificationsSettingsItemsBuilder(
                        paddingStart, paddingEnd, result, this@NotificationsSettingsTemplate, isSaving,
                        spacing, saveButtonEnabled, bottomPadding, context,
                    ).invoke(this)
                },
            )
        }
    }

    @Composable
    internal fun MailingOptionItem(
        item: NotificationsSettingsStore.MailSettingsItem,
        paddingStart: Dp,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // Every row is 48dp tall whether or not it can be clicked. This keeps enabled, disabled
        // and placeholder rows the same height.
        var modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
        if (enabled) {
            // Remembered per onClick, so the modifier gets the same lambda across recompositions
            // while the callback stays the same.
            val handleClick = remember(onClick) { onClick::invoke }
            modifier = modifier.clickable(onClick = handleClick)
        }

        Row(
            modifier = modifier.padding(horizontal = paddingStart),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox ignores the new Boolean value and calls the same onClick as the row.
            // The checked mark comes only from item.isEnabled, so it changes only once the store
            // sends an updated item.
            val stableOnChanged = remember(onClick) { { _: Boolean -> onClick() } }
            PremierCheckBox(
                isChecked = item.isEnabled,
                onClick = stableOnChanged,
                isEnabled = enabled
            )
            AtomTextBodyL(
                text = item.title,
                color = PremierTheme.colors.colorText
            )
        }
    }

    @Composable
    private fun MailingOptionItemStub(
        paddingStart: Dp
    ) {
        // Matches MailingOptionItem's height, spacing and insets, so the skeleton rows sit where
        // the real rows will appear.
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = paddingStart),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A no-op callback, remembered so the placeholder checkbox gets the same lambda
            // instance on every recomposition.
            val stableOnChanged: (Boolean) -> Unit = remember { {} }
            PremierCheckBox(
                isChecked = false,
                onClick = stableOnChanged,
                modifier = Modifier.shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .shimmerEffect(),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty, fully transparent text with a minimum width of 150dp. It gives the
                // shimmer box a text-line shape without showing any text.
                AtomTextBodyL(
                    text = "",
                    modifier = Modifier
                        .requiredWidthIn(min = 150.dp)
                        .alpha(0f),
                )
            }
        }
    }


    @Composable
    private fun NotificationSettingsFail(
        error: Throwable?,
        coroutineScope: CoroutineScope,
        isTabletDevice: Boolean
    ) {
        // Errors classed as graceful-degradation candidates show the technical-break screen
        // instead of the generic error molecule. Both branches retry through controller.loadSettings.
        if (error != null && error.isGracefulDegradationCandidate()) {
            // Keyed on this template. The click calls loadSettings directly, with no coroutine.
            val handleRefetchClick: () -> Unit = remember(this) { { controller.loadSettings() } }
            TechnicalBreakOrganism(
                expanded = isTabletDevice,
                onActionClick = handleRefetchClick,
            )
        } else {
            // A null error is replaced by a bare Throwable because ProcessingViewCompose takes a non-null
            // error. A null error never reaches the technical-break branch.
            val throwable = error ?: Throwable()
            // Here the reload is launched in the remembered main scope. The lambda is rebuilt only
            // if that scope or this template changes.
            val handleRefetchClick: () -> Unit = remember(coroutineScope, this) {
                {
                    coroutineScope.launch {
                        controller.loadSettings()
                    }
                }
            }
            // Any action whose tag is not "downloads" counts as a retry. Example: an action tagged
            // "retry" or an untagged one calls handleRefetchClick.
            ProcessingViewCompose(
                error = throwable,
                handler = errorHandler,
                modifier = Modifier.fillMaxWidth(),
                callback = { action ->
                    if (action.tag == "downloads") onDownloadsClicked() else handleRefetchClick()
                },
            )
        }
    }

    // Shimmer placeholders laid out like the loaded settings screen
    @Composable
    private fun NotificationSettingsPending(
        paddingStart: Dp,
        spacing: Dp,
        paddingEnd: Dp,
        bottomPadding: Dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title placeholder is at least 200dp wide, and the subtitle placeholder below it
            // is at least 100dp. The 4dp space between them mimics a two-line header.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .padding(horizontal = paddingStart)
                    .shimmerEffect(),
                contentAlignment = Alignment.TopStart
            ) {
                AtomTextBodyL(
                    text = "",
                    modifier = Modifier
                        .requiredWidthIn(min = 200.dp)
                        .alpha(0f),
                )
            }
            AtomSpace(height = 4.dp)
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .padding(horizontal = paddingStart)
                    .shimmerEffect(),
                contentAlignment = Alignment.TopStart
            ) {
                AtomTextBodyL(
                    text = "",
                    modifier = Modifier
                        .requiredWidthIn(min = 100.dp)
                        .alpha(0f),
                )
            }
            AtomSpace(height = paddingEnd)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingStart, vertical = spacing)
                    .shimmerEffect(),
                contentAlignment = Alignment.TopStart
            ) {
                // An invisible real TextField sets the height of the shimmer block, so the
                // placeholder takes the space the input will take once loaded.
                TextField(
                    value = "",
                    onValueChange = remember { {} },
                    modifier = Modifier
                        .alpha(0f)
                )
            }

            AtomSpace(height = bottomPadding)
            // Three placeholder option rows are always shown, whatever number of mailing items the
            // loaded data later has.
            repeat(3) {
                MailingOptionItemStub(
                    paddingStart = paddingStart,
                )
            }

            // Clipped with the primary medium button's own corner radius, so the shimmer has the
            // same rounded shape as the real save button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingStart, vertical = spacing)
                    .clip(RoundedCornerShape(PrimaryMediumButtonStyleAttr(PremierTheme.colors).sizes.radius))
                    .shimmerEffect(),
                contentAlignment = Alignment.TopStart
            ) {
                // A transparent real button sets the placeholder's size. Its onClick does nothing,
                // and the button is never visible.
                AtomPrimaryMediumButton(
                    content = ButtonContentState.MessageValue(
                        stringResource(R.string.save)
                    ),
                    onClick = remember { {} },
                    state = ButtonState.Active,
                    modifier = Modifier.alpha(0f)
                )
            }
        }
    }
}
