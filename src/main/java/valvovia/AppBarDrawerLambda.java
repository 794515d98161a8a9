/*
 * Stores the arguments of one of three Compose calls (a bottom app bar, a flexible bottom app bar
 * or a drawer sheet) so that call can be made later through Function2 with a Composer and an int.
 * Each constructor fixes type and fills the shared fields. leadingArg, paddingOrShape and behavior
 * hold a different object type for each constructor. invoke switches on type, casts those three
 * fields back and passes every stored value to the matching composable. changed gets bit 0 set and
 * goes through updateChangedFlags; defaultMask is passed as it is.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarDrawerLambda implements Function2 {
    public final int type;
    /**
     * Holds a DrawerPredictiveBackState for type 2, an Arrangement.Horizontal for type 1 and a
     * Function2 for type 0. invoke casts it by type, so the object must match the type its
     * constructor set.
     */
    public final Object leadingArg;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    /**
     * Holds a Shape for type 2 and PaddingValues for types 0 and 1, cast back in invoke to match.
     */
    public final Object paddingOrShape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    /**
     * Holds a FloatProducer for type 2 and a BottomAppBarScrollBehavior for types 0 and 1.
     */
    public final Object behavior;
    public final Function3 content;
    /**
     * Change bitmask from the caller; invoke sets bit 0 before converting it, so 6 becomes 7.
     */
    public final int changed;
    /**
     * Mask forwarded unchanged as the last argument of each call.
     */
    public final int defaultMask;

    /**
     * Type 2 constructor: the drawer sheet arguments, with the Shape and FloatProducer stored in
     * the shared Object fields.
     */
    public AppBarDrawerLambda(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long j, long j2, float f, FloatProducer floatProducer, Function3 function3, int i, int i2) {
        this.type = 2;
        this.leadingArg = drawerPredictiveBackState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.paddingOrShape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f;
        this.behavior = floatProducer;
        this.content = function3;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Type 1 constructor: the Arrangement.Horizontal goes into leadingArg and the PaddingValues
     * into paddingOrShape.
     */
    public AppBarDrawerLambda(Modifier modifier, long j, long j2, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float f, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 function3, int i, int i2) {
        this.type = 1;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.paddingOrShape = paddingValues;
        this.leadingArg = horizontal;
        this.tonalElevation = f;
        this.windowInsets = windowInsets;
        this.behavior = bottomAppBarScrollBehavior;
        this.content = function3;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Type 0 constructor: the leading Function2 goes into leadingArg. content is the first
     * argument here but the last in the other two constructors.
     */
    public AppBarDrawerLambda(Function3 function3, Modifier modifier, Function2 function2, long j, long j2, float f, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, int i, int i2) {
        this.type = 0;
        this.content = function3;
        this.modifier = modifier;
        this.leadingArg = function2;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f;
        this.paddingOrShape = paddingValues;
        this.windowInsets = windowInsets;
        this.behavior = bottomAppBarScrollBehavior;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        int i = this.type;
        int i2 = this.changed;
        Object obj = this.behavior;
        Object obj2 = this.paddingOrShape;
        Object obj3 = this.leadingArg;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    float appBarDefault = AppBarKt.a;
                    // The stored fields are passed back in the parameter order of
                    // BottomAppBar_qhFBPw4.
                    AppBarKt.BottomAppBar_qhFBPw4(this.content, this.modifier, (Function2) obj3, this.containerColor, this.contentColor, this.tonalElevation, (PaddingValues) obj2, this.windowInsets, (BottomAppBarScrollBehavior) obj, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultMask);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    float appBarDefault = AppBarKt.a;
                    AppBarKt.FlexibleBottomAppBar_wBhsO_E(this.modifier, this.containerColor, this.contentColor, (PaddingValues) obj2, (Arrangement.Horizontal) obj3, this.tonalElevation, this.windowInsets, (BottomAppBarScrollBehavior) obj, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultMask);
                    return Unit.INSTANCE;
                }
            // Only the drawer constructor sets a type other than 0 or 1, so this branch handles
            // type 2.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    float drawerDefault = NavigationDrawerKt.a;
                    NavigationDrawerKt.DrawerSheet_cm3T3N0((DrawerPredictiveBackState) obj3, this.windowInsets, this.modifier, (Shape) obj2, this.containerColor, this.contentColor, this.tonalElevation, (FloatProducer) obj, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultMask);
                    return Unit.INSTANCE;
                }
        }
    }
}
