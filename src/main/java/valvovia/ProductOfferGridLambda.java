/*
 * One function class serving two roles, chosen by constructor. The first constructor builds a
 * placement block for modes 0 and 1. It places rows of already measured Placeables, each row at
 * its own y offset from rowOffsets, packed toward the far end of a span of size pixels with
 * spacing between items. The second constructor builds mode 2, a lazy grid content block that adds
 * placeholder or item cells. The fields rows, receiver and extra hold different objects in each
 * role, so each branch casts them back to what its constructor stored.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.features.specialoffer.presentation.items.ComposableSingletons$NewProductOfferDialogContentKt;
import one.premier.features.specialoffer.presentation.items.NewProductOfferState;

public final class ProductOfferGridLambda implements Function1 {
    public final int mode;
    public final List rows;
    public final Object receiver;
    public final float spacing;
    public final int size;
    public final Object extra;

    public ProductOfferGridLambda(ArrayList rows, MeasureScope scope, float spacing, int size, ArrayList rowOffsets,
            int mode) {
        this.mode = mode;
        this.rows = rows;
        this.receiver = scope;
        this.spacing = spacing;
        this.size = size;
        this.extra = rowOffsets;
    }

    public ProductOfferGridLambda(ImmutableList items, int size, float spacing, NewProductOfferState state,
            Function1 callback) {
        mode = 2;
        this.rows = items;
        this.size = size;
        this.spacing = spacing;
        this.extra = state;
        this.receiver = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                {
                    ArrayList rows = (ArrayList) this.rows;
                    MeasureScope scope = (MeasureScope) receiver;
                    ArrayList rowOffsets = (ArrayList) extra;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;
                    int rowCount = rows.size();
                    // rows and rowOffsets are read at the same index, so rowOffsets must hold at
                    // least one entry per row.
                    for (int i = 0; i < rowCount; i++) {
                        List row = (List) rows.get(i);
                        int count = row.size();
                        int[] sizes = new int[count];
                        for (int j = 0; j < count; j++) {
                            // Each slot is the item width plus the spacing converted to pixels,
                            // except the last item, which gets no trailing spacing. Example:
                            // widths 20 and 30 with 8 px spacing give slots 28 and 30.
                            sizes[j] = ((Placeable) row.get(j)).getWidth() + (j
                                    < CollectionsKt.getLastIndex(row) ? scope.roundToPx_0680j_4(spacing) : 0);
                        }
                        Arrangement.Horizontal end = Arrangement.INSTANCE.getEnd();
                        int[] positions = new int[count];
                        LayoutDirection layoutDirection = scope.getLayoutDirection();
                        // Arrangement.End writes start positions into positions so that the slots
                        // end at size. Continuing the example with size 100, the slots total 58
                        // and the items start at 42 and 70 in a left-to-right layout.
                        end.arrange(scope, size, sizes, layoutDirection, positions);
                        int placedCount = row.size();
                        for (int j = 0; j < placedCount; j++) {
                            // positions supply the x coordinates and the row offset supplies y;
                            // zIndex is left at its default.
                            Placeable.PlacementScope.place$default(placementScope, (Placeable) row.get(j),
                                    positions[j], ((Number) rowOffsets.get(i)).intValue(), 0.0F, 4, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ArrayList rows = (ArrayList) this.rows;
                    Density density = (MeasureScope) receiver;
                    ArrayList rowOffsets = (ArrayList) extra;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;
                    int rowCount = rows.size();
                    for (int i = 0; i < rowCount; i++) {
                        List row = (List) rows.get(i);
                        int count = row.size();
                        int[] sizes = new int[count];
                        for (int j = 0; j < count; j++) {
                            sizes[j] = ((Placeable) row.get(j)).getWidth() + (j
                                    < CollectionsKt.getLastIndex(row) ? density.roundToPx_0680j_4(spacing) : 0);
                        }
                        // Mode 1 computes the same horizontal slots but arranges them with
                        // Arrangement.Bottom, which takes no layout direction, so the packing
                        // toward size is the same in either direction.
                        Arrangement.Vertical bottom = Arrangement.INSTANCE.getBottom();
                        int[] positions = new int[count];
                        bottom.arrange(density, size, sizes, positions);
                        int placedCount = row.size();
                        for (int j = 0; j < placedCount; j++) {
                            Placeable.PlacementScope.place$default(placementScope, (Placeable) row.get(j),
                                    positions[j], ((Number) rowOffsets.get(i)).intValue(), 0.0F, 4, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ImmutableList items = (ImmutableList) this.rows;
                    NewProductOfferState state = (NewProductOfferState) extra;
                    Function1 callback = (Function1) receiver;
                    LazyGridScope gridScope = (LazyGridScope) o;
                    // With no list, size * 3 cells from a shared composable are added, for example
                    // 6 when size is 2.
                    if (items == null) {
                        // Placeholder cells while the items are not loaded yet
                        LazyGridScope.items$default(gridScope, size * 3, null, null, null,
                                ComposableSingletons$NewProductOfferDialogContentKt.INSTANCE.getLambda$_1072936602$specialoffer_prodRelease(),
                                14, null);
                    } else {
                        // Otherwise one cell is added per item, each rendered by
                        // ProductOfferItemsRenderer built from the list, spacing, offer state and
                        // callback.
                        LazyGridScope.items$default(gridScope, items.size(), null, null, null,
                                ComposableLambdaKt.composableLambdaInstance(1961724029, true,
                                        new ProductOfferItemsRenderer(items, spacing, state, callback)),
                                14, null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
