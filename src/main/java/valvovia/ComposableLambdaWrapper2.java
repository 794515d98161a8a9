/*
 * Holds every argument of one composable call so it can be replayed later as a function of a
 * Composer and a changed Integer. Both constructors fill the same fields, but with different
 * types: the first takes search-bar arguments and a caller-chosen kind, and the second takes
 * banner arguments and fixes kind to 2. On each invoke the kind picks the composable to call, and
 * the fields are cast back to the types that the matching constructor stored. The stored flags are
 * forwarded with their lowest bit set, and the result is always Unit.
 */
package valvovia;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner720Kt;
import one.premier.ui_mobile.legacy.widgets.button.ButtonParams;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * 0 and 1 both replay ExpandedFullScreenSearchBar, and any other value, including the 2 set by
     * the banner constructor, replays SmallBanner720. If kind does not match the constructor that
     * was used, the casts in invoke can throw ClassCastException.
     */
    public final int kind;
    /**
     * Each Object field holds either a search-bar argument or a banner argument, depending on the
     * constructor, so its declared type says nothing about its content. Read it only through the
     * cast in the matching invoke branch.
     */
    public final Object stateOrModifier;
    public final Object contentOrText;
    public final Modifier modifier;
    public final Object shapeOrText;
    public final Object colorsOrParams;
    public final float firstDimension;
    public final float secondDimension;
    public final Object contentOrSubtitle;
    public final Object propertiesOrAction;
    public final Function callback;
    /**
     * Masks captured from the original call: invoke passes defaultFlags through unchanged and
     * passes changedFlags with bit 1 set through updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Search-bar constructor: the caller supplies kind, and it must be 0 or 1 for invoke to read
     * the fields back with matching types.
     */
    public ComposableLambdaWrapper2(SearchBarState searchBarState, Function2 inputContent, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstDimension, float secondDimension, Function2 extraContent, DialogProperties dialogProperties, Function3 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.stateOrModifier = searchBarState;
        this.contentOrText = inputContent;
        this.modifier = modifier;
        this.shapeOrText = shape;
        this.colorsOrParams = searchBarColors;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.contentOrSubtitle = extraContent;
        this.propertiesOrAction = dialogProperties;
        this.callback = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The banner constructor stores the texts crosswise: secondText goes into contentOrSubtitle
     * and thirdText into shapeOrText. The default branch of invoke reads them back from those same
     * fields.
     */
    public ComposableLambdaWrapper2(Modifier bannerModifier, float firstDimension, Modifier contentModifier, String firstText, String secondText, String thirdText, ButtonParams buttonParams, Function0 action, Function1 callback, float secondDimension, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = bannerModifier;
        this.firstDimension = firstDimension;
        this.stateOrModifier = contentModifier;
        this.contentOrText = firstText;
        this.contentOrSubtitle = secondText;
        this.shapeOrText = thirdText;
        this.colorsOrParams = buttonParams;
        this.propertiesOrAction = action;
        this.callback = callback;
        this.secondDimension = secondDimension;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SearchBarState searchBarState = (SearchBarState) this.stateOrModifier;
                Function2 inputContent = (Function2) this.contentOrText;
                Shape shape = (Shape) this.shapeOrText;
                SearchBarColors searchBarColors = (SearchBarColors) this.colorsOrParams;
                Function2 extraContent = (Function2) this.contentOrSubtitle;
                DialogProperties dialogProperties = (DialogProperties) this.propertiesOrAction;
                Function3 content = (Function3) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                // Passes the captured search-bar arguments back in constructor order, with
                // firstDimension and secondDimension in the two float positions after the colors.
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(searchBarState, inputContent, this.modifier, shape, searchBarColors, this.firstDimension, this.secondDimension, extraContent, dialogProperties, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                SearchBarState searchBarState = (SearchBarState) this.stateOrModifier;
                Function2 inputContent = (Function2) this.contentOrText;
                Shape shape = (Shape) this.shapeOrText;
                SearchBarColors searchBarColors = (SearchBarColors) this.colorsOrParams;
                Function2 extraContent = (Function2) this.contentOrSubtitle;
                DialogProperties dialogProperties = (DialogProperties) this.propertiesOrAction;
                Function3 content = (Function3) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(searchBarState, inputContent, this.modifier, shape, searchBarColors, this.firstDimension, this.secondDimension, extraContent, dialogProperties, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier contentModifier = (Modifier) this.stateOrModifier;
                String firstText = (String) this.contentOrText;
                String secondText = (String) this.contentOrSubtitle;
                String thirdText = (String) this.shapeOrText;
                ButtonParams buttonParams = (ButtonParams) this.colorsOrParams;
                Function0 action = (Function0) this.propertiesOrAction;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Restores the three strings to their parameter order and places the two floats
                // second and second-to-last, matching the banner constructor's own order.
                SmallBanner720Kt.SmallBanner720_fdhB6aY(this.modifier, this.firstDimension, contentModifier, firstText, secondText, thirdText, buttonParams, action, callback, this.secondDimension, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
