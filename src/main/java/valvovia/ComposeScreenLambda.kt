/*
 * Bundles the arguments of fifteen different calls, one of them a Scaffold measure pass, into a
 * single Function2 object that a composer or a subcompose layout can invoke later. Each
 * constructor stores its arguments in the untyped slots first through seventh, the Boolean flag
 * and the Int intArg, in its own order, and fixes registrationError. invoke switches on that
 * value, casts the slots back to the types that constructor stored, and forwards them in the
 * callee's order. Any change to a constructor's slot mapping must therefore be mirrored in its
 * branch. Every branch except the measure pass treats p1 as the Composer; the measure branch reads
 * p1 as a SubcomposeMeasureScope and p2 as Constraints, and writes computed padding into a holder
 * that the body lambda it builds also captures.
 */
package valvovia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FabPlacement
import androidx.compose.material.FabPosition
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderKt
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.feature.sport.entity.Championship
import one.premier.feature.sport.entity.Rivals
import one.premier.feature.sport.entity.SubscriptionInfo
import one.premier.features.player.data.states.MssUiState
import one.premier.features.player.mss.MssDialogOrganismKt
import one.premier.handheld.presentationlayer.compose.pages.sportevents.GameInfoKt
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ErrorOrganismKt
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionErrorViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionSuccessViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewKt
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.molecules.input.StandardInputColors
import one.premier.ui_mobile.molecules.input.StandardInputKt
import one.premier.ui_mobile.molecules.input.StandardInputProperties
import one.premier.ui_mobile.molecules.input.StandardInputTokens
import one.premier.ui_mobile.molecules.programtv.ProgramTVColors
import one.premier.ui_mobile.molecules.programtv.ProgramTVKt
import one.premier.ui_mobile.molecules.programtv.ProgramTVProperties
import one.premier.ui_mobile.molecules.programtv.ProgramTVTokens
import one.premier.ui_mobile.organisms.modal.ModalColors
import one.premier.ui_mobile.organisms.modal.ModalTokens
import one.premier.ui_mobile.organisms.modal.modal.SimpleModalKt
import one.premier.ui_mobile.tokens.resolution.Resolution
import one.premier.ui_tv.molecules.avatar.AvatarColors
import one.premier.ui_tv.molecules.avatar.AvatarMKt
import one.premier.ui_tv.molecules.avatar.AvatarProperties
import one.premier.ui_tv.molecules.avatar.AvatarTokens
import one.premier.ui_tv.molecules.tab.TabColors
import one.premier.ui_tv.molecules.tab.TabKt
import one.premier.ui_tv.molecules.tab.TabProperties
import one.premier.ui_tv.molecules.tab.TabTokens

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateUiState

/**
 * Shared two-argument lambda; [registrationError] selects which captured call [invoke] performs.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch key for invoke. The constructors set values 0 through 14; values 0 to 13 have their
     * own case and 14 is handled by the else branch.
     */
    @JvmField val registrationError: Int
    /**
     * Untyped slot whose meaning depends on registrationError. It holds a Modifier in branches 2,
     * 3, 4, 5, 9, 10 and 12, but an icon in 13, the top-bar lambda in 6 and 7, and other values
     * elsewhere.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    /**
     * third through seventh follow the same per-branch scheme. fourth is the only slot that can
     * hold null, through the border in branch 3. intArg usually carries changed bits, but in
     * branches 6 and 7 it carries fabPosition instead.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val intArg: Int

    /**
     * Feeds branch 9. The state, both interaction sources and the three thumb and track lambdas
     * fill second through seventh in parameter order, enabled goes to flag, and changed goes to
     * intArg.
     */
    constructor(
        modifier: Modifier,
        state: RangeSliderState,
        enabled: Boolean,
        startInteractionSource: MutableInteractionSource,
        endInteractionSource: MutableInteractionSource,
        startThumb: Function3<*, *, *, *>,
        endThumb: Function3<*, *, *, *>,
        track: Function3<*, *, *, *>,
        changed: Int
    ) {
        registrationError = 9
        first = modifier
        second = state
        flag = enabled
        third = startInteractionSource
        fourth = endInteractionSource
        fifth = startThumb
        sixth = endThumb
        seventh = track
        intArg = changed
    }

    /**
     * Feeds branch 5. The two texts go to third and fourth while the state goes to second, so slot
     * order differs from parameter order; branch 5 reads them back with the same mapping.
     */
    constructor(
        modifier: Modifier,
        text1: String,
        text2: String,
        state: ProgramTVProperties.State,
        colors: ProgramTVColors,
        tokens: ProgramTVTokens,
        enabled: Boolean,
        onClick: Function0<*>,
        changed: Int
    ) {
        registrationError = 5
        first = modifier
        third = text1
        fourth = text2
        second = state
        fifth = colors
        sixth = tokens
        flag = enabled
        seventh = onClick
        intArg = changed
    }

    /**
     * Feeds branch 12, which uses the TabProperties and Tab imported at the top rather than the
     * fully qualified ones in branch 13. The type sits in second, the text in third and the state
     * in fourth.
     */
    constructor(
        modifier: Modifier,
        text: String,
        type: TabProperties.Type,
        state: TabProperties.State,
        enabled: Boolean,
        onClick: Function0<*>,
        colors: TabColors,
        tokens: TabTokens,
        changed: Int
    ) {
        registrationError = 12
        first = modifier
        third = text
        second = type
        fourth = state
        flag = enabled
        seventh = onClick
        fifth = colors
        sixth = tokens
        intArg = changed
    }

    /**
     * Feeds branch 4. onDismiss is kept in seventh, the two callbacks go to third and fourth, and
     * the two actions go to fifth and sixth.
     */
    constructor(
        modifier: Modifier,
        uiState: MssUiState,
        enabled: Boolean,
        onDismiss: Function0<*>,
        callback1: Function1<*, *>,
        callback2: Function2<*, *, *>,
        action1: Function0<*>,
        action2: Function0<*>,
        changed: Int
    ) {
        registrationError = 4
        first = modifier
        second = uiState
        flag = enabled
        seventh = onDismiss
        third = callback1
        fourth = callback2
        fifth = action1
        sixth = action2
        intArg = changed
    }

    /**
     * Feeds branch 10. The text lands in third and the content lambda in seventh, while size,
     * tokens and colors fill fourth through sixth.
     */
    constructor(
        modifier: Modifier,
        state: StandardInputProperties.State,
        size: StandardInputProperties.Size,
        tokens: StandardInputTokens,
        colors: StandardInputColors,
        enabled: Boolean,
        text: String,
        content: Function2<*, *, *>,
        changed: Int
    ) {
        registrationError = 10
        first = modifier
        second = state
        fourth = size
        fifth = tokens
        sixth = colors
        flag = enabled
        third = text
        seventh = content
        intArg = changed
    }

    /**
     * Feeds branch 2. The slots are crossed: championship goes to fifth and text2 to fourth, and
     * branch 2 undoes that crossing when it rebuilds the GameInfo argument list.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        rivals: Rivals,
        text1: String,
        championship: Championship,
        text2: String,
        subscriptionInfo: SubscriptionInfo,
        onClick: Function0<*>,
        changed: Int
    ) {
        registrationError = 2
        first = modifier
        flag = enabled
        second = rivals
        third = text1
        fifth = championship
        fourth = text2
        sixth = subscriptionInfo
        seventh = onClick
        intArg = changed
    }

    /**
     * Feeds branch 13. Here first holds the icon rather than a Modifier, the modifier moves to
     * second, and the content lambda is stored in sixth with onClick in seventh.
     */
    constructor(
        icon: ImageVector,
        modifier: Modifier,
        type: one.premier.ui_mobile.molecules.tab.TabProperties.Type,
        state: one.premier.ui_mobile.molecules.tab.TabProperties.State,
        size: one.premier.ui_mobile.molecules.tab.TabProperties.Size,
        enabled: Boolean,
        onClick: Function0<*>,
        content: Function3<*, *, *, *>,
        changed: Int
    ) {
        registrationError = 13
        first = icon
        second = modifier
        third = type
        fourth = state
        fifth = size
        flag = enabled
        seventh = onClick
        sixth = content
        intArg = changed
    }

    /**
     * Feeds branch 11. Each reference argument maps to the slot matching its position, first
     * through seventh, with enabled in flag.
     */
    constructor(
        errorHandler: IErrorHandler,
        viewState: SubscriptionsViewState,
        listState: LazyListState,
        pullToRefreshState: PullToRefreshState,
        resolution: Resolution,
        enabled: Boolean,
        successCallbacks: SubscriptionSuccessViewCallbacks,
        errorCallbacks: SubscriptionErrorViewCallbacks,
        changed: Int
    ) {
        registrationError = 11
        first = errorHandler
        second = viewState
        third = listState
        fourth = pullToRefreshState
        fifth = resolution
        flag = enabled
        sixth = successCallbacks
        seventh = errorCallbacks
        intArg = changed
    }

    /**
     * Feeds branch 1. The four strings are rotated: text1 and text2 go to third and fourth, and
     * text3 and text4 go to first and second. action1 sits in seventh, ahead of action2 and
     * action3 in fifth and sixth.
     */
    constructor(
        text1: String,
        text2: String,
        text3: String,
        text4: String,
        enabled: Boolean,
        action1: Function0<*>,
        action2: Function0<*>,
        action3: Function0<*>,
        changed: Int
    ) {
        registrationError = 1
        third = text1
        fourth = text2
        first = text3
        second = text4
        flag = enabled
        seventh = action1
        fifth = action2
        sixth = action3
        intArg = changed
    }

    /**
     * Feeds branch 3. onClick goes to seventh so that first can hold the modifier. border is the
     * only nullable parameter among all constructors.
     */
    constructor(
        onClick: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: IconButtonColors,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource,
        content: Function2<*, *, *>,
        changed: Int
    ) {
        registrationError = 3
        seventh = onClick
        first = modifier
        flag = enabled
        second = shape
        third = colors
        fourth = border
        fifth = interactionSource
        sixth = content
        intArg = changed
    }

    /**
     * Feeds branch 7. No changed value is taken: intArg holds fabPosition and flag holds
     * isFabDocked, and both are read again when the FAB is placed. contentPadding is a holder that
     * the measure branch writes into.
     */
    constructor(
        topBar: Function2<*, *, *>,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        fabPosition: Int,
        isFabDocked: Boolean,
        contentWindowInsets: WindowInsets,
        contentPadding: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`,
        bottomBar: Function2<*, *, *>,
        content: Function3<*, *, *, *>
    ) {
        registrationError = 7
        first = topBar
        second = snackbar
        third = fab
        intArg = fabPosition
        flag = isFabDocked
        fourth = contentWindowInsets
        fifth = contentPadding
        sixth = bottomBar
        seventh = content
    }

    /**
     * Feeds branch 8. text2 goes to fourth and buttonParams1 to fifth, so both texts sit next to
     * each other in the slots even though the call separates them.
     */
    constructor(
        tokens: ModalTokens,
        colors: ModalColors,
        text1: String,
        buttonParams1: ButtonParams,
        icon: ImageVector,
        text2: String,
        buttonParams2: ButtonParams,
        enabled: Boolean,
        changed: Int
    ) {
        registrationError = 8
        first = tokens
        second = colors
        third = text1
        fifth = buttonParams1
        sixth = icon
        fourth = text2
        seventh = buttonParams2
        flag = enabled
        intArg = changed
    }

    /**
     * Feeds branch 0. The slots follow parameter order, except that enabled moves to flag and
     * changed to intArg.
     */
    constructor(
        image: AvatarProperties.AvatarImage,
        state: AvatarProperties.State,
        text1: String,
        text2: String,
        enabled: Boolean,
        tokens: AvatarTokens,
        colors: AvatarColors,
        onClick: Function0<*>,
        changed: Int
    ) {
        registrationError = 0
        first = image
        second = state
        third = text1
        fourth = text2
        flag = enabled
        fifth = tokens
        sixth = colors
        seventh = onClick
        intArg = changed
    }

    /**
     * Feeds the else branch with registrationError 14. isLoading goes to flag, onChange to sixth
     * and onClick to seventh.
     */
    constructor(
        uiData: PasswordCreateUiState.Content,
        processType: ProcessType,
        productType: Config.ProductType,
        state: MutableState<*>,
        isLoading: Boolean,
        config: RemoteConfig,
        onClick: Function0<*>,
        onChange: Function1<*, *>,
        changed: Int
    ) {
        registrationError = 14
        first = uiData
        second = processType
        third = productType
        fourth = state
        flag = isLoading
        fifth = config
        seventh = onClick
        sixth = onChange
        intArg = changed
    }

    /**
     * Feeds branch 6. Like the other Scaffold constructor, it stores fabPosition in intArg instead
     * of changed bits; the changed bits arrive later as p2.
     */
    constructor(
        isFabDocked: Boolean,
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        fab: Function2<*, *, *>,
        contentWindowInsets: MutableWindowInsets,
        bottomBar: Function2<*, *, *>,
        snackbarHost: Function3<*, *, *, *>,
        scaffoldState: ScaffoldState
    ) {
        registrationError = 6
        flag = isFabDocked
        intArg = fabPosition
        first = topBar
        second = content
        third = fab
        fourth = contentWindowInsets
        fifth = bottomBar
        sixth = snackbarHost
        seventh = scaffoldState
    }

    /**
     * The casts throw ClassCastException if the caller passes other types, or if a slot holds a
     * type its branch does not expect. Branch 7 returns the MeasureResult from layout and the else
     * branch returns whatever its call returns; every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 0 through 13 are matched explicitly, and 14 falls to else. p2 is ignored
        // everywhere except in branch 6, branch 7 and else.
        when (registrationError) {
            0 -> {
                val image = first as AvatarProperties.AvatarImage
                val state = second as AvatarProperties.State
                val text1 = third as String
                val text2 = fourth as String
                val tokens = fifth as AvatarTokens
                val colors = sixth as AvatarColors
                val onClick = seventh as Function0<*>
                val composer = p1 as Composer
                // ORs bit 0 into the stored changed bits before passing them to
                // updateChangedFlags. In the Compose runtime that low bit marks the call as
                // forced, so re-invoking this object re-runs the callee even if its arguments look
                // unchanged. Example: intArg 6 becomes 7. The later branches repeat the same step.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                // flag is passed in the position of the constructor's enabled parameter, between
                // text2 and tokens.
                AvatarMKt.AvatarM(image, state, text1, text2, flag, tokens, colors, onClick, composer,
                    updateChangedFlags)
                return Unit
            }
            1 -> {
                val text1 = third as String
                val text2 = fourth as String
                // first and second hold text3 and text4 here, undoing the constructor's rotation
                // so ErrorOrganism receives the texts in their original order.
                val text3 = first as String
                val text4 = second as String
                // action1 comes from seventh, and action2 and action3 from fifth and sixth,
                // matching the constructor.
                val action1 = seventh as Function0<*>
                val action2 = fifth as Function0<*>
                val action3 = sixth as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                ErrorOrganismKt.ErrorOrganism(text1, text2, text3, text4, flag, action1, action2, action3, composer,
                    updateChangedFlags)
                return Unit
            }
            2 -> {
                val modifier = first as Modifier
                val rivals = second as Rivals
                val text1 = third as String
                // championship is read from fifth and text2 from fourth, the crossed slots set by
                // the constructor.
                val championship = fifth as Championship
                val text2 = fourth as String
                val subscriptionInfo = sixth as SubscriptionInfo
                val onClick = seventh as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                GameInfoKt.GameInfo(modifier, flag, rivals, text1, championship, text2, subscriptionInfo, onClick,
                    composer, updateChangedFlags)
                return Unit
            }
            3 -> {
                val onClick = seventh as Function0<*>
                val modifier = first as Modifier
                val shape = second as Shape
                val colors = third as IconButtonColors
                // The nullable cast lets a null border through; a non-null cast would throw for
                // it.
                val border = fourth as BorderStroke?
                val interactionSource = fifth as MutableInteractionSource
                val content = sixth as Function2<*, *, *>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                IconButtonKt.c(onClick, modifier, flag, shape, colors, border, interactionSource, content, composer,
                    updateChangedFlags)
                return Unit
            }
            4 -> {
                val modifier = first as Modifier
                val uiState = second as MssUiState
                // onDismiss is read from seventh even though the call takes it fourth, right after
                // flag.
                val onDismiss = seventh as Function0<*>
                val callback1 = third as Function1<*, *>
                val callback2 = fourth as Function2<*, *, *>
                val action1 = fifth as Function0<*>
                val action2 = sixth as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                MssDialogOrganismKt.MssDialogOrganism(modifier, uiState, flag, onDismiss, callback1, callback2,
                    action1, action2, composer, updateChangedFlags)
                return Unit
            }
            5 -> {
                val modifier = first as Modifier
                val text1 = third as String
                val text2 = fourth as String
                // state is read from second even though the call places it after the two texts.
                val state = second as ProgramTVProperties.State
                val colors = fifth as ProgramTVColors
                val tokens = sixth as ProgramTVTokens
                val onClick = seventh as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                ProgramTVKt.ProgramTV(modifier, text1, text2, state, colors, tokens, flag, onClick, composer,
                    updateChangedFlags)
                return Unit
            }
            6 -> {
                // In this branch the object serves as a composable body. The slots hold the
                // Scaffold pieces, and p2 carries the changed bits instead of intArg.
                val topBar = first as Function2<*, *, *>
                val content = second as Function3<*, *, *, *>
                val fab = third as Function2<*, *, *>
                val insets = fourth as MutableWindowInsets
                val bottomBar = fifth as Function2<*, *, *>
                val snackbarHost = sixth as Function3<*, *, *, *>
                val scaffoldState = seventh as ScaffoldState
                val composer = p1 as Composer
                // p2 must be an Int here; any other value fails the cast.
                val changed = p2 as Int
                ScaffoldKt.a
                // Skip check: low two bits equal to 2 mean no argument changed and the run is not
                // forced, so the composer may skip. Example: changed 2 gives (2 and 3) == 2 and
                // allows skipping, while changed 0 or 3 forces execution. Bit 0 of changed is
                // passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace calls happen only while a trace is in progress; start and end stay
                    // paired inside the same executing path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1761194824, changed, -1,
                            "androidx.compose.material.Scaffold.<anonymous>.<anonymous> (Scaffold.kt:210)")
                    }
                    // Wraps snackbarHost and scaffoldState in a remembered composable lambda, so
                    // the same wrapper instance is reused across recompositions instead of being
                    // rebuilt each time.
                    val snackbar: ComposableLambda = ComposableLambdaKt.rememberComposableLambda(545329543, true,
                        ComposableContentLambda(19, snackbarHost, scaffoldState), composer, 54)
                    // flag and intArg, stored as isFabDocked and fabPosition, are forwarded first,
                    // followed by the pieces and the new snackbar wrapper in place of the raw
                    // snackbarHost.
                    ScaffoldKt.a(flag, intArg, topBar, content, snackbar, fab, insets, bottomBar, composer, 24576)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the group is skipped, skipToGroupEnd moves the composer past this
                    // group's recorded content; without it the composer's position would no longer
                    // match the recorded groups.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Scaffold measure pass: top bar, snackbar, FAB, bottom bar, then the main content
                val topBar = first as Function2<Composer, Int, Unit>
                val snackbar = second as Function2<Composer, Int, Unit>
                val fab = third as Function2<Composer, Int, Unit>
                // insets shrink the snackbar and FAB constraints, and they supply the top and
                // bottom padding when the bars are absent.
                val insets = fourth as WindowInsets
                // A mutable holder that this branch fills before the body is subcomposed.
                val contentPadding = fifth as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val bottomBar = sixth as Function2<*, *, *>
                val content = seventh as Function3<*, *, *, *>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val fabSpacing = ScaffoldKt.b
                // The scaffold reports the maximum width and height it is offered, so it fills the
                // incoming constraints.
                val layoutWidth = Constraints.getMaxWidth_impl(constraints.unbox_impl())
                val layoutHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl())
                // Zeroes the minimum width and height while keeping the maximums, so each slot may
                // measure smaller than the scaffold but never larger.
                val looseConstraints =
                    Constraints.`copy_Zbe2FdA$default`(constraints.unbox_impl(), 0, 0, 0, 0, 10, null)

                // Each slot is subcomposed under its own ScaffoldSlot key, so the slots keep
                // separate compositions across measure passes.
                val topBarMeasurables: List<Measurable> = scope.subcompose(ScaffoldSlot.TopBar, topBar)
                val topBarPlaceables = ArrayList<Placeable>(topBarMeasurables.size)
                val topBarCount = topBarMeasurables.size
                var topBarIndex = 0
                while (topBarIndex < topBarCount) {
                    // The loop continues from the index that measureInto returns, so that call
                    // must return a value greater than its input or the loop never ends.
                    topBarIndex = LayoutHelpers.measureInto(topBarMeasurables[topBarIndex], looseConstraints,
                        topBarPlaceables, topBarIndex, 1)
                }
                // Finds the tallest top-bar placeable by a linear scan. The strict less-than keeps
                // the first one on ties, and an empty list yields null, which gives a height of 0.
                var tallestTopBar: Placeable?
                if (topBarPlaceables.isEmpty()) {
                    tallestTopBar = null
                } else {
                    tallestTopBar = topBarPlaceables[0]
                    var maxHeight = tallestTopBar.height
                    val lastIndex = topBarPlaceables.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = topBarPlaceables[index]
                            val candidateHeight = candidate.height
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight
                                tallestTopBar = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // topBarHeight is later subtracted from the body's maximum height and passed to
                // ScaffoldPlacement.
                val topBarHeight = tallestTopBar?.height ?: 0

                val snackbarMeasurables: List<Measurable> = scope.subcompose(ScaffoldSlot.Snackbar, snackbar)
                val snackbarPlaceables = ArrayList<Placeable>(snackbarMeasurables.size)
                val snackbarCount = snackbarMeasurables.size
                var snackbarIndex = 0
                while (snackbarIndex < snackbarCount) {
                    // Snackbars are measured in a smaller box: the left and right insets come off
                    // the width and the bottom inset comes off the height. Example: maxWidth 1080
                    // and maxHeight 2000 with insets left 0, right 0 and bottom 63 allow at most
                    // 1080 by 1937.
                    snackbarIndex = LayoutHelpers.measureInto(snackbarMeasurables[snackbarIndex],
                        ConstraintsKt.offset_NN6Ew_U(looseConstraints,
                            -insets.getLeft(scope, scope.layoutDirection)
                                - insets.getRight(scope, scope.layoutDirection), -insets.getBottom(scope)),
                        snackbarPlaceables, snackbarIndex, 1)
                }
                var tallestSnackbar: Placeable?
                if (snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = null
                } else {
                    tallestSnackbar = snackbarPlaceables[0]
                    var maxHeight = tallestSnackbar.height
                    val lastIndex = snackbarPlaceables.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = snackbarPlaceables[index]
                            val candidateHeight = candidate.height
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight
                                tallestSnackbar = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // 0 when there is no snackbar placeable, which later makes
                // snackbarOffsetFromBottom 0.
                val snackbarHeight = tallestSnackbar?.height ?: 0

                val fabMeasurables: List<Measurable> = scope.subcompose(ScaffoldSlot.Fab, fab)
                val fabPlaceables = ArrayList<Placeable>(fabMeasurables.size)
                val fabCount = fabMeasurables.size
                var fabIndex = 0
                while (fabIndex < fabCount) {
                    // FABs get the same inset-reduced constraints as the snackbar.
                    fabIndex = LayoutHelpers.measureInto(fabMeasurables[fabIndex],
                        ConstraintsKt.offset_NN6Ew_U(looseConstraints,
                            -insets.getLeft(scope, scope.layoutDirection)
                                - insets.getRight(scope, scope.layoutDirection), -insets.getBottom(scope)),
                        fabPlaceables, fabIndex, 1)
                }
                // flag holds isFabDocked from the constructor. It goes into FabPlacement and
                // chooses the docked offset below.
                val isFabDocked = flag
                val placement: FabPlacement?
                if (!fabPlaceables.isEmpty()) {
                    // Width and height are chosen separately, so the widest FAB and the tallest
                    // FAB may be different placeables.
                    var widestFab: Placeable?
                    if (fabPlaceables.isEmpty()) {
                        widestFab = null
                    } else {
                        widestFab = fabPlaceables[0]
                        var maxWidth = widestFab.width
                        val lastIndex = fabPlaceables.lastIndex
                        if (1 <= lastIndex) {
                            var index = 1
                            while (true) {
                                val candidate = fabPlaceables[index]
                                val candidateWidth = candidate.width
                                if (maxWidth < candidateWidth) {
                                    maxWidth = candidateWidth
                                    widestFab = candidate
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    val fabWidth: Int
                    if (widestFab != null) {
                        fabWidth = widestFab.width
                    } else {
                        fabWidth = 0
                    }
                    var tallestFab: Placeable?
                    if (fabPlaceables.isEmpty()) {
                        tallestFab = null
                    } else {
                        tallestFab = fabPlaceables[0]
                        var maxHeight = tallestFab.height
                        val lastIndex = fabPlaceables.lastIndex
                        if (1 <= lastIndex) {
                            var index = 1
                            while (true) {
                                val candidate = fabPlaceables[index]
                                val candidateHeight = candidate.height
                                if (maxHeight < candidateHeight) {
                                    maxHeight = candidateHeight
                                    tallestFab = candidate
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    val fabHeight: Int
                    if (tallestFab != null) {
                        fabHeight = tallestFab.height
                    } else {
                        fabHeight = 0
                    }
                    // A FAB that measured 0 in either dimension gets no placement.
                    if (fabWidth != 0 && fabHeight != 0) {
                        val companion = FabPosition.Companion
                        val fabLeftOffset: Int
                        val spacingPx: Int
                        // intArg holds fabPosition here. Start maps to the left edge in LTR and
                        // the right edge in RTL, End does the reverse, and any other value centers
                        // the FAB. Example: layoutWidth 1080, fabWidth 168 and spacing rounded to
                        // 48 px give 864 for End in LTR, 48 for End in RTL, and 456 when centered.
                        if (FabPosition.equals_impl0(intArg, companion.getStart_5ygKITE())) {
                            if (scope.layoutDirection == LayoutDirection.Ltr) {
                                fabLeftOffset = scope.roundToPx_0680j_4(fabSpacing)
                            } else {
                                spacingPx = scope.roundToPx_0680j_4(fabSpacing)
                                fabLeftOffset = layoutWidth - spacingPx - fabWidth
                            }
                        } else if (!FabPosition.equals_impl0(intArg, companion.getEnd_5ygKITE())) {
                            // Integer division rounds down. With layoutWidth 1081 and fabWidth
                            // 168, the offset is 456 and the leftover pixel goes to the right
                            // side.
                            fabLeftOffset = (layoutWidth - fabWidth) / 2
                        } else if (scope.layoutDirection != LayoutDirection.Ltr) {
                            fabLeftOffset = scope.roundToPx_0680j_4(fabSpacing)
                        } else {
                            spacingPx = scope.roundToPx_0680j_4(fabSpacing)
                            fabLeftOffset = layoutWidth - spacingPx - fabWidth
                        }
                        // fabLeftOffset is always measured from the left edge, which is why RTL
                        // Start and LTR End share one formula.
                        placement = FabPlacement(isFabDocked, fabLeftOffset, fabWidth, fabHeight)
                    } else {
                        placement = null
                    }
                } else {
                    placement = null
                }

                // The bottom bar is subcomposed only after the FAB is measured, because the lambda
                // built here captures the FabPlacement just computed, null or not.
                val bottomBarMeasurables: List<Measurable> = scope.subcompose(ScaffoldSlot.BottomBar,
                    ComposableLambdaKt.composableLambdaInstance(-502652347, true,
                        ComposableContentLambda(17, placement, bottomBar)) as Function2<Composer, Int, Unit>)
                val bottomBarPlaceables = ArrayList<Placeable>(bottomBarMeasurables.size)
                val bottomBarCount = bottomBarMeasurables.size
                var bottomBarIndex = 0
                while (bottomBarIndex < bottomBarCount) {
                    // Measured with the loose constraints, so the bottom bar is not reduced by the
                    // insets the way the snackbar and FAB are.
                    bottomBarIndex = LayoutHelpers.measureInto(bottomBarMeasurables[bottomBarIndex], looseConstraints,
                        bottomBarPlaceables, bottomBarIndex, 1)
                }
                var tallestBottomBar: Placeable?
                if (bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = null
                } else {
                    tallestBottomBar = bottomBarPlaceables[0]
                    var maxHeight = tallestBottomBar.height
                    val lastIndex = bottomBarPlaceables.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = bottomBarPlaceables[index]
                            val candidateHeight = candidate.height
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight
                                tallestBottomBar = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Unlike the other heights, an absent bottom bar gives null rather than 0, so the
                // offsets and padding below can tell a missing bar from a zero-height one.
                val bottomBarHeight: Int?
                if (tallestBottomBar != null) {
                    bottomBarHeight = tallestBottomBar.height
                } else {
                    bottomBarHeight = null
                }

                // With no bottom bar the offset is bottom inset plus spacing plus FAB height.
                // Docked over a bar it is bar height plus half the FAB height. Otherwise it is
                // spacing plus FAB height plus bar height. Example with 48 px spacing, a 168 px
                // FAB and a 168 px bar: docked 252, undocked 384. With no bar and a bottom inset
                // of 63: 279.
                val fabOffsetFromBottom: Int?
                if (placement != null) {
                    val offset: Int
                    if (bottomBarHeight == null) {
                        val fabHeight = placement.height
                        val spaced = scope.roundToPx_0680j_4(fabSpacing) + fabHeight
                        offset = insets.getBottom(scope) + spaced
                    } else if (isFabDocked) {
                        offset = bottomBarHeight + placement.height / 2
                    } else {
                        val aboveBottomBar = placement.height + bottomBarHeight
                        offset = scope.roundToPx_0680j_4(fabSpacing) + aboveBottomBar
                    }
                    fabOffsetFromBottom = offset
                } else {
                    fabOffsetFromBottom = null
                }
                // A shown snackbar sits above the first non-null of: the FAB offset, the bottom
                // bar height, or the bottom inset. Example: a 144 px snackbar over a FAB offset of
                // 384 gives 528; with neither FAB nor bar and an inset of 63 it gives 207.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.getBottom(scope))
                } else {
                    0
                }

                // Top padding comes from the insets only when no top bar was measured. Start and
                // end padding always come from the insets, resolved for the current layout
                // direction.
                val insetsPadding: PaddingValues = WindowInsetsKt.asPaddingValues(insets, scope)
                val topPadding: Float
                if (topBarPlaceables.isEmpty()) {
                    topPadding = insetsPadding.calculateTopPadding_D9Ej5fM()
                } else {
                    topPadding = Dp.constructor_impl(0f)
                }
                // A non-empty bottom bar list always produced a non-null height above, so the bar
                // height converted to dp is used whenever a bar exists; otherwise the bottom inset
                // is used.
                val bottomPadding = if (!bottomBarPlaceables.isEmpty() && bottomBarHeight != null) {
                    scope.toDp_u2uoSUM(bottomBarHeight)
                } else {
                    insetsPadding.calculateBottomPadding_D9Ej5fM()
                }
                // The holder is filled before the body slot is subcomposed, and the body lambda
                // below captures this same holder.
                contentPadding.setPaddingHolder(PaddingKt.PaddingValues_a9UjIt4(
                    PaddingKt.calculateStartPadding(insetsPadding, scope.layoutDirection), topPadding,
                    PaddingKt.calculateEndPadding(insetsPadding, scope.layoutDirection), bottomPadding))

                // The body height excludes the top bar. Example: layoutHeight 2000 and a 168 px
                // top bar leave 1832.
                val bodyHeight = layoutHeight - topBarHeight
                val bodyMeasurables: List<Measurable> = scope.subcompose(ScaffoldSlot.MainContent,
                    ComposableLambdaKt.composableLambdaInstance(-574531306, true,
                        ComposableContentLambda(18, content, contentPadding)) as Function2<Composer, Int, Unit>)
                val bodyPlaceables = ArrayList<Placeable>(bodyMeasurables.size)
                val bodyCount = bodyMeasurables.size
                var bodyIndex = 0
                while (bodyIndex < bodyCount) {
                    // Only the maximum height is replaced with bodyHeight; the zero minimums and
                    // the maximum width of the loose constraints are kept.
                    bodyIndex = LayoutHelpers.measureInto(bodyMeasurables[bodyIndex],
                        Constraints.`copy_Zbe2FdA$default`(looseConstraints, 0, 0, 0, bodyHeight, 7, null),
                        bodyPlaceables, bodyIndex, 1)
                }
                // Reports the full layoutWidth by layoutHeight and passes ScaffoldPlacement as the
                // placement block. It receives every placeable list, the measured heights, the FAB
                // placement and both bottom offsets.
                return MeasureScope.`layout$default`(scope, layoutWidth, layoutHeight, null,
                    ScaffoldPlacement(bodyPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables,
                        fabPlaceables, topBarHeight, layoutHeight, snackbarOffsetFromBottom, bottomBarHeight,
                        placement, fabOffsetFromBottom), 4, null)
            }
            8 -> {
                val tokens = first as ModalTokens
                val colors = second as ModalColors
                val text1 = third as String
                // buttonParams1 is read from fifth and text2 from fourth, matching the
                // constructor's crossed slots.
                val buttonParams1 = fifth as ButtonParams
                val icon = sixth as ImageVector
                val text2 = fourth as String
                val buttonParams2 = seventh as ButtonParams
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                SimpleModalKt.SimpleModal(tokens, colors, text1, buttonParams1, icon, text2, buttonParams2, flag,
                    composer, updateChangedFlags)
                return Unit
            }
            9 -> {
                val modifier = first as Modifier
                val state = second as RangeSliderState
                val startInteractionSource = third as MutableInteractionSource
                val endInteractionSource = fourth as MutableInteractionSource
                val startThumb = fifth as Function3<*, *, *, *>
                val endThumb = sixth as Function3<*, *, *, *>
                val track = seventh as Function3<*, *, *, *>
                val composer = p1 as Composer
                SliderKt.a
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                SliderKt.a(modifier, state, flag, startInteractionSource, endInteractionSource, startThumb, endThumb,
                    track, composer, updateChangedFlags)
                return Unit
            }
            10 -> {
                val modifier = first as Modifier
                val state = second as StandardInputProperties.State
                // size comes from fourth because third holds the text in this branch.
                val size = fourth as StandardInputProperties.Size
                val tokens = fifth as StandardInputTokens
                val colors = sixth as StandardInputColors
                val text = third as String
                val content = seventh as Function2<*, *, *>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                StandardInputKt.StandardInput(modifier, state, size, tokens, colors, flag, text, content, composer,
                    updateChangedFlags)
                return Unit
            }
            11 -> {
                val errorHandler = first as IErrorHandler
                val viewState = second as SubscriptionsViewState
                val listState = third as LazyListState
                val pullToRefreshState = fourth as PullToRefreshState
                val resolution = fifth as Resolution
                val successCallbacks = sixth as SubscriptionSuccessViewCallbacks
                val errorCallbacks = seventh as SubscriptionErrorViewCallbacks
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                SubscriptionsViewKt.SubscriptionsView(errorHandler, viewState, listState, pullToRefreshState,
                    resolution, flag, successCallbacks, errorCallbacks, composer, updateChangedFlags)
                return Unit
            }
            12 -> {
                val modifier = first as Modifier
                val text = third as String
                // type is in second and state in fourth, with the text between them in third.
                val type = second as TabProperties.Type
                val state = fourth as TabProperties.State
                val onClick = seventh as Function0<*>
                val colors = fifth as TabColors
                val tokens = sixth as TabTokens
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                TabKt.Tab(modifier, text, type, state, flag, onClick, colors, tokens, composer, updateChangedFlags)
                return Unit
            }
            13 -> {
                val icon = first as ImageVector
                val modifier = second as Modifier
                val type = third as one.premier.ui_mobile.molecules.tab.TabProperties.Type
                val state = fourth as one.premier.ui_mobile.molecules.tab.TabProperties.State
                val size = fifth as one.premier.ui_mobile.molecules.tab.TabProperties.Size
                val onClick = seventh as Function0<*>
                // content is read from sixth and onClick from seventh, while the call takes
                // onClick before content.
                val content = sixth as Function3<*, *, *, *>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                one.premier.ui_mobile.molecules.tab.TabKt.Tab(icon, modifier, type, state, size, flag, onClick,
                    content, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                // Reached for registrationError 14, the value set by the PasswordCreateUiState
                // constructor.
                val uiData = first as PasswordCreateUiState.Content
                val processType = second as ProcessType
                val productType = third as Config.ProductType
                val state = fourth as MutableState<*>
                val config = fifth as RemoteConfig
                val onClick = seventh as Function0<*>
                val onChange = sixth as Function1<*, *>
                val composer = p1 as Composer
                // p2 is forwarded unchanged as the last argument while intArg is passed just
                // before composer, and the call's result is returned instead of Unit.
                val changed = p2 as Int
                return PasswordCreateScreenKt.k(uiData, processType, productType, state, flag, config, onClick,
                    onChange, intArg, composer, changed)
            }
        }
    }
}
