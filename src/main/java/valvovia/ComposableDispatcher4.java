/*
 * Packs the arguments of one of six composable calls into shared slots, so the call can be
 * replayed later as a two-argument function that takes a Composer and an Integer. Each constructor
 * fixes kind at a value from 0 to 5 and stores its arguments into primary through septenary,
 * enabled, onAction and changed, each in its own order. invoke reads them back by kind, casts each
 * slot to the type that constructor stored, and calls the matching composable. Kinds 0 to 2 rerun
 * a UI function with an adjusted changed mask and return Unit, while kinds 3 to 5 pass the raw
 * changed value and the Integer argument along and return whatever that call returns. A
 * constructor and its case must agree slot by slot, or invoke throws ClassCastException.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.AttentionStubKt;
import one.premier.ui_mobile.organisms.modal.ModalColors;
import one.premier.ui_mobile.organisms.modal.ModalTokens;
import one.premier.ui_mobile.organisms.modal.rating.RatingKt;

import org.threeten.bp.OffsetDateTime;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterUiState;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ComposableDispatcher4 implements Function2 {

    /**
     * Selects the branch of invoke; only the constructors set it, one fixed value per constructor,
     * and 5 falls into the default branch.
     */
    public final int kind;

    /**
     * The changed mask given to the constructor; kinds 0 to 2 set its lowest bit before passing it
     * on, while kinds 3 to 5 pass it unchanged.
     */
    public final int changed;
    /**
     * primary through septenary are untyped slots whose meaning depends on kind; primary always
     * holds the constructor's first argument, and the others vary.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    /**
     * enabled and onAction are the typed slots that every kind passes straight through to its call
     * without a cast.
     */
    public final boolean enabled;
    public final Function0 onAction;
    public final Object septenary;

    /**
     * Kind 0: the BoxScope and first two texts go to primary, secondary and tertiary, the number
     * to senary, the two later texts to quaternary and quinary, and the second action to
     * septenary, which is the layout the attentionContent branch reads.
     */
    public ComposableDispatcher4(
            BoxScope boxScope,
            String text,
            String text2,
            boolean enabled,
            Integer number,
            String text3,
            String text4,
            Function0 onAction,
            Function0 secondAction,
            int changed
    ) {
        this.kind = 0;
        this.primary = boxScope;
        this.secondary = text;
        this.tertiary = text2;
        this.enabled = enabled;
        this.senary = number;
        this.quaternary = text3;
        this.quinary = text4;
        this.onAction = onAction;
        this.septenary = secondAction;
        this.changed = changed;
    }

    /**
     * Kind 1: the item content sits in primary, the modifier in secondary, the two extra Function2
     * slots in tertiary and quaternary, the colors in quinary, the padding in senary and the
     * interaction source in septenary.
     */
    public ComposableDispatcher4(
            Function2 content,
            Function0 onAction,
            Modifier modifier,
            Function2 firstSlot,
            Function2 secondSlot,
            boolean enabled,
            MenuItemColors menuItemColors,
            PaddingValues paddingValues,
            MutableInteractionSource mutableInteractionSource,
            int changed
    ) {
        this.kind = 1;
        this.primary = content;
        this.onAction = onAction;
        this.secondary = modifier;
        this.tertiary = firstSlot;
        this.quaternary = secondSlot;
        this.enabled = enabled;
        this.quinary = menuItemColors;
        this.senary = paddingValues;
        this.septenary = mutableInteractionSource;
        this.changed = changed;
    }

    /**
     * Kind 2: the tokens go to primary but the colors go to quaternary, behind the two texts in
     * secondary and tertiary; the painter is quinary, and the second and third actions sit crossed
     * in septenary and senary.
     */
    public ComposableDispatcher4(
            ModalTokens modalTokens,
            ModalColors modalColors,
            String text,
            String text2,
            Painter painter,
            Function0 onAction,
            Function0 secondAction,
            Function0 thirdAction,
            boolean enabled,
            int changed
    ) {
        this.kind = 2;
        this.primary = modalTokens;
        this.quaternary = modalColors;
        this.secondary = text;
        this.tertiary = text2;
        this.quinary = painter;
        this.onAction = onAction;
        this.septenary = secondAction;
        this.senary = thirdAction;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Kind 3: the text is stored in secondary and the config in tertiary, the reverse of their
     * parameter order; the date-time, process type and callback fill quinary, senary and
     * septenary.
     */
    public ComposableDispatcher4(
            RuntimeViewModel runtimeViewModel,
            Config config,
            ResourceMapper resourceMapper,
            String text,
            OffsetDateTime offsetDateTime,
            ProcessType processType,
            boolean enabled,
            Function0 onAction,
            Function1 callback,
            int changed
    ) {
        this.kind = 3;
        this.primary = runtimeViewModel;
        this.tertiary = config;
        this.quaternary = resourceMapper;
        this.secondary = text;
        this.quinary = offsetDateTime;
        this.senary = processType;
        this.enabled = enabled;
        this.onAction = onAction;
        this.septenary = callback;
        this.changed = changed;
    }

    /**
     * Kind 4: fields follow parameter order except that onAction has its own field, so callback
     * lands in senary and callback2 in septenary.
     */
    public ComposableDispatcher4(
            PhoneEnterUiState.Content content,
            String text,
            boolean enabled,
            Config config,
            ProcessType processType,
            OauthResult.OauthLinkStatus oauthLinkStatus,
            Function1 callback,
            Function0 onAction,
            Function1 callback2,
            int changed
    ) {
        this.kind = 4;
        this.primary = content;
        this.secondary = text;
        this.enabled = enabled;
        this.tertiary = config;
        this.quaternary = processType;
        this.quinary = oauthLinkStatus;
        this.senary = callback;
        this.onAction = onAction;
        this.septenary = callback2;
        this.changed = changed;
    }

    /**
     * Kind 5: the first callback goes to quinary, the second action to septenary and the second
     * callback to senary, and the default branch reads them back with the same crossing.
     */
    public ComposableDispatcher4(
            PhoneEnterUiState.Content content,
            Config config,
            ProcessType processType,
            OauthResult.OauthLinkStatus oauthLinkStatus,
            boolean enabled,
            Function0 onAction,
            Function1 callback,
            Function0 secondAction,
            Function1 callback2,
            int changed
    ) {
        this.kind = 5;
        this.primary = content;
        this.secondary = config;
        this.tertiary = processType;
        this.quaternary = oauthLinkStatus;
        this.enabled = enabled;
        this.onAction = onAction;
        this.quinary = callback;
        this.septenary = secondAction;
        this.senary = callback2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        switch (kind) {
            // Kinds 0 to 2 unbox flagsArg only as a type check and then discard the value.
            case 0:
                int stubChanged = this.changed;
                Object stubScope = this.primary;
                Object stubText = this.secondary;
                Object stubText2 = this.tertiary;
                Object stubNumber = this.senary;
                Object stubText3 = this.quaternary;
                Object stubText4 = this.quinary;
                Object stubSecondAction = this.septenary;
                Composer stubComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                {
                    // The saved mask gets its lowest bit set before updateChangedFlags; for
                    // example, a stored changed of 6 is passed in as 7, and 7 stays 7.
                    AttentionStubKt.attentionContent((BoxScope) stubScope, (String) stubText, (String) stubText2, this.enabled, (Integer) stubNumber, (String) stubText3, (String) stubText4, this.onAction, (Function0) stubSecondAction, stubComposer, RecomposeScopeImplKt.updateChangedFlags(stubChanged | 1));
                    return Unit.INSTANCE;
                }
            // Rebuilds DropdownMenuItemContent, reading each slot exactly where the kind 1
            // constructor wrote it.
            case 1:
                int menuChanged = this.changed;
                Object menuContent = this.primary;
                Object menuModifier = this.secondary;
                Object menuFirstSlot = this.tertiary;
                Object menuSecondSlot = this.quaternary;
                Object menuColors = this.quinary;
                Object menuPadding = this.senary;
                Object menuInteractionSource = this.septenary;
                Composer menuComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                {
                    MenuKt.DropdownMenuItemContent((Function2) menuContent, this.onAction, (Modifier) menuModifier, (Function2) menuFirstSlot, (Function2) menuSecondSlot, this.enabled, (MenuItemColors) menuColors, (PaddingValues) menuPadding, (MutableInteractionSource) menuInteractionSource, menuComposer, RecomposeScopeImplKt.updateChangedFlags(menuChanged | 1));
                    return Unit.INSTANCE;
                }
            // Reads the colors from quaternary and the third action from senary, mirroring the
            // kind 2 constructor, so the Rating arguments come out in parameter order.
            case 2:
                int ratingChanged = this.changed;
                Object ratingTokens = this.primary;
                Object ratingColors = this.quaternary;
                Object ratingText = this.secondary;
                Object ratingText2 = this.tertiary;
                Object ratingPainter = this.quinary;
                Object ratingSecondAction = this.septenary;
                Object ratingThirdAction = this.senary;
                Composer ratingComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                {
                    RatingKt.Rating((ModalTokens) ratingTokens, (ModalColors) ratingColors, (String) ratingText, (String) ratingText2, (Painter) ratingPainter, this.onAction, (Function0) ratingSecondAction, (Function0) ratingThirdAction, this.enabled, ratingComposer, RecomposeScopeImplKt.updateChangedFlags(ratingChanged | 1));
                    return Unit.INSTANCE;
                }
            // Unlike kinds 0 to 2, the stored changed value goes in unmodified, the Integer
            // argument is forwarded as a separate int, and the call's own return value is returned
            // instead of Unit.
            case 3:
                int loginChanged = this.changed;
                Object loginViewModel = this.primary;
                Object loginConfig = this.tertiary;
                Object loginResourceMapper = this.quaternary;
                Object loginText = this.secondary;
                Object loginDateTime = this.quinary;
                Object loginProcessType = this.senary;
                Object loginCallback = this.septenary;
                int loginFlags = (Integer) flagsArg;
                Composer loginComposer = (Composer) composerArg;
                return LoginEnterControllerKt.n((RuntimeViewModel) loginViewModel, (Config) loginConfig, (ResourceMapper) loginResourceMapper, (String) loginText, (OffsetDateTime) loginDateTime, (ProcessType) loginProcessType, this.enabled, this.onAction, (Function1) loginCallback, loginChanged, loginComposer, loginFlags);
            // Same forwarding as kind 3, with the slots read in the order the kind 4 constructor
            // wrote them.
            case 4:
                int phoneChanged = this.changed;
                Object phoneContent = this.primary;
                Object phoneText = this.secondary;
                Object phoneConfig = this.tertiary;
                Object phoneProcessType = this.quaternary;
                Object phoneLinkStatus = this.quinary;
                Object phoneCallback = this.senary;
                Object phoneCallback2 = this.septenary;
                int phoneFlags = (Integer) flagsArg;
                Composer phoneComposer = (Composer) composerArg;
                return PhoneEnterScreenKt.e((PhoneEnterUiState.Content) phoneContent, (String) phoneText, this.enabled, (Config) phoneConfig, (ProcessType) phoneProcessType, (OauthResult.OauthLinkStatus) phoneLinkStatus, (Function1) phoneCallback, this.onAction, (Function1) phoneCallback2, phoneChanged, phoneComposer, phoneFlags);
            // Any kind not matched above, which the constructors produce only as 5, reads the
            // slots back in the kind 5 layout.
            default:
                int screenChanged = this.changed;
                Object screenCallback2 = this.senary;
                Object screenSecondAction = this.septenary;
                Object screenCallback = this.quinary;
                Object screenLinkStatus = this.quaternary;
                Object screenProcessType = this.tertiary;
                Object screenConfig = this.secondary;
                Object screenContent = this.primary;
                int screenFlags = (Integer) flagsArg;
                Composer screenComposer = (Composer) composerArg;
                return PhoneEnterScreenKt.g((PhoneEnterUiState.Content) screenContent, (Config) screenConfig, (ProcessType) screenProcessType, (OauthResult.OauthLinkStatus) screenLinkStatus, this.enabled, this.onAction, (Function1) screenCallback, (Function0) screenSecondAction, (Function1) screenCallback2, screenChanged, screenComposer, screenFlags);
        }
    }
}
