/*
 * One Function2 class serves as the restartable Compose lambda for three screens, chosen by
 * variant. Each screen receives the same column scope and text. The variant picks
 * ProgressBarLabel, PassportProfileScreenKt.h or PasswordCreateScreenKt.j.
 */
package valvovia;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.ui_mobile.molecules.progressbar.ProgressBarKt;

import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;

public final class ComposableScreenLambda implements Function2 {

    /**
     * 0 picks ProgressBarLabel, 1 picks PassportProfileScreenKt.h, and any other value picks
     * PasswordCreateScreenKt.j.
     */
    public final int variant;

    public final ColumnScope scope;

    public final String text;

    public final int changedFlags;

    public ComposableScreenLambda(ColumnScope columnScope, String text, int changedFlags, int variant) {
        this.variant = variant;
        this.scope = columnScope;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (currentVariant) {
            case 0:
                changed.intValue();
                // Only this branch applies updateChangedFlags with the force bit and returns Unit
                // itself. The other two pass the raw saved flags and the incoming changed value
                // on, and they return whatever their callee returns.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressBarKt.ProgressBarLabel(this.scope, this.text, composer, $changed);
                break;
            case 1:
                return PassportProfileScreenKt.h(this.scope, this.text, this.changedFlags, composer, changed.intValue());
            default:
                return PasswordCreateScreenKt.j(this.scope, this.text, this.changedFlags, composer, changed.intValue());
        }
        return Unit.INSTANCE;
    }
}
