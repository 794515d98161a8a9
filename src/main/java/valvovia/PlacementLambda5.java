/*
 * Holds a list and runs one of several behaviours on it, picked by kind. Four branches place
 * Compose layout children, one draws stored Paint and Path pairs behind content, and two identical
 * ones append strings to the list. The element type of items therefore depends on kind: Placeables
 * for 0, 1 and 5, MeasuredPages for 3, Paint and Path pairs for 4, and Strings for 2 and the
 * default. A list of the wrong type fails with ClassCastException at its first element.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlacementLambda5 implements Function1 {
    public final int kind;
    /**
     * Shared by every call. The appending branches mutate it, so its contents grow with each call
     * there.
     */
    public final ArrayList items;

    public PlacementLambda5(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        // Every child is placed at the origin, so the children overlap;
                        // placeRelative mirrors positions in right-to-left layouts.
                        Placeable.PlacementScope.placeRelative$default(placementScope, (Placeable) arrayList.get(i), 0, 0, 0.0f, 4, null);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    int width = 0;
                    // Lays children out in a row: x starts at 0 and grows by each child's width.
                    // For example, widths 10, 20 and 30 are placed at x = 0, 10 and 30.
                    for (int i = 0; i < size; i++) {
                        Placeable placeable = (Placeable) arrayList.get(i);
                        Placeable.PlacementScope.placeRelative$default(placementScope, placeable, width, 0, 0.0f, 4, null);
                        width += placeable.getWidth();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    // Acts as a collector: each string passed in is appended, and a null argument
                    // fails the not-null check first.
                    this.items.add(s);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((MeasuredPage) arrayList.get(i)).place(placementScope);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                    Intrinsics.checkNotNullParameter(contentDrawScope, "$this$onDrawWithContent");
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        Pair pair = (Pair) arrayList.get(i);
                        Paint paint = (Paint) pair.component1();
                        Path path = (Path) pair.component2();
                        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
                        // Each path gets its own save, with restoreToCount in finally, so canvas
                        // state is reset even when a non-Android Path throws.
                        int save = canvas.save();
                        try {
                            if (!(path instanceof AndroidPath)) {
                                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                            }
                            canvas.drawPath(((AndroidPath) path).getInternalPath(), paint);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                    }
                    // Content is drawn after all the paths, so it appears on top of them.
                    contentDrawScope.drawContent();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        // Same as case 0, but uses place, which does not mirror positions for
                        // right-to-left layouts.
                        Placeable.PlacementScope.place$default(placementScope, (Placeable) arrayList.get(i), 0, 0, 0.0f, 4, null);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    this.items.add(s);
                    return Unit.INSTANCE;
                }
        }
    }
}
