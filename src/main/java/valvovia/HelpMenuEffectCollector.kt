/*
 * Collects help-menu view effects and opens the URL of each OpenUrl effect in a custom tab, using
 * the stored context.
 */
package valvovia

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect

internal class HelpMenuEffectCollector(
    private val customTabsRouter: ICustomTabsRouter,
    private val context: Context,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast has no check, so a value that is not a HelpMenuViewEffect throws
        // ClassCastException.
        when (val effect = value as HelpMenuViewEffect) {
            is HelpMenuViewEffect.OpenUrl -> customTabsRouter.openCustomTab(context, effect.url)
        }
    }
}
