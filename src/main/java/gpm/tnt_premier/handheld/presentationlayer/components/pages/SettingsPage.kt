/*
 * Renders a settings screen as a Compose page inside a collapsing toolbar. Two view-model flows
 * drive it: the storage state feeds a sticky header, and the settings list is drawn row by row
 * according to each item's type. Target rows hand their click to SettingsItemClick, and toggle
 * rows write the inverted state back through changeSettings. A toolbar press only sets a
 * remembered flag, which an effect consumes and forwards to the activity's back dispatcher. A
 * notification-settings row and a bottom remove-account button appear only when the view model's
 * availability checks return true during composition.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemTarget
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemToggleMolecule
import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.objects.settings.SettingsTargetItem
import gpm.tnt_premier.objects.settings.SettingsToggleItem
import gpm.tnt_premier.uikit.R

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumTextButton
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.downloads.ui_handheld.settings.presentation.compose.StorageInfoOrganism
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import valvovia.SettingsItemClick

/**
 * The navController is passed up to AbstractMobilePage and is also read here for the notification
 * route; the fragment manager hosts the remove-account dialog.
 */
internal class SettingsPage(
    @StringRes private val titleId: Int,
    private val viewModel: SettingsViewModel,
    private val storageViewModel: DownloadStorageViewModel,
    navController: NavHostController,
    private val profileScreenViewModel: ProfileScreenViewModel,
    private val parentFragmentManager: FragmentManager
) : AbstractMobilePage(navController) {

    companion object {
        const val TAG = "SettingsPage"
        const val VIDEO_QUALITY = "video_quality"
        const val DEVICES = "devices"
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Collection runs only while the lifecycle is at least STARTED, and each new storage state
        // recomposes the sticky header.
        val storageState by storageViewModel.stateFlow.collectAsStateWithLifecycle()
        // The emitted order of this list is the order of the rows, and it mixes target items with
        // toggle items.
        val items by viewModel.downloadItems().collectAsStateWithLifecycle()

        // The style is rebuilt on each composition from theme typography, with the color replaced
        // by the text_setting resource. Every row shares it, so target rows and toggle rows look
        // alike.
        val settingsStyle =
            PremierTheme.typography.textSettingsItem.copy(color = colorResource(id = R.color.text_setting))
        // The Box stacks its children, so the remove-account column can sit at the bottom over the
        // toolbar content instead of scrolling with the list.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // This is null when no dispatcher owner is provided, and the safe call below then
            // drops the press.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // The flag must survive recomposition, and it is reset after handling so the next
            // press changes the effect key again.
            var isBackPressed by remember { mutableStateOf(false) }
            CollapsingToolbarComponent(
                title = stringResource(titleId),
                onClick = {
                    isBackPressed = true
                },
            ) {
                // The toolbar only raises a flag; the press itself goes to the activity dispatcher
                LaunchedEffect(isBackPressed) {
                    // The effect also runs on first composition with false, so the check skips it.
                    // A press sets true, the effect reruns, resets the flag (which reruns the
                    // effect harmlessly) and calls onBackPressed exactly once.
                    if (isBackPressed) {
                        isBackPressed = false
                        dispatcher?.onBackPressed()
                    }
                }
                LazyColumn {
                    // The storage summary stays pinned at the top while the settings rows scroll
                    // beneath it.
                    stickyHeader {
                        StorageInfoOrganism(storageState)
                    }
                    // An item that matches neither branch of the when renders no row.
                    items(items) { item ->
                        when (item) {
                            is SettingsTargetItem -> {
                                SettingsItemTarget(
                                    text = item.title,
                                    style = settingsStyle,
                                    onClick = SettingsItemClick(item, this@SettingsPage),
                                )
                            }
                            is SettingsToggleItem -> {
                                // The switch's own new value is ignored and the negation of
                                // item.isToggled is sent instead. For example, isToggled true
                                // leads to changeSettings(item, false). The switch only moves once
                                // the view model emits a list containing the changed item.
                                SettingsItemToggleMolecule(
                                    text = item.title,
                                    checked = item.isToggled,
                                    horizontalContentPadding = 12.dp,
                                    textStyle = settingsStyle,
                                    onCheckedChange = {
                                        viewModel.changeSettings(item, !item.isToggled)
                                    }
                                )
                            }
                        }
                    }
                    // The mailing settings page of the graph; the availability is checked at
                    // composition, as it also needs a network connection.
                    if (viewModel.areNotificationsSettingsAvailable()) {
                        // The route string must match a destination registered in the nav graph,
                        // otherwise navigate throws IllegalArgumentException.
                        item {
                            SettingsItemTarget(
                                text = stringResource(gpm.tnt_premier.R.string.notification_settings_screen_title),
                                style = settingsStyle,
                                onClick = { navController.navigate("NotificationsSettingsPage") },
                            )
                        }
                    }
                }
            }
            // The check runs again on every composition of Content, so the button appears or
            // disappears with its result.
            if(viewModel.areRemoveAccountSettingsAvailable()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The button is always active, so each tap builds a new dialog instance and
                    // passes it to showSingleDialog under the dialog's tag.
                    AtomPrimaryMediumTextButton(
                        ButtonContentState.MessageRes(
                            gpm.tnt_premier.R.string.settings_remove_account_title,
                            gpm.tnt_premier.R.drawable.ic_remove,
                        ),
                        ButtonState.Active,
                        Modifier.fillMaxWidth(),
                    ) {
                        // The dialog logs out itself once the account is removed; the page adds nothing
                        // to that. Its result comes back to the fragment under the dialog's tag.
                        RemoveAccountDialog(onDeleteClick = {}).showSingleDialog(parentFragmentManager, RemoveAccountDialog.TAG)
                    }
                    // The spacer keeps the button 20dp above the bottom edge of the screen.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
        LaunchedMainEffect(Unit) {
        }
    }
}
