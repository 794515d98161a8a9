/*
 * Wraps a ShowcasesController as a no-argument function, and every caseIndex branch, the fallback
 * included, calls refreshSectionsDataOnResume on it.
 */
package valvovia

import one.premier.features.showcases.core.presentationlayer.ShowcasesController

class ShowcasesResumeRefresher(
    private val controller: ShowcasesController,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> controller.refreshSectionsDataOnResume()
            1 -> controller.refreshSectionsDataOnResume()
            else -> controller.refreshSectionsDataOnResume()
        }
    }
}
