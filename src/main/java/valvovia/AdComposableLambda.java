/*
 * Re-invokes one of three ad composables with the modifier, player, content lambda and two flag
 * ints captured at construction, so Compose can restart that call when it recomposes. The classId
 * field picks the target: 0 draws AdSurface, 1 draws LandscapeAdLayout, and every other value
 * draws PortraitAdLayout. Each path ignores the incoming int and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.renritec.adsdk.ui.mobile.internal.adlayout.LandscapeAdLayoutKt;
import ru.renritec.adsdk.ui.mobile.internal.adlayout.PortraitAdLayoutKt;
import ru.renritec.adsdk.ui.mobile.internal.surface.AdSurfaceKt;

public final class AdComposableLambda implements Function2 {
    public final int classId;

    public final Modifier modifier;

    public final int changed;

    public final Player player;

    public final Function3 content;

    public final int changed2;

    /**
     * Arguments go into fields by role, not by position: i and i2 become changed and changed2, and
     * the last one, i3, selects the target in invoke.
     */
    public AdComposableLambda(Modifier modifier, Player player, Function3 function3, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.player = player;
        this.content = function3;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 or 1 falls to default, so 2 and -1 both render the portrait
        // layout.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the captured flags before they are updated and passed on; in
                // Compose this marks the call as forced, so the restarted composable runs instead
                // of skipping. The cast argument above is unboxed only to check its type.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                Player player = this.player;
                Function3 function3 = this.content;
                // changed2 is forwarded untouched as the last argument, unlike changed, which is
                // rewritten first.
                int i = this.changed2;
                AdSurfaceKt.AdSurface(modifier, player, function3, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                Player player2 = this.player;
                Function3 function32 = this.content;
                int i2 = this.changed2;
                LandscapeAdLayoutKt.LandscapeAdLayout(modifier2, player2, function32, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.modifier;
                Player player3 = this.player;
                Function3 function33 = this.content;
                int i3 = this.changed2;
                PortraitAdLayoutKt.PortraitAdLayout(modifier3, player3, function33, composer3, updateChangedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
