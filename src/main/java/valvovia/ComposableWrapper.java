/*
 * Holds the arguments of one of six composable calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fixes variant to a value from 0 to 5 and spreads its
 * arguments over shared Object slots. invoke switches on variant, casts the slots back to the
 * types that variant stored, and calls the matching composable: a dropdown menu item, a chip, a
 * cue point, a navigation drawer item, a range slider or EmailEnterScreenKt.b. A constructor and
 * its invoke case must agree on which slot holds what.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import gpm.tnt_premier.objects.uma.ChapterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.ReceiveChannel;

import one.premier.features.player.ui.cuepoint.CuePointKt;
import one.premier.features.player.ui.cuepoints.CuePointTokens;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterUiState;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke. Only the constructors set it, each to a fixed value from 0
     * through 5, so the default branch only ever sees 5.
     */
    public final int variant;
    /**
     * The Object slots hold different types per variant, and their names do not describe their
     * contents: variant 2 keeps a Modifier here and a Long in style. A mismatched cast throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object content;
    public final Object callback;
    public final boolean enabled;
    public final int defaults;
    /**
     * Changed mask from the original call. Cases 0 to 4 OR in bit 0 and pass it through
     * updateChangedFlags, while the default case hands it over untouched.
     */
    public final int changed;
    public final Object modifier;
    public final Object leading;
    public final Object trailing;
    public final Object style;
    public final Object extra;
    public final Object interaction;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The casts in each case succeed only because the matching constructor stored exactly
        // these types in exactly these slots.
        switch (this.variant) {
            case 0: {
                Function2 content = (Function2) this.content;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Function2 leadingIcon = (Function2) this.leading;
                Function2 trailingIcon = (Function2) this.trailing;
                boolean enabled = this.enabled;
                MenuItemColors colors = (MenuItemColors) this.style;
                PaddingValues contentPadding = (PaddingValues) this.extra;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interaction;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // A stored changed value of 4, for example, becomes 5 before updateChangedFlags.
                // The defaults value goes through as stored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                // Arguments go back in the order the variant-0 constructor took them, followed by
                // the composer, the rewritten changed mask and the stored defaults.
                AndroidMenu_androidKt.DropdownMenuItem(content, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interaction;
                Shape shape = (Shape) this.leading;
                BorderStroke borderStroke = (BorderStroke) this.trailing;
                ChipColors colors = (ChipColors) this.style;
                // The Function2 from content and the Function3 from extra are the last two values
                // before the composer in the Chip call.
                Function2 content = (Function2) this.content;
                Function3 rowContent = (Function3) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                float chipDimension = ChipKt.a;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                // The boolean is read straight from the field and placed third, after onClick and
                // modifier, matching the variant-1 constructor order.
                ChipKt.Chip(onClick, modifier, this.enabled, interactionSource, shape, borderStroke, colors, content, rowContent, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.modifier;
                Modifier contentModifier = (Modifier) this.content;
                String text = (String) this.leading;
                ChapterType chapterType = (ChapterType) this.trailing;
                CuePointTokens tokens = (CuePointTokens) this.callback;
                // time is a boxed Long passed on as stored, so a null given to the constructor
                // reaches CuePoint as null.
                Long time = (Long) this.style;
                Function1 onCuePointClick = (Function1) this.extra;
                Function1 analyticsReporter = (Function1) this.interaction;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                // The two Modifier values keep their order: the one from modifier comes first, and
                // the one from content comes second.
                CuePointKt.CuePoint(modifier, contentModifier, text, chapterType, tokens, time, this.enabled, onCuePointClick, analyticsReporter, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Function2 icon = (Function2) this.content;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Function2 label = (Function2) this.leading;
                Function2 badge = (Function2) this.trailing;
                Shape shape = (Shape) this.style;
                NavigationDrawerItemColors colors = (NavigationDrawerItemColors) this.extra;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interaction;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                float drawerDimension = NavigationDrawerKt.a;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                // Here the boolean is the second argument, right after the first Function2, rather
                // than following the modifier as in the chip and slider cases.
                NavigationDrawerKt.NavigationDrawerItem(icon, this.enabled, onClick, modifier, label, badge, shape, colors, interactionSource, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                RangeSliderState state = (RangeSliderState) this.content;
                Modifier modifier = (Modifier) this.modifier;
                SliderColors colors = (SliderColors) this.leading;
                // The start source lives in interaction and the end source in trailing. Swapping
                // these slots would swap the two sources in the RangeSlider call.
                MutableInteractionSource startInteractionSource = (MutableInteractionSource) this.interaction;
                MutableInteractionSource endInteractionSource = (MutableInteractionSource) this.trailing;
                // startThumb, endThumb and track are three Function3 values held in callback,
                // style and extra. Only their position in the call tells them apart.
                Function3 startThumb = (Function3) this.callback;
                Function3 endThumb = (Function3) this.style;
                Function3 track = (Function3) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                float sliderDimension = SliderKt.a;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                SliderKt.RangeSlider(state, modifier, this.enabled, colors, startInteractionSource, endInteractionSource, startThumb, endThumb, track, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default:
                // Unlike the other cases, this returns whatever EmailEnterScreenKt.b returns. It
                // receives the stored changed and defaults values unmodified, followed by the
                // Composer and the unboxed Integer argument.
                return EmailEnterScreenKt.b((EmailEnterUiState.Content) this.content, (ReceiveChannel) this.leading, (Config) this.trailing, (RemoteConfig) this.modifier, this.enabled, (String) this.style, (Function1) this.extra, (Function0) this.callback, (Function0) this.interaction, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }

    /**
     * Variant 0 stores the two icons in leading and trailing, colors in style, and contentPadding
     * in extra.
     */
    public ComposableWrapper(Function2 content, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.variant = 0;
        this.content = content;
        this.callback = onClick;
        this.modifier = modifier;
        this.leading = leadingIcon;
        this.trailing = trailingIcon;
        this.enabled = enabled;
        this.style = colors;
        this.extra = contentPadding;
        this.interaction = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1 sends shape and border to leading and trailing, colors to style, and the Function3
     * row content to extra.
     */
    public ComposableWrapper(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape, BorderStroke borderStroke, ChipColors colors, Function2 content, Function3 rowContent, int changed, int defaults) {
        this.variant = 1;
        this.callback = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interactionSource;
        this.leading = shape;
        this.trailing = borderStroke;
        this.style = colors;
        this.content = content;
        this.extra = rowContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2 stores both modifiers, with the second one in content. The tokens object goes into
     * callback and the Long into style.
     */
    public ComposableWrapper(Modifier modifier, Modifier contentModifier, String text, ChapterType chapterType, CuePointTokens tokens, Long time, boolean enabled, Function1 onCuePointClick, Function1 analyticsReporter, int changed, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.content = contentModifier;
        this.leading = text;
        this.trailing = chapterType;
        this.callback = tokens;
        this.style = time;
        this.enabled = enabled;
        this.extra = onCuePointClick;
        this.interaction = analyticsReporter;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3 puts icon in content, label and badge in leading and trailing, shape in style, and
     * colors in extra.
     */
    public ComposableWrapper(Function2 icon, boolean enabled, Function0 onClick, Modifier modifier, Function2 label, Function2 badge, Shape shape, NavigationDrawerItemColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.variant = 3;
        this.content = icon;
        this.enabled = enabled;
        this.callback = onClick;
        this.modifier = modifier;
        this.leading = label;
        this.trailing = badge;
        this.style = shape;
        this.extra = colors;
        this.interaction = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 4 puts the RangeSliderState in content and the colors in leading. The three
     * Function3 values go into callback, style and extra, in start, end, track order.
     */
    public ComposableWrapper(RangeSliderState state, Modifier modifier, boolean enabled, SliderColors colors, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, Function3 startThumb, Function3 endThumb, Function3 track, int changed, int defaults) {
        this.variant = 4;
        this.content = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leading = colors;
        this.interaction = startInteractionSource;
        this.trailing = endInteractionSource;
        this.callback = startThumb;
        this.style = endThumb;
        this.extra = track;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 5 keeps the RemoteConfig in the modifier slot and the text in style. The two
     * Function0 actions sit in callback and interaction.
     */
    public ComposableWrapper(EmailEnterUiState.Content uiState, ReceiveChannel channel, Config config, RemoteConfig remoteConfig, boolean enabled, String text, Function1 onEvent, Function0 primaryAction, Function0 secondaryAction, int changed, int defaults) {
        this.variant = 5;
        this.content = uiState;
        this.leading = channel;
        this.trailing = config;
        this.modifier = remoteConfig;
        this.enabled = enabled;
        this.style = text;
        this.extra = onEvent;
        this.callback = primaryAction;
        this.interaction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
