/*
 * Routes the result of a page load by switchId. With 0 the value is a PageObject: a page without a
 * feed id is dispatched as a PageError failure, otherwise onboarding configs are requested and the
 * page goes to block. Any other id treats the value as a Throwable, dispatches it as a failure and
 * passes it to block.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.tnt_premier.objects.pages.PageObject
import one.premier.features.catalog.presentationlayer.CatalogHomeAction
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.features.pages.data.PageError

class CatalogHomePageHandler(
    private val controller: CatalogHomeController,
    private val block: (Any?) -> Unit,
    private val switchId: Int
) : Function1<Any?, Unit> {

    override fun invoke(pageResultObject: Any?) {
        when (switchId) {
            0 -> {
                val pageResult = pageResultObject as PageObject
                // block is not called here, so a page missing a feed id reaches only the
                // controller's state.
                if (pageResult.additionalParameters.feedId == null) {
                    controller.dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Fail(PageError())))
                } else {
                    controller.loadOnboardingDialogConfigs(CatalogHomeController.ONBOARDING_SCREEN)
                    block.invoke(pageResult)
                }
            }

            else -> {
                // A non-Throwable value with a nonzero switchId makes this cast throw
                // ClassCastException.
                val error = pageResultObject as Throwable
                controller.dispatcher.handle(CatalogHomeAction.UpdatePageInfo(Fail(error)))
                block.invoke(error)
            }
        }
    }
}
