/*
 * Holds every argument of one AndroidAlertDialog_androidKt.AlertDialog_6oU6zVQ call so the call
 * can be replayed later: when invoked with a Composer, it passes the stored values back in
 * constructor order and returns Unit.
 */
package valvovia;

import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 $onDismissRequest;
    public final Function2 $shape;
    public final Modifier $modifier;
    public final Function2 $dismissButton;
    public final Function2 $title;
    public final Function2 $text;
    public final Shape $elevation;
    public final long $backgroundColor;
    public final long $contentColor;
    public final DialogProperties $confirmButton;
    public final int $$changed$1;
    public final int $$default;

    /**
     * Each value is forwarded by position in invoke, so the constructor order must match the
     * target's parameter order; the field names do not decide where a value goes.
     */
    public AlertDialogContent(Function0 onDismissRequest, Function2 shape, Modifier modifier, Function2 dismissButton, Function2 title, Function2 text, Shape elevation, long backgroundColor, long contentColor, DialogProperties confirmButton, int changed, int defaults) {
        this.$onDismissRequest = onDismissRequest;
        this.$shape = shape;
        this.$modifier = modifier;
        this.$dismissButton = dismissButton;
        this.$title = title;
        this.$text = text;
        this.$elevation = elevation;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$confirmButton = confirmButton;
        this.$$changed$1 = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored changed mask gets its lowest bit set before updateChangedFlags, e.g. 4
        // becomes 5, while the default mask is passed on as stored.
        AndroidAlertDialog_androidKt.AlertDialog_6oU6zVQ(this.$onDismissRequest, this.$shape, this.$modifier, this.$dismissButton, this.$title, this.$text, this.$elevation, this.$backgroundColor, this.$contentColor, this.$confirmButton, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
