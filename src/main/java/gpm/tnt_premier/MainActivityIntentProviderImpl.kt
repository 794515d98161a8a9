/*
 * Supplies the onboarding feature with intents that open MainActivity, either on the main screen
 * with optional navigation arguments or as a root intent, each carrying the given deep-link
 * parameters.
 */
package gpm.tnt_premier

import android.content.Context
import android.content.Intent

import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs

import one.premier.features.onboardings.api.presentation.MainActivityIntentProvider
import one.premier.features.pages.Screen

class MainActivityIntentProviderImpl : MainActivityIntentProvider {
    /**
     * Always targets Screen.Main; a null args is passed through unchanged to
     * MainActivity.newIntent.
     */
    override fun getIntent(context: Context, deeplinkParams: DeepLinkParams, args: ScreenNavArgs?): Intent =
        MainActivity.newIntent(
            context,
            Screen.Main,
            args,
            deeplinkParams
        )

    /**
     * Takes no screen or arguments; what makes the intent a root intent is decided inside
     * newRootIntent.
     */
    override fun getRootIntent(context: Context, deeplinkParams: DeepLinkParams): Intent =
        MainActivity.newRootIntent(
            context,
            deeplinkParams
        )
}
