/*
 * Stores a selector, five untyped object slots and two ints, then replays one composable call when
 * invoked as a two-argument function with a Composer and a boxed Integer. Each constructor decides
 * which argument lands in which slot, and invoke switches on kind to cast the slots back to the
 * types one target composable expects and call it with the given Composer. In most branches
 * firstInt, with its lowest bit set, goes through updateChangedFlags and secondInt follows
 * unchanged. Branches 16, 18 and 20 instead pass firstInt as an ordinary argument and build the
 * flags from secondInt. Every branch returns Unit.INSTANCE, and the Integer given to invoke is
 * unboxed but its value is not used.
 */
package valvovia;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButtonKt;
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState;
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState;
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonStyleAttr;
import one.premier.composeatomic.tv.widgets.TechnicalBreakPageKt;
import one.premier.features.onboardings.api.presentation.banner.BannerSmallElement;
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState;
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.BannerSmallPagerMobileKt;
import one.premier.features.onboardings.impl.presentation.small_banner.tv.BannerCommunicationSmallTVKt;
import one.premier.features.player.data.Restrictions;
import one.premier.features.player.restriction.RestrictionKt;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.ErrorMoleculeKt;
import one.premier.ui_core.ValidationState;
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListKt;
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties;
import one.premier.ui_mobile.molecules.avatar.AvatarKt;
import one.premier.ui_mobile.molecules.avatar.AvatarProperties;
import one.premier.ui_mobile.molecules.buttonlogo.ButtonLogoKt;
import one.premier.ui_mobile.molecules.buttonlogo.ButtonLogoProperties;
import one.premier.ui_mobile.molecules.input.PinCodeInputKt;
import one.premier.ui_mobile.molecules.input.PinCodeInputProperties;
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorKt;
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorProperties;
import one.premier.ui_mobile.molecules.segmentedcontrol.SegmentedControlKt;
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties;
import one.premier.ui_mobile.molecules.status.StatusParams;
import one.premier.ui_mobile.organisms.poster.PosterProperties;
import one.premier.ui_mobile.organisms.poster.StandardPosterKt;
import one.premier.ui_mobile.organisms.tariffcard.TariffCardKt;
import one.premier.ui_mobile.organisms.tariffcard.TariffCardProperties;
import one.premier.ui_tv.molecules.buttontag.ButtonTagKt;
import one.premier.ui_tv.molecules.buttontag.ButtonTagProperties;
import one.premier.ui_tv.molecules.input.numeric.NumericInputColors;
import one.premier.ui_tv.molecules.input.numeric.NumericInputKt;
import one.premier.ui_tv.molecules.input.numeric.NumericInputProperties;
import one.premier.ui_tv.molecules.input.numeric.NumericInputTokens;
import one.premier.ui_tv.molecules.input.pincode.PinCodeColors;
import one.premier.ui_tv.molecules.input.pincode.PinCodeProperties;
import one.premier.ui_tv.molecules.input.pincode.PinCodeTokens;
import one.premier.ui_tv.molecules.rating.RatingColors;
import one.premier.ui_tv.molecules.rating.RatingKt;
import one.premier.ui_tv.molecules.rating.RatingProperties;
import one.premier.ui_tv.molecules.rating.RatingTokens;
import one.premier.ui_tv.organisms.keyboard.helper.InputState;
import one.premier.video.presentationlayer.ListExtensionsKt;

import ru.renritec.adsdk.ui.mobile.internal.adlayout.AdLayoutKt;

/* Re-invokes one of several composables, chosen by kind, with its captured arguments. */
public final class ComposableInvoker6 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 25 each have a case, and any other value, including
     * negatives, falls to the default technical break page branch. The value must agree with how
     * the constructor filled the slots, because each branch casts them to fixed types.
     */
    public final int kind;
    /**
     * Holds a Modifier in most branches, but branches 6, 13, 14, 16, 18, 19 and 22 cast it to
     * something else: a String, a no-argument provider, an input state or a size.
     */
    public final Object first;
    /**
     * Second to fifth are untyped slots whose meaning depends on kind alone; in branch 7, for
     * example, second holds the card content lambda while third to fifth hold shape, colors and
     * elevation.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * In all branches except 16, 18 and 20 this is the caller's changed-flags value, OR-ed with 1
     * before updateChangedFlags, so 6 becomes 7 and 7 stays 7. In those three branches it is
     * passed unchanged as a plain int in the third argument position.
     */
    public final int firstInt;
    /**
     * Passed unchanged as the last argument in most branches. In branches 16, 18 and 20 it becomes
     * the changed flags instead, with bit 0 set the same way, and no further int follows it in the
     * call.
     */
    public final int secondInt;

    /**
     * Fixes kind 7, the ElevatedCard branch; content goes into second and shape, colors and
     * elevation into third to fifth, matching the casts in that case.
     */
    public ComposableInvoker6(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content, int firstInt, int secondInt) {
        this.kind = 7;
        this.first = modifier;
        this.third = shape;
        this.fourth = colors;
        this.fifth = elevation;
        this.second = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 10, the ContextMenuPopup branch; the position provider goes into second, the
     * dismiss callback into third, the content lambda into fifth and the Modifier into first.
     */
    public ComposableInvoker6(PopupPositionProvider provider, Function0 onDismiss, Modifier modifier, ContextMenuColors colors, Function1 content, int firstInt, int secondInt) {
        this.kind = 10;
        this.second = provider;
        this.third = onDismiss;
        this.first = modifier;
        this.fourth = colors;
        this.fifth = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The Modifier is the second parameter but is stored in first, and the leading object goes
     * into second. This lines up with branches 2, 4 and 5, whose targets take that leading value
     * before the Modifier and a lambda last.
     */
    public ComposableInvoker6(Object second, Modifier modifier, Object third, Object fourth, Function function, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = function;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * firstInt sits between the second and third objects, the same place it takes in the calls of
     * branches 16, 18 and 20, where it is passed as the third argument of the target.
     */
    public ComposableInvoker6(Object first, Object second, int firstInt, Object third, Object fourth, Object fifth, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondInt = secondInt;
    }

    /**
     * The first three parameters fill third to fifth, then the Modifier goes into first and the
     * content lambda into second. This matches branches 15, 23 and 24, whose targets take those
     * three values before the Modifier and content.
     */
    public ComposableInvoker6(Object third, Object fourth, Object fifth, Modifier modifier, Function3 content, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = modifier;
        this.second = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores each object in the slot of the same name, for branches whose target takes its five
     * values in slot order, such as 0, 3, 8, 11 or 12.
     */
    public ComposableInvoker6(Object first, Object second, Object third, Object fourth, Object fifth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 1, the AtomButton branch; content state, style and button state fill second to
     * fourth, the Modifier goes into first and the click action into fifth.
     */
    public ComposableInvoker6(ButtonContentState contentState, ButtonStyleAttr styleAttr, ButtonState buttonState, Modifier modifier, Function0 action, int firstInt, int secondInt) {
        this.kind = 1;
        this.second = contentState;
        this.third = styleAttr;
        this.fourth = buttonState;
        this.first = modifier;
        this.fifth = action;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The first argument must be a Composer and the second an Integer. Unboxing a null second
     * argument throws NullPointerException, and a Composer of another type, or a slot that does
     * not match its branch's cast, throws ClassCastException before any composable runs. Null
     * slots pass the casts and reach the target as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Reads every field into locals once; each branch then picks the ones it needs, and only
        // branches 16, 18 and 20 read this.firstInt directly.
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int secondInt = this.secondInt;
        int firstInt = this.firstInt;
        // Each case casts the slots it uses, calls exactly one composable with the same Composer,
        // and returns Unit.INSTANCE, so the order of casts inside a case does not affect the call.
        switch (this.kind) {
            // Branch 0 forwards a Modifier and four three-argument content lambdas, all in slot
            // order.
            case 0: {
                Modifier modifier = (Modifier) first;
                Function3 firstContent = (Function3) second;
                Function3 secondContent = (Function3) third;
                Function3 thirdContent = (Function3) fourth;
                Function3 fourthContent = (Function3) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 of the flags is the Compose convention for forcing the restarted
                // call to run rather than skip; secondInt is passed after it as received. The same
                // pattern repeats in every branch except 16, 18 and 20.
                AdLayoutKt.AdLayoutForPreview(modifier, firstContent, secondContent, thirdContent, fourthContent, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 1, reached through the button constructor; the Modifier is the fourth call
            // argument even though it is stored in first.
            case 1: {
                ButtonContentState buttonContentState = (ButtonContentState) second;
                ButtonStyleAttr buttonStyleAttr = (ButtonStyleAttr) third;
                ButtonState buttonState = (ButtonState) fourth;
                Modifier modifier = (Modifier) first;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AtomButtonKt.AtomButton(buttonContentState, buttonStyleAttr, buttonState, modifier, action, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 2 casts second to the avatar size and passes it before the Modifier, the
            // layout produced by the constructor that takes the Modifier second.
            case 2: {
                AvatarProperties.Size size = (AvatarProperties.Size) second;
                Modifier modifier = (Modifier) first;
                AvatarProperties.AvatarImage avatarImage = (AvatarProperties.AvatarImage) third;
                AvatarProperties.State state = (AvatarProperties.State) fourth;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AvatarKt.Avatar(size, modifier, avatarImage, state, action, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 3 uses all five slots in order; fourth is a one-argument callback and fifth a
            // no-argument action, so swapping them fails the casts.
            case 3: {
                Modifier modifier = (Modifier) first;
                BannerSmallState state = (BannerSmallState) second;
                BannerSmallElement bannerSmallElement = (BannerSmallElement) third;
                Function1 callback = (Function1) fourth;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BannerCommunicationSmallTVKt.BannerCommunicationSmallTV(modifier, state, bannerSmallElement, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 4 takes the banner state before the Modifier; third is a four-argument item
            // lambda and fourth and fifth are both one-argument callbacks.
            case 4: {
                BannerSmallState state = (BannerSmallState) second;
                Modifier modifier = (Modifier) first;
                Function4 itemContent = (Function4) third;
                Function1 firstCallback = (Function1) fourth;
                Function1 secondCallback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BannerSmallPagerMobileKt.BannerSmallPagerMobile(state, modifier, itemContent, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 5 uses the same slot layout as branch 2, with type, size and state taken from
            // the logo button properties.
            case 5: {
                ButtonLogoProperties.Type type = (ButtonLogoProperties.Type) second;
                Modifier modifier = (Modifier) first;
                ButtonLogoProperties.Size size = (ButtonLogoProperties.Size) third;
                ButtonLogoProperties.State state = (ButtonLogoProperties.State) fourth;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonLogoKt.ButtonLogo(type, modifier, size, state, action, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 6 takes no Modifier: first is the String label, fourth a Boolean that may be
            // null after the cast, and fifth the action.
            case 6: {
                String str = (String) first;
                ButtonTagProperties.State state = (ButtonTagProperties.State) second;
                ImageVector imageVector = (ImageVector) third;
                Boolean bool = (Boolean) fourth;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonTagKt.ButtonTag(str, state, imageVector, bool, action, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 7, reached through the card constructor; the content lambda from second is
            // passed after shape, colors and elevation.
            case 7: {
                Modifier modifier = (Modifier) first;
                Shape shape = (Shape) third;
                CardColors cardColors = (CardColors) fourth;
                CardElevation cardElevation = (CardElevation) fifth;
                Function3 content = (Function3) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CardKt.ElevatedCard(modifier, shape, cardColors, cardElevation, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branches 8 and 9 share a layout and differ only in second: the kind picks the
            // branch, and the branch's cast picks the CheckboxList overload, AnnotatedString here
            // and String in branch 9. A String stored under kind 8 fails the cast.
            case 8: {
                Modifier modifier = (Modifier) first;
                AnnotatedString annotatedString = (AnnotatedString) second;
                CheckboxListProperties.State state = (CheckboxListProperties.State) third;
                CheckboxListProperties.Property property = (CheckboxListProperties.Property) fourth;
                Function1 callback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckboxListKt.CheckboxList(modifier, annotatedString, state, property, callback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier) first;
                String str = (String) second;
                CheckboxListProperties.State state = (CheckboxListProperties.State) third;
                CheckboxListProperties.Property property = (CheckboxListProperties.Property) fourth;
                Function1 callback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckboxListKt.CheckboxList(modifier, str, state, property, callback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 10, reached through the context-menu constructor; provider, dismiss callback,
            // Modifier, colors and content are passed in that order regardless of which slots hold
            // them.
            case 10: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) second;
                Function0 onDismiss = (Function0) third;
                Modifier modifier = (Modifier) first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) fourth;
                Function1 content = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupProperties popupProperties = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuColors, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 11 passes sizes, colors, shapes and an interaction source for a vertical drag
            // handle, in slot order after the Modifier.
            case 11: {
                Modifier modifier = (Modifier) first;
                DragHandleSizes dragHandleSizes = (DragHandleSizes) second;
                DragHandleColors dragHandleColors = (DragHandleColors) third;
                DragHandleShapes dragHandleShapes = (DragHandleShapes) fourth;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DragHandleKt.VerticalDragHandle(modifier, dragHandleSizes, dragHandleColors, dragHandleShapes, mutableInteractionSource, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 12 passes the Throwable and the error handler, followed by two no-argument
            // actions in fourth and fifth.
            case 12: {
                Modifier modifier = (Modifier) first;
                Throwable throwable = (Throwable) second;
                IErrorHandler errorHandler = (IErrorHandler) third;
                Function0 firstAction = (Function0) fourth;
                Function0 secondAction = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ErrorMoleculeKt.ErrorMolecule(modifier, throwable, errorHandler, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branches 13 and 14 call collectImpressions with the same layout and differ in
            // second: 13 needs a LazyGridState, 14 a LazyListState. The Integer in third may be
            // null.
            case 13: {
                Function0 provider = (Function0) first;
                LazyGridState lazyGridState = (LazyGridState) second;
                Integer num = (Integer) third;
                Function1 firstCallback = (Function1) fourth;
                Function1 secondCallback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ListExtensionsKt.collectImpressions(provider, lazyGridState, num, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 provider = (Function0) first;
                LazyListState lazyListState = (LazyListState) second;
                Integer num = (Integer) third;
                Function1 firstCallback = (Function1) fourth;
                Function1 secondCallback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ListExtensionsKt.collectImpressions(provider, lazyListState, num, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 15 takes the three state objects from third to fifth and the Modifier and
            // content from first and second, the layout of the constructor that fills third to
            // fifth first.
            case 15: {
                MutableTransitionState mutableTransitionState = (MutableTransitionState) third;
                MutableState mutableState = (MutableState) fourth;
                ScrollState scrollState = (ScrollState) fifth;
                Modifier modifier = (Modifier) first;
                Function3 content = (Function3) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float menuValue = MenuKt.a;
                MenuKt.DropdownMenuContent(mutableTransitionState, mutableState, scrollState, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 16 swaps the int roles: this.firstInt is the third call argument and the
            // flags come from secondInt, with no default mask after them.
            case 16: {
                NumericInputProperties.State state = (NumericInputProperties.State) first;
                InputState inputState = (InputState) second;
                ValidationState validationState = (ValidationState) third;
                NumericInputTokens numericInputTokens = (NumericInputTokens) fourth;
                NumericInputColors numericInputColors = (NumericInputColors) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, secondInt 0 becomes 1 before updateChangedFlags, while firstInt
                // reaches numericInputImpl unchanged.
                NumericInputKt.numericInputImpl(state, inputState, this.firstInt, validationState, numericInputTokens, numericInputColors, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            }
            // Branch 17 calls the PinCodeInput imported from the mobile molecules, passing the
            // String value and validation state in slot order.
            case 17: {
                Modifier modifier = (Modifier) first;
                String str = (String) second;
                PinCodeInputProperties.State state = (PinCodeInputProperties.State) third;
                ValidationState validationState = (ValidationState) fourth;
                Function1 callback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PinCodeInputKt.PinCodeInput(modifier, str, state, validationState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 18 uses the same int layout as branch 16. Its target is named in full because
            // PinCodeInputKt is already imported from the mobile package for branch 17.
            case 18: {
                PinCodeProperties.State state = (PinCodeProperties.State) first;
                InputState inputState = (InputState) second;
                ValidationState validationState = (ValidationState) third;
                PinCodeTokens pinCodeTokens = (PinCodeTokens) fourth;
                PinCodeColors pinCodeColors = (PinCodeColors) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                one.premier.ui_tv.molecules.input.pincode.PinCodeInputKt.PinCodeInputImpl(state, inputState, this.firstInt, validationState, pinCodeTokens, pinCodeColors, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            }
            // Branch 19 takes no Modifier: first is the size, and fourth and fifth are two
            // no-argument actions.
            case 19: {
                ProgressIndicatorProperties.Size size = (ProgressIndicatorProperties.Size) first;
                ProgressIndicatorProperties.Type type = (ProgressIndicatorProperties.Type) second;
                ProgressIndicatorProperties.State state = (ProgressIndicatorProperties.State) third;
                Function0 firstAction = (Function0) fourth;
                Function0 secondAction = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProgressIndicatorKt.ProgressIndicator(size, type, state, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 20 also swaps the int roles: firstInt is passed after the state, and
            // secondInt with bit 0 set is the last argument.
            case 20: {
                Modifier modifier = (Modifier) first;
                RatingProperties.State state = (RatingProperties.State) second;
                RatingTokens ratingTokens = (RatingTokens) third;
                RatingColors ratingColors = (RatingColors) fourth;
                Function1 callback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RatingKt.RatingImpl(modifier, state, this.firstInt, ratingTokens, ratingColors, callback, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            }
            // Branch 21 passes the restrictions, a one-argument callback and two five-argument
            // content lambdas after the Modifier.
            case 21: {
                Modifier modifier = (Modifier) first;
                Restrictions restrictions = (Restrictions) second;
                Function1 callback = (Function1) third;
                Function5 firstContent = (Function5) fourth;
                Function5 secondContent = (Function5) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RestrictionKt.Restriction(modifier, restrictions, callback, firstContent, secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 22 receives the selection as a State object rather than a plain value, with
            // the segments as an ImmutableList.
            case 22: {
                SegmentProperties.Size size = (SegmentProperties.Size) first;
                ImmutableList immutableList = (ImmutableList) second;
                State selectedState = (State) third;
                SegmentProperties.State state = (SegmentProperties.State) fourth;
                Function1 callback = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SegmentedControlKt.SegmentedControl(size, immutableList, selectedState, state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branches 23 and 24 share a layout, but 24 requires third to be the StandardVertical
            // type itself rather than any poster type.
            case 23: {
                PosterProperties.Type type = (PosterProperties.Type) third;
                PosterProperties.State state = (PosterProperties.State) fourth;
                PosterProperties.Size size = (PosterProperties.Size) fifth;
                Modifier modifier = (Modifier) first;
                Function3 content = (Function3) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StandardPosterKt.StandardPoster(type, state, size, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 24: {
                PosterProperties.Type.StandardVertical standardVertical = (PosterProperties.Type.StandardVertical) third;
                PosterProperties.State state = (PosterProperties.State) fourth;
                PosterProperties.Size size = (PosterProperties.Size) fifth;
                Modifier modifier = (Modifier) first;
                Function3 content = (Function3) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StandardPosterKt.StandardVerticalPoster(standardVertical, state, size, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // Branch 25 passes the tariff card size, two strings and the status parameters to
            // termStatusBlock.
            case 25: {
                Modifier modifier = (Modifier) first;
                TariffCardProperties.Size size = (TariffCardProperties.Size) second;
                String firstText = (String) third;
                String secondText = (String) fourth;
                StatusParams statusParams = (StatusParams) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TariffCardKt.termStatusBlock(modifier, size, firstText, secondText, statusParams, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            // An unexpected kind does not throw by itself here; it throws only if the slots fail
            // these casts, otherwise the technical break page is drawn.
            default: {
                Modifier modifier = (Modifier) first;
                Function0 action = (Function0) second;
                FocusRequester focusRequester = (FocusRequester) third;
                String firstText = (String) fourth;
                String secondText = (String) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TechnicalBreakPageKt.TechnicalBreakPage(modifier, action, focusRequester, firstText, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
