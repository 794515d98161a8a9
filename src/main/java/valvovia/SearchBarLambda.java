/*
 * Compose restart callback for the search bar. Each invoke calls SearchBarKt.b with the stored
 * state, input field, modifier, shape, colors, both elevations and content. It then passes the
 * composer and the stored changed mask, with its lowest bit set and run through
 * updateChangedFlags. The flags argument is unboxed and otherwise unused.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {

    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Tonal and shadow elevations are both floats and sit side by side in the call, so their order
     * must be kept when editing it.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function3 content;
    public final int changedFlags;

    public SearchBarLambda(SearchBarState searchBarState, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float tonalElevation, float shadowElevation, Function3 content, int changedFlags) {
        this.state = searchBarState;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Reading SearchBarKt.a initializes SearchBarKt if needed before its function runs.
        TextFieldColors textFieldColors = SearchBarKt.a;
        SearchBarKt.b(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
