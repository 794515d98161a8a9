/*
 * Stores a case number, three untyped argument slots and two int flag words, so one class can
 * re-run any of twenty-nine composable calls or a fallback. Each constructor fills the slots in
 * the order its case later reads them, and several of them fix caseIndex themselves. When invoked
 * with a Composer and an Integer, invoke switches on caseIndex, casts the three slots to that
 * case's parameter types and calls the matching composable with the same Composer. Both flag words
 * are passed on, and the lowest bit of one of them is set before updateChangedFlags runs.
 */
package valvovia;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.catalog.businesslayer.CatalogPreset;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListOrganismKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState;
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationKt;
import one.premier.features.player.controls.DialogButtonsKt;
import one.premier.features.player.data.states.MssUiState;
import one.premier.features.player.mss.MssSeasonsOrganismKt;
import one.premier.features.specialoffer.presentation.items.NewProductOfferDialogContentKt;
import one.premier.features.specialoffer.presentation.items.NewProductOfferState;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogPresetMoleculeKt;
import one.premier.shared.scope.KoinPreviewHostKt;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpDestination;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavRootKt;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHostKt;
import one.premier.ui_mobile.atoms.checkbox.CheckboxKt;
import one.premier.ui_mobile.atoms.checkbox.CheckboxProperties;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonVerticalKt;
import one.premier.ui_mobile.molecules.indicator.IndicatorKt;
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties;
import one.premier.ui_mobile.molecules.input.NumericInputPreviewKt;
import one.premier.ui_mobile.molecules.input.NumericInputProperties;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties;
import one.premier.ui_tv.legacy.button.ButtonPreviewKt;
import one.premier.ui_tv.legacy.button.ButtonProperties;
import one.premier.ui_tv.molecules.cellbutton.CellButtonKt;
import one.premier.ui_tv.molecules.cellbutton.CellButtonProperties;

import ru.allevex.composecomponents.component.ComponentKt;
import ru.allevex.shared.component.ComponentSize;
import ru.allevex.shared.component.ComponentStyle;
import ru.renritec.adsdk.ui.mobile.internal.uikit.BigLabelKt;
import ru.renritec.adsdk.ui.mobile.internal.uikit.DefaultTextKt;
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.composable.AdMuteButtonKt;
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel;
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.composable.AdPlayPauseButtonKt;
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel;

// Recomposition lambda; caseIndex selects which composable is invoked again with the captured arguments.
public final class ComposableLambdaWrapper3 implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 each name one composable, and any other value
     * falls to the numeric-input preview in the default branch.
     */
    public final int caseIndex;
    /**
     * Read as capturedSheetState in invoke. Most cases cast it to Modifier, but others cast it to
     * a String, a List, a Function1, a Function2, a callbacks object or an indicator state.
     */
    public final Object first;
    /**
     * Read as capturedBlock. It usually holds the callback or content lambda, but cases 7, 11, 12,
     * 15, 16, 22, 23 and the default put a FocusRequester, a state, a size, colors or a String
     * here.
     */
    public final Object second;
    /**
     * Read as capturedArgument. It holds the case's main value, such as a state object, a List, a
     * Boolean or a content lambda.
     */
    public final Object third;
    /**
     * In most cases this is ORed with 1 and passed through updateChangedFlags as the changed mask.
     * In cases 5, 15 and 28 it is instead handed to the composable as an ordinary int argument.
     */
    public final int changedBits;
    /**
     * In most cases this is passed unchanged as the last int argument. In cases 5, 15 and 28 it is
     * the value that is ORed with 1 and run through updateChangedFlags.
     */
    public final int defaultBits;

    /**
     * The caller chooses caseIndex. This layout fits cases that cast first to Modifier and second
     * to Function0, such as 0, 1, 2, 8, 9, 10, 17, 20 and 21, and the argument lands in third.
     */
    public ComposableLambdaWrapper3(int changedBits, int defaultBits, int index, Modifier modifier, Object argument, Function0 callback) {
        this.caseIndex = index;
        this.first = modifier;
        this.second = callback;
        this.third = argument;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseIndex to 5, whose branch reads first as OnboardingConfigElement, second as
     * Function1 and third as OnboardingsActionElement. The changedBits given here later reaches
     * renderActionItem as its leading int.
     */
    public ComposableLambdaWrapper3(int changedBits, int defaultBits, OnboardingConfigElement first, Function1 second, OnboardingsActionElement third) {
        this.caseIndex = 5;
        this.changedBits = changedBits;
        this.third = third;
        this.first = first;
        this.second = second;
        this.defaultBits = defaultBits;
    }

    /**
     * Fully generic form: the caller picks caseIndex and must place in first, second and third the
     * types that case casts to. A non-null value of another type makes invoke throw
     * ClassCastException when that branch runs.
     */
    public ComposableLambdaWrapper3(int changedBits, Object third, int defaultBits, Object first, int index, Object second) {
        this.caseIndex = index;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseIndex to 15. The callback goes to third and the colors to second because branch 15
     * casts third to Function1 and second to DatePickerColors, so swapping them would fail the
     * casts.
     */
    public ComposableLambdaWrapper3(Modifier modifier, int changedBits, Function1 callback, DatePickerColors colors, int defaultBits) {
        this.caseIndex = 15;
        this.first = modifier;
        this.changedBits = changedBits;
        this.third = callback;
        this.second = colors;
        this.defaultBits = defaultBits;
    }

    /**
     * Works like the first constructor, but the caller states which values go to third and second.
     * Because first is typed Modifier, it only fits cases whose branch casts first to Modifier.
     */
    public ComposableLambdaWrapper3(Modifier modifier, Object third, Object second, int changedBits, int defaultBits, int index) {
        this.caseIndex = index;
        this.first = modifier;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseIndex to 28. The parameter named second is stored in third because branch 28 casts
     * third to NewProductOfferState, and the Function1 callback goes to second.
     */
    public ComposableLambdaWrapper3(Modifier first, NewProductOfferState second, int changedBits, Function1 callback, int defaultBits) {
        this.caseIndex = 28;
        this.first = first;
        this.third = second;
        this.changedBits = changedBits;
        this.second = callback;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseIndex to 19. The Function2 block is stored in first, the Function0 callback in
     * second and the PopupPositionProvider in third, matching the casts in branch 19.
     */
    public ComposableLambdaWrapper3(Function0 callback, PopupPositionProvider provider, Function2 block, int changedBits, int defaultBits) {
        this.caseIndex = 19;
        this.second = callback;
        this.third = provider;
        this.first = block;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseIndex to 12. Style, size and modifier go to third, second and first, matching the
     * order ComponentStyle, ComponentSize, Modifier in which branch 12 passes them on.
     */
    public ComposableLambdaWrapper3(ComponentStyle style, ComponentSize secondSize, Modifier modifier, int changedBits, int defaultBits) {
        this.caseIndex = 12;
        this.third = style;
        this.second = secondSize;
        this.first = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Called with the Composer as param1 and an Integer as param2. If param2 is not an Integer,
     * the cast in the chosen branch throws. Every branch ends by returning Unit.INSTANCE as the
     * Function2 result.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        // The fields are copied to locals once. Each local holds the same slot in every case:
        // capturedSheetState is always first, capturedBlock always second and capturedArgument
        // always third.
        int switchingKey = this.caseIndex;
        int contrastIndex = this.changedBits;
        Object capturedBlock = this.second;
        Object capturedSheetState = this.first;
        Object capturedArgument = this.third;
        Composer composer = (Composer) param1;
        // Each branch casts the three slots to its own types and reorders them for the call. A
        // null slot passes any of these casts and reaches the composable as null.
        switch (switchingKey) {
            case 0: {
                ActionSheetProperties.State sheetState = (ActionSheetProperties.State) capturedArgument;
                Modifier sheetModifier = (Modifier) capturedSheetState;
                Function0 onDismissal = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                // Flag example: with changedBits 6, 6 | 1 gives 7, which is handed to
                // updateChangedFlags. With 7 it stays 7, so the lowest bit is always set here.
                // defaultBits goes through unchanged.
                ActionSheetKt.ActionSheet(sheetState, sheetModifier, onDismissal, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier adModifier = (Modifier) capturedSheetState;
                AdMuteButtonViewModel.VolumeState audioState = (AdMuteButtonViewModel.VolumeState) capturedArgument;
                Function0 muteAction = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                int themeColor = AdMuteButtonKt.mutedIconRes;
                // The mute button takes the modifier, then the volume state, then the callback, so
                // the slots are passed in the order first, third, second.
                AdMuteButtonKt.AdMuteButtonInternal(adModifier, audioState, muteAction, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier adModifier = (Modifier) capturedSheetState;
                AdPlayPauseViewModel.PlayingState playState = (AdPlayPauseViewModel.PlayingState) capturedArgument;
                Function0 pauseAction = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                int themeColor = AdPlayPauseButtonKt.pauseIconRes;
                // Same slot order as case 1, with the playing state in third and the pause
                // callback in second.
                AdPlayPauseButtonKt.AdPlayPauseButtonInternal(adModifier, playState, pauseAction, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier toolbarModifier = (Modifier) capturedSheetState;
                Function1 metaData = (Function1) capturedArgument;
                Function2 solidColor = (Function2) capturedBlock;
                ((Integer) param2).intValue();
                // Passes first, third and second as the Modifier, the Function1 and the Function2.
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(toolbarModifier, metaData, solidColor, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 4: {
                Function3 viewContent = (Function3) capturedArgument;
                Modifier containerModifier = (Modifier) capturedSheetState;
                Function3 overlayContent = (Function3) capturedBlock;
                ((Integer) param2).intValue();
                float alpha = BadgeKt.a;
                // Here third leads: the Function3 in third goes before the Modifier in first, and
                // the Function3 in second comes last.
                BadgeKt.BadgedBox(viewContent, containerModifier, overlayContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 5: {
                OnboardingsActionElement actionElement = (OnboardingsActionElement) capturedArgument;
                OnboardingConfigElement appConfig = (OnboardingConfigElement) capturedSheetState;
                Function1 exitListener = (Function1) capturedBlock;
                ((Integer) param2).intValue();
                // Case 5 swaps the flag roles. defaultBits | 1 is the value updated as flags and
                // passed last, while changedBits goes first as a plain int ahead of the three
                // slots. Example: defaultBits 0 gives updateChangedFlags(1).
                int mask = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                BannerCommunicationKt.renderActionItem(this.changedBits, actionElement, appConfig, exitListener, composer, mask);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier contentModifier = (Modifier) capturedSheetState;
                String insImageLoader = (String) capturedArgument;
                Function2 insImageConfig = (Function2) capturedBlock;
                ((Integer) param2).intValue();
                int iIdx = BigLabelKt.defaultIndex;
                // BigLabel receives the Modifier from first, the String from third and the
                // Function2 from second.
                BigLabelKt.BigLabel(contentModifier, insImageLoader, insImageConfig, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 7: {
                ButtonProperties.Size buttonSize = (ButtonProperties.Size) capturedArgument;
                String buttonText = (String) capturedSheetState;
                FocusRequester focusRequester = (FocusRequester) capturedBlock;
                ((Integer) param2).intValue();
                // Preview case: third holds the size, first the button text and second a
                // FocusRequester, passed in that order.
                ButtonPreviewKt.PreviewButtonSize(buttonSize, buttonText, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier presetModifier = (Modifier) capturedSheetState;
                CatalogPreset presetConfig = (CatalogPreset) capturedArgument;
                Function0 presetAction = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                // Passes the Modifier, CatalogPreset and Function0 from first, third and second.
                CatalogPresetMoleculeKt.CatalogPresetMolecule(presetModifier, presetConfig, presetAction, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier buttonModifier = (Modifier) capturedSheetState;
                CellButtonProperties.State buttonState = (CellButtonProperties.State) capturedArgument;
                Function0 actionBlock = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                // Case 9 casts third to the imported TV CellButtonProperties.State. Case 10 names
                // the mobile class in full, so the two branches expect different state classes in
                // third.
                CellButtonKt.CellButton(buttonModifier, buttonState, actionBlock, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier cellModifier = (Modifier) capturedSheetState;
                one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties.State config = (one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties.State) capturedArgument;
                Function0 actionHandler = (Function0) capturedBlock;
                ((Integer) param2).intValue();
                CellButtonVerticalKt.CellButtonVertical(cellModifier, config, actionHandler, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean checkedValue = (Boolean) capturedArgument;
                Function1 valueChanged = (Function1) capturedSheetState;
                CheckboxProperties.State styleProps = (CheckboxProperties.State) capturedBlock;
                ((Integer) param2).intValue();
                // Checkbox is the case whose first slot is a callback: first is the Function1
                // value-change handler, third the Boolean and second the style state.
                CheckboxKt.Checkbox(checkedValue, valueChanged, styleProps, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 12: {
                ComponentStyle currentStyle = (ComponentStyle) capturedArgument;
                ComponentSize currentSize = (ComponentSize) capturedBlock;
                Modifier ruModifier = (Modifier) capturedSheetState;
                ((Integer) param2).intValue();
                // Matches the fixed-index constructor for 12, which stores style, size and
                // modifier in exactly these slots.
                ComponentKt.Component(currentStyle, currentSize, ruModifier, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 13: {
                ContextMenuColors menuColors = (ContextMenuColors) capturedArgument;
                Modifier menuModifier = (Modifier) capturedSheetState;
                Function3 columnContent = (Function3) capturedBlock;
                ((Integer) param2).intValue();
                PopupProperties popupProperties = ContextMenuUiKt.a;
                // Cases 13 and 14 both call ContextMenuUiKt but in different orders. Case 13
                // passes the colors before the Modifier and takes Function3 content, while case 14
                // passes the Modifier first and takes a Function1 builder.
                ContextMenuUiKt.ContextMenuColumn(menuColors, menuModifier, columnContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier contentModifier = (Modifier) capturedSheetState;
                ContextMenuColors themeColors = (ContextMenuColors) capturedArgument;
                Function1 builderScope = (Function1) capturedBlock;
                ((Integer) param2).intValue();
                PopupProperties popupProperties = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumnBuilder(contentModifier, themeColors, builderScope, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 15: {
                Modifier buttonModifier = (Modifier) capturedSheetState;
                Function1 onClickHandler = (Function1) capturedArgument;
                DatePickerColors pickerColors = (DatePickerColors) capturedBlock;
                ((Integer) param2).intValue();
                float alpha = DatePickerKt.a;
                int totalBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                // Like case 5, case 15 passes changedBits as an ordinary int, here second after
                // the Modifier, and uses defaultBits | 1 as the flags. Example: defaultBits 4
                // gives updateChangedFlags(5).
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(buttonModifier, this.changedBits, onClickHandler, pickerColors, composer, totalBits);
                return Unit.INSTANCE;
            }
            case 16: {
                Modifier widgetModifier = (Modifier) capturedSheetState;
                String widgetTitle = (String) capturedArgument;
                String widgetTag = (String) capturedBlock;
                ((Integer) param2).intValue();
                // Both text values are Strings and third is passed before second, so swapping them
                // when constructing would fail no cast but would silently exchange the two texts.
                DefaultTextKt.DefaultText(widgetModifier, widgetTitle, widgetTag, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 17: {
                Modifier buttonModifier = (Modifier) capturedSheetState;
                Function0 clickHandler = (Function0) capturedBlock;
                MutableInteractionSource backInteraction = (MutableInteractionSource) capturedArgument;
                ((Integer) param2).intValue();
                // The back button takes the Function0 from second before the
                // MutableInteractionSource in third.
                DialogButtonsKt.DialogBackButton(buttonModifier, clickHandler, backInteraction, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 18: {
                DownloadsListViewState viewState = (DownloadsListViewState) capturedArgument;
                DownloadsListViewCallbacks listCallbacks = (DownloadsListViewCallbacks) capturedSheetState;
                Function1 menuHandler = (Function1) capturedBlock;
                ((Integer) param2).intValue();
                // Downloads list: third is the view state, first the callbacks object and second
                // the menu Function1.
                DownloadsListOrganismKt.DownloadsListOrganism(viewState, listCallbacks, menuHandler, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 dismissCallback = (Function0) capturedBlock;
                PopupPositionProvider secondaryPopupProps = (PopupPositionProvider) capturedArgument;
                Function2 popupContent = (Function2) capturedSheetState;
                ((Integer) param2).intValue();
                ProvidableCompositionLocal menuProperties = ExposedDropdownMenuPopup_androidKt.a;
                // Matches the fixed-index constructor for 19: second is the dismiss Function0,
                // third the position provider and first the popup content.
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup(dismissCallback, secondaryPopupProps, popupContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 20: {
                Modifier navModifier = (Modifier) capturedSheetState;
                Function0 navAction = (Function0) capturedBlock;
                HelpDestination navDestination = (HelpDestination) capturedArgument;
                ((Integer) param2).intValue();
                // Cases 20 and 21 share the slot layout Modifier in first and Function0 in second,
                // with a HelpDestination or a HelpNavKey in third.
                HelpNavRootKt.HelpNavRoot(navModifier, navAction, navDestination, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 21: {
                Modifier navConfig = (Modifier) capturedSheetState;
                Function0 navHandler = (Function0) capturedBlock;
                HelpNavKey navKey = (HelpNavKey) capturedArgument;
                ((Integer) param2).intValue();
                HelpNavigationHostKt.HelpNavigationHost(navConfig, navHandler, navKey, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 22: {
                IndicatorProperties.Color colorToken = (IndicatorProperties.Color) capturedArgument;
                IndicatorProperties.State stateContext = (IndicatorProperties.State) capturedSheetState;
                String statusText = (String) capturedBlock;
                ((Integer) param2).intValue();
                // Cases 22 and 23 use the same slot layout, with the color in third, the state in
                // first and the text in second. They cast to the mobile and the TV
                // IndicatorProperties classes respectively.
                IndicatorKt.Indicator(colorToken, stateContext, statusText, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 23: {
                one.premier.ui_tv.molecules.indicator.IndicatorProperties.Color colorToken = (one.premier.ui_tv.molecules.indicator.IndicatorProperties.Color) capturedArgument;
                one.premier.ui_tv.molecules.indicator.IndicatorProperties.State stateContext = (one.premier.ui_tv.molecules.indicator.IndicatorProperties.State) capturedSheetState;
                String statusText = (String) capturedBlock;
                ((Integer) param2).intValue();
                one.premier.ui_tv.molecules.indicator.IndicatorKt.Indicator(colorToken, stateContext, statusText, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 24: {
                List itemsList = (List) capturedArgument;
                List layoutList = (List) capturedSheetState;
                Function2 itemContent = (Function2) capturedBlock;
                ((Integer) param2).intValue();
                // Both slots are cast to raw List, so their element types are not checked here.
                // Third is passed before first.
                KoinPreviewHostKt.KoinPreviewHost(itemsList, layoutList, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 25: {
                List listItems = (List) capturedArgument;
                Modifier listModifier = (Modifier) capturedSheetState;
                Function2 rowContent = (Function2) capturedBlock;
                ((Integer) param2).intValue();
                // Same shape as case 24, but with a Modifier in first instead of a second List.
                ListItemKt.a(listItems, listModifier, rowContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 26: {
                Modifier seasonsModifier = (Modifier) capturedSheetState;
                MssUiState uiState = (MssUiState) capturedArgument;
                Function1 seasonAction = (Function1) capturedBlock;
                ((Integer) param2).intValue();
                PaddingValues rowPadding = MssSeasonsOrganismKt.seasonsRowPadding;
                // Seasons organism: passes the Modifier, MssUiState and Function1 from first,
                // third and second.
                MssSeasonsOrganismKt.MssSeasonsOrganism(seasonsModifier, uiState, seasonAction, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 27: {
                Function2 drawerBody = (Function2) capturedArgument;
                Modifier drawerModifier = (Modifier) capturedSheetState;
                Function2 drawerContent = (Function2) capturedBlock;
                ((Integer) param2).intValue();
                float gfxMode = NavigationDrawerKt.a;
                // The permanent drawer takes the Function2 in third before the Modifier, and the
                // Function2 in second goes last.
                NavigationDrawerKt.PermanentNavigationDrawer(drawerBody, drawerModifier, drawerContent, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 28: {
                Modifier wrapperModifier = (Modifier) capturedSheetState;
                NewProductOfferState offerState = (NewProductOfferState) capturedArgument;
                Function1 offerEvent = (Function1) capturedBlock;
                ((Integer) param2).intValue();
                // Case 28 swaps the roles again: changedBits is the third argument, after the
                // offer state, and defaultBits | 1 becomes the flags.
                int totalBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                NewProductOfferDialogContentKt.NewProductOfferDialogContent(wrapperModifier, offerState, this.changedBits, offerEvent, composer, totalBits);
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex outside 0 to 28, for example 29 or -1. It casts third and
            // first to String and second to NumericInputProperties.State, so other non-null
            // contents throw ClassCastException.
            default: {
                String metaDataTitle = (String) capturedArgument;
                String metaDataText = (String) capturedSheetState;
                NumericInputProperties.State themeMode = (NumericInputProperties.State) capturedBlock;
                ((Integer) param2).intValue();
                NumericInputPreviewKt.numericInputWithText(metaDataTitle, metaDataText, themeMode, composer, RecomposeScopeImplKt.updateChangedFlags(contrastIndex | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
