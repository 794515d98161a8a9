/*
 * Draws a full-screen prompt asking the user to update, filled from a ForceUpdateStore.State: an
 * icon, a title, a description and two full-width buttons whose clicks go straight to the
 * controller. The controller also sends one-off events that Content handles through
 * SingleEventEffect. A CloseScreen event runs the back-press dispatcher, and OpenMarketActivity
 * starts the event's intent from the current activity. On tablets the column is narrowed and
 * centred; on phones it fills the screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import android.content.Intent

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import gpm.tnt_premier.R

import one.premier.base.composekit.presentationlayer.rememberCurrentActivity
import one.premier.base.flux.android.IComposableComponent
import one.premier.base.flux.android.SingleEventEffect
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumTextButton
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.logger.Logger
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Holds no screen data of its own: everything shown comes from the state passed to Content, and
 * every user action is passed on to the controller.
 */
class ForceUpdateTemplate(
    override val controller: IForceUpdateController,
) : IComposableComponent<ForceUpdateStore.State, IForceUpdateController> {
    companion object {
        const val TAG = "ForceUpdateTemplate"
    }

    /**
     * Tagged with TAG and used only to record a failed activity start in openActivity.
     */
    private val logger = Logger.createLogger(TAG)
    override var currentState: ForceUpdateStore.State? = null

    @Composable
    override fun Content(
        state: ForceUpdateStore.State,
        configuration: DeviceScreenConfiguration,
    ) {
        val activity = rememberCurrentActivity()
        // Null when no back-press dispatcher owner is in the composition, so a CloseScreen event
        // then does nothing.
        val backPress = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Each event is handled once; if rememberCurrentActivity gives null, OpenMarketActivity is
        // skipped with no log.
        SingleEventEffect(controller.event()) { event ->
            when (event) {
                is ForceUpdateStore.Events.CloseScreen -> backPress?.onBackPressed()
                is ForceUpdateStore.Events.OpenMarketActivity -> activity?.let { openActivity(it, event.intent) }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().background(PremierTheme.colors.colorBg).padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // On a tablet the column is at most 320dp wide and only as tall as its content,
            // centred by the Box; on a phone it fills the Box inside its 32dp side padding.
            Column(
                modifier = if (configuration.isTablet) Modifier.widthIn(max = 320.dp) else Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AtomImage(
                    modifier = Modifier.size(76.dp),
                    model = R.drawable.ic_update,
                )
                AtomSpace(height = 16.dp)
                AtomTextH2(
                    text = state.title,
                    color = PremierTheme.colors.colorText,
                    textAlign = TextAlign.Center,
                )
                AtomSpace(height = 8.dp)
                AtomTextParagraph(
                    text = state.description,
                    color = PremierTheme.colors.colorTextSecondary,
                    textAlign = TextAlign.Center,
                )
                AtomSpace(height = 24.dp)
                AtomPrimaryMediumButton(
                    content = ButtonContentState.MessageValue(state.applyButton),
                    state = ButtonState.Active,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(controller) { controller::onUpdateCLicked },
                )
                AtomSpace(height = 16.dp)
                AtomPrimaryMediumTextButton(
                    content = ButtonContentState.MessageValue(state.cancelButton),
                    state = ButtonState.Active,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(controller) { controller::onCancelClicked },
                )
            }
        }
    }

    /**
     * Failures are caught here so that a missing handler for the intent, or any other error from
     * startActivity, is logged and the prompt stays open.
     */
    private fun openActivity(activity: FragmentActivity, intent: Intent?) {
        try {
            activity.startActivity(intent)
        } catch (error: Throwable) {
            logger.error(error)
        }
    }
}
