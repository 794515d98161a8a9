/*
 * Turns a Throwable into a CatalogAction.Error and hands it to the controller's dispatcher,
 * returning Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.premier.features.catalog.presentationlayer.CatalogAction;
import one.premier.features.catalog.presentationlayer.CatalogController;

public final class CatalogErrorHandler implements Function1 {
    public final int variant;
    public final CatalogController catalogController;

    public CatalogErrorHandler(CatalogController catalogController, int variant) {
        this.variant = variant;
        this.catalogController = catalogController;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Throwable, and any other type fails here with ClassCastException.
        Throwable it = (Throwable) p1;
        int variant = this.variant;
        CatalogController catalogController = this.catalogController;
        // Both branches send the same action, so the variant value does not change the outcome.
        switch (variant) {
            case 0:
                catalogController.getDispatcher().handle(new CatalogAction.Error(it, null, 2, null));
                return Unit.INSTANCE;
            default:
                catalogController.getDispatcher().handle(new CatalogAction.Error(it, null, 2, null));
                return Unit.INSTANCE;
        }
    }
}
