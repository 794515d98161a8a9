/*
 * A deferred Compose call that calls one of two CatalogHomePage composables again, using the
 * screen configuration captured when it was built. The Composer invokes it as a (Composer,
 * Integer) function. A variant of 0 calls loadContent and any other value calls Content. Both
 * paths rebuild the changed flags from the captured value with bit 0 set, then pass them to the
 * page method with the Composer.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

public final class CatalogHomePageLambda implements Function2 {

    /**
     * Only 0 is singled out; every other value takes the default branch.
     */
    public final int variant;
    /**
     * Change flags captured once at construction and reused unchanged on every invocation.
     */
    public final int changed;
    public final CatalogHomePage page;
    public final DeviceScreenConfiguration configuration;

    public CatalogHomePageLambda(CatalogHomePage catalogHomePage, DeviceScreenConfiguration deviceScreenConfiguration, int changed, int variant) {
        this.variant = variant;
        this.page = catalogHomePage;
        this.configuration = deviceScreenConfiguration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int changed = this.changed;
        DeviceScreenConfiguration deviceScreenConfiguration = this.configuration;
        CatalogHomePage catalogHomePage = this.page;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // OR-ing in 1 sets bit 0 before updateChangedFlags, so a captured 4 goes in as 5.
                // The result becomes the changed argument of loadContent.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CatalogHomePage.Companion companion = CatalogHomePage.Companion;
                catalogHomePage.loadContent(deviceScreenConfiguration, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Same flag handling as case 0; only the page method called differs.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CatalogHomePage.Companion companion = CatalogHomePage.Companion;
                catalogHomePage.Content(deviceScreenConfiguration, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
