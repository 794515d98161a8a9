/*
 * A Function0 that reads one State and maps its value according to kind. Kinds 0 and 1 run the
 * state's Function1 on a new builder and return the builder, and 2 to 6 return a count or a
 * boolean test. Kind 7 wraps the function in interval content, and 8 to 14 return the number as a
 * Float, with 10 to 12 clamped at zero. Kind 15 pads a string to four characters, and 16 to 22
 * return cast or derived values. Kind 23 and any other kind return a progress display time or an
 * empty string. Some cases read a static field first. The second constructor ignores its tokens
 * and fixes the kind at 15.
 */
package valvovia;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.AppBarScopeImpl;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerState;
import one.premier.features.player.data.PlayerState;
import one.premier.features.player.settings.model.PlayerSettingsState;
import one.premier.handheld.presentationlayer.components.ContentCardComponent;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssPage;
import one.premier.ui_mobile.molecules.input.PinCodeInputTokens;

import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel;

public final class SnapshotFlowLambda implements Function0 {

    public final int kind;
    public final State state;

    public SnapshotFlowLambda(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    public SnapshotFlowLambda(PinCodeInputTokens tokens, State state) {
        this.kind = 15;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = "";
        State state = this.state;
        Object obj = null;
        switch (i) {
            case 0:
                // The builder is returned after the state's function has been called with it.
                AppBarScopeBuilder builder = new AppBarScopeBuilder(new AppBarScopeImpl());
                ((Function1) state.getValue()).invoke(builder);
                return builder;
            case 1:
                // Same as kind 0, but with a collector around the scope.
                AppBarScopeCollector collector = new AppBarScopeCollector(new AppBarScopeImpl());
                ((Function1) state.getValue()).invoke(collector);
                return collector;
            case 2:
                // The pager state's element count, boxed as an Integer.
                return Integer.valueOf(((BannerCommunicationPagerState) state.getValue()).getElements().size());
            case 3:
                ContentCardComponent.Companion companion = ContentCardComponent.Companion;
                // The only case that checks for a null state; a null state gives false instead of
                // being read.
                return Boolean.valueOf(state != null && ((Boolean) state.getValue()).booleanValue());
            case 4:
                return Boolean.valueOf(CoreTextFieldKt._access$CoreTextField$lambda$14(state));
            case 5:
                // Exact comparison: only 0.0 gives true, so 0.0001 gives false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() == 0.0f);
            case 6:
                // Inclusive threshold: 0.3 gives true and 0.29 gives false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() >= 0.3f);
            case 7:
                // A new interval content object wraps the state's function on every invoke.
                return new LazyStaggeredGridIntervalContent((Function1) state.getValue());
            case 8: {
                // Reading the field initializes the class
                float barConstant = NavigationBarKt.a;
                return Float.valueOf(((Number) state.getValue()).floatValue());
            }
            case 9: {
                // Kinds 8, 9, 13 and 14 return the number as a Float unchanged.
                float barConstant = NavigationBarKt.a;
                return Float.valueOf(((Number) state.getValue()).floatValue());
            }
            case 10: {
                float itemConstant = NavigationItemKt.a;
                // Negative values clamp to zero; for example, -2.5 gives 0.0 and 1.5 stays 1.5.
                return Float.valueOf(kotlin.ranges.RangesKt.coerceAtLeast(((Number) state.getValue()).floatValue(), 0.0f));
            }
            case 11: {
                float itemConstant = NavigationItemKt.a;
                return Float.valueOf(kotlin.ranges.RangesKt.coerceAtLeast(((Number) state.getValue()).floatValue(), 0.0f));
            }
            case 12: {
                float itemConstant = NavigationItemKt.a;
                return Float.valueOf(kotlin.ranges.RangesKt.coerceAtLeast(((Number) state.getValue()).floatValue(), 0.0f));
            }
            case 13: {
                float railConstant = NavigationRailKt.a;
                return Float.valueOf(((Number) state.getValue()).floatValue());
            }
            case 14: {
                float railConstant = NavigationRailKt.a;
                return Float.valueOf(((Number) state.getValue()).floatValue());
            }
            case 15:
                String str2 = (String) state.getValue();
                StringBuilder sb = StringAndMathHelpers.newBuilderWith(str2);
                // Pad the value with spaces up to four characters
                if (4 != str2.length()) {
                    // Appends four minus the length in spaces. For example, a 2-character value
                    // gets two spaces, and a value of four or more characters gets none because
                    // the count is not positive.
                    int length = 4 - str2.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        sb.append(' ');
                    }
                }
                return sb.toString();
            case 16:
                int i3 = PlayerMssPage.$stable;
                return (PlayerState) state.getValue();
            case 17:
                // True when the settings state belongs to a child profile.
                return Boolean.valueOf(((PlayerSettingsState) state.getValue()).isChildProfile());
            case 18:
                return (RippleAlpha) state.getValue();
            case 19: {
                AnimationVector2D magnifierVector = SelectionMagnifierKt.a;
                // Unboxes and then reboxes the Offset, returning a boxed Offset with the same
                // packed value.
                return Offset.box_impl(((Offset) state.getValue()).unbox_impl());
            }
            case 20:
                // The Offset comes from the SelectionMagnifierKt accessor applied to the state.
                return Offset.box_impl(SelectionMagnifierKt._access$rememberAnimatedMagnifierPosition$lambda$1(state));
            case 21:
                String str3 = TextFieldImplKt.TextFieldId;
                // Only strictly positive values give true, so 0.0 gives false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
            case 22:
                String str4 = TextFieldImplKt.TextFieldId;
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
            case 23:
                ProgressTextViewModel.ProgressState progressState = (ProgressTextViewModel.ProgressState) state.getValue();
                // Only a Progress state has a display time; any other state, or a null time,
                // yields the empty string.
                ProgressTextViewModel.ProgressState.Progress progress = progressState instanceof ProgressTextViewModel.ProgressState.Progress ? (ProgressTextViewModel.ProgressState.Progress) progressState : null;
                if (progress != null) {
                    obj = progress.getDisplayTime();
                }
                return obj != null ? obj : str;
            // Any kind above 23, or a negative kind, behaves exactly as kind 23.
            default:
                ProgressTextViewModel.ProgressState progressState2 = (ProgressTextViewModel.ProgressState) state.getValue();
                ProgressTextViewModel.ProgressState.Progress progress2 = progressState2 instanceof ProgressTextViewModel.ProgressState.Progress ? (ProgressTextViewModel.ProgressState.Progress) progressState2 : null;
                if (progress2 != null) {
                    obj = progress2.getDisplayTime();
                }
                return obj != null ? obj : str;
        }
    }
}
