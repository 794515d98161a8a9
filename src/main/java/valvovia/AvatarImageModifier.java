/*
 * Supplies one of three modifier decorations for an avatar image as a composable lambda taking the
 * modifier to decorate, the Composer and the changed flags. The variant chosen at construction
 * picks the branch: two branches add a circular border and one clips to rounded corners and adds a
 * shimmer. The tokens provide sizes. Every branch opens a replace group with its own key, builds
 * the modifier, closes the group and returns the result.
 */
package valvovia;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function3;

import one.premier.ui_core.shimmer.ShimmerEffectKt;
import one.premier.ui_core.shimmer.ShimmerModifierKt;
import one.premier.ui_mobile.molecules.avatar.AvatarColors;
import one.premier.ui_mobile.molecules.avatar.AvatarTokens;

public final class AvatarImageModifier implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1 or any other value. It is the constructor's second
     * argument.
     */
    public final int variant;
    public final AvatarTokens tokens;

    public AvatarImageModifier(AvatarTokens avatarTokens, int i) {
        this.variant = i;
        this.tokens = avatarTokens;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier clip;
        Modifier bordered;
        // The three arguments must be a Modifier, a Composer and an Integer, or the casts fail.
        Modifier $this$conditionalComposable = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        int i = this.variant;
        AvatarTokens avatarTokens = this.tokens;
        int flags;
        // 0: skeleton border, 1: placeholder shimmer, otherwise placeholder border.
        switch (i) {
            case 0:
                // Each branch uses a distinct group key so that state remembered in one branch is
                // never reused by another. The returned flags are used only for tracing.
                flags = ComposableGroups.startReplaceGroup(changed, $this$conditionalComposable, "$this$conditionalComposable", composer, -1903820203);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1903820203, flags, -1, "one.premier.ui_mobile.molecules.avatar.AvatarImageSkeleton.<anonymous> (AvatarImageHolder.kt:70)");
                }
                bordered = BorderKt.border_xT4_qwU($this$conditionalComposable, avatarTokens.borderThickness_D9Ej5fM(), AvatarColors.INSTANCE.border_WaAFU9c(composer, 6), RoundedCornerShapeKt.getCircleShape());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closing the group before returning keeps it paired with the start above; an
                // early return without this would leave the composer's group nesting open.
                composer.endReplaceGroup();
                return bordered;
            case 1:
                flags = ComposableGroups.startReplaceGroup(changed, $this$conditionalComposable, "$this$conditionalComposable", composer, -1589620092);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1589620092, flags, -1, "one.premier.ui_mobile.molecules.avatar.AvatarImagePlaceholder.<anonymous> (AvatarImageHolder.kt:42)");
                }
                // Clipping comes before the shimmer in the chain, so the shimmer draws inside the
                // rounded shape sized by the skeleton corner radius.
                clip = ClipKt.clip($this$conditionalComposable, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(avatarTokens.skeletonCornerRadius_D9Ej5fM()));
                Modifier shimmerEffect = ShimmerModifierKt.shimmerEffect(clip, ShimmerEffectKt.rememberShimmerEffect_ek8zF_U(AvatarColors.INSTANCE.skeleton_WaAFU9c(composer, 6), composer, 0));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return shimmerEffect;
            default:
                flags = ComposableGroups.startReplaceGroup(changed, $this$conditionalComposable, "$this$conditionalComposable", composer, -1286686274);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1286686274, flags, -1, "one.premier.ui_mobile.molecules.avatar.AvatarImagePlaceholder.<anonymous> (AvatarImageHolder.kt:46)");
                }
                // Produces the same border as case 0, but under a different group key.
                bordered = BorderKt.border_xT4_qwU($this$conditionalComposable, avatarTokens.borderThickness_D9Ej5fM(), AvatarColors.INSTANCE.border_WaAFU9c(composer, 6), RoundedCornerShapeKt.getCircleShape());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return bordered;
        }
    }
}
