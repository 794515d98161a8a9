/*
 * Holds up to nine captured arguments plus a changed-flags int, and when invoked with a Composer
 * and an Integer calls one of thirteen targets chosen by kind: cases 0 to 11, with every other
 * value going to the default branch. Each constructor files its arguments into the slot fields in
 * its own order, and the matching invoke case reads them back so the target receives them in that
 * constructor's parameter order. Most cases forward changed with bit 0 set and normalised by
 * RecomposeScopeImplKt.updateChangedFlags, then return Unit. Kind 11 and the default branch
 * instead forward both raw ints and return the target's result.
 */
package valvovia;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.channels.ReceiveChannel;

import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.atoms.icon_placeholder.IconWithColor;
import one.premier.ui_mobile.legacy.widgets.button.ButtonColors;
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties;
import one.premier.ui_mobile.legacy.widgets.button.ButtonTokens;
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties;
import one.premier.ui_mobile.molecules.cellcontent.CellContentViewingKt;
import one.premier.ui_tv.molecules.button.ButtonKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVColors;
import one.premier.ui_tv.molecules.widgettv.WidgetTVKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVProperties;
import one.premier.ui_tv.molecules.widgettv.WidgetTVTokens;
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties;
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens;
import one.premier.ui_tv.organisms.keyboard.common.ControlKeysRowKt;
import one.premier.ui_tv.organisms.keyboard.helper.InputState;
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState;
import ru.evtatia.sdk.two_fa.TwoFaNavHostKt;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

// Restart lambda shared by several composables; kind selects the composable that is called again.
public final class ComposeContentLambda5 implements Function2 {
    /**
     * Three constructors fix this to 9, 1 or 11, and the other four take it as their last
     * argument, so a mismatch between a constructor's layout and the kind it is given only shows
     * up as a ClassCastException in invoke.
     */
    public final int kind;
    /**
     * The slot fields hold the captured arguments as plain Objects whose meaning depends on kind:
     * first is the Modifier in kinds 0 to 4, 9 and 10, but the keyboard state in kind 6, a Long in
     * kind 8 and an interactor in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * These are the changed flags captured from the original call; they are never modified, so
     * every invoke starts from the same bits.
     */
    public final int changed;

    /**
     * The Modifier arrives fifth but is stored in first, and the four state arguments before it
     * shift into second to fifth; case 9 reverses this so the called function receives the
     * arguments in this parameter order.
     */
    public ComposeContentLambda5(Animatable animatable, MutableFloatState mutableFloatState, MutableState mutableState, MutableState mutableState2, Modifier modifier, WindowInsets windowInsets, Function2 function2, Function2 function22, Function2 function23, int changed) {
        this.kind = 9;
        this.second = animatable;
        this.third = mutableFloatState;
        this.fourth = mutableState;
        this.fifth = mutableState2;
        this.first = modifier;
        this.sixth = windowInsets;
        this.seventh = function2;
        this.eighth = function22;
        this.ninth = function23;
        this.changed = changed;
    }

    /**
     * The String goes into second and the State into eighth, while the first Function0 goes into
     * seventh; cases 4 and 10 read this layout back as first, third, fourth, second, fifth, sixth,
     * eighth, seventh, ninth, which is the parameter order here.
     */
    public ComposeContentLambda5(Modifier modifier, Object third, Object fourth, String str, Object fifth, Object sixth, State state, Function0 function0, Function0 function02, int changed, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.third = third;
        this.fourth = fourth;
        this.second = str;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = state;
        this.seventh = function0;
        this.ninth = function02;
        this.changed = changed;
    }

    /**
     * The ImageVector lands in fifth and the tokens in fourth, with variant and color in eighth
     * and ninth and the click callback in seventh; case 1 reads them back in exactly this
     * parameter order.
     */
    public ComposeContentLambda5(Modifier modifier, String str, ButtonProperties.State state, ImageVector imageVector, ButtonTokens buttonTokens, ButtonColors buttonColors, ButtonProperties.Variant variant, Color color, Function0 function0, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = str;
        this.third = state;
        this.fifth = imageVector;
        this.fourth = buttonTokens;
        this.sixth = buttonColors;
        this.eighth = variant;
        this.ninth = color;
        this.seventh = function0;
        this.changed = changed;
    }

    /**
     * The callback, last before the flags, goes to seventh, while tokens and colors take eighth
     * and ninth. Fifth and sixth are untyped, so the same layout serves ImageVector icons in case
     * 2 and IconWithColor icons in case 3.
     */
    public ComposeContentLambda5(Modifier modifier, String str, one.premier.ui_mobile.molecules.button.ButtonProperties.Type type, one.premier.ui_mobile.molecules.button.ButtonProperties.State state, Object fifth, Object sixth, one.premier.ui_mobile.molecules.button.ButtonTokens buttonTokens, one.premier.ui_mobile.molecules.button.ButtonColors buttonColors, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = str;
        this.third = type;
        this.fourth = state;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = buttonTokens;
        this.ninth = buttonColors;
        this.seventh = function0;
        this.changed = changed;
    }

    /**
     * Each argument goes into the slot of the same name, the layout that cases 0, 5, 7 and 8 pass
     * on in slot order.
     */
    public ComposeContentLambda5(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    /**
     * This matches the all-Object constructor except that the seventh parameter goes into eighth
     * and the Function0 after it into seventh. Case 6 and the default branch read sixth, eighth,
     * seventh and ninth in that sequence, which restores this parameter order.
     */
    public ComposeContentLambda5(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object eighth, Function0 seventh, Object ninth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.seventh = seventh;
        this.ninth = ninth;
        this.changed = changed;
    }

    /**
     * The three callbacks after the product type are rotated into seventh, fifth and sixth, and
     * case 11 passes seventh, fifth and sixth in that order, so the called function sees them as
     * given here.
     */
    public ComposeContentLambda5(PhoneConfirmUiState phoneConfirmUiState, ReceiveChannel receiveChannel, ProcessType processType, Config.ProductType productType, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, int changed) {
        this.kind = 11;
        this.first = phoneConfirmUiState;
        this.second = receiveChannel;
        this.third = processType;
        this.fourth = productType;
        this.seventh = function0;
        this.fifth = function02;
        this.sixth = function1;
        this.eighth = function03;
        this.ninth = function04;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes all nine slots straight through in slot order to the ui_tv
                // ButtonKt.buttonImpl.
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                one.premier.ui_tv.molecules.button.ButtonProperties.Type type = (one.premier.ui_tv.molecules.button.ButtonProperties.Type) this.third;
                one.premier.ui_tv.molecules.button.ButtonProperties.State state = (one.premier.ui_tv.molecules.button.ButtonProperties.State) this.fourth;
                ImageVector imageVector = (ImageVector) this.fifth;
                ImageVector imageVector2 = (ImageVector) this.sixth;
                Function0 function0 = (Function0) this.seventh;
                one.premier.ui_tv.molecules.button.ButtonColors buttonColors = (one.premier.ui_tv.molecules.button.ButtonColors) this.eighth;
                one.premier.ui_tv.molecules.button.ButtonTokens buttonTokens = (one.premier.ui_tv.molecules.button.ButtonTokens) this.ninth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, with changed = 6 the value handed to updateChangedFlags is 6 | 1 =
                // 7. Bit 0 is the force flag that a composable passes to shouldExecute, as
                // SearchBarInputFieldLambda does, so it is set on every restart made through this
                // class.
                ButtonKt.buttonImpl(modifier, str, type, state, imageVector, imageVector2, function0, buttonColors, buttonTokens, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Fifth is read before fourth, undoing the swap made by the kind 1 constructor, so
                // the ImageVector stays the fourth call argument and the tokens the fifth.
                Modifier modifier2 = (Modifier) this.first;
                String str2 = (String) this.second;
                ButtonProperties.State state2 = (ButtonProperties.State) this.third;
                ImageVector imageVector3 = (ImageVector) this.fifth;
                ButtonTokens buttonTokens2 = (ButtonTokens) this.fourth;
                ButtonColors buttonColors2 = (ButtonColors) this.sixth;
                ButtonProperties.Variant variant = (ButtonProperties.Variant) this.eighth;
                Color color = (Color) this.ninth;
                Function0 function02 = (Function0) this.seventh;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                one.premier.ui_mobile.legacy.widgets.button.ButtonKt.ButtonWithContent(modifier2, str2, state2, imageVector3, buttonTokens2, buttonColors2, variant, color, function02, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 share one layout and one target package. They differ only in
                // whether fifth and sixth are cast to ImageVector or to IconWithColor, so storing
                // the wrong icon type for the kind throws ClassCastException at that cast.
                Modifier modifier3 = (Modifier) this.first;
                String str3 = (String) this.second;
                one.premier.ui_mobile.molecules.button.ButtonProperties.Type type2 = (one.premier.ui_mobile.molecules.button.ButtonProperties.Type) this.third;
                one.premier.ui_mobile.molecules.button.ButtonProperties.State state3 = (one.premier.ui_mobile.molecules.button.ButtonProperties.State) this.fourth;
                ImageVector imageVector4 = (ImageVector) this.fifth;
                ImageVector imageVector5 = (ImageVector) this.sixth;
                one.premier.ui_mobile.molecules.button.ButtonTokens buttonTokens3 = (one.premier.ui_mobile.molecules.button.ButtonTokens) this.eighth;
                one.premier.ui_mobile.molecules.button.ButtonColors buttonColors3 = (one.premier.ui_mobile.molecules.button.ButtonColors) this.ninth;
                Function0 function03 = (Function0) this.seventh;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                one.premier.ui_mobile.molecules.button.ButtonKt.ButtonWithContent(modifier3, str3, type2, state3, imageVector4, imageVector5, buttonTokens3, buttonColors3, function03, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier4 = (Modifier) this.first;
                String str4 = (String) this.second;
                one.premier.ui_mobile.molecules.button.ButtonProperties.Type type3 = (one.premier.ui_mobile.molecules.button.ButtonProperties.Type) this.third;
                one.premier.ui_mobile.molecules.button.ButtonProperties.State state4 = (one.premier.ui_mobile.molecules.button.ButtonProperties.State) this.fourth;
                IconWithColor iconWithColor = (IconWithColor) this.fifth;
                IconWithColor iconWithColor2 = (IconWithColor) this.sixth;
                one.premier.ui_mobile.molecules.button.ButtonTokens buttonTokens4 = (one.premier.ui_mobile.molecules.button.ButtonTokens) this.eighth;
                one.premier.ui_mobile.molecules.button.ButtonColors buttonColors4 = (one.premier.ui_mobile.molecules.button.ButtonColors) this.ninth;
                Function0 function04 = (Function0) this.seventh;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                one.premier.ui_mobile.molecules.button.ButtonKt.ButtonWithIconColors(modifier4, str4, type3, state4, iconWithColor, iconWithColor2, buttonTokens4, buttonColors4, function04, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier5 = (Modifier) this.first;
                // Second is read after third and fourth because the String is the fourth argument
                // of CellContentViewing; kind 10 uses the same shuffle.
                CellContentProperties.State state5 = (CellContentProperties.State) this.third;
                ImageSource imageSource = (ImageSource) this.fourth;
                String str5 = (String) this.second;
                String str6 = (String) this.fifth;
                String str7 = (String) this.sixth;
                State state6 = (State) this.eighth;
                Function0 function05 = (Function0) this.seventh;
                Function0 function06 = (Function0) this.ninth;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CellContentViewingKt.CellContentViewing(modifier5, state5, imageSource, str5, str6, str7, state6, function05, function06, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Kind 5 forwards second to ninth untyped to the ComposableLambdaImpl held in
                // first, which must accept eight arguments plus the composer and flags.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike every other case, bit 0 is OR-ed in after updateChangedFlags rather than
                // before it, so it is set in the final value however the normaliser treats that
                // bit.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                composableLambdaImpl.invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                // Kind 6 passes sixth, eighth and seventh in that order, so the two Function1
                // callbacks come before the Function0, matching the constructor that stores its
                // Function0 parameter in seventh.
                KeyboardProperties.State keyboardState = (KeyboardProperties.State) this.first;
                InputState inputState = (InputState) this.second;
                KeyboardLayout keyboardLayout = (KeyboardLayout) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                MutableState mutableState4 = (MutableState) this.fifth;
                Function1 function13 = (Function1) this.sixth;
                Function1 function14 = (Function1) this.eighth;
                Function0 function011 = (Function0) this.seventh;
                KeyboardTokens keyboardTokens = (KeyboardTokens) this.ninth;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ControlKeysRowKt.ControlKeysRow(keyboardState, inputState, keyboardLayout, mutableState3, mutableState4, function13, function14, function011, keyboardTokens, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                // Kind 7 passes all nine slots in slot order. The Long in second is cast but not
                // unboxed, so it reaches the target as an object.
                LazyListState lazyListState = (LazyListState) this.first;
                Long l = (Long) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                CalendarModel calendarModel = (CalendarModel) this.fifth;
                IntRange intRange = (IntRange) this.sixth;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) this.seventh;
                SelectableDates selectableDates = (SelectableDates) this.eighth;
                DatePickerColors datePickerColors = (DatePickerColors) this.ninth;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // read only for its side effect of loading the class
                float datePickerValue = DatePickerKt.a;
                // The static read above runs first, so its class is initialised before its
                // function is called.
                DatePickerKt.c(lazyListState, l, function1, function12, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // Kind 8 also uses slot order: two Long slots, a Function2 callback in third, and
                // the FocusRequester last in ninth.
                Long l2 = (Long) this.first;
                Long l3 = (Long) this.second;
                Function2 function2 = (Function2) this.third;
                CalendarModel calendarModel2 = (CalendarModel) this.fourth;
                IntRange intRange2 = (IntRange) this.fifth;
                DatePickerFormatter datePickerFormatter2 = (DatePickerFormatter) this.sixth;
                SelectableDates selectableDates2 = (SelectableDates) this.seventh;
                DatePickerColors datePickerColors2 = (DatePickerColors) this.eighth;
                FocusRequester focusRequester = (FocusRequester) this.ninth;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // read only for its side effect of loading the class
                float dateRangeInputValue = DateRangeInputKt.a;
                DateRangeInputKt.DateRangeInputContent(l2, l3, function2, calendarModel2, intRange2, datePickerFormatter2, selectableDates2, datePickerColors2, focusRequester, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // First is read after second to fifth because the kind 9 constructor put the
                // Modifier, its fifth argument, into first; the three Function2 slots pass on
                // unchanged.
                Animatable animatable = (Animatable) this.second;
                MutableFloatState mutableFloatState = (MutableFloatState) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                MutableState mutableState2 = (MutableState) this.fifth;
                Modifier modifier6 = (Modifier) this.first;
                WindowInsets windowInsets = (WindowInsets) this.sixth;
                Function2 function22 = (Function2) this.seventh;
                Function2 function23 = (Function2) this.eighth;
                Function2 function24 = (Function2) this.ninth;
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // read only for its side effect of loading the class
                TextFieldColors searchBarColors = SearchBarKt.a;
                SearchBarKt.d(animatable, mutableFloatState, mutableState, mutableState2, modifier6, windowInsets, function22, function23, function24, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // Kind 10 uses the same shuffle as kind 4: third and fourth (tokens, colors) come
                // before the String in second, and eighth comes before seventh.
                Modifier modifier7 = (Modifier) this.first;
                WidgetTVTokens widgetTVTokens = (WidgetTVTokens) this.third;
                WidgetTVColors widgetTVColors = (WidgetTVColors) this.fourth;
                String str8 = (String) this.second;
                WidgetTVProperties.Type type4 = (WidgetTVProperties.Type) this.fifth;
                WidgetTVProperties.State state7 = (WidgetTVProperties.State) this.sixth;
                State state8 = (State) this.eighth;
                Function0 function07 = (Function0) this.seventh;
                Function0 function08 = (Function0) this.ninth;
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WidgetTVKt.widgetTVImpl(modifier7, widgetTVTokens, widgetTVColors, str8, type4, state7, state8, function07, function08, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Kind 11 returns whatever the called function returns instead of Unit. It passes
                // this.changed and the incoming int unaltered, with no bit set and no
                // updateChangedFlags call.
                PhoneConfirmUiState phoneConfirmUiState = (PhoneConfirmUiState) this.first;
                return PhoneConfirmScreenKt.b(phoneConfirmUiState, (ReceiveChannel) this.second, (ProcessType) this.third, (Config.ProductType) this.fourth, (Function0) this.seventh, (Function0) this.fifth, (Function1) this.sixth, (Function0) this.eighth, (Function0) this.ninth, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Every kind other than 0 to 11 lands here. As in kind 11, the raw flags and the
                // target's result pass straight through, and eighth is read before seventh to
                // restore the parameter order.
                EntryPointInteractor entryPointInteractor = (EntryPointInteractor) this.first;
                SmsConfirmInteractor smsConfirmInteractor = (SmsConfirmInteractor) this.second;
                PhoneCallInteractor phoneCallInteractor = (PhoneCallInteractor) this.third;
                EmailConfirmInteractor emailConfirmInteractor = (EmailConfirmInteractor) this.fourth;
                ru.evtatia.sdk.two_fa.Config config = (ru.evtatia.sdk.two_fa.Config) this.fifth;
                ResourceMapper resourceMapper = (ResourceMapper) this.sixth;
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.eighth;
                Function0 function09 = (Function0) this.seventh;
                Function0 function010 = (Function0) this.ninth;
                return TwoFaNavHostKt.a(entryPointInteractor, smsConfirmInteractor, phoneCallInteractor, emailConfirmInteractor, config, resourceMapper, analyticsLogger, function09, function010, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
