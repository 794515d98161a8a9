/*
 * Packs the arguments of one of several composable calls into a single Function2 that takes a
 * Composer and a change int. Each constructor stores its values in the slots arg1 to arg8 along
 * with flags and switchId. invoke switches on switchId, casts each slot back to its type and
 * forwards it with the Composer. The slot a value lands in differs per target, so the constructor
 * used and the case read must agree on that layout. Most branches rebuild change flags from the
 * stored flags and return Unit. Case 12 and the default branch pass flags and the incoming int
 * through unchanged and return their target's result.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.fragment.app.Fragment;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.channels.ReceiveChannel;

import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver;
import one.premier.features.pages.Screen;
import one.premier.ui.sport.group.handheld.impl.SportGroupScreenHandheldUiFeatureImpl;
import one.premier.ui.sport.group.handheld.impl.ui.RootViewKt;
import one.premier.ui_core.ValidationState;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleColors;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleKt;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleTokens;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagColors;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagKt;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagProperties;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagTokens;
import one.premier.ui_mobile.molecules.cellcontent.CellContentLoadingKt;
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties;
import one.premier.ui_mobile.molecules.link.LinkColors;
import one.premier.ui_mobile.molecules.link.LinkKt;
import one.premier.ui_mobile.molecules.link.LinkProperties;
import one.premier.ui_mobile.molecules.link.LinkTokens;
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardKt;
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardTokens;
import one.premier.ui_mobile.organisms.sportcard.SportCardColors;
import one.premier.ui_mobile.organisms.sportcard.SportCardKt;
import one.premier.ui_mobile.organisms.sportcard.SportCardProperties;
import one.premier.ui_mobile.organisms.sportcard.SportCardTokens;
import one.premier.ui_tv.molecules.cell.CellColors;
import one.premier.ui_tv.molecules.cell.CellKt;
import one.premier.ui_tv.molecules.cell.CellProperties;
import one.premier.ui_tv.molecules.cell.CellTokens;
import one.premier.ui_tv.molecules.input.standard.InputColors;
import one.premier.ui_tv.molecules.input.standard.InputKt;
import one.premier.ui_tv.molecules.input.standard.InputProperties;
import one.premier.ui_tv.molecules.input.standard.InputTokens;
import one.premier.ui_tv.organisms.keyboard.helper.InputState;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundScreenKt;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundUiState;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;

/**
 * Composable lambda holding up to eight captured values; switchId selects which composable it calls.
 */
public final class SwitchingComposable implements Function2 {
    /**
     * Picks the branch in invoke; values 0 to 12 have their own case, and any other value takes
     * the default branch.
     */
    public final int switchId;
    /**
     * Generic slots whose meaning depends on switchId. Constructors fill them in a per-target
     * order; for example, the date constructor puts its callback, the second parameter, into arg8.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg4;
    public final Object arg8;
    /**
     * Change flags of the original call, replayed when invoke runs; most cases pass flags | 1
     * through updateChangedFlags.
     */
    public final int flags;

    /**
     * The caller picks switchId. Texts go to arg5-arg7 and the extra value to arg4, the layout
     * that cases 0 and 3 read back: in case 0 arg4 is a second image, in case 3 a fourth text. The
     * Function in arg8 is cast to Function1 by case 0 and to Function0 by case 3.
     */
    public SwitchingComposable(Modifier modifier, Object arg2, ImageSource imageSource, String firstText, String secondText, String thirdText, Object arg4, Function function, int flags, int switchId) {
        this.switchId = switchId;
        this.arg1 = modifier;
        this.arg2 = arg2;
        this.arg3 = imageSource;
        this.arg5 = firstText;
        this.arg6 = secondText;
        this.arg7 = thirdText;
        this.arg4 = arg4;
        this.arg8 = function;
        this.flags = flags;
    }

    /**
     * Arguments map one-to-one onto arg1 to arg8, and the caller's switchId decides how invoke
     * casts them. A non-null value of the wrong type for that id fails with ClassCastException
     * only when invoke runs, not here.
     */
    public SwitchingComposable(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, int flags, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.flags = flags;
    }

    /**
     * Fixes switchId to 9. The callback goes in arg8, the four actions in arg3-arg6 and the
     * observer in arg7, exactly where case 9 reads them.
     */
    public SwitchingComposable(Fragment fragment, Screen.SportScreen sportScreen, Function1 callback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, IOnboardingsObserver onboardingsObserver, int flags) {
        switchId = 9;
        this.arg1 = fragment;
        this.arg2 = sportScreen;
        this.arg8 = callback;
        this.arg3 = firstAction;
        this.arg4 = secondAction;
        this.arg5 = thirdAction;
        this.arg6 = fourthAction;
        this.arg7 = onboardingsObserver;
        this.flags = flags;
    }
    /**
     * Fixes switchId to 6. The callback goes in arg8 and each later parameter moves up one slot,
     * arg2 to arg7, mirroring the casts in case 6.
     */
    public SwitchingComposable(Long date, Function1 callback, CalendarModel calendarModel, IntRange range, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int flags) {
        switchId = 6;
        this.arg1 = date;
        this.arg8 = callback;
        this.arg2 = calendarModel;
        this.arg3 = range;
        this.arg4 = datePickerFormatter;
        this.arg5 = selectableDates;
        this.arg6 = datePickerColors;
        this.arg7 = focusRequester;
        this.flags = flags;
    }

    /**
     * Fixes switchId to 8. The text goes in arg5 and the two images in arg1 and arg2, so case 8
     * must put the text back first when calling LinkImpl.
     */
    public SwitchingComposable(String text, ImageVector imageVector, ImageVector secondImageVector, LinkProperties.Type type, LinkProperties.State state, LinkTokens linkTokens, LinkColors linkColors, Function0 action, int flags) {
        switchId = 8;
        this.arg5 = text;
        this.arg1 = imageVector;
        this.arg2 = secondImageVector;
        this.arg3 = type;
        this.arg4 = state;
        this.arg6 = linkTokens;
        this.arg7 = linkColors;
        this.arg8 = action;
        this.flags = flags;
    }
    
    /**
     * Fixes switchId to 11. The feature instance goes in arg1 and becomes the receiver of Content
     * in case 11; the fragment, screen and actions move up one slot and the callback goes in arg8.
     */
    public SwitchingComposable(SportGroupScreenHandheldUiFeatureImpl feature, Fragment fragment, Screen.SportScreen sportScreen, Function1 callback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int flags) {
        switchId = 11;
        this.arg1 = feature;
        this.arg2 = fragment;
        this.arg3 = sportScreen;
        this.arg8 = callback;
        this.arg4 = firstAction;
        this.arg5 = secondAction;
        this.arg6 = thirdAction;
        this.arg7 = fourthAction;
        this.flags = flags;
    }

    /**
     * Fixes switchId to 10. The slots are scattered: tokens in arg2, colors in arg4, modifier in
     * arg1, size in arg6, text in arg5, image in arg3, color in arg7 and action in arg8. Case 10
     * reads back this same mapping.
     */
    public SwitchingComposable(SportCardTokens sportCardTokens, SportCardColors sportCardColors, Modifier modifier, SportCardProperties.Size size, String text, ImageSource imageSource, Color color, Function0 action, int flags) {
        switchId = 10;
        this.arg2 = sportCardTokens;
        this.arg4 = sportCardColors;
        this.arg1 = modifier;
        this.arg6 = size;
        this.arg5 = text;
        this.arg3 = imageSource;
        this.arg7 = color;
        this.arg8 = action;
        this.flags = flags;
    }

    /**
     * The incoming change int is unboxed, but except in case 12 and the default branch it is the
     * stored flags that feed the target's change argument.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchId = this.switchId;
        int flags = this.flags;
        Object arg8 = this.arg8;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        // Each case casts the slots in the layout its constructor wrote. Any switchId outside 0 to
        // 12 falls into the default branch rather than failing here.
        switch (switchId) {
            case 0: {
                Modifier modifier = (Modifier)arg1;
                BenefitCardTokens benefitCardTokens = (BenefitCardTokens)arg2;
                ImageSource imageSource = (ImageSource)arg3;
                String firstText = (String)arg5;
                String secondText = (String)arg6;
                String thirdText = (String)arg7;
                ImageSource secondImageSource = (ImageSource)arg4;
                Function1 callback = (Function1)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags adjusts the value. Every
                // case except 5, 12 and the default branch uses this same pattern.
                BenefitCardKt.renderBenefitCardContent(modifier, benefitCardTokens, imageSource, firstText, secondText, thirdText, secondImageSource, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Layout: modifier in arg1, size, type and state in arg2-arg4, icon in arg5, action in
            // arg6, colors in arg7, tokens in arg8. arg3 here is a Type, which the first
            // constructor's ImageSource parameter cannot hold, so this layout comes through the
            // generic constructor.
            case 1: {
                Modifier modifier = (Modifier)arg1;
                ButtonSimpleProperties.Size size = (ButtonSimpleProperties.Size)arg2;
                ButtonSimpleProperties.Type type = (ButtonSimpleProperties.Type)arg3;
                ButtonSimpleProperties.State state = (ButtonSimpleProperties.State)arg4;
                ImageVector imageVector = (ImageVector)arg5;
                Function0 action = (Function0)arg6;
                ButtonSimpleColors buttonSimpleColors = (ButtonSimpleColors)arg7;
                ButtonSimpleTokens buttonSimpleTokens = (ButtonSimpleTokens)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ButtonSimpleKt.ButtonSimpleImpl(modifier, size, type, state, imageVector, action, buttonSimpleColors, buttonSimpleTokens, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // State leads instead of a modifier, arg3 holds a boxed Boolean, and arg8 holds a
            // Function3 content lambda that buttonTagImpl receives.
            case 2: {
                ButtonTagProperties.State state = (ButtonTagProperties.State)arg1;
                ButtonTagProperties.Size size = (ButtonTagProperties.Size)arg2;
                Boolean flag = (Boolean)arg3;
                ImageVector imageVector = (ImageVector)arg4;
                Function0 action = (Function0)arg5;
                ButtonTagColors buttonTagColors = (ButtonTagColors)arg6;
                ButtonTagTokens buttonTagTokens = (ButtonTagTokens)arg7;
                Function3 content = (Function3)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ButtonTagKt.buttonTagImpl(state, size, flag, imageVector, action, buttonTagColors, buttonTagTokens, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Same slot layout as case 0, but arg4 holds a fourth text and arg8 a no-argument
            // action, which the first constructor's parameter types also allow.
            case 3: {
                Modifier modifier = (Modifier)arg1;
                CellContentProperties.State state = (CellContentProperties.State)arg2;
                ImageSource imageSource = (ImageSource)arg3;
                String firstText = (String)arg5;
                String secondText = (String)arg6;
                String thirdText = (String)arg7;
                String fourthText = (String)arg4;
                Function0 action = (Function0)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                CellContentLoadingKt.CellContentLoading(modifier, state, imageSource, firstText, secondText, thirdText, fourthText, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // State and type lead, then colors and tokens, two texts in arg5 and arg6, an icon in
            // arg7 and the action in arg8.
            case 4: {
                CellProperties.State state = (CellProperties.State)arg1;
                CellProperties.Type type = (CellProperties.Type)arg2;
                CellColors cellColors = (CellColors)arg3;
                CellTokens cellTokens = (CellTokens)arg4;
                String firstText = (String)arg5;
                String secondText = (String)arg6;
                ImageVector imageVector = (ImageVector)arg7;
                Function0 action = (Function0)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                CellKt.CellImpl(state, type, cellColors, cellTokens, firstText, secondText, imageVector, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // arg1 holds a ComposableLambdaImpl that gets the remaining seven slots in the order
            // arg2 to arg8. In this case arg4 is the third value handed on, unlike the named
            // layouts.
            case 5: {
                ComposableLambdaImpl it = (ComposableLambdaImpl)arg1;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Unlike the other cases, the 1 is ORed after updateChangedFlags, so the lowest
                // bit is set in the exact value the lambda receives.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                it.invoke(
                        this.arg2,
                        this.arg3,
                        this.arg4,
                        this.arg5,
                        this.arg6,
                        this.arg7,
                        this.arg8,
                        composer,
                        updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            // The selected date is a boxed Long in arg1 and the callback is in arg8. arg2-arg7
            // hold the calendar model, the IntRange, the formatter, the selectable-dates rule, the
            // colors and the focus requester.
            case 6: {
                Long date = (Long)arg1;
                Function1 callback = (Function1)arg8;
                CalendarModel calendarModel = (CalendarModel)arg2;
                IntRange range = (IntRange)arg3;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter)arg4;
                SelectableDates selectableDates = (SelectableDates)arg5;
                DatePickerColors datePickerColors = (DatePickerColors)arg6;
                FocusRequester focusRequester = (FocusRequester)arg7;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                PaddingValues padding = DateInputKt.a;
                DateInputKt.DateInputContent(date, callback, calendarModel, range, datePickerFormatter, selectableDates, datePickerColors, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // arg8 holds a ValidationState rather than a callback. The two texts sit in arg5 and
            // arg6 and the icon in arg7.
            case 7: {
                InputProperties.State state = (InputProperties.State)arg1;
                InputColors inputColors = (InputColors)arg2;
                InputTokens inputTokens = (InputTokens)arg3;
                InputState inputState = (InputState)arg4;
                String firstText = (String)arg5;
                String secondText = (String)arg6;
                ImageVector imageVector = (ImageVector)arg7;
                ValidationState validationState = (ValidationState)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                InputKt.drawInputField(state, inputColors, inputTokens, inputState, firstText, secondText, imageVector, validationState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Reads the order its constructor wrote and puts it back for LinkImpl: text from arg5
            // first, then the images from arg1 and arg2, then type, state, tokens, colors and
            // action.
            case 8: {
                String text = (String)arg5;
                ImageVector imageVector = (ImageVector)arg1;
                ImageVector secondImageVector = (ImageVector)arg2;
                LinkProperties.Type type = (LinkProperties.Type)arg3;
                LinkProperties.State state = (LinkProperties.State)arg4;
                LinkTokens linkTokens = (LinkTokens)arg6;
                LinkColors linkColors = (LinkColors)arg7;
                Function0 action = (Function0)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                LinkKt.LinkImpl(text, imageVector, secondImageVector, type, state, linkTokens, linkColors, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // RootView takes the observer last, but it comes from arg7, while the callback, its
            // third parameter, comes from arg8.
            case 9: {
                Fragment fragment = (Fragment)arg1;
                Screen.SportScreen sportScreen = (Screen.SportScreen)arg2;
                Function1 callback = (Function1)arg8;
                Function0 firstAction = (Function0)arg3;
                Function0 secondAction = (Function0)arg4;
                Function0 thirdAction = (Function0)arg5;
                Function0 fourthAction = (Function0)arg6;
                IOnboardingsObserver onboardingsObserver = (IOnboardingsObserver)arg7;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                RootViewKt.RootView(fragment, sportScreen, callback, firstAction, secondAction, thirdAction, fourthAction, onboardingsObserver, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Follows the scattered constructor mapping. The Color value is held boxed in arg7 and
            // passed on as it is.
            case 10: {
                SportCardTokens sportCardTokens = (SportCardTokens)arg2;
                SportCardColors sportCardColors = (SportCardColors)arg4;
                Modifier modifier = (Modifier)arg1;
                SportCardProperties.Size size = (SportCardProperties.Size)arg6;
                String text = (String)arg5;
                ImageSource imageSource = (ImageSource)arg3;
                Color color = (Color)arg7;
                Function0 action = (Function0)arg8;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                SportCardKt.SportCardImpl(sportCardTokens, sportCardColors, modifier, size, text, imageSource, color, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Content is called on the feature object kept in arg1, so that slot must hold a
            // non-null instance or the call throws NullPointerException.
            case 11: {
                SportGroupScreenHandheldUiFeatureImpl sportScreens = (SportGroupScreenHandheldUiFeatureImpl)arg1;
                Fragment fragment = (Fragment)arg2;
                Screen.SportScreen sportScreen = (Screen.SportScreen)arg3;
                Function1 callback = (Function1)arg8;
                Function0 firstAction = (Function0)arg4;
                Function0 secondAction = (Function0)arg5;
                Function0 thirdAction = (Function0)arg6;
                Function0 fourthAction = (Function0)arg7;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                sportScreens.Content(fragment, sportScreen, callback, firstAction, secondAction, thirdAction, fourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // The OAuth not-found layout passes the stored flags and the incoming change int on as
            // separate arguments, neither passed through updateChangedFlags. The call's own result
            // is returned instead of Unit.
            case 12: {
                OauthNotFoundUiState.Content contentState = (OauthNotFoundUiState.Content)arg1;
                ReceiveChannel eventChannel = (ReceiveChannel)arg2;
                ErrorOauthAccountNotConnected error = (ErrorOauthAccountNotConnected)arg3;
                RemoteConfig remoteConfig = (RemoteConfig)arg4;
                ResourceMapper resourceMapper = (ResourceMapper)arg5;
                Function0 firstAction = (Function0)arg6;
                Function0 secondAction = (Function0)arg7;
                Function0 thirdAction = (Function0)arg8;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return OauthNotFoundScreenKt.a(contentState, eventChannel, error, remoteConfig, resourceMapper, firstAction, secondAction, thirdAction, this.flags, composer, changed);
            }
            // Any switchId other than 0 to 12 lands here. A constructor given an unexpected id is
            // therefore read with this layout: config, interactor, resource mapper, session type,
            // logger, two actions and a Function1 callback in arg8.
            default: {
                Config config = (Config)arg1;
                PhoneCallInteractor interactor = (PhoneCallInteractor)arg2;
                ru.evtatia.sdk.two_fa.utils.ResourceMapper resourceMapper = (ru.evtatia.sdk.two_fa.utils.ResourceMapper)arg3;
                SessionType sessionType = (SessionType)arg4;
                PhoneCallAnalyticsLogger phoneCallAnalyticsLogger = (PhoneCallAnalyticsLogger)arg5;
                Function0 firstAction = (Function0)arg6;
                Function0 secondAction = (Function0)arg7;
                Function1 callback = (Function1)arg8;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // As in case 12, flags and the change int go through unchanged, and the call's
                // result is returned directly.
                return PhoneCallControllerKt.f(config, interactor, resourceMapper, sessionType, phoneCallAnalyticsLogger, firstAction, secondAction, callback, this.flags, composer, changed);
            }
        }
    }
}
