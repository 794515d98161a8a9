/*
 * Re-runs one of fourteen composable calls with arguments captured when the object was built,
 * taking a Composer and an int flags value and returning Unit. Each constructor records a kind and
 * spreads its arguments over six untyped Object slots, one boolean and two ints. invoke switches
 * on kind, casts each slot back to the parameter type that call expects, and passes the Composer
 * supplied at call time. A slot holds different types for different kinds, so what a constructor
 * writes and what the matching case casts must always agree. Kinds 0 and 10 can come only from the
 * constructor that takes kind as a parameter.
 */
package valvovia;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.common.Player;

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel;
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemToggleKt;
import gpm.tnt_premier.handheld.presentationlayer.components.handler.ToggleInteractionSource;
import gpm.tnt_premier.objects.ShortVideo;
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup;
import gpm.tnt_premier.objects.uma.ChapterType;

import java.io.Serializable;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.flow.StateFlow;

import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ShowcasesViewProgressCardsRowKt;
import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.features.onboardings.impl.presentation.small_banner.ButtonParams;
import one.premier.features.onboardings.impl.presentation.small_banner.tv.SmallBannerTVKt;
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener;
import one.premier.features.player.ui.cuepoints.CuePointKt;
import one.premier.features.player.ui.cuepoints.CuePointTokens;
import one.premier.features.player.ui.header.HeaderPlayerContentKt;
import one.premier.features.shorts.businesslayer.player.Media3Player;
import one.premier.handheld.presentationlayer.compose.molecules.shorts.PlayerMoleculeKt;
import one.premier.handheld.presentationlayer.compose.molecules.shorts.RightButtonsBarMoleculeKt;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterTabsOrganismKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.organisms.poster.PosterProperties;
import one.premier.ui_mobile.organisms.poster.ViewingPosterKt;

import ru.renritec.adsdk.ui.mobile.MobileAdPlayerSurfaceKt;

// Holds the captured arguments of several composables; kind selects which one is re-invoked.
public final class ComposeLambdaWrapper4 implements Function2 {
    /**
     * Set by the constructor: twelve constructors fix it to 1 through 9 or 11 through 13, and the
     * generic one accepts any value. Any value without its own case in invoke, 13 included, runs
     * the default branch.
     */
    public final int kind;
    /**
     * The slots from here to fourth are reused across kinds with unrelated types. For example,
     * fourth holds a Function2 for kind 1, a MutableInteractionSource for kind 11 and a String for
     * kind 12.
     */
    public final Object second;
    public final Object third;
    public final Object fifth;
    /**
     * Holds the Modifier for every kind except 8, where it carries a Function3.
     */
    public final Object first;
    public final boolean flag;
    public final Object sixth;
    public final Object fourth;
    /**
     * For most kinds this is the changed mask. For kinds 2 and 8 it is an ordinary int argument of
     * the composable.
     */
    public final int firstInt;
    /**
     * For most kinds this is the defaults mask, passed on as is. For kinds 2 and 8 it is the
     * changed mask, and no defaults argument is passed.
     */
    public final int secondInt;

    /**
     * Kind 1: function1 goes to fifth and function2 to fourth. The ContextMenuArea case reads
     * fifth before sixth before fourth, which restores this constructor's argument order.
     */
    public ComposeLambdaWrapper4(ContextMenuState state, Function0 function0, Function1 function1, Modifier modifier,
            boolean flag, Function0 secondFunction0, Function2 function2, int changed, int defaults) {
        kind = 1;
        this.second = state;
        this.third = function0;
        this.fifth = function1;
        this.first = modifier;
        this.flag = flag;
        this.sixth = secondFunction0;
        this.fourth = function2;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 11: the Slider case reads second, first, flag, third, fourth, fifth and sixth, matching
     * the order state, modifier, flag, colors, source, function3 and secondFunction3.
     */
    public ComposeLambdaWrapper4(SliderState state, Modifier modifier, boolean flag, SliderColors colors,
            MutableInteractionSource source, Function3 function3, Function3 secondFunction3, int changed,
            int defaults) {
        kind = 11;
        this.second = state;
        this.first = modifier;
        this.flag = flag;
        this.third = colors;
        this.fourth = source;
        this.fifth = function3;
        this.sixth = secondFunction3;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 5: the player sits in fifth and function2 in fourth. The MobileAdPlayerSurface case
     * passes fifth, flag, sixth and then fourth, so the call receives the arguments in constructor
     * order.
     */
    public ComposeLambdaWrapper4(Modifier modifier, Modifier secondModifier, Modifier thirdModifier, Player player,
            boolean flag, Function3 function3, Function2 function2, int changed, int defaults) {
        kind = 5;
        this.first = modifier;
        this.second = secondModifier;
        this.third = thirdModifier;
        this.fifth = player;
        this.flag = flag;
        this.sixth = function3;
        this.fourth = function2;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 9: source is kept in sixth and function1 in fifth. The SettingsItemToggleMolecule case
     * reads sixth before fifth to undo the swap.
     */
    public ComposeLambdaWrapper4(Modifier modifier, Modifier secondModifier, String text, boolean flag,
            TextStyle style, ToggleInteractionSource source, Function1 function1, int changed, int defaults) {
        kind = 9;
        this.first = modifier;
        this.second = secondModifier;
        this.third = text;
        this.flag = flag;
        this.fourth = style;
        this.sixth = source;
        this.fifth = function1;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 3: the arguments other than the boolean fill first through sixth in order.
     */
    public ComposeLambdaWrapper4(Modifier modifier, FilmEntityUiModel model, boolean flag, State state,
            HeaderPlayerUiEventsListener listener, Function0 function0, Function0 secondFunction0, int changed,
            int defaults) {
        kind = 3;
        this.first = modifier;
        this.second = model;
        this.flag = flag;
        this.third = state;
        this.fourth = listener;
        this.fifth = function0;
        this.sixth = secondFunction0;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 7: the third Function0 lands in sixth and the Function1 in fifth. Swapping these would
     * cast a Function1 slot to Function0 and fail with ClassCastException.
     */
    public ComposeLambdaWrapper4(Modifier modifier, ShortVideo video, boolean flag, Function0 function0,
            Function0 secondFunction0, Function0 thirdFunction0, Function1 function1, int changed, int defaults) {
        kind = 7;
        this.first = modifier;
        this.second = video;
        this.flag = flag;
        this.third = function0;
        this.fourth = secondFunction0;
        this.sixth = thirdFunction0;
        this.fifth = function1;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 12: the strings fill second to fourth and the two ButtonParams fill fifth and sixth.
     * SmallBannerTV receives flag after all of them.
     */
    public ComposeLambdaWrapper4(Modifier modifier, String text, String secondText, String thirdText,
            ButtonParams params, ButtonParams secondParams, boolean flag, int changed, int defaults) {
        kind = 12;
        this.first = modifier;
        this.second = text;
        this.third = secondText;
        this.fourth = thirdText;
        this.fifth = params;
        this.sixth = secondParams;
        this.flag = flag;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 4: every lambda is a Function2, so a slot mix-up here would not fail a cast; it would
     * silently hand lambdas to the wrong ListItem parameters. The first lambda is stored in
     * fourth, the second in second, and the rest in third, fifth and sixth.
     */
    public ComposeLambdaWrapper4(Modifier modifier, Function2 function2, Function2 secondFunction2, boolean flag,
            Function2 thirdFunction2, Function2 fourthFunction2, Function2 fifthFunction2, int changed,
            int defaults) {
        kind = 4;
        this.first = modifier;
        this.fourth = function2;
        this.second = secondFunction2;
        this.flag = flag;
        this.third = thirdFunction2;
        this.fifth = fourthFunction2;
        this.sixth = fifthFunction2;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * The caller chooses the kind. For kind 0, invoke expects second to be a List, third a Filter,
     * fourth a Function2 and sixth a Function5. For kind 10 it expects second to be a
     * ResultsItemCardgroup, third a PosterProperties.State, fourth a Function0 and sixth a
     * Function1.
     */
    public ComposeLambdaWrapper4(Modifier modifier, boolean flag, Object object, Serializable serializable,
            Function function, Function1 function1, Function secondFunction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.flag = flag;
        this.second = object;
        this.third = serializable;
        this.fourth = function;
        this.fifth = function1;
        this.sixth = secondFunction;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 2: value takes firstInt, so the changed mask moves to secondInt and CuePointItem is
     * called without a defaults mask.
     */
    public ComposeLambdaWrapper4(String text, CuePointTokens tokens, ChapterType type, int value, boolean flag,
            Modifier modifier, Function7 function7, Function0 function0, int changed) {
        kind = 2;
        this.second = text;
        this.third = tokens;
        this.fourth = type;
        this.firstInt = value;
        this.flag = flag;
        this.first = modifier;
        this.fifth = function7;
        this.sixth = function0;
        this.secondInt = changed;
    }

    /**
     * Kind 6: configuration goes to second and modifier to first. The PlayerMolecule case passes
     * second before first to keep the parameter order.
     */
    public ComposeLambdaWrapper4(DeviceScreenConfiguration configuration, Modifier modifier, Media3Player player,
            Player.Listener listener, boolean flag, Function1 function1, Function1 secondFunction1, int changed,
            int defaults) {
        kind = 6;
        this.second = configuration;
        this.first = modifier;
        this.third = player;
        this.fourth = listener;
        this.flag = flag;
        this.fifth = function1;
        this.sixth = secondFunction1;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 13 has no case of its own and is handled by the default branch of invoke. That branch
     * reads viewing, state, size and function0 from second through fifth.
     */
    public ComposeLambdaWrapper4(PosterProperties.Type.Viewing viewing, PosterProperties.State state,
            PosterProperties.Size size, Function0 function0, Modifier modifier, boolean flag, Function3 function3,
            int changed, int defaults) {
        kind = 13;
        this.second = viewing;
        this.third = state;
        this.fourth = size;
        this.fifth = function0;
        this.first = modifier;
        this.flag = flag;
        this.sixth = function3;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Kind 8: as with kind 2, value uses firstInt and the changed mask uses secondInt. The
     * Function3 is stored in first, the only kind where first is not a Modifier.
     */
    public ComposeLambdaWrapper4(boolean flag, int value, Function2 function2, Function3 function3,
            Function2 secondFunction2, Function2 thirdFunction2, WindowInsets insets, Function2 fourthFunction2,
            int changed) {
        kind = 8;
        this.flag = flag;
        this.firstInt = value;
        this.fourth = function2;
        this.first = function3;
        this.second = secondFunction2;
        this.third = thirdFunction2;
        this.fifth = insets;
        this.sixth = fourthFunction2;
        this.secondInt = changed;
    }

    /**
     * Calls the composable picked by kind with the given Composer and always returns
     * Unit.INSTANCE. The flags argument is never read; the masks come from firstInt and secondInt.
     * The | 1 sets the lowest bit of the stored changed mask before it passes through
     * updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            // Reached only through the generic constructor. CatalogFilterTabsOrganism receives
            // modifier and flag, then second through sixth in order.
            case 0:
                CatalogFilterTabsOrganismKt.CatalogFilterTabsOrganism((Modifier) this.first, this.flag, (List) this.second, (Filter) this.third, (Function2) this.fourth, (Function1) this.fifth, (Function5) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                ContextMenuAreaKt.ContextMenuArea((ContextMenuState) this.second, (Function0) this.third, (Function1) this.fifth, (Modifier) this.first, this.flag, (Function0) this.sixth, (Function2) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                CuePointKt.CuePointItem((String) this.second, (CuePointTokens) this.third, (ChapterType) this.fourth, this.firstInt, this.flag, (Modifier) this.first, (Function7) this.fifth, (Function0) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 3:
                HeaderPlayerContentKt.HeaderPlayerContent((Modifier) this.first, (FilmEntityUiModel) this.second, this.flag, (State) this.third, (HeaderPlayerUiEventsListener) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 4:
                ListItemKt.ListItem((Modifier) this.first, (Function2) this.fourth, (Function2) this.second, this.flag, (Function2) this.third, (Function2) this.fifth, (Function2) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 5:
                StateFlow stateFlow = MobileAdPlayerSurfaceKt.a;
                MobileAdPlayerSurfaceKt.MobileAdPlayerSurface((Modifier) this.first, (Modifier) this.second, (Modifier) this.third, (Player) this.fifth, this.flag, (Function3) this.sixth, (Function2) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 6:
                PlayerMoleculeKt.PlayerMolecule((DeviceScreenConfiguration) this.second, (Modifier) this.first, (Media3Player) this.third, (Player.Listener) this.fourth, this.flag, (Function1) this.fifth, (Function1) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 7:
                RightButtonsBarMoleculeKt.RightButtonsBarMolecule((Modifier) this.first, (ShortVideo) this.second, this.flag, (Function0) this.third, (Function0) this.fourth, (Function0) this.sixth, (Function1) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // After flag and firstInt, only the changed mask taken from secondInt follows the
            // Composer; there is no defaults argument.
            case 8:
                ProvidableCompositionLocal providableCompositionLocal = ScaffoldKt.a;
                ScaffoldKt.a(this.flag, this.firstInt, (Function2) this.fourth, (Function3) this.first, (Function2) this.second, (Function2) this.third, (WindowInsets) this.fifth, (Function2) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 9:
                SettingsItemToggleKt.SettingsItemToggleMolecule((Modifier) this.first, (Modifier) this.second, (String) this.third, this.flag, (TextStyle) this.fourth, (ToggleInteractionSource) this.sixth, (Function1) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 10:
                ShowcasesViewProgressCardsRowKt.ViewProgressCardsRowContent((Modifier) this.first, this.flag, (ResultsItemCardgroup) this.second, (PosterProperties.State) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 11:
                float f = SliderKt.a;
                SliderKt.Slider((SliderState) this.second, (Modifier) this.first, this.flag, (SliderColors) this.third, (MutableInteractionSource) this.fourth, (Function3) this.fifth, (Function3) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 12:
                SmallBannerTVKt.SmallBannerTV((Modifier) this.first, (String) this.second, (String) this.third, (String) this.fourth, (ButtonParams) this.fifth, (ButtonParams) this.sixth, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Handles kind 13 and every other kind value that has no case above.
            default:
                ViewingPosterKt.ViewingPoster((PosterProperties.Type.Viewing) this.second, (PosterProperties.State) this.third, (PosterProperties.Size) this.fourth, (Function0) this.fifth, (Modifier) this.first, this.flag, (Function3) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
