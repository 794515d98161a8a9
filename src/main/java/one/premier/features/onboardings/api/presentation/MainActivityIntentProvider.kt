/*
 * Builds intents that open the main activity for a given deep link.
 */
package one.premier.features.onboardings.api.presentation

import android.content.Context
import android.content.Intent
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs

interface MainActivityIntentProvider {
    /**
     * Screen arguments are optional, and the returned intent is never null, unlike getRootIntent.
     */
    fun getIntent(context: Context, deeplinkParams: DeepLinkParams, args: ScreenNavArgs? = null): Intent
    fun getRootIntent(context: Context, deeplinkParams: DeepLinkParams): Intent?
}
