/*
 * Zero-argument action bound to a ShortsPage. Kinds 0 and 1 tell the page's controller that the
 * first or second onboarding was shown, and any other kind builds the page's main screen template.
 */
package valvovia;

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.handheld.presentationlayer.compose.pages.ShortsPage;
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate;

public final class ShortsPageAction implements Function0 {
    public final int kind;
    public final ShortsPage page;

    public ShortsPageAction( ShortsPage shortsPage, int i) {
        this.kind = i;
        this.page = shortsPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.page.controller.firstOnBoardShown();
                return Unit.INSTANCE;
            case 1:
                this.page.controller.secondOnBoardShown();
                return Unit.INSTANCE;
            default:
                ShortsPage shortsPage = this.page;
                // A new template is built on each call from the page's controller, players pool,
                // cache controller and listener, plus the current value of errorHandler cast to
                // IErrorHandler.
                return new ShortsMainScreenTemplate(shortsPage.controller, shortsPage.playersPool, shortsPage.cacheController, (IErrorHandler) shortsPage.errorHandler.getValue(), this.page.listener);
        }
    }
}
