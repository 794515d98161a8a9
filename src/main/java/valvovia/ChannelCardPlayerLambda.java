/*
 * Captures the arguments of ChannelCardPlayerTemplateKt.programsView so it can be called again
 * later, as a Kotlin Function2, with just a Composer and an int. invoke casts its first argument
 * to Composer. It then derives the changed flags from the captured changedFlags with the lowest
 * bit set, through RecomposeScopeImplKt.updateChangedFlags. Finally it calls programsView with the
 * captured values in their original order and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import gpm.premier.component.presentationlayer.States;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardPlayerTemplateKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

public final class ChannelCardPlayerLambda implements Function2 {
    public final States states;
    public final String title;
    public final int selectedIndex;
    public final IErrorHandler errorHandler;
    public final Function0 onRetry;
    public final DeviceScreenConfiguration screenConfiguration;
    public final int itemWidth;
    public final int itemHeight;
    public final Function1 onItemClick;
    public final Function1 onItemFocus;
    /**
     * Changed-flag bits from the original call; invoke sets bit 0 on them before passing them
     * through updateChangedFlags.
     */
    public final int changedFlags;

    public ChannelCardPlayerLambda(States states, String title, int selectedIndex, IErrorHandler errorHandler, Function0 onRetry, DeviceScreenConfiguration screenConfiguration, int itemWidth, int itemHeight, Function1 onItemClick, Function1 onItemFocus, int changedFlags) {
        this.states = states;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.errorHandler = errorHandler;
        this.onRetry = onRetry;
        this.screenConfiguration = screenConfiguration;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags passed on are derived from changedFlags alone; a second argument that is not an
     * Integer throws ClassCastException on unboxing.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChannelCardPlayerTemplateKt.programsView(this.states, this.title, this.selectedIndex, this.errorHandler, this.onRetry, this.screenConfiguration, this.itemWidth, this.itemHeight, this.onItemClick, this.onItemFocus, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
