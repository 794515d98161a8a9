/*
 * Packs the arguments of one of eight composable calls into shared untyped fields, so that a
 * single Function2 class can stand in for all of them. Each constructor fixes variant and decides
 * which argument lands in which slot. invoke switches on variant, casts each slot back to its type
 * and makes the call with the Composer it is given. A slot's meaning therefore differs per
 * variant, so a constructor and its case must be changed together: variant 3 stores the Shape in
 * primary, and case 3 casts primary back to Shape. Variants 0 to 6 return Unit, while variant 7
 * returns whatever its call returns.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import one.premier.ui_core.ValidationState;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.molecules.cellcontent.CellContentNotificationKt;
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties;
import one.premier.ui_mobile.molecules.input.StandardInputColors;
import one.premier.ui_mobile.molecules.input.StandardInputKt;
import one.premier.ui_mobile.molecules.input.StandardInputProperties;
import one.premier.ui_mobile.molecules.input.StandardInputTokens;
import one.premier.ui_mobile.molecules.textarea.TextAreaColors;
import one.premier.ui_mobile.molecules.textarea.TextAreaKt;
import one.premier.ui_mobile.molecules.textarea.TextAreaProperties;
import one.premier.ui_mobile.molecules.textarea.TextAreaTokens;
import one.premier.ui_tv.molecules.avatar.AvatarColors;
import one.premier.ui_tv.molecules.avatar.AvatarMKt;
import one.premier.ui_tv.molecules.avatar.AvatarProperties;
import one.premier.ui_tv.molecules.avatar.AvatarTokens;
import one.premier.ui_tv.molecules.select.SelectColors;
import one.premier.ui_tv.molecules.select.SelectKt;
import one.premier.ui_tv.molecules.select.SelectProperties;
import one.premier.ui_tv.molecules.select.SelectTokens;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;

public final class ComposableLambda2 implements Function2 {
    // Selects which composable invoke() calls
    public final int variant;
    /**
     * Per variant: the avatar image (0), position provider (1), Modifier (2, 3, 4, 6), input state
     * (5) or process type (7).
     */
    public final Object target;
    /**
     * Per variant: a title or text String (0, 2, 4, 6, 7), tooltip state (1), Shape (3) or input
     * size (5).
     */
    public final Object primary;
    /**
     * Per variant: a second String (0, 2, 4, 7), coroutine scope (1), button colors (3), input
     * tokens (5) or text area state (6).
     */
    public final Object secondary;
    /**
     * Per variant: tokens (0, 4, 6), a MutableState (1), cell state (2), interaction source (3),
     * input colors (5) or remote config (7).
     */
    public final Object style;
    /**
     * Per variant: colors (0, 4, 6), a content lambda (1, 3), image source (2), validation state
     * (5) or a third String (7).
     */
    public final Object extra;
    /**
     * Holds the enabled argument in every variant.
     */
    public final boolean flag;
    /**
     * Per variant: a click or action lambda (0, 1, 2, 3), select state (4), content lambda (5, 6)
     * or result callback (7), so its cast type differs case by case.
     */
    public final Object callback;
    /**
     * Flag word from the caller; cases 0 to 6 set its lowest bit and pass it through
     * updateChangedFlags, while case 7 passes it raw.
     */
    public final int changed;

    /**
     * Variant 3: the shape, colors, interaction source and content go into primary, secondary,
     * style and extra, the order case 3 reads them back in.
     */
    public ComposableLambda2(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed) {
        this.variant = 3;
        this.target = modifier;
        this.callback = onClick;
        this.flag = enabled;
        this.primary = shape;
        this.secondary = colors;
        this.style = interactionSource;
        this.extra = content;
        this.changed = changed;
    }

    /**
     * Variant 7, the only value that reaches invoke's default branch; it alone carries a third
     * String, stored in extra.
     */
    public ComposableLambda2(String firstText, ProcessType processType, RemoteConfig remoteConfig, String secondText, String thirdText, boolean enabled, Function1 onResult, int changed) {
        this.variant = 7;
        this.primary = firstText;
        this.target = processType;
        this.style = remoteConfig;
        this.secondary = secondText;
        this.extra = thirdText;
        this.flag = enabled;
        this.callback = onResult;
        this.changed = changed;
    }

    /**
     * Cases 0 to 6 unbox the Integer argument without using it, so only the stored changed word
     * reaches the call. Any variant outside 0 to 6 falls to default, and only the variant-7
     * constructor produces such a value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags; for example 0b100
                // becomes 0b101, and a word already odd stays the same.
                AvatarMKt.AvatarMImpl((AvatarProperties.AvatarImage) this.target, (String) this.primary, (String) this.secondary, this.flag, (AvatarTokens) this.style, (AvatarColors) this.extra, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasicTooltipKt.a((PopupPositionProvider) this.target, (TooltipState) this.primary, (Function0) this.callback, (CoroutineScope) this.secondary, this.flag, (MutableState) this.style, (Function2) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CellContentNotificationKt.CellContentNotification((Modifier) this.target, (CellContentProperties.State) this.style, (ImageSource) this.extra, this.flag, (String) this.primary, (String) this.secondary, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconButtonKt.a((Modifier) this.target, (Function0) this.callback, this.flag, (Shape) this.primary, (IconButtonColors) this.secondary, (MutableInteractionSource) this.style, (Function2) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelectKt.SelectedOptionText((Modifier) this.target, (String) this.primary, (String) this.secondary, (SelectTokens) this.style, (SelectColors) this.extra, this.flag, (SelectProperties.State) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StandardInputColors standardInputColors = (StandardInputColors) this.style;
                ValidationState validationState = (ValidationState) this.extra;
                Function3 function3 = (Function3) this.callback;
                StandardInputKt.InputDecorationBox((StandardInputProperties.State) this.target, (StandardInputProperties.Size) this.primary, this.flag, (StandardInputTokens) this.secondary, standardInputColors, validationState, function3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextAreaKt.TextAreaInnerTextField((Modifier) this.target, (TextAreaProperties.State) this.secondary, (TextAreaTokens) this.style, (TextAreaColors) this.extra, this.flag, (String) this.primary, (Function2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default:
                // Unlike the other cases, this one passes changed unmodified, forwards the
                // caller's Integer as an int, and returns the call's own result instead of Unit.
                return EmailConfirmScreenKt.a((String) this.primary, (ProcessType) this.target, (RemoteConfig) this.style, (String) this.secondary, (String) this.extra, this.flag, (Function1) this.callback, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Variant 2: the cell state goes to style and the image source to extra, leaving primary and
     * secondary for the two Strings.
     */
    public ComposableLambda2(Modifier modifier, CellContentProperties.State state, ImageSource imageSource, boolean enabled, String title, String subtitle, Function0 onClick, int changed) {
        this.variant = 2;
        this.target = modifier;
        this.style = state;
        this.extra = imageSource;
        this.flag = enabled;
        this.primary = title;
        this.secondary = subtitle;
        this.callback = onClick;
        this.changed = changed;
    }

    /**
     * Variant 4: callback here holds the select state, not a function, and case 4 casts it to
     * SelectProperties.State.
     */
    public ComposableLambda2(Modifier modifier, String title, String value, SelectTokens selectTokens, SelectColors selectColors, boolean enabled, SelectProperties.State state, int changed) {
        this.variant = 4;
        this.target = modifier;
        this.primary = title;
        this.secondary = value;
        this.style = selectTokens;
        this.extra = selectColors;
        this.flag = enabled;
        this.callback = state;
        this.changed = changed;
    }

    /**
     * Variant 6: the text area state sits in secondary, the text in primary and the content lambda
     * in callback.
     */
    public ComposableLambda2(Modifier modifier, TextAreaProperties.State state, TextAreaTokens textAreaTokens, TextAreaColors textAreaColors, boolean enabled, String text, Function2 content, int changed) {
        this.variant = 6;
        this.target = modifier;
        this.secondary = state;
        this.style = textAreaTokens;
        this.extra = textAreaColors;
        this.flag = enabled;
        this.primary = text;
        this.callback = content;
        this.changed = changed;
    }

    /**
     * Variant 0 uses the same slot layout as variant 4, except that target holds the avatar image
     * and callback the click lambda.
     */
    public ComposableLambda2(AvatarProperties.AvatarImage avatarImage, String title, String subtitle, boolean enabled, AvatarTokens avatarTokens, AvatarColors avatarColors, Function0 onClick, int changed) {
        this.variant = 0;
        this.target = avatarImage;
        this.primary = title;
        this.secondary = subtitle;
        this.flag = enabled;
        this.style = avatarTokens;
        this.extra = avatarColors;
        this.callback = onClick;
        this.changed = changed;
    }

    /**
     * Variant 1: the coroutine scope goes to secondary, the MutableState to style and the content
     * lambda to extra.
     */
    public ComposableLambda2(PopupPositionProvider positionProvider, TooltipState tooltipState, Function0 action, CoroutineScope scope, boolean enabled, MutableState mutableState, Function2 content, int changed) {
        this.variant = 1;
        this.target = positionProvider;
        this.primary = tooltipState;
        this.callback = action;
        this.secondary = scope;
        this.flag = enabled;
        this.style = mutableState;
        this.extra = content;
        this.changed = changed;
    }

    /**
     * Variant 5: the Function3 content goes to callback, so case 5 casts callback to Function3
     * rather than Function0.
     */
    public ComposableLambda2(StandardInputProperties.State state, StandardInputProperties.Size size, boolean enabled, StandardInputTokens standardInputTokens, StandardInputColors standardInputColors, ValidationState validationState, Function3 content, int changed) {
        this.variant = 5;
        this.target = state;
        this.primary = size;
        this.flag = enabled;
        this.secondary = standardInputTokens;
        this.style = standardInputColors;
        this.extra = validationState;
        this.callback = content;
        this.changed = changed;
    }
}
