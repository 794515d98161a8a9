/*
 * Compose restart callback for two composables, chosen by constructor. The first constructor sets
 * variant 0 and leads to CategoryMolecule_y_arGp8; the second sets variant 1 and leads to
 * ItemProgressView. Fields primary, secondary and extra hold differently typed values per variant,
 * and invoke casts them back, so they must stay as the matching constructor stored them. Each call
 * passes the changed mask with bit 0 set and adjusted by updateChangedFlags, plus the captured
 * defaults mask, and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CategoryMoleculeKt;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailProgressViewKt;

public final class ItemViewLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final float progress;
    /**
     * Holds a Dp in variant 0 and the first String in variant 1; the Comparable type lets both
     * fit.
     */
    public final Comparable primary;
    /**
     * Holds a Filter in variant 0 and the second String in variant 1.
     */
    public final Serializable secondary;
    /**
     * Holds an Integer in variant 0 and a Function3 in variant 1.
     */
    public final Object extra;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ItemViewLambda(Modifier modifier, float f, androidx.compose.ui.unit.Dp dp, Filter filter, Integer num, boolean z, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.progress = f;
        this.primary = dp;
        this.secondary = filter;
        this.extra = num;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Parameters arrive in ItemProgressView's order but go into the shared fields, so the two
     * strings and the Function3 land in primary, secondary and extra.
     */
    public ItemViewLambda(String str, Modifier modifier, String str2, float f, boolean z, Function0 function0, Function3 function3, int i, int i2) {
        this.variant = 1;
        this.primary = str;
        this.modifier = modifier;
        this.secondary = str2;
        this.progress = f;
        this.enabled = z;
        this.onClick = function0;
        this.extra = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.ui.unit.Dp dp = (androidx.compose.ui.unit.Dp) this.primary;
                    Filter filter = (Filter) this.secondary;
                    Integer num = (Integer) this.extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CategoryMoleculeKt.CategoryMolecule_y_arGp8(this.modifier, this.progress, dp, filter, num, this.enabled, this.onClick, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) this.primary;
                    String str2 = (String) this.secondary;
                    Function3 function3 = (Function3) this.extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ItemDetailProgressViewKt.ItemProgressView(str, this.modifier, str2, this.progress, this.enabled, this.onClick, function3, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
