/*
 * Builds avatar border modifiers inside a composable modifier chain. invoke takes the incoming
 * Modifier, the Composer and a changed-flags Integer, and returns a new Modifier. The mode fixed
 * at construction picks the variant. Mode 0 adds a circular border using the tokens' border width
 * and the colour that colors resolves in composition. Any other value first fixes the size to the
 * tokens' small border size and then adds the same border. Each branch opens its group through
 * ComposeAndStringUtils.startGroupWithModifier and closes it with endReplaceGroup before
 * returning.
 */
package valvovia;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import one.premier.ui_tv.molecules.avatar.AvatarColors;
import one.premier.ui_tv.molecules.avatar.AvatarTokens;

public final class AvatarBorderModifier
        implements Function3 {


    public AvatarBorderModifier(AvatarTokens avataranokens, AvatarColors avatarcolors, int i)
    {
        mode = i;
        tokens = avataranokens;
        colors = avatarcolors;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2)
    {
        // Any mode other than 0, including negative values, takes the sized variant in the default
        // branch.
        switch (mode) {
            case 0:
                Modifier modifier = (Modifier)p0;
                Composer composer0 = (Composer)p1;
                Integer integer0 = (Integer)p2;

                int changed0 = ComposeAndStringUtils.startGroupWithModifier(integer0,modifier,"$this$conditionalComposable",composer0,-2065786690);

                // Trace events are emitted only while a trace is active, and the key matches the
                // one passed when the group was opened.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2065786690,changed0,-1,"one.premier.ui_tv.molecules.avatar.AvatarMImpl.<anonymous>.<anonymous>.<anonymous> (AvatarM.kt:127)");
                }

                modifier = BorderKt.border_xT4_qwU(
                        modifier,
                        tokens.getBORDER_WIDTH_D9Ej5fM(),
                        colors.borderColor_WaAFU9c(composer0, 0),
                        RoundedCornerShapeKt.getCircleShape());

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                // Closing the group before returning keeps the composer's group nesting balanced
                // for this branch.
                composer0.endReplaceGroup();
                return modifier;

            default:
                Modifier modifier1 = (Modifier)p0;
                Composer composer1 = (Composer)p1;
                Integer integer1 = (Integer)p2;

                int changed1 = ComposeAndStringUtils.startGroupWithModifier(integer1,modifier1,"$this$conditionalComposable",composer1,1937494519);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1937494519,changed1,-1,"one.premier.ui_tv.molecules.avatar.AvatarSImpl.<anonymous> (AvatarS.kt:87)");
                }

                // Size comes before border, so the border is drawn around the fixed small box
                // rather than around whatever size the incoming modifier had.
                modifier1 = SizeKt.size_3ABfNKs(modifier1,tokens.getBORDER_S_SIZE_D9Ej5fM());

                modifier1 = BorderKt.border_xT4_qwU(
                        modifier1,
                        tokens.getBORDER_WIDTH_D9Ej5fM(),
                        colors.borderColor_WaAFU9c(composer1, 0),
                        RoundedCornerShapeKt.getCircleShape());

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                composer1.endReplaceGroup();
                return modifier1;
        }
    }

    public final int mode;
    public final AvatarTokens tokens;
    public final AvatarColors colors;
}
