/*
 * Holds the arguments of one composable call and replays that call when invoked as a Function2
 * with a Composer. Each constructor fills nine final fields: a case index, six untyped argument
 * slots and two int masks. invoke switches on the index to pick one of twenty-eight call sites,
 * casts the slots back to that target's parameter types and calls it with an adjusted changed
 * mask. The constructors differ only in which parameter lands in which slot, so each invoke case
 * can read the Modifier and the other arguments from fixed slots. No field changes after
 * construction, so one instance can be invoked any number of times with the same arguments.
 */
package valvovia;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.media3.common.Player;

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.Flow;

import one.premier.composeatomic.tv.widgets.TvProcessingLargeViewKt;
import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.features.player.listeners.ObserveLifecycleKt;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterOptionsOrganismKt;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.SubscriptionStubKt;
import one.premier.ui_core.ValidationState;
import one.premier.ui_core.badge.BadgeIcon;
import one.premier.ui_core.button.ButtonParams;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderKt;
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties;
import one.premier.ui_mobile.molecules.button.ButtonPreviewKt;
import one.premier.ui_mobile.molecules.button.ButtonProperties;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleKt;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagKt;
import one.premier.ui_mobile.molecules.buttontag.ButtonTagProperties;
import one.premier.ui_mobile.molecules.link.LinkKt;
import one.premier.ui_mobile.molecules.link.LinkProperties;
import one.premier.ui_mobile.molecules.textarea.TextAreaColors;
import one.premier.ui_mobile.molecules.textarea.TextAreaKt;
import one.premier.ui_mobile.molecules.textarea.TextAreaProperties;
import one.premier.ui_mobile.molecules.textarea.TextAreaTokens;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardKt;
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardProperties;
import one.premier.ui_mobile.organisms.emptystates.EmptyStatesKt;
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemKt;
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemProperties;
import one.premier.ui_tv.molecules.badge.BadgeKt;
import one.premier.ui_tv.molecules.badge.BadgeProperties;
import one.premier.ui_tv.molecules.cell.CellKt;
import one.premier.ui_tv.molecules.cell.CellProperties;
import one.premier.ui_tv.molecules.input.standard.InputKt;
import one.premier.ui_tv.molecules.input.standard.InputProperties;
import one.premier.ui_tv.molecules.tab.TabProperties;
import one.premier.ui_tv.molecules.tabs.TabsKt;
import one.premier.ui_tv.organisms.keyboard.helper.InputState;

import ru.renritec.adsdk.ui.mobile.internal.adlayout.AdLayoutKt;
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogLifecycle;
import ru.renritec.player.ui.utils.dialog.ui.PlayerDialogContentWrapperKt;
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupContent;
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialogKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateViewKt;

/**
 * Recompose scope lambda that re-invokes the composable selected by the case index with the
 * stored arguments and updated changed flags.
 */
public final class RecomposeLambda implements Function2 {

    /**
     * Changed mask captured from the original call. Most cases OR in 1 and pass it through
     * updateChangedFlags. Cases 20 and 24 instead pass it unchanged as an ordinary int argument of
     * the target.
     */
    public final int changedFlags;
    /**
     * Passed as the trailing int of most targets. In cases 20 and 24 it becomes the changed mask
     * instead, ORed with 1, and no trailing int follows.
     */
    public final int forceFlags;
    /**
     * Selects the switch branch in invoke. The typed constructors set it to 20, 22 or 24, and the
     * general constructors take it from the caller. Any value that matches no case, negatives
     * included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Read as the Modifier in every case whose target takes one, whatever that parameter's
     * position in the target's signature. In cases without a Modifier it holds the target's first
     * argument.
     */
    public final Object firstArg;
    /**
     * This slot and the four after it hold the remaining arguments. Their position in the target
     * call is fixed per case in invoke, not by slot number, so a case may read thirdArg before
     * secondArg.
     */
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * Captures arguments for case 20. The Function3 given second is stored in thirdArg and the
     * Function2 given third in secondArg; case 20 reads thirdArg before secondArg, so the target
     * receives them back in the order given here. changed is handed to the target as its first
     * argument, while forced becomes its changed mask.
     */
    public RecomposeLambda(
            final int changed,
            final Function2 first,
            final Function3 second,
            final Function2 third,
            final Function2 fourth,
            final WindowInsets fifth,
            final Function2 sixth,
            final int forced
    ) {
        caseIndex = 20;
        changedFlags = changed;
        firstArg = first;
        secondArg = third;
        thirdArg = second;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        forceFlags = forced;
    }

    /**
     * Captures arguments for case 22 and moves the Modifier into firstArg, the slot every other
     * Modifier-taking case reads. Case 22 reads secondArg, firstArg, fifthArg, sixthArg, thirdArg,
     * fourthArg in turn, which restores exactly this parameter order. For example, the
     * DismissState passed first reaches SwipeToDismiss first, and the Set passed third reaches it
     * third.
     */
    public RecomposeLambda(
            final DismissState first,
            final Modifier second,
            final Set third,
            final Function1 fourth,
            final Function3 fifth,
            final Function3 sixth,
            final int changed,
            final int forced
    ) {
        caseIndex = 22;
        secondArg = first;
        firstArg = second;
        fifthArg = third;
        sixthArg = fourth;
        thirdArg = fifth;
        fourthArg = sixth;
        changedFlags = changed;
        forceFlags = forced;
    }

    /**
     * Captures arguments for case 24 slot by slot in parameter order. changed and forced play the
     * same roles as in the case 20 constructor. changed is handed to TextAreaBottomInfoLine as its
     * sixth argument, and forced becomes the changed mask.
     */
    public RecomposeLambda(
            final TextFieldValue first,
            final TextAreaProperties.Size second,
            final ValidationState third,
            final TextAreaTokens fourth,
            final TextAreaColors fifth,
            final int changed,
            final String sixth,
            final int forced
    ) {
        caseIndex = 24;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        changedFlags = changed;
        sixthArg = sixth;
        forceFlags = forced;
    }

    /**
     * General constructor for targets whose Modifier is their second parameter and whose third is
     * an Enum. The Modifier goes to firstArg and the leading parameter to secondArg. Cases that
     * read secondArg before firstArg, such as 1, 2 and 23, put them back in this order. The index
     * must name a case expecting these types; a mismatch only throws ClassCastException when
     * invoke runs.
     */
    public RecomposeLambda(
            final Object second,
            final Modifier first,
            final Enum third,
            final Object fourth,
            final Object fifth,
            final Object sixth,
            final int changed,
            final int forced,
            final int index
    ) {
        caseIndex = index;
        secondArg = second;
        firstArg = first;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        changedFlags = changed;
        forceFlags = forced;
    }

    /**
     * General constructor for targets whose Modifier is their third parameter. The Modifier goes
     * to firstArg, and the two leading parameters go to secondArg and thirdArg. Cases 10, 12, 13,
     * 14, 25 and 26 read secondArg, thirdArg, firstArg, so an IconPlaceholder call, for instance,
     * gets its size, image and Modifier in that order.
     */
    public RecomposeLambda(
            final Object second,
            final Object third,
            final Modifier first,
            final Object fourth,
            final Object fifth,
            final Object sixth,
            final int changed,
            final int forced,
            final int index
    ) {
        caseIndex = index;
        secondArg = second;
        thirdArg = third;
        firstArg = first;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        changedFlags = changed;
        forceFlags = forced;
    }

    /**
     * Positional constructor: each parameter lands in the slot of the same number. It suits
     * targets whose invoke case reads firstArg through sixthArg in order, such as cases 0, 3, 5, 7
     * or 21.
     */
    public RecomposeLambda(
            final Object first,
            final Object second,
            final Object third,
            final Object fourth,
            final Object fifth,
            final Object sixth,
            final int changed,
            final int forced,
            final int index
    ) {
        caseIndex = index;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        changedFlags = changed;
        forceFlags = forced;
    }


    /**
     * Replays the captured call on the given Composer and returns Unit.INSTANCE. The second
     * parameter is never read; the masks come from the stored fields. A slot holding the wrong
     * type makes its cast throw ClassCastException here, while null passes every cast and reaches
     * the target unchanged.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Every branch, the default included, ends in a return, so nothing falls through.
        switch (caseIndex) {
            case 0:
                // ORing in 1 sets the lowest bit of the changed mask, which Compose treats as a
                // forced recomposition, so the target runs again even if its arguments compare
                // equal. The result of updateChangedFlags is what the target receives. This
                // pattern repeats in every case except 20 and 24.
                AdLayoutKt.AdLayout(
                        (Modifier) firstArg,
                        (Player) secondArg,
                        (Function3) thirdArg,
                        (Function3) fourthArg,
                        (Function3) fifthArg,
                        (Function3) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags);
                return Unit.INSTANCE;
            case 1:
                // The ui_tv Badge takes its size before its Modifier, hence secondArg is read
                // before firstArg.
                BadgeKt.Badge(
                        (BadgeProperties.Size) secondArg,
                        (Modifier) firstArg,
                        (BadgeProperties.Color) thirdArg,
                        (String) fourthArg,
                        (BadgeProperties.State) fifthArg,
                        (BadgeIcon) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 2:
                // Same slot layout as case 1, but it calls the ui_mobile atoms Badge, whose
                // property types live in another package. Only the index decides which of the two
                // runs.
                one.premier.ui_mobile.atoms.badge.BadgeKt.Badge(
                        (one.premier.ui_mobile.atoms.badge.BadgeProperties.Size) secondArg,
                        (Modifier) firstArg,
                        (one.premier.ui_mobile.atoms.badge.BadgeProperties.Color) thirdArg,
                        (String) fourthArg,
                        (one.premier.ui_mobile.atoms.badge.BadgeProperties.State) fifthArg,
                        (BadgeIcon) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 3:
                ButtonPreviewKt.buttonItem(
                        (Modifier) firstArg,
                        (ButtonProperties.Size) secondArg,
                        (ButtonProperties.Type) thirdArg,
                        (ButtonProperties.State) fourthArg,
                        (ImageVector) fifthArg,
                        (ImageVector) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 4:
                // Slots map positionally; the trailing Function0 in sixthArg is passed as the
                // button's last argument.
                ButtonSimpleKt.ButtonSimple(
                        (Modifier) firstArg,
                        (ButtonSimpleProperties.Size) secondArg,
                        (ButtonSimpleProperties.Type) thirdArg,
                        (ButtonSimpleProperties.State) fourthArg,
                        (ImageVector) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 6 call ButtonTag overloads that differ only in the first argument: a
                // String here, an AnnotatedString in case 6. The index, not the runtime type of
                // firstArg, picks the overload.
                ButtonTagKt.ButtonTag(
                        (String) firstArg,
                        (ButtonTagProperties.State) secondArg,
                        (ButtonTagProperties.Size) thirdArg,
                        (ImageVector) fourthArg,
                        (Boolean) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 6:
                // An instance built with index 6 but holding a plain String in firstArg fails at
                // this cast.
                ButtonTagKt.ButtonTag(
                        (AnnotatedString) firstArg,
                        (ButtonTagProperties.State) secondArg,
                        (ButtonTagProperties.Size) thirdArg,
                        (ImageVector) fourthArg,
                        (Boolean) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 7:
                // The Flow in thirdArg is the reference captured at construction, so every replay
                // hands the target that same object.
                CatalogFilterOptionsOrganismKt.CatalogFilterOptionsOrganism(
                        (Modifier) firstArg,
                        (Filter) secondArg,
                        (Flow) thirdArg,
                        (Function1) fourthArg,
                        (Function1) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 9 use identical slot order and differ only in calling the ui_tv or
                // the ui_mobile Cell.
                CellKt.Cell(
                        (String) firstArg,
                        (String) secondArg,
                        (CellProperties.Type) thirdArg,
                        (CellProperties.State) fourthArg,
                        (ImageVector) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 9:
                one.premier.ui_mobile.molecules.cell.CellKt.Cell(
                        (String) firstArg,
                        (String) secondArg,
                        (one.premier.ui_mobile.molecules.cell.CellProperties.Type) thirdArg,
                        (one.premier.ui_mobile.molecules.cell.CellProperties.State) fourthArg,
                        (ImageVector) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 10:
                // CollectionCard takes state and size before its Modifier, hence secondArg,
                // thirdArg, then firstArg.
                CollectionCardKt.CollectionCard(
                        (CollectionCardProperties.State) secondArg,
                        (CollectionCardProperties.Size) thirdArg,
                        (Modifier) firstArg,
                        (String) fourthArg,
                        (ImageSource) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 11:
                EmptyStatesKt.EmptyStates(
                        (Modifier) firstArg,
                        (ImageVector) secondArg,
                        (String) thirdArg,
                        (String) fourthArg,
                        (ButtonParams) fifthArg,
                        (ButtonParams) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 14 call two IconPlaceholder overloads from the same package. They
                // differ in thirdArg, an ImageVector here and an ImageSource in case 14. Case 13
                // is the ui_tv version with this case's slot layout.
                IconPlaceholderKt.IconPlaceholder(
                        (IconPlaceholderProperties.Size) secondArg,
                        (ImageVector) thirdArg,
                        (Modifier) firstArg,
                        (String) fourthArg,
                        (ContentScale) fifthArg,
                        (ColorFilter) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 13:
                one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderKt.IconPlaceholder(
                        (one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties.Size) secondArg,
                        (ImageVector) thirdArg,
                        (Modifier) firstArg,
                        (String) fourthArg,
                        (ContentScale) fifthArg,
                        (ColorFilter) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 14:
                IconPlaceholderKt.IconPlaceholder(
                        (IconPlaceholderProperties.Size) secondArg,
                        (ImageSource) thirdArg,
                        (Modifier) firstArg,
                        (String) fourthArg,
                        (ContentScale) fifthArg,
                        (ColorFilter) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 15:
                // This target takes no Modifier, so firstArg carries the input state, its first
                // parameter.
                InputKt.Input(
                        (InputProperties.State) firstArg,
                        (InputState) secondArg,
                        (String) thirdArg,
                        (String) fourthArg,
                        (ImageVector) fifthArg,
                        (ValidationState) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 16:
                // No Modifier here either; the two ImageVector slots are passed in order third
                // then fourth.
                LinkKt.Link(
                        (LinkProperties.Type) firstArg,
                        (String) secondArg,
                        (ImageVector) thirdArg,
                        (ImageVector) fourthArg,
                        (LinkProperties.State) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 17:
                // All four trailing slots are lambdas passed to NavItem in slot order after the
                // orientation.
                NavItemKt.NavItem(
                        (Modifier) firstArg,
                        (NavItemProperties.Orientation) secondArg,
                        (Function0) thirdArg,
                        (Function0) fourthArg,
                        (Function0) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 18:
                // firstArg and secondArg are passed without a cast, so any object, null included,
                // is accepted as the first two arguments.
                ObserveLifecycleKt.ObserveLifecycle(
                        firstArg,
                        secondArg,
                        (Function0) thirdArg,
                        (Function0) fourthArg,
                        (Function0) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 19:
                // Mixed lambda slots: thirdArg and sixthArg must be Function0, while fourthArg and
                // fifthArg must be Function2.
                PlayerDialogContentWrapperKt.PlayerDialogContentWrapper(
                        (Modifier) firstArg,
                        (PlayerDialogLifecycle) secondArg,
                        (Function0) thirdArg,
                        (Function2) fourthArg,
                        (Function2) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 20:
                // Unlike most cases, changedFlags goes in as the target's first argument, and
                // forceFlags, ORed with 1, is the changed mask, with no trailing int after it.
                // thirdArg comes before secondArg to undo the swap made by the case 20
                // constructor.
                ScaffoldKt.a(
                        changedFlags,
                        (Function2) firstArg,
                        (Function3) thirdArg,
                        (Function2) secondArg,
                        (Function2) fourthArg,
                        (WindowInsets) fifthArg,
                        (Function2) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(forceFlags | 1)
                );
                return Unit.INSTANCE;
            case 21:
                // Four String slots in a row: the order of secondArg through fifthArg is the only
                // thing telling the texts apart.
                SubscriptionStubKt.SubscriptionStub(
                        (Modifier) firstArg,
                        (String) secondArg,
                        (String) thirdArg,
                        (String) fourthArg,
                        (String) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 22:
                // This slot order mirrors the rearrangement in the case 22 constructor. Changing
                // one without the other would hand SwipeToDismiss arguments of the wrong type.
                SwipeToDismissKt.SwipeToDismiss(
                        (DismissState) secondArg,
                        (Modifier) firstArg,
                        (Set) fifthArg,
                        (Function1) sixthArg,
                        (Function3) thirdArg,
                        (Function3) fourthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 23:
                // Tabs receives the list before the Modifier, and fifthArg must hold an Integer
                // for its cast.
                TabsKt.Tabs(
                        (ImmutableList) secondArg,
                        (Modifier) firstArg,
                        (TabProperties.Type) thirdArg,
                        (TabProperties.State) fourthArg,
                        (Integer) fifthArg,
                        (Function1) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 24:
                // As in case 20, changedFlags travels as an ordinary argument, here the sixth, and
                // forceFlags supplies the changed mask.
                TextAreaKt.TextAreaBottomInfoLine(
                        (TextFieldValue) firstArg,
                        (TextAreaProperties.Size) secondArg,
                        (ValidationState) thirdArg,
                        (TextAreaTokens) fourthArg,
                        (TextAreaColors) fifthArg,
                        changedFlags,
                        (String) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(forceFlags | 1)
                );
                return Unit.INSTANCE;
            case 25:
                // TvProcessingLargeView takes the Throwable and error handler before its Modifier,
                // so this case reads secondArg and thirdArg before firstArg, matching the
                // Modifier-third constructor.
                TvProcessingLargeViewKt.TvProcessingLargeView(
                        (Throwable) secondArg,
                        (IErrorHandler) thirdArg,
                        (Modifier) firstArg,
                        (FocusRequester) fourthArg,
                        (Function1) fifthArg,
                        (Function1) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            case 26:
                // Same Modifier-third layout as case 25: the popup content and a Function0 precede
                // the Modifier, followed by three more Function0 slots.
                PopupDialogKt.PopupDialog(
                        (PopupContent) secondArg,
                        (Function0) thirdArg,
                        (Modifier) firstArg,
                        (Function0) fourthArg,
                        (Function0) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        forceFlags
                );
                return Unit.INSTANCE;
            default:
                // Reached for every index the cases above do not match, including negatives. An
                // unmatched index therefore calls EmptyStateView instead of failing at the switch,
                // though the casts still throw if the slots do not fit its types.
                EmptyStateViewKt.EmptyStateView(
                        (Modifier) firstArg,
                        (Painter) secondArg,
                        (String) thirdArg,
                        (String) fourthArg,
                        (String) fifthArg,
                        (Function0) sixthArg,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forceFlags);
                return Unit.INSTANCE;
        }
    }
}
