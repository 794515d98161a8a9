/*
 * Packs the arguments of one of twelve composable calls into shared fields, so that one Function2
 * object can replay that call when Compose invokes it with a Composer and an Int. Each constructor
 * either fixes kind or takes it from the caller, and spreads its arguments over subject, modifier,
 * label, detail, extra, option, content and flag in its own layout. invoke switches on kind, casts
 * each slot back to the parameter type of the matching composable, and calls it with the Composer,
 * the stored changed mask and the stored defaults. The constructor and the kind must agree,
 * because a slot holding the wrong type fails its cast with a ClassCastException.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.onboardings.impl.presentation.small_banner.ButtonParams;
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBannerProperties;
import one.premier.features.onboardings.impl.presentation.small_banner.tv.BannerCommunicationSmallTVKt;
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem;
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsImageItemSnapListMoleculeKt;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardChannelsOrganismKt;
import one.premier.ui_core.snackbar.SnackbarProperties;
import one.premier.ui_mobile.organisms.snackbar.SnackbarKt;

import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;

public final class ComposeInvoker implements Function2 {
    /**
     * Selects both the branch in invoke and the slot layout it expects, and is fixed at
     * construction: 0, 2 and 8 to 11 are set by dedicated constructors, while 1, 3 to 7 come from
     * callers of the shared constructors.
     */
    public final int kind;
    /**
     * The seven Object slots and flag carry arguments without their types; the same slot holds
     * different things per kind, e.g. label is a String for kind 0, a Shape for kinds 1 and 5, and
     * PaddingValues for kinds 6 and 7.
     */
    public final Object subject;
    public final Object modifier;
    public final Object extra;
    public final Object label;
    public final boolean flag;
    public final Object option;
    public final Object detail;
    public final Object content;
    /**
     * The changed mask captured at construction; invoke always forwards this value, with bit 0
     * set, instead of the Int it receives.
     */
    public final int changed;
    /**
     * Forwarded untouched as the last argument of every composable call.
     */
    public final int defaults;

    /**
     * Kind 10: the List goes into extra and the ChannelGroupTabItem into option, the slots the
     * channel-card branch reads them from.
     */
    public ComposeInvoker(LazyListState state, Modifier modifier, List list, String label, boolean flag, ChannelGroupTabItem item, String detail, Function1 content, int changed, int defaults) {
        this.kind = 10;
        this.subject = state;
        this.modifier = modifier;
        this.extra = list;
        this.label = label;
        this.flag = flag;
        this.option = item;
        this.detail = detail;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 8: the LazyListState is stored in modifier and the List in subject, because the
     * snap-list branch reads them from those slots; extra keeps its Object type and is passed on
     * without a cast.
     */
    public ComposeInvoker(LazyListState state, String label, List list, Object extra, String detail, boolean flag, Function1 option, Function1 content, int changed, int defaults) {
        this.kind = 8;
        this.modifier = state;
        this.label = label;
        this.subject = list;
        this.extra = extra;
        this.detail = detail;
        this.flag = flag;
        this.option = option;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Caller supplies kind. Kind 6 needs arrangement to be an Arrangement.Vertical and alignment
     * an Alignment.Horizontal for LazyColumn, and kind 7 needs the opposite pair for LazyRow.
     * Padding is kept in label.
     */
    public ComposeInvoker(Modifier modifier, LazyListState state, PaddingValues padding, boolean flag, Object arrangement, Object alignment, FlingBehavior behavior, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subject = state;
        this.label = padding;
        this.flag = flag;
        this.detail = arrangement;
        this.extra = alignment;
        this.option = behavior;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0: the three strings fill label, detail and extra, and the two ButtonParams fill option
     * and content, in argument order.
     */
    public ComposeInvoker(Modifier modifier, SmallBannerProperties.State state, String label, String detail, String extra, ButtonParams option, ButtonParams content, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.subject = state;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.option = option;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2: onClick sits in label and the interaction source in content, matching where the
     * TriStateCheckbox branch reads them.
     */
    public ComposeInvoker(ToggleableState state, Function0 onClick, Stroke checkStroke, Stroke outlineStroke, Modifier modifier, boolean flag, CheckboxColors colors, MutableInteractionSource source, int changed, int defaults) {
        this.kind = 2;
        this.subject = state;
        this.label = onClick;
        this.detail = checkStroke;
        this.extra = outlineStroke;
        this.modifier = modifier;
        this.flag = flag;
        this.option = colors;
        this.content = source;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Caller supplies kind. Kind 3 requires state to be a DatePickerState and kind 4 a
     * DateRangePickerState. The slot layout is the same for both, so only kind tells them apart.
     */
    public ComposeInvoker(Object state, Modifier modifier, DatePickerFormatter formatter, DatePickerColors colors, Function2 title, Function2 headline, boolean flag, FocusRequester requester, int changed, int defaults, int kind) {
        this.kind = kind;
        this.subject = state;
        this.modifier = modifier;
        this.label = formatter;
        this.detail = colors;
        this.extra = title;
        this.option = headline;
        this.flag = flag;
        this.content = requester;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 11 has no case of its own. The default branch handles it, so kind must be 11 whenever
     * that branch runs, or the casts there fail.
     */
    public ComposeInvoker(String label, String detail, Function0 onAction, Function0 onDismiss, Rect anchor, TooltipDirection direction, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 11;
        this.label = label;
        this.detail = detail;
        this.subject = onAction;
        this.extra = onDismiss;
        this.option = anchor;
        this.content = direction;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 9: the snackbar type goes into subject and the action into extra. Both button params
     * are the ui_core ButtonParams, not the banner's class of the same simple name.
     */
    public ComposeInvoker(String label, boolean flag, Modifier modifier, String detail, SnackbarProperties.Type type, Function0 action, one.premier.ui_core.button.ButtonParams option, one.premier.ui_core.button.ButtonParams content, int changed, int defaults) {
        this.kind = 9;
        this.label = label;
        this.flag = flag;
        this.modifier = modifier;
        this.detail = detail;
        this.subject = type;
        this.extra = action;
        this.option = option;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Caller supplies kind. Kind 1 expects CardColors, CardElevation and a Function3 body for
     * ElevatedCard, and kind 5 expects IconButtonColors, BorderStroke and a Function2 body for
     * OutlinedIconButton. colors, extra and content stay untyped so one constructor can serve
     * both.
     */
    public ComposeInvoker(Function0 onClick, Modifier modifier, boolean flag, Shape shape, Object colors, Object extra, MutableInteractionSource source, Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.subject = onClick;
        this.modifier = modifier;
        this.flag = flag;
        this.label = shape;
        this.detail = colors;
        this.extra = extra;
        this.option = source;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch unboxes the incoming Int but drops its value. It passes changed | 1 through
        // updateChangedFlags: a stored mask of 0b0110, for example, is handed over as
        // updateChangedFlags(0b0111). Every branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                BannerCommunicationSmallTVKt.BannerCommunicationSmallTV((Modifier) this.modifier, (SmallBannerProperties.State) this.subject, (String) this.label, (String) this.detail, (String) this.extra, (ButtonParams) this.option, (ButtonParams) this.content, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The body is cast to Function3 here, whereas case 5, built by the same
                // constructor, casts content to Function2.
                CardKt.ElevatedCard((Function0) this.subject, (Modifier) this.modifier, this.flag, (Shape) this.label, (CardColors) this.detail, (CardElevation) this.extra, (MutableInteractionSource) this.option, (Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CheckboxKt.TriStateCheckbox((ToggleableState) this.subject, (Function0) this.label, (Stroke) this.detail, (Stroke) this.extra, (Modifier) this.modifier, this.flag, (CheckboxColors) this.option, (MutableInteractionSource) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 3 and 4 read identical slots and differ only in the state type cast from
                // subject and in the picker called.
                DatePickerKt.DatePicker((DatePickerState) this.subject, (Modifier) this.modifier, (DatePickerFormatter) this.label, (DatePickerColors) this.detail, (Function2) this.extra, (Function2) this.option, this.flag, (FocusRequester) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                DateRangePickerKt.DateRangePicker((DateRangePickerState) this.subject, (Modifier) this.modifier, (DatePickerFormatter) this.label, (DatePickerColors) this.detail, (Function2) this.extra, (Function2) this.option, this.flag, (FocusRequester) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconButtonKt.OutlinedIconButton((Function0) this.subject, (Modifier) this.modifier, this.flag, (Shape) this.label, (IconButtonColors) this.detail, (BorderStroke) this.extra, (MutableInteractionSource) this.option, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Padding is read from label, arrangement from detail and alignment from extra, as
                // the lazy-list constructor stored them; case 7 reads the same slots with the
                // horizontal and vertical types swapped.
                LazyDslKt.LazyColumn((Modifier) this.modifier, (LazyListState) this.subject, (PaddingValues) this.label, this.flag, (Arrangement.Vertical) this.detail, (Alignment.Horizontal) this.extra, (FlingBehavior) this.option, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                LazyDslKt.LazyRow((Modifier) this.modifier, (LazyListState) this.subject, (PaddingValues) this.label, this.flag, (Arrangement.Horizontal) this.detail, (Alignment.Vertical) this.extra, (FlingBehavior) this.option, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The LazyListState is read from modifier and the List from subject, mirroring the
                // kind 8 constructor; extra goes through as a plain Object.
                ProfileKidsImageItemSnapListMoleculeKt.ProfileKidsImageItemSnapListMolecule((LazyListState) this.modifier, (String) this.label, (List) this.subject, this.extra, (String) this.detail, this.flag, (Function1) this.option, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SnackbarKt.Snackbar((String) this.label, this.flag, (Modifier) this.modifier, (String) this.detail, (SnackbarProperties.Type) this.subject, (Function0) this.extra, (one.premier.ui_core.button.ButtonParams) this.option, (one.premier.ui_core.button.ButtonParams) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TvChannelCardChannelsOrganismKt.TvChannelCardChannelsOrganism((LazyListState) this.subject, (Modifier) this.modifier, (List) this.extra, (String) this.label, this.flag, (ChannelGroupTabItem) this.option, (String) this.detail, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Reached for kind 11 and for any value outside 0 to 10. Only the tooltip constructor
            // fills label and detail with Strings and subject and extra with Function0, so other
            // layouts fail these casts.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TooltipsKt.TooltipOnboardingActionView((String) this.label, (String) this.detail, (Function0) this.subject, (Function0) this.extra, (Rect) this.option, (TooltipDirection) this.content, (Modifier) this.modifier, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
