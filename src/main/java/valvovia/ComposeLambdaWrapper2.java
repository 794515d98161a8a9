/*
 * Defers one of twenty-one composable calls until the caller invokes it with a Composer, so a
 * single class can carry the arguments for many unrelated calls. The constructors store up to four
 * untyped values, one boolean, a changed bitmask and a kind selector. invoke switches on kind,
 * casts the stored values to the types that branch's target expects and forwards them with the
 * Composer. Most branches adjust the bitmask and return Unit, while kinds 16 and 17 hand over the
 * raw mask and return their target's result.
 */
package valvovia;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.paging.compose.LazyPagingItems;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage;
import gpm.tnt_premier.objects.feed.NamePosition;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import one.premier.feature.showcases.ui.mobile.rows.tv_content.ShowcasesTvContentRowKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListItemMoleculeKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.ListItemMode;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState;
import one.premier.features.player.data.states.MssUiState;
import one.premier.features.player.mss.MssEpisodesOrganismKt;
import one.premier.features.player.settings.PlayerSettingsDialogOrganismKt;
import one.premier.ui_core.button.ButtonParams;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.molecules.tab.TabKt;
import one.premier.ui_mobile.molecules.tab.TabProperties;
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardTokens;
import one.premier.ui_mobile.organisms.benefitcard.HeaderBenefitCardKt;
import one.premier.ui_mobile.organisms.modal.ModalColors;
import one.premier.ui_mobile.organisms.modal.ModalTokens;
import one.premier.ui_mobile.organisms.modal.rating.RatingTextKt;
import one.premier.ui_mobile.organisms.tooltip.TooltipKt;
import one.premier.ui_mobile.organisms.tooltip.TooltipTokens;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoColors;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoKt;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoProperties;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoTokens;
import one.premier.ui_tv.molecules.widgettv.WidgetTVColors;
import one.premier.ui_tv.molecules.widgettv.WidgetTVKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVProperties;
import one.premier.ui_tv.molecules.widgettv.WidgetTVTokens;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpControllerKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingControllerKt;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsContentElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsRightElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * These four slots are untyped, and their meaning and cast depend entirely on kind. Storing a
     * value of the wrong type for the chosen kind fails only later, with a ClassCastException
     * inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The single boolean argument. Each branch puts it wherever its target's parameter list needs
     * it, so its position differs from kind to kind.
     */
    public final boolean flag;
    /**
     * Bitmask captured at construction. Unit-returning branches set bit 0 before passing it on,
     * while kinds 16 and 17 pass it unchanged.
     */
    public final int changed;
    /**
     * Selects the branch in invoke. Values 0 to 19 have their own case, and every other value,
     * including negatives, falls to default.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags
                // transforms the mask. For example, a stored changed of 6 becomes 7 before the
                // call, while an odd value stays the same. Every Unit-returning branch repeats
                // this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 0 passes the boolean as the third argument, right after the size.
                BadgeLogoKt.BadgeLogoIcon((ImageVector) this.first, (BadgeLogoProperties.Size) this.second, this.flag, (BadgeLogoTokens) this.third, (BadgeLogoColors) this.fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 uses the ui_mobile badge logo types, written out in full because the
                // ui_tv types with the same simple names are imported. Here the boolean goes last,
                // just before the Composer.
                one.premier.ui_mobile.molecules.badgelogo.BadgeLogoKt.BadgeLogoImpl((one.premier.ui_mobile.molecules.badgelogo.BadgeLogoTokens) this.first, (one.premier.ui_mobile.molecules.badgelogo.BadgeLogoColors) this.second, (ImageSource) this.third, (one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size) this.fourth, this.flag, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 2 requires fourth to hold a Function2, and the boolean sits between the
                // coroutine scope and that function.
                BasicTooltipKt.a((PopupPositionProvider) this.first, (BasicTooltipState) this.second, (CoroutineScope) this.third, this.flag, (Function2) this.fourth, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 3 expects a Function0 in third and a Function1 in fourth, with the boolean
                // right after the list item mode.
                DownloadListItemMoleculeKt.itemButtons((DownloadItemUiState) this.first, (ListItemMode) this.second, this.flag, (Function0) this.third, (Function1) this.fourth, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 4 and 9 are the only branches where second and third must both be Strings
                // and the boolean follows first directly.
                HeaderBenefitCardKt.access$textContainer((BenefitCardTokens) this.first, this.flag, (String) this.second, (String) this.third, (Function1) this.fourth, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryPage.Companion companion = HistoryPage.Companion;
                // Kind 5 calls an instance method, so first must be a non-null HistoryPage
                // receiver, and the remaining slots become its arguments.
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((HistoryPage) this.first).HistoryList((LazyPagingItems) this.second, this.flag, (Function1) this.third, (Function1) this.fourth, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                Arrangement.HorizontalOrVertical horizontalOrVertical = MssEpisodesOrganismKt.episodesArrangement;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 6 needs a Modifier in first, a Function0 in third and a Function2 in
                // fourth.
                MssEpisodesOrganismKt.MssEpisodesOrganism((Modifier) this.first, (MssUiState) this.second, this.flag, (Function0) this.third, (Function2) this.fourth, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 7 takes two Strings in first and second and two functions after the
                // boolean.
                PlayerSettingsDialogOrganismKt.access$SettingsItem2((String) this.first, (String) this.second, this.flag, (Function0) this.third, (Function2) this.fourth, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 8 places the boolean after both Strings, just before the Composer.
                RatingTextKt.RatingText((ModalTokens) this.first, (ModalColors) this.second, (String) this.third, (String) this.fourth, this.flag, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 9 uses the same slot layout as kind 4, but first is a Modifier and fourth a
                // NamePosition.
                ShowcasesTvContentRowKt.showcaseRowHeader((Modifier) this.first, this.flag, (String) this.second, (String) this.third, (NamePosition) this.fourth, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 10 and 11 share a slot layout and differ only in first, which is a
                // BoxScope here and an ImageVector in kind 11. Both need a Function3 in fourth.
                TabKt.TabSecondaryContent((BoxScope) this.first, (TabProperties.State) this.second, (TabProperties.Size) this.third, this.flag, (Function3) this.fourth, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabKt.TabPrimaryContent((ImageVector) this.first, (TabProperties.State) this.second, (TabProperties.Size) this.third, this.flag, (Function3) this.fourth, composer12, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                float pickerValue = TimePickerKt.a;
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 12 passes the boolean as the very first argument, the order also used by
                // the dedicated constructor that fixes kind to 12.
                TimePickerKt.k(this.flag, (Shape) this.first, (Function0) this.second, (TimePickerColors) this.third, (Function3) this.fourth, composer13, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 13 expects two ButtonParams, in third and fourth.
                TooltipKt.TooltipButtons((Modifier) this.first, (TooltipTokens) this.second, (ButtonParams) this.third, (ButtonParams) this.fourth, this.flag, composer14, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 14 and 15 both call WidgetTVKt but swap which slot holds the String: third
                // here, fourth in kind 15.
                WidgetTVKt.WidgetTVLabel((WidgetTVTokens) this.first, (WidgetTVColors) this.second, (String) this.third, (WidgetTVProperties.Type) this.fourth, this.flag, composer15, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WidgetTVKt.WidgetTVTime((WidgetTVTokens) this.first, (WidgetTVColors) this.second, (WidgetTVProperties.Type.Time) this.third, (String) this.fourth, this.flag, composer16, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                // Unlike the other branches, kinds 16 and 17 pass changed without setting bit 0,
                // put the Composer and the unboxed Integer last, and return the target's own
                // result instead of Unit.
                return ConfirmationHelpControllerKt.b((RuntimeViewModel) this.first, (String) this.second, (String) this.third, this.flag, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return AuthLoadingControllerKt.a((RuntimeViewModel) this.first, (ResourceMapper) this.second, this.flag, (Function1) this.third, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 18 needs a RowScope in first, plus typed content and right elements in
                // second and third.
                ListItemsConstructorKt.b((RowScope) this.first, (ContentElement.Large) this.second, (RightElement.Detail) this.third, (Modifier) this.fourth, this.flag, composer17, updateChangedFlags17);
                return Unit.INSTANCE;
            case 19:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 19 takes two Strings, then a Modifier and a TextType.
                ListItemsContentElementsKt.b((String) this.first, (String) this.second, (Modifier) this.third, (TextType) this.fourth, this.flag, composer18, updateChangedFlags18);
                return Unit.INSTANCE;
            default:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int elementValue = ListItemsRightElementsKt.d;
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The default handles kind 20 and any unmatched kind. It expects Painters in first
                // and fourth and a Color in second.
                ListItemsRightElementsKt.d((Painter) this.first, (Color) this.second, (Modifier) this.third, (Painter) this.fourth, this.flag, composer19, updateChangedFlags19);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the four slots in order, followed by the boolean. kind comes from the caller, and
     * nothing checks that the values fit that branch.
     */
    public ComposeLambdaWrapper2(Object first, Object second, Object third, Object fourth, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * The boolean's position in the argument list decides which overload a call site reaches. Here
     * it comes fourth, and the value after it must be a kotlin Function, which is stored in
     * fourth.
     */
    public ComposeLambdaWrapper2(Object first, Object second, Object third, boolean flag, Function function, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = function;
        this.changed = changed;
    }

    /**
     * In this overload the boolean comes third, and the two values after it fill third and fourth.
     */
    public ComposeLambdaWrapper2(Object first, Object second, boolean flag, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * In this overload the boolean comes second, followed by two statically typed Strings, which
     * suits branches that cast second and third to String.
     */
    public ComposeLambdaWrapper2(Object first, boolean flag, String second, String third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The only constructor that sets kind itself, always to 12. Its parameters are typed to match
     * the casts in that branch.
     */
    public ComposeLambdaWrapper2(boolean flag, Shape shape, Function0 onClick, TimePickerColors colors, Function3 content, int changed) {
        this.kind = 12;
        this.flag = flag;
        this.first = shape;
        this.second = onClick;
        this.third = colors;
        this.fourth = content;
        this.changed = changed;
    }
}
