/*
 * Holds the arguments of one of three composable calls and replays that call when Compose invokes
 * it as a Function2 with a Composer and an Integer. The constructor used fixes kind and decides
 * which generic field carries which argument: 0 rebuilds the catalog results toolbar, 1 the
 * thematic showcase row, and 2 the Material slider implementation. Each invocation passes the
 * stored changedFlags, with its lowest bit set, through RecomposeScopeImplKt.updateChangedFlags
 * and returns Unit.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

import one.premier.feature.showcases.ui.mobile.rows.thematiccontent.ShowcasesThematicMoleculeKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultsToolbarKt;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener;

public final class ComposableContentLambda5 implements Function2 {
    public final int kind;
    public final Object content;
    public final Object title;
    public final Object state;
    /**
     * Each constructor fills this from its first float parameter, and invoke passes it on in that
     * same position.
     */
    public final float width;
    /**
     * Each constructor fills this from its second float parameter, whatever that parameter is
     * named.
     */
    public final float height;
    public final boolean enabled;
    public final Object listener;
    public final int changedFlags;

    /**
     * In kind 0, width and height receive the two floats in parameter order, and
     * CatalogResultsToolbar gets them back in that order.
     */
    public ComposableContentLambda5( CollapsingToolbarScope collapsingToolbarScope,
            String str, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, float height,
            float coordinate, boolean enabled, IListener listener, int changedFlags) {
        this.kind = 0;
        this.content = collapsingToolbarScope;
        this.title = str;
        this.state = collapsingToolbarScaffoldState;
        this.width = height;
        this.height = coordinate;
        this.enabled = enabled;
        this.listener = listener;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 stores the lambdas crosswise: function2 goes into state and function4 into listener,
     * and invoke reads them back from those same fields.
     */
    public ComposableContentLambda5( RowSectionState rowSectionState,
            ImmutableList immutableList, float height, float cornerRadius, boolean enabled,
            Function2 function2, Function4 function4, int changedFlags) {
        this.kind = 1;
        this.content = rowSectionState;
        this.title = immutableList;
        this.width = height;
        this.height = cornerRadius;
        this.enabled = enabled;
        this.state = function2;
        this.listener = function4;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 stores the list, colors, interaction source and modifier in content, title, state and
     * listener. minValue lands in width and maxValue in height, which SliderImpl receives in its
     * second and fifth positions.
     */
    public ComposableContentLambda5( boolean isEnabled, float minValue, List list,
            SliderColors sliderColors, float maxValue,
            MutableInteractionSource mutableInteractionSource, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.enabled = isEnabled;
        this.width = minValue;
        this.content = list;
        this.title = sliderColors;
        this.height = maxValue;
        this.state = mutableInteractionSource;
        this.listener = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke( Object obj, Object obj2) {
        int i = this.kind;
        int changedFlags = this.changedFlags;
        Object listener = this.listener;
        Object state = this.state;
        Object title = this.title;
        Object content = this.content;
        // Each branch casts the generic fields back to exactly the types that the matching
        // constructor stored.
        switch (i) {
            case 0:
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope) content;
                String str = (String) title;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) state;
                IListener iListener = (IListener) listener;
                ((Integer) obj2).intValue();
                // changedFlags | 1 sets the lowest bit before updateChangedFlags adjusts the value
                // for the restarted call; for example, 4 becomes 5.
                CatalogResultsToolbarKt.CatalogResultsToolbar_nSlTg7c(collapsingToolbarScope, str, collapsingToolbarScaffoldState, this.width, this.height, this.enabled, iListener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                RowSectionState rowSectionState = (RowSectionState) content;
                ImmutableList immutableList = (ImmutableList) title;
                Function2 function2 = (Function2) state;
                Function4 function4 = (Function4) listener;
                ((Integer) obj2).intValue();
                // Same call shape as kind 0, with the two lambdas read back from state and
                // listener.
                ShowcasesThematicMoleculeKt.ShowcasesThematicMolecule_1yyLQnY(rowSectionState, immutableList, this.width, this.height, this.enabled, function2, function4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                List list = (List) content;
                SliderColors sliderColors = (SliderColors) title;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) state;
                Modifier modifier = (Modifier) listener;
                ((Integer) obj2).intValue();
                float sliderConstant = SliderKt.a;
                // enabled, width and height fill SliderImpl's first, second and fifth slots,
                // mirroring the order used in the kind 2 constructor.
                SliderKt.SliderImpl(this.enabled, this.width, list, sliderColors, this.height, mutableInteractionSource, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
