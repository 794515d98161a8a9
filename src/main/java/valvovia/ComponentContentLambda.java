/*
 * Replays one of several composable calls, chosen by the type tag each constructor sets. Each
 * constructor stores its arguments in the same generic Object slots, and invoke casts those slots
 * back to the types that constructor used. Type 0 replays BenefitCard, 1 the legacy Button, 2 and
 * 3 the molecules Button and Button2, 4 NavDisplay, 5 SmallButton, and 6 WideNavigationRail. A
 * slot's meaning depends on type. If a slot is filled with a mapping that differs from the
 * matching case in invoke, the cast fails with a ClassCastException at composition time.
 */
package valvovia;

import androidx.compose.animation.SizeTransform;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation3.scene.SceneState;
import androidx.navigation3.ui.NavDisplayKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.atoms.icon_placeholder.IconWithColor;
import one.premier.ui_mobile.legacy.widgets.button.ButtonKt;
import one.premier.ui_mobile.molecules.button.ButtonProperties;
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardKt;
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties;

import ru.renritec.adsdk.ui.mobile.internal.uikit.SmallButtonKt;

/**
 * A single class serves all tags. The field names describe only some of the tags; for example,
 * label holds a SizeTransform for type 4 and a rail slot for type 6.
 */
public final class ComponentContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0–5 have their own case, and every other value,
     * including 6, takes the default rail branch.
     */
    public final int type;
    public final Modifier modifier;
    /**
     * Normalized with bit 0 set on every replay, whereas changed1 is forwarded unchanged.
     */
    public final int changed;
    /**
     * Holds the rail state for type 6, the card state for 0, the button type or variant for 1–3,
     * the scene state for 4, and the fourth text for 5.
     */
    public final Object primaryArg;
    public final int changed1;
    public final Object secondaryArg;
    public final Object tertiaryArg;
    /**
     * Holds the first text for types 0, 1, 2, 3 and 5, the SizeTransform for type 4, and the first
     * rail slot for type 6.
     */
    public final Object label;
    public final Object iconOrSource;
    public final Object iconOrSource2;
    /**
     * Holds the click callback for types 0–3, the first navigation callback for type 4, the
     * interaction source for type 5, and the second rail slot for type 6.
     */
    public final Object onClick;

    /**
     * Builds the type 6 rail call. The rail state, shape and colors fill the three Arg slots, the
     * two content lambdas fill label and onClick, and the insets and arrangement fill the two icon
     * slots.
     */
    public ComponentContentLambda(Modifier modifier, WideNavigationRailState railState, Shape shape, WideNavigationRailColors railColors, Function2 firstSlot, WindowInsets windowInsets, Arrangement.Vertical vertical, Function2 secondSlot, int changed, int changed1) {
        this.type = 6;
        this.modifier = modifier;
        this.primaryArg = railState;
        this.secondaryArg = shape;
        this.tertiaryArg = railColors;
        this.label = firstSlot;
        this.iconOrSource = windowInsets;
        this.iconOrSource2 = vertical;
        this.onClick = secondSlot;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Builds the type 5 SmallButton call. The fourth text goes into primaryArg, the number into
     * secondaryArg, the callback into tertiaryArg, and the interaction source into onClick,
     * matching the casts in case 5.
     */
    public ComponentContentLambda(Modifier modifier, String text, String secondText, String thirdText, String fourthText, Integer number, Function0 callback, MutableInteractionSource interactionSource, int changed, int changed1) {
        this.type = 5;
        this.modifier = modifier;
        this.label = text;
        this.iconOrSource = secondText;
        this.iconOrSource2 = thirdText;
        this.primaryArg = fourthText;
        this.secondaryArg = number;
        this.tertiaryArg = callback;
        this.onClick = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Shared by types 2 and 3, so lambdaType must be 2 or 3. Type 2 expects firstIcon and
     * secondIcon to be ImageVector, and type 3 expects IconWithColor. The parameters are Object so
     * that either kind fits.
     */
    public ComponentContentLambda(Modifier modifier, String text, ButtonProperties.Type type, ButtonProperties.State state, ButtonProperties.Size size, Object firstIcon, Object secondIcon, Function0 callback, int changed, int changed1, int lambdaType) {
        this.type = lambdaType;
        this.modifier = modifier;
        this.label = text;
        this.primaryArg = type;
        this.secondaryArg = state;
        this.tertiaryArg = size;
        this.iconOrSource = firstIcon;
        this.iconOrSource2 = secondIcon;
        this.onClick = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Builds the type 0 BenefitCard call. The second image source goes into tertiaryArg and the
     * Function1 callback into onClick.
     */
    public ComponentContentLambda(Modifier modifier, BenefitCardProperties.State state, ImageSource imageSource, String text, String secondText, String thirdText, ImageSource secondImageSource, Function1 callback, int changed, int changed1) {
        this.type = 0;
        this.modifier = modifier;
        this.primaryArg = state;
        this.secondaryArg = imageSource;
        this.label = text;
        this.iconOrSource = secondText;
        this.iconOrSource2 = thirdText;
        this.tertiaryArg = secondImageSource;
        this.onClick = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Builds the type 4 NavDisplay call. The first callback goes into onClick, the second into
     * iconOrSource, and the content lambda into iconOrSource2, which the case 4 casts undo.
     */
    public ComponentContentLambda(SceneState sceneState, NavigationEventState navigationEventState, Modifier modifier, Alignment alignment, SizeTransform sizeTransform, Function1 firstCallback, Function1 secondCallback, Function2 content, int changed, int changed1) {
        this.type = 4;
        this.primaryArg = sceneState;
        this.secondaryArg = navigationEventState;
        this.modifier = modifier;
        this.tertiaryArg = alignment;
        this.label = sizeTransform;
        this.onClick = firstCallback;
        this.iconOrSource = secondCallback;
        this.iconOrSource2 = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Builds the type 1 call for the legacy button widget, whose ButtonProperties types are
     * distinct from the molecules ones used by types 2 and 3. A Color is stored as an Object in
     * iconOrSource2.
     */
    public ComponentContentLambda(String text, Modifier modifier, one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Variant variant, one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.State state, one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Size size, ImageVector imageVector, Color color, Function0 callback, int changed, int changed1) {
        this.type = 1;
        this.label = text;
        this.modifier = modifier;
        this.primaryArg = variant;
        this.secondaryArg = state;
        this.tertiaryArg = size;
        this.iconOrSource = imageVector;
        this.iconOrSource2 = color;
        this.onClick = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case unboxes the Integer argument but discards its value. The forwarded flags come
        // only from the captured changed and changed1.
        switch (this.type) {
            case 0:
                BenefitCardProperties.State cardState = (BenefitCardProperties.State) this.primaryArg;
                ImageSource cardImage = (ImageSource) this.secondaryArg;
                String cardText = (String) this.label;
                String cardSecondText = (String) this.iconOrSource;
                String cardThirdText = (String) this.iconOrSource2;
                ImageSource cardSecondImage = (ImageSource) this.tertiaryArg;
                Function1 cardCallback = (Function1) this.onClick;
                Composer cardComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // changed | 1 forces this replay before updateChangedFlags normalizes it; for
                // example, 0x4 becomes 0x5.
                BenefitCardKt.BenefitCard(this.modifier, cardState, cardImage, cardText, cardSecondText, cardThirdText, cardSecondImage, cardCallback, cardComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 1:
                String legacyText = (String) this.label;
                one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Variant variant = (one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Variant) this.primaryArg;
                one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.State legacyState = (one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.State) this.secondaryArg;
                one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Size legacySize = (one.premier.ui_mobile.legacy.widgets.button.ButtonProperties.Size) this.tertiaryArg;
                ImageVector legacyIcon = (ImageVector) this.iconOrSource;
                Color color = (Color) this.iconOrSource2;
                Function0 legacyCallback = (Function0) this.onClick;
                Composer legacyComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ButtonKt.Button_VF7tc6g(legacyText, this.modifier, variant, legacyState, legacySize, legacyIcon, color, legacyCallback, legacyComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            // Type 2 casts both icon slots to ImageVector and calls Button.
            case 2:
                String buttonText = (String) this.label;
                ButtonProperties.Type buttonType = (ButtonProperties.Type) this.primaryArg;
                ButtonProperties.State buttonState = (ButtonProperties.State) this.secondaryArg;
                ButtonProperties.Size buttonSize = (ButtonProperties.Size) this.tertiaryArg;
                ImageVector firstIcon = (ImageVector) this.iconOrSource;
                ImageVector secondIcon = (ImageVector) this.iconOrSource2;
                Function0 buttonCallback = (Function0) this.onClick;
                Composer buttonComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                one.premier.ui_mobile.molecules.button.ButtonKt.Button(this.modifier, buttonText, buttonType, buttonState, buttonSize, firstIcon, secondIcon, buttonCallback, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            // Type 3 reads the same slots as type 2 but casts the icons to IconWithColor and calls
            // Button2.
            case 3:
                String coloredText = (String) this.label;
                ButtonProperties.Type coloredType = (ButtonProperties.Type) this.primaryArg;
                ButtonProperties.State coloredState = (ButtonProperties.State) this.secondaryArg;
                ButtonProperties.Size coloredSize = (ButtonProperties.Size) this.tertiaryArg;
                IconWithColor firstColoredIcon = (IconWithColor) this.iconOrSource;
                IconWithColor secondColoredIcon = (IconWithColor) this.iconOrSource2;
                Function0 coloredCallback = (Function0) this.onClick;
                Composer coloredComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                one.premier.ui_mobile.molecules.button.ButtonKt.Button2(this.modifier, coloredText, coloredType, coloredState, coloredSize, firstColoredIcon, secondColoredIcon, coloredCallback, coloredComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 4:
                SceneState sceneState = (SceneState) this.primaryArg;
                NavigationEventState navigationEventState = (NavigationEventState) this.secondaryArg;
                Alignment alignment = (Alignment) this.tertiaryArg;
                SizeTransform sizeTransform = (SizeTransform) this.label;
                Function1 firstNavCallback = (Function1) this.onClick;
                Function1 secondNavCallback = (Function1) this.iconOrSource;
                Function2 navContent = (Function2) this.iconOrSource2;
                Composer navComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The nav callbacks are passed with onClick first and iconOrSource second, which
                // reverses the order in which the constructor listed the slots.
                NavDisplayKt.NavDisplay(sceneState, navigationEventState, this.modifier, alignment, sizeTransform, firstNavCallback, secondNavCallback, navContent, navComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 5:
                String smallText = (String) this.label;
                String smallSecondText = (String) this.iconOrSource;
                String smallThirdText = (String) this.iconOrSource2;
                // The fourth text comes from primaryArg and the number from secondaryArg, as
                // stored by the type 5 constructor.
                String smallFourthText = (String) this.primaryArg;
                Integer number = (Integer) this.secondaryArg;
                Function0 smallCallback = (Function0) this.tertiaryArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.onClick;
                Composer smallComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Read only to make sure SmallButtonKt is initialized
                int smallButtonInit = SmallButtonKt.b;
                SmallButtonKt.SmallButton(this.modifier, smallText, smallSecondText, smallThirdText, smallFourthText, number, smallCallback, mutableInteractionSource, smallComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            // Reached for type 6 and for any tag that has no case of its own.
            default:
                WideNavigationRailState wideNavigationRailState = (WideNavigationRailState) this.primaryArg;
                Shape shape = (Shape) this.secondaryArg;
                WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) this.tertiaryArg;
                Function2 firstRailSlot = (Function2) this.label;
                WindowInsets windowInsets = (WindowInsets) this.iconOrSource;
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.iconOrSource2;
                Function2 secondRailSlot = (Function2) this.onClick;
                Composer railComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Read only to make sure WideNavigationRailKt is initialized
                float railInit = WideNavigationRailKt.a;
                WideNavigationRailKt.WideNavigationRail(this.modifier, wideNavigationRailState, shape, wideNavigationRailColors, firstRailSlot, windowInsets, vertical, secondRailSlot, railComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
