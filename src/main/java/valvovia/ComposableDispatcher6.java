/*
 * Holds up to four positional arguments and a changed-flags mask, and replays the chosen
 * composable with them when invoked with a Composer and a boxed changed value. The case index
 * fixed at construction decides both which function runs and how each arg field is cast. The
 * caller must therefore store the arguments in exactly the order the matching switch branch reads
 * them. No type is checked at construction, so a mismatch only shows up as a ClassCastException
 * inside invoke. Each call ends by returning Unit.INSTANCE, as a Kotlin Function2 returning Unit
 * requires.
 */
package valvovia;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;

import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.features.player.PlayerContentKt;
import one.premier.features.player.PremierPlayerStubKt;
import one.premier.features.player.data.CuePoint;
import one.premier.features.player.data.PlayerState;
import one.premier.features.player.data.errors.PlayerStub;
import one.premier.features.player.mss.MssSeasonsOrganismKt;
import one.premier.features.player.presentation.header.HeaderPlayerMoleculeKt;
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener;
import one.premier.features.player.settings.PlayerSettingsDialogOrganismKt;
import one.premier.features.player.settings.model.PlaybackSpeedState;
import one.premier.features.player.settings.model.QualityState;
import one.premier.features.player.settings.model.TextTracksState;
import one.premier.features.player.ui.cuepoints.CuePointTokens;
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterOptionsOrganismKt;
import one.premier.ui_core.ValidationState;
import one.premier.ui_core.button.ButtonParams;
import one.premier.ui_mobile.molecules.avatar.AvatarProperties;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleColors;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleKt;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleTokens;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagProperties;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagStatePreviewKt;
import one.premier.ui_mobile.molecules.input.PinCodeInputColors;
import one.premier.ui_mobile.molecules.input.PinCodeInputKt;
import one.premier.ui_mobile.molecules.input.PinCodeInputTokens;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetColors;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetTokens;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardColors;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardKt;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardProperties;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardTokens;
import one.premier.ui_mobile.organisms.panelheader.AuthorizedPanelKt;
import one.premier.ui_mobile.organisms.panelheader.PanelHeaderProperties;
import one.premier.ui_mobile.organisms.poster.PosterKt;
import one.premier.ui_tv.atoms.checkbox.CheckboxColors;
import one.premier.ui_tv.atoms.checkbox.CheckboxKt;
import one.premier.ui_tv.atoms.checkbox.CheckboxProperties;
import one.premier.ui_tv.atoms.checkbox.CheckboxTokens;
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties;
import one.premier.ui_tv.molecules.avatar.AvatarColors;
import one.premier.ui_tv.molecules.avatar.AvatarMKt;
import one.premier.ui_tv.molecules.avatar.AvatarSKt;
import one.premier.ui_tv.molecules.avatar.AvatarTokens;
import one.premier.ui_tv.molecules.avatar.ImageAvatarKt;
import one.premier.ui_tv.molecules.badge.BadgeColors;
import one.premier.ui_tv.molecules.badge.BadgeKt;
import one.premier.ui_tv.molecules.badge.BadgeProperties;
import one.premier.ui_tv.molecules.badge.BadgeTokens;
import one.premier.ui_tv.molecules.cell.CellColors;
import one.premier.ui_tv.molecules.cell.CellKt;
import one.premier.ui_tv.molecules.cell.CellProperties;
import one.premier.ui_tv.molecules.cell.CellTokens;
import one.premier.ui_tv.molecules.indicator.IndicatorColors;
import one.premier.ui_tv.molecules.indicator.IndicatorKt;
import one.premier.ui_tv.molecules.indicator.IndicatorProperties;
import one.premier.ui_tv.molecules.indicator.IndicatorTokens;
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardColors;
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardKt;
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardTokens;

import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider;

// Recompose callback that re-invokes one of several composables, selected by caseIndex, with the captured arguments.
public final class ComposableDispatcher6 implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 reach their own branch; 29 and any other
     * value, negatives included, run the player stub branch.
     */
    public final int caseIndex;
    /**
     * First positional argument, most often a Modifier, a String or a BoxScope, but its meaning
     * depends entirely on caseIndex.
     */
    public final Object arg1;
    /**
     * The second to fourth positional arguments are cast in invoke to whatever types the selected
     * branch expects. A null passes any reference cast and reaches the callee as null.
     */
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Changed-flags mask captured at construction. invoke never alters it but derives from it,
     * with bit 0 set, the mask handed to the callee.
     */
    public final int changedBits;

    /**
     * General constructor: callers pass the arguments already in the order the target branch reads
     * them, plus the mask and the branch index. Example: index 3 expects two Strings, then
     * AvatarTokens, then AvatarColors in p1 to p4.
     */
    public ComposableDispatcher6(Object p1, Object p2, Object p3, Object p4, int flags, int caseIdx) {
        this.caseIndex = caseIdx;
        this.arg1 = p1;
        this.arg2 = p2;
        this.arg3 = p3;
        this.arg4 = p4;
        this.changedBits = flags;
    }

    // Case 17: CollectionCard skeleton
    public ComposableDispatcher6(CollectionCardTokens p1, CollectionCardColors p2, Modifier p3, CollectionCardProperties.Size p4, int flags) {
        // Fixes the index at 17 and moves the Modifier into arg1, with tokens and colors in arg2
        // and arg3. Branch 17 in invoke undoes this by passing p2, p3, p1, p4, so changing either
        // side alone would mis-cast the arguments.
        this.caseIndex = 17;
        this.arg2 = p1;
        this.arg3 = p2;
        this.arg1 = p3;
        this.arg4 = p4;
        this.changedBits = flags;
    }

    /**
     * Expects a Composer and a non-null Integer; otherwise the cast or unboxing throws before any
     * branch runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Copies the fields into locals so that each branch casts from the same four values.
        Object p1 = this.arg1;
        Object p2 = this.arg2;
        Object p3 = this.arg3;
        Object p4 = this.arg4;

        ((Integer) changed).intValue();
        // The unboxed changed argument above is discarded. Every branch instead gives its callee a
        // mask derived from changedBits, so the incoming value never affects the replay. Example:
        // outside branch 18, changedBits 6 becomes 7 before updateChangedFlags is applied.
        switch (this.caseIndex) {
            // Branch 0: arg1 is the Modifier, followed by tokens, colors and the context state for
            // the action sheet.
            case 0:
                ActionSheetKt.contextActionSheet(
                        (Modifier) p1,
                        (ActionSheetTokens) p2,
                        (ActionSheetColors) p3,
                        (ActionSheetProperties.State.Context) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 1: arg1 and arg2 are the two no-argument callbacks, arg3 the primary button
            // params and arg4 the secondary button params.
            case 1:
                AuthorizedPanelKt.AuthorizedPanel(
                        (Function0<Unit>) p1,
                        (Function0<Unit>) p2,
                        (ButtonParams) p3,
                        (PanelHeaderProperties.SecondaryButtonParams) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 2 uses the mobile AvatarProperties.AvatarImage, not the TV one used by
            // branches 4 and 21, so callers must pass the matching class.
            case 2:
                AuthorizedPanelKt.authSection(
                        (String) p1,
                        (AvatarProperties.AvatarImage) p2,
                        (Function0<Unit>) p3,
                        (Function0<Unit>) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 3: arg1 and arg2 are both Strings, so swapping them still casts cleanly and
            // the wrong order is not caught at runtime.
            case 3:
                AvatarMKt.AvatarTextCombs(
                        (String) p1,
                        (String) p2,
                        (AvatarTokens) p3,
                        (AvatarColors) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 4: the fourth slot holds a no-argument callback, passed after the avatar
            // tokens and colors.
            case 4:
                AvatarSKt.AvatarSImpl(
                        (one.premier.ui_tv.molecules.avatar.AvatarProperties.AvatarImage) p1,
                        (AvatarTokens) p2,
                        (AvatarColors) p3,
                        (Function0<Unit>) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 5: arg2 to arg4 are raw Function2, Function1 and Function4, so the casts
            // check only their arity, not their parameter types.
            case 5:
                float scaffoldConstant = BackdropScaffoldKt.a;
                BackdropScaffoldKt.b(
                        (Modifier) p1,
                        (Function2) p2,
                        (Function1) p3,
                        (Function4) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 6 uses the order Modifier, size, colors, tokens. Branches 8 and 23 differ,
            // putting tokens before colors.
            case 6:
                BadgeKt.renderSkeleton(
                        (Modifier) p1,
                        (BadgeProperties.Size) p2,
                        (BadgeColors) p3,
                        (BadgeTokens) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 7: arg2 must be a ProvidableCompositionLocal, and arg3 and arg4 raw Function5
            // and Function2 values.
            case 7:
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(
                        (Modifier) p1,
                        (ProvidableCompositionLocal) p2,
                        (Function5) p3,
                        (Function2) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 8: the fourth slot holds a Shape rather than a size or a property.
            case 8:
                ButtonKeyboardKt.ButtonKeyboardSkeleton(
                        (Modifier) p1,
                        (ButtonKeyboardTokens) p2,
                        (ButtonKeyboardColors) p3,
                        (Shape) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 9 uses the same slot order as branch 6: Modifier, size, colors, tokens.
            case 9:
                ButtonSimpleKt.ButtonSimpleSkeleton(
                        (Modifier) p1,
                        (ButtonSimpleProperties.Size) p2,
                        (ButtonSimpleColors) p3,
                        (ButtonSimpleTokens) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 10: arg4 is the ImageVector drawn with the tag, after its label, size and
            // state.
            case 10:
                ButtonTagStatePreviewKt.ButtonTagState(
                        (String) p1,
                        (ButtonTagProperties.Size) p2,
                        (ButtonTagProperties.State) p3,
                        (ImageVector) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 11 casts arg2 to the raw List interface, so any List implementation is
            // accepted, unlike branch 19.
            case 11:
                CatalogFilterOptionsOrganismKt.filterOptionsList(
                        (Modifier) p1,
                        (List) p2,
                        (Function1) p3,
                        (Function0<Unit>) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 12: arg1 is the app's own TextFieldState from the handheld components
            // package, not a Compose type.
            case 12:
                CatalogFilterOptionsOrganismKt.filterSearchField(
                        (TextFieldState) p1,
                        (String) p2,
                        (Function0<Unit>) p3,
                        (Function1) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 13 targets the TV cell package and branch 14 the mobile one. Their
            // CellProperties.State types are different classes even though the simple names match.
            case 13:
                CellKt.CellTail(
                        (CellProperties.State) p1,
                        (CellProperties.Type) p2,
                        (CellTokens) p3,
                        (CellColors) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 14: arg1, arg3 and arg4 are all Strings, so a swapped order still passes the
            // casts.
            case 14:
                one.premier.ui_mobile.molecules.cell.CellKt.textContent(
                        (String) p1,
                        (one.premier.ui_mobile.molecules.cell.CellProperties.State) p2,
                        (String) p3,
                        (String) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 15 casts arg1 to Boolean, so a Boolean object or null is expected there.
            case 15:
                CheckboxKt.checkboxImpl(
                        (Boolean) p1,
                        (CheckboxProperties.State) p2,
                        (CheckboxColors) p3,
                        (CheckboxTokens) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 16 targets the legacy mobile checkbox with a ToggleableState in the last
            // slot, distinct from the TV checkbox of branch 15.
            case 16:
                one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxKt.checkboxImpl(
                        (Modifier) p1,
                        (one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties.Type) p2,
                        (one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties.State) p3,
                        (ToggleableState) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 17 pairs with the dedicated constructor: arg1 holds the Modifier but is
            // passed third.
            case 17:
                CollectionCardKt.CollectionCardSkeleton(
                        (CollectionCardTokens) p2,
                        (CollectionCardColors) p3,
                        (Modifier) p1,
                        (CollectionCardProperties.Size) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 18: arg1 is the lambda itself, and arg2 to arg4 go to it as its three
            // arguments without casts. The mask is built in the other order here:
            // updateChangedFlags runs on changedBits first, and bit 0 is set afterwards.
            case 18:
                ComposableLambdaImpl composable = (ComposableLambdaImpl) p1;
                composable.invoke(this.arg2, this.arg3, this.arg4, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits) | 1);
                break;
            // Branch 19: arg1 must be an ArrayList, so a List of another class fails the cast. The
            // List and the two Set slots are passed as raw types.
            case 19:
                ArrayList screens = (ArrayList) p1;
                List decorators = (List) p2;
                Set scenes = (Set) p3;
                Set recents = (Set) p4;
                DecoratedNavEntriesKt.a(screens, decorators, scenes, recents, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            // Branch 20: arg1 is the BoxScope receiver, followed by the player wrapper, the
            // surface provider and the player state.
            case 20:
                HeaderPlayerMoleculeKt.HeaderPlayerMolecule(
                        (BoxScope) p1,
                        (ExoPlayerWrapper) p2,
                        (PlayerSurfaceViewProvider) p3,
                        (PlayerState) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 21 passes arg3 as the State object itself, not its current value.
            case 21:
                ImageAvatarKt.ImageAvatar(
                        (one.premier.ui_tv.molecules.avatar.AvatarProperties.AvatarImage) p1,
                        (IconPlaceholderProperties.Size) p2,
                        (State) p3,
                        (AvatarColors) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branches 22 and 23 both call IndicatorKt but use different slot orders: state and
            // color come first here, tokens and colors first in branch 23.
            case 22:
                IndicatorKt.emptyIndicator(
                        (IndicatorProperties.State) p1,
                        (IndicatorProperties.Color) p2,
                        (IndicatorTokens) p3,
                        (IndicatorColors) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            case 23:
                IndicatorKt.indicatorWithTextImpl(
                        (IndicatorTokens) p1,
                        (IndicatorColors) p2,
                        (IndicatorProperties.Color) p3,
                        (String) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 24: arg3 is a boxed Integer, so null passes the cast.
            case 24:
                PaddingValues seasonsPadding = MssSeasonsOrganismKt.contentPadding;
                MssSeasonsOrganismKt.seasonsRowSuccess(
                        (Modifier) p1,
                        (ImmutableList) p2,
                        (Integer) p3,
                        (Function1) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 25: arg4 is the ValidationState passed after the pin code input's tokens and
            // colors.
            case 25:
                PinCodeInputKt.pinCodeInputContent(
                        (Modifier) p1,
                        (PinCodeInputTokens) p2,
                        (PinCodeInputColors) p3,
                        (ValidationState) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 26: arg3 is a no-argument callback placed between the cue point and its
            // tokens.
            case 26:
                PlayerContentKt.introCuePoint(
                        (Modifier) p1,
                        (CuePoint) p2,
                        (Function0<Unit>) p3,
                        (CuePointTokens) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 27: arg1 to arg3 are the quality, speed and text track states, and arg4 is
            // the events listener.
            case 27:
                PlayerSettingsDialogOrganismKt.DefaultPlayerSettingsScreen2(
                        (QualityState) p1,
                        (PlaybackSpeedState) p2,
                        (TextTracksState) p3,
                        (MobilePlayerSettingsUiEventsListener) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Branch 28 uses the mobile atoms badge types, which differ from the TV badge classes
            // of branch 6.
            case 28:
                PosterKt.BadgeDownBlock(
                        (one.premier.ui_mobile.atoms.badge.BadgeProperties.Size) p1,
                        (String) p2,
                        (String) p3,
                        (one.premier.ui_mobile.atoms.badge.BadgeProperties.Color) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
            // Index 29 and every unmatched index land here. An out-of-range caseIndex therefore
            // renders the player stub, or throws at the BoxScope cast if arg1 is of another type.
            case 29:
            default:
                PremierPlayerStubKt.DefaultPlayerStubContent2(
                        (BoxScope) p1,
                        (PlayerStub) p2,
                        (Function0<Unit>) p3,
                        (Function0<Unit>) p4,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                break;
        }
        // Every branch breaks to this return, so the result never depends on the case.
        return Unit.INSTANCE;
    }
}
