/*
 * Combines two values in a suspending two-argument function whose behaviour and target type are
 * picked by kind. With an AboutViewModel target it builds or converts About page items, and
 * otherwise it chooses between two viewport hints for a LoadType.
 */
package valvovia

import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.shouldPrioritizeOver

import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel
import one.premier.ui.about.screen.entity.AboutScreenState
import one.premier.ui.about.user.info.entity.AboutUserInfoState

class AboutCombineLambda(private val kind: Int,
                         private val target: Any?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        // If kind and target don't match, the cast of target throws ClassCastException.
        return when (kind) {
            0 -> {
                val aboutScreenState: AboutScreenState = p1 as AboutScreenState
                val aboutUserInfoState: AboutUserInfoState = p2 as AboutUserInfoState
                (target as AboutViewModel).pageItemsInteractor.buildItems(aboutScreenState.appInfo, aboutUserInfoState)
            }
            1 -> {
                val aboutScreenState: AboutScreenState = p1 as AboutScreenState
                @Suppress("UNCHECKED_CAST")
                val items = p2 as List<Nothing>
                (target as AboutViewModel).converter.convert(items, aboutScreenState.copyrightText)
            }
            else -> {
                val generationalViewportHint = p1 as GenerationalViewportHint
                val generationalViewportHint1 = p2 as GenerationalViewportHint
                // The second hint, p2, is kept only when shouldPrioritizeOver ranks it above p1
                // for this load type; otherwise p1 is kept.
                if (shouldPrioritizeOver(generationalViewportHint1, generationalViewportHint, target as LoadType)) generationalViewportHint1 else generationalViewportHint
            }
        }
    }
}
