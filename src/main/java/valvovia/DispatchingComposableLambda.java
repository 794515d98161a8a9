/*
 * Adapts many composable calls to one Compose content lambda. The constructors capture up to three
 * object arguments and two int masks. invoke, called with a Composer and an int, switches on
 * variant, casts the stored objects to the types that one target expects, and calls it. Variants 0
 * to 13 call a composable and return Unit; variant 14 and every other value delegate to one of two
 * j_2.a overloads and return their result. Field meaning is set entirely by variant, so the
 * constructor used and the variant passed must agree on which field holds which argument.
 */
package valvovia;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionsRowKt;
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipContentKt;
import one.premier.features.player.controls.PlaybackControlsKt;
import one.premier.features.player.controls.PlaybackControlsParams;
import one.premier.features.player.controls.TimeTextKt;
import one.premier.features.player.settings.QualityWarningDialogKt;
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardProgramsOrganismKt;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate;
import one.premier.ui_core.snackbar.SnackbarProperties;
import one.premier.ui_tv.organisms.snackbar.SnackbarKt;
import one.premier.ui_tv.organisms.tooltip.custom.TooltipData;

import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel;
import ru.renritec.player.ui.shutter.renritec.RenritecShutterWithoutInteractionKt;
import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeCommonKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

// Composable lambda whose target is chosen by the variant field.
public final class DispatchingComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 14 each pick a specific call, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int variant;
    /**
     * The three object fields hold the target's arguments, but their order in the call depends on
     * the case; case 1, for example, passes second before first. A value of the wrong type fails
     * with ClassCastException only when invoke runs.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    /**
     * For most variants this is the change mask; case 11 passes it as a plain argument, and case
     * 14 and the default branch forward it raw.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the default-argument mask in most cases; in case 11 it becomes the
     * change mask instead.
     */
    public final int defaults;

    /**
     * Puts the Modifier in first and the Function0 in second, which fits the cases that read them
     * from those fields, such as 1, 3, 5 and 10.
     */
    public DispatchingComposableLambda(int changed, int defaults, int variant, Modifier modifier, Object third, Function0 function) {
        this.variant = variant;
        this.second = function;
        this.first = modifier;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General form: each argument lands in the field of the same name with no type restriction, so
     * any variant can be built this way.
     */
    public DispatchingComposableLambda(int changed, Object first, int defaults, Object second, int variant, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Leaves first and third untyped and puts the Function0 in second, matching cases such as 0
     * and 14 that read a Function0 from second.
     */
    public DispatchingComposableLambda(Object first, Object third, Function0 function, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = function;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Hard-codes variant 11 and still stores changed and defaults in their usual fields; case 11
     * itself swaps their roles when it makes the call.
     */
    public DispatchingComposableLambda(List list, String text, int changed, Function1 function, int defaults) {
        this.variant = 11;
        this.first = list;
        this.second = text;
        this.changed = changed;
        this.third = function;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // In every branch except 11, 14 and the default, bit 0 of changed is set and the result is
        // normalized by updateChangedFlags before it goes in as the change mask, with defaults
        // after it. The caller's flags value is ignored in those branches.
        switch (this.variant) {
            case 0:
                OnboardingTooltipContentKt.OnboardingTvTooltipContent((TooltipData) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                PlaybackControlsKt.PlaybackControls((Function0) this.second, (Modifier) this.first, (PlaybackControlsParams) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                ((ProfileEditKidsTemplate) this.first).nameAndLastNameInputContent((Modifier) this.second, (ProfileEditKidsStore.State) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                QualityWarningDialogKt.QualityWarningDialog((Modifier) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                RenritecShutterWithoutInteractionKt.RenritecShutterWithoutInteraction((Modifier) this.first, (ShutterViewModel) this.second, (Function3) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                ShowcasesCollectionsRowKt.ShowcasesCollectionMolecule((Modifier) this.first, (ResultsItemCardgroup) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 differ only in package: 6 uses the material3 SnackbarHost and
                // state, and 7 the material one, so the state in first must come from the matching
                // package.
                SnackbarHostKt.SnackbarHost((SnackbarHostState) this.first, (Modifier) this.second, (Function3) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                androidx.compose.material.SnackbarHostKt.SnackbarHost((androidx.compose.material.SnackbarHostState) this.first, (Modifier) this.second, (Function3) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                // Unlike most cases, the Modifier is read from third here and a String from first.
                SnackbarKt.Snackbar((String) this.first, (SnackbarProperties.Type) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 9:
                TimePickerKt.TimeInput((TimePickerState) this.first, (Modifier) this.second, (TimePickerColors) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 10:
                TimeTextKt.TimeText((Function0) this.second, (Modifier) this.first, (Function4) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 11:
                // Here the first int is a plain argument and the second one carries the changed flags.
                TvChannelCardProgramsOrganismKt.TvChannelCardProgramsOrganism((List) this.first, (String) this.second, this.changed, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
            case 12:
                AvatarsKt.AvatarDefaultView((Painter) this.first, (Modifier) this.second, (Painter) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 13:
                // Also expects the material package's SnackbarHostState in first, as case 7 does.
                NoticeCommonKt.NoticeHost((androidx.compose.material.SnackbarHostState) this.first, (NoticeService) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 14:
                // Case 14 and the default branch pass changed, defaults and the caller's flags
                // through untouched, to two j_2.a overloads that the argument types tell apart.
                // Their result is returned as is rather than Unit.
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a((String) this.first, (String) this.third, (Function0) this.second, this.changed, this.defaults, composer, flags);
            default:
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a((Modifier) this.first, (List) this.second, (Function1) this.third, this.changed, this.defaults, composer, flags);
        }
    }
}
