/*
 * Renders the app-update screen in Compose and turns its events into market launches through an
 * event handler. Content reads the title, description, button labels and screen type from
 * UpdateStore.State, sends a page-view event once on entry, and forwards the two button clicks to
 * the controller. Single events from controller.event() go to an AppUpdateEventHandler built from
 * the current activity and this template. createMarketIntent builds a view intent for a market
 * link, pinned to one market app for deeplinks, and openActivity starts an intent and logs any
 * failure instead of throwing.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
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
import one.premier.feature.app.update.entity.AppUpdateMarketLink
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class AppUpdateTemplate(
    override val controller: IAppUpdateController,
) : IComposableComponent<UpdateStore.State, IAppUpdateController> {

    override var currentState: UpdateStore.State? = null
    private val logger: DummyLog = Logger.createLogger(TAG)

    @Composable
    override fun Content(state: UpdateStore.State, configuration: DeviceScreenConfiguration) {
        val activity = rememberCurrentActivity()

        // Keyed on Unit, so the page view is sent once when the screen enters composition, not on
        // every recomposition with a new state.
        LaunchedEffect(Unit) {
            PageViewEvent("/update_premier").send()
        }
        // Remembering the bound invoke keeps the same callback across recompositions; it is
        // rebuilt only when the activity or this template changes.
        SingleEventEffect(controller.event(), remember(activity, this) {
            AppUpdateEventHandler(activity, this)::invoke
        })

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PremierTheme.colors.colorBg)
                .padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // On tablets the column is capped at 320dp and centred by the Box; on phones it fills
            // the Box, whose 32dp horizontal padding still applies.
            Column(
                modifier = if (configuration.isTablet) {
                    Modifier.widthIn(max = 320.dp)
                } else {
                    Modifier.fillMaxSize()
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AtomImage(
                    modifier = Modifier.size(76.dp),
                    model = R.drawable.ic_update
                )
                AtomSpace(height = 16.dp)
                AtomTextH2(
                    text = state.title,
                    color = PremierTheme.colors.colorText,
                    textAlign = TextAlign.Center
                )
                AtomSpace(height = 8.dp)
                AtomTextParagraph(
                    text = state.description,
                    color = PremierTheme.colors.colorTextSecondary,
                    textAlign = TextAlign.Center
                )
                AtomSpace(height = 24.dp)

                // The click goes straight to the controller; the controller from
                // IAppUpdateController.init does nothing unless a market link is available.
                AtomPrimaryMediumButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContentState.MessageValue(state.applyButton),
                    state = ButtonState.Active,
                    onClick = controller::onUpdateClicked
                )
                AtomSpace(height = 16.dp)
                // state.type sets what this button means: the controller closes the screen for a
                // forced update and skips for a soft one.
                AtomPrimaryMediumTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContentState.MessageValue(state.cancelButton),
                    state = ButtonState.Active,
                    onClick = { controller.onNegativeButtonClicked(state.type) }
                )
            }
        }
    }

    // A deeplink is bound to the preferred market's activity; without that market there is no intent
    internal fun createMarketIntent(context: Context, link: AppUpdateMarketLink): Intent? = when (link) {
        is AppUpdateMarketLink.Deeplink -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.link))
            val preferredMarketPackageName = link.preferredMarketPackageName
            // Flags of 0 list the activities that can view the URI, and the first one from the
            // preferred market package is kept, so if that package has two matching activities the
            // earlier one in the list wins.
            val info = context.packageManager.queryIntentActivities(intent, 0)
                .firstOrNull { it.activityInfo.applicationInfo.packageName == preferredMarketPackageName }
            // If the preferred market is not installed or cannot handle the link, null is returned
            // instead of falling back to another app.
            if (info == null) {
                null
            } else {
                val activityInfo = info.activityInfo
                // Setting the component makes the intent explicit, so it opens that market
                // activity directly rather than any other app that could handle the URI.
                intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                intent
            }
        }
        is AppUpdateMarketLink.Http -> Intent(Intent.ACTION_VIEW, Uri.parse(link.link))
    }

    /**
     * startActivity can throw, for example ActivityNotFoundException when no app handles an Http
     * link; catching Throwable logs the error instead of crashing.
     */
    internal fun openActivity(activity: FragmentActivity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    companion object {
        const val TAG = "AppUpdateTemplate"
    }
}
