/*
 * Captures the arguments for one of two screen composables and calls it when Compose invokes the
 * lambda. The first constructor sets kind 0 and draws a cell content element; the second sets kind
 * 1 and draws the watch-all catalog results content. Both kinds share the same fields, so
 * modifier, properties, imageSource, slot and onClick hold different types per kind and each
 * branch casts them back. Only size, content and changedFlags keep one meaning across kinds. Both
 * branches ignore the incoming change argument.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.catalog.presentationlayer.CatalogFiltersController;
import one.premier.features.catalog.presentationlayer.WatchAllCatalogState;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener;
import one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsPageKt;
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.molecules.cellcontent.CellContentImplKt;
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties;

public final class ScreenComposableLambda implements Function2 {
    public final int changedFlags;
    public final Function2 content;
    /**
     * Holds an ImageSource for kind 0 and a CatalogFiltersTemplate for kind 1.
     */
    public final Object imageSource;
    public final int kind;
    /**
     * Holds a Modifier for kind 0 and a WatchAllCatalogState for kind 1.
     */
    public final Object modifier;
    /**
     * Holds a Function0 click handler for kind 0 and an IListener for kind 1.
     */
    public final Object onClick;
    /**
     * Holds a CellContentProperties.State for kind 0 and a DeviceScreenConfiguration for kind 1.
     */
    public final Object properties;
    public final float size;
    /**
     * Holds a Function3 slot for kind 0 and a CatalogFiltersController for kind 1.
     */
    public final Object slot;

    public ScreenComposableLambda(Modifier modifier, CellContentProperties.State properties, ImageSource imageSource, float size, Function2 content, Function3 slot, Function0 onClick, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.properties = properties;
        this.imageSource = imageSource;
        this.size = size;
        this.content = content;
        this.slot = slot;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function3 slotContent = (Function3) this.slot;
                Function0 clickHandler = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changedFlags is OR-ed with 1 and passed through updateChangedFlags before the
                // call; kind 1 does the same.
                CellContentImplKt.CellContentImpl_jIwJxvA((Modifier) this.modifier, (CellContentProperties.State) this.properties, (ImageSource) this.imageSource, this.size, this.content, slotContent, clickHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                WatchAllCatalogState watchAllCatalogState = (WatchAllCatalogState) this.modifier;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) this.properties;
                CatalogFiltersTemplate catalogFiltersTemplate = (CatalogFiltersTemplate) this.imageSource;
                CatalogFiltersController catalogFiltersController = (CatalogFiltersController) this.slot;
                IListener listener = (IListener) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here size and content come after the listener, whereas kind 0 passes size fourth
                // and content fifth.
                WatchAllCatalogResultsPageKt.WatchAllCatalogResultsContent(watchAllCatalogState, deviceScreenConfiguration, catalogFiltersTemplate, catalogFiltersController, listener, this.size, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenComposableLambda(WatchAllCatalogState watchAllCatalogState, DeviceScreenConfiguration deviceScreenConfiguration, CatalogFiltersTemplate catalogFiltersTemplate, CatalogFiltersController catalogFiltersController, IListener listener, float size, Function2 content, int changedFlags) {
        this.kind = 1;
        this.modifier = watchAllCatalogState;
        this.properties = deviceScreenConfiguration;
        this.imageSource = catalogFiltersTemplate;
        this.slot = catalogFiltersController;
        this.onClick = listener;
        this.size = size;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
