/*
 * Packs up to seven captured values, an integer of flags and a case number into one two-argument
 * function, and invoke uses the case number to pick which composable or layout call receives them.
 * The secondary constructors take typed argument lists, move them into the slots arg0 to arg6 and
 * fix the case number, so each constructor's slot order must match the casts in the branch it
 * feeds. In most branches first is the Composer; the flags are passed through
 * RecomposeScopeImplKt.updateChangedFlags with bit 0 set, and invoke returns Unit. Case 13 instead
 * treats first and second as a SubcomposeMeasureScope and Constraints and returns a measure
 * result, and cases 18 onward pass the flags unchanged and forward second as an Int. The
 * file-level suppression lets this code name internal Compose members such as ScaffoldKt and its
 * generated contentPadding class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.FabPlacement
import androidx.compose.material3.FabPosition
import androidx.compose.material3.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import kotlinx.coroutines.channels.ReceiveChannel

import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.ProfileDownloadsScreenRootViewKt
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.player.PlayerContentKt
import one.premier.features.player.data.CuePoint
import one.premier.features.player.ui.cuepoints.CuePointTokens
import one.premier.features.search.common.presentationlayer.store.SearchState
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplateKt
import one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage
import one.premier.ui_core.ValidationState
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.molecules.input.PinCodeInputColors
import one.premier.ui_mobile.molecules.input.PinCodeInputKt
import one.premier.ui_mobile.molecules.input.PinCodeInputProperties
import one.premier.ui_mobile.molecules.input.PinCodeInputTokens
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardResolutionPreviewKt
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardColors
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardKt
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardProperties
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardTokens
import one.premier.ui_mobile.organisms.poster.BannerPosterKt
import one.premier.ui_mobile.organisms.poster.PosterProperties
import one.premier.ui_mobile.tokens.resolution.Resolution
import one.premier.ui_tv.molecules.badge.BadgeColors
import one.premier.ui_tv.molecules.badge.BadgeKt
import one.premier.ui_tv.molecules.badge.BadgeProperties
import one.premier.ui_tv.molecules.badge.BadgeTokens
import one.premier.ui_tv.molecules.buttontag.ButtonTagColors
import one.premier.ui_tv.molecules.buttontag.ButtonTagKt
import one.premier.ui_tv.molecules.buttontag.ButtonTagProperties
import one.premier.ui_tv.molecules.buttontag.ButtonTagTokens
import one.premier.ui_tv.molecules.cell.CellColors
import one.premier.ui_tv.molecules.cell.CellKt
import one.premier.ui_tv.molecules.cell.CellProperties
import one.premier.ui_tv.molecules.cell.CellTokens
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardColors
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardKt
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardTokens
import one.premier.video.presentationlayer.videos.UniversalGalleryController
import one.premier.video.presentationlayer.videos.UniversalGalleryState

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsControllerKt
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueControllerKt
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreenKt
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessUiState
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundControllerKt
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileUiState
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUiState
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt

/**
 * Shared two-argument lambda for several composables; [caseIndex] selects which target is invoked
 * with the captured arguments.
 */
class ComposeSwitchLambda2(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val changedFlags: Int,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /** Scaffold measure policy; [fabPosition] is stored in [changedFlags]. */
    constructor(
        windowInsets: WindowInsets?,
        topBar: (@Composable () -> Unit)?,
        snackbar: (@Composable () -> Unit)?,
        fab: (@Composable () -> Unit)?,
        fabPosition: Int,
        bottomBar: (@Composable () -> Unit)?,
        contentPadding: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`?,
        content: (@Composable () -> Unit)?,
    ) : this(windowInsets, topBar, snackbar, fab, bottomBar, contentPadding, content, fabPosition, 13)

    /**
     * Generic form whose first parameter is a Modifier. It stores the Modifier in arg1 and the
     * caller's arg0 in arg0. That fits branches such as 1, 4, 5, 11, 15 and 16, which read the
     * Modifier from arg1. The caller supplies caseIndex, so a wrong number sends the slots to a
     * branch whose casts do not match.
     */
    constructor(
        modifier: Modifier?,
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        changedFlags: Int,
        caseIndex: Int,
    ) : this(arg0, modifier, arg2, arg3, arg4, arg5, arg6, changedFlags, caseIndex)

    /**
     * Builds case 7. state goes to arg0 and modifier to arg1. leadingText is stored in arg4 and
     * text in arg5, so branch 7 passes text before leadingText, in this constructor's parameter
     * order.
     */
    constructor(
        modifier: Modifier?,
        state: CellProperties.State?,
        colors: CellColors?,
        tokens: CellTokens?,
        text: String?,
        leadingText: String?,
        actionIcon: ImageVector?,
        changedFlags: Int,
    ) : this(state, modifier, colors, tokens, leadingText, text, actionIcon, changedFlags, 7)

    /**
     * Builds case 10. The value string is stored in arg5 and the Modifier in arg1. Branch 10 reads
     * them back so PinCodeInputView gets value first and modifier fifth, the same order as these
     * parameters.
     */
    constructor(
        value: String?,
        state: PinCodeInputProperties.State?,
        tokens: PinCodeInputTokens?,
        colors: PinCodeInputColors?,
        modifier: Modifier?,
        validationState: ValidationState?,
        onInput: ((String) -> Unit)?,
        changedFlags: Int,
    ) : this(state, modifier, tokens, colors, validationState, value, onInput, changedFlags, 10)

    /**
     * Builds case 6. text moves to arg5 and tokens to arg6, so the other five values shift down
     * one slot. Branch 6 restores the order shown here, with text first.
     */
    constructor(
        text: String?,
        state: ButtonTagProperties.State?,
        isPressed: Boolean?,
        actionIcon: ImageVector?,
        actionOnClick: (() -> Unit)?,
        colors: ButtonTagColors?,
        tokens: ButtonTagTokens?,
        changedFlags: Int,
    ) : this(state, isPressed, actionIcon, actionOnClick, colors, text, tokens, changedFlags, 6)

    /**
     * Builds case 8. modifier and colors trade places (arg1 and arg2), and image and
     * contentDescription trade places (arg4 and arg5). Branch 8 swaps both pairs back, so
     * CollectionCardView receives them in the order listed here.
     */
    constructor(
        tokens: CollectionCardTokens?,
        colors: CollectionCardColors?,
        modifier: Modifier?,
        size: CollectionCardProperties.Size?,
        contentDescription: String?,
        image: ImageSource?,
        onClick: (() -> Unit)?,
        changedFlags: Int,
    ) : this(tokens, modifier, colors, size, image, contentDescription, onClick, changedFlags, 8)

    /**
     * Builds case 2. previewTitle is parked in arg5 and the two logos and description move up into
     * arg2 to arg4. Branch 2 passes arg5 third, so BannerSportTeamsPoster sees title, home logo,
     * away logo and description in that order.
     */
    constructor(
        state: PosterProperties.BannerSportTeams?,
        model: ImageSource?,
        previewTitle: String?,
        previewHomeTeamLogo: String?,
        previewAwayTeamLogo: String?,
        previewDescription: String?,
        onClick: (() -> Unit)?,
        changedFlags: Int,
    ) : this(
        state,
        model,
        previewHomeTeamLogo,
        previewAwayTeamLogo,
        previewDescription,
        previewTitle,
        onClick,
        changedFlags,
        2,
    )

    /**
     * Builds case 3 with the same pattern: previewTitle goes to arg5 and price and subtitle move
     * up to arg3 and arg4. Branch 3 passes arg5 before arg3 and arg4 to restore title, price,
     * subtitle.
     */
    constructor(
        previewResolution: Resolution?,
        state: BenefitCardProperties.State?,
        model: ImageSource?,
        previewTitle: String?,
        previewPrice: String?,
        previewSubtitle: String?,
        previewLogo: ImageSource?,
        changedFlags: Int,
    ) : this(previewResolution, state, model, previewPrice, previewSubtitle, previewTitle, previewLogo, changedFlags, 3)

    /**
     * Generic auth form. text always lands in arg5 and payload, extra, resourceMapper and action
     * in arg1 to arg4. That matches branches 19 and 21, which both pass arg5 as their second
     * argument. caseIndex comes from the caller.
     */
    constructor(
        model: RuntimeViewModel<*, *, *>?,
        text: String?,
        payload: Any?,
        extra: Any?,
        resourceMapper: ResourceMapper?,
        action: Function<*>?,
        secondAction: Function<*>?,
        changedFlags: Int,
        caseIndex: Int,
    ) : this(model, payload, extra, resourceMapper, action, text, secondAction, changedFlags, caseIndex)

    /**
     * Builds case 18. onResult is stored in arg4 and text in arg5. Branch 18 passes arg5 before
     * arg4, which gives this parameter order back.
     */
    constructor(
        model: RuntimeViewModel<*, *, *>?,
        config: Config?,
        resourceMapper: ResourceMapper?,
        processType: ProcessType?,
        text: String?,
        onResult: Function1<*, *>?,
        onClose: Function0<*>?,
        changedFlags: Int,
    ) : this(model, config, resourceMapper, processType, onResult, text, onClose, changedFlags, 18)

    /**
     * Dispatches on caseIndex. For every branch except 13, first must be a Composer. Branches 0 to
     * 17, apart from 13, ignore second, while 13 needs Constraints and 18 onward need an Int
     * there. Each slot is cast to the type its branch expects, so a slot of the wrong type throws
     * ClassCastException. A null passes only where the cast target is nullable; casts to non-null
     * types such as Composer or ComposableLambdaImpl throw on null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 uses the TV badge: size comes from arg0 and modifier from arg1. The flags
                // get bit 0 ORed in before updateChangedFlags; for example, changedFlags 6 becomes
                // 7 and then goes through updateChangedFlags.
                BadgeKt.BadgeView(
                    arg0 as BadgeProperties.Size?,
                    arg1 as Modifier?,
                    arg2 as BadgeProperties.Color?,
                    arg3 as BadgeColors?,
                    arg4 as BadgeTokens?,
                    arg5 as String?,
                    arg6 as BadgeIcon?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                // The composable's own result is dropped and this branch, like the other Composer
                // branches up to 17, yields Unit as invoke's result.
                Unit
            }
            1 -> {
                // Case 1 uses the mobile badge, written with full package names because the
                // imported BadgeKt and BadgeProperties are the TV ones. Unlike case 0, the
                // Modifier (arg1) is the first argument here.
                one.premier.ui_mobile.atoms.badge.BadgeKt.BadgeView(
                    arg1 as Modifier?,
                    arg0 as one.premier.ui_mobile.atoms.badge.BadgeProperties.Size?,
                    arg2 as one.premier.ui_mobile.atoms.badge.BadgeProperties.Color?,
                    arg3 as one.premier.ui_mobile.atoms.badge.BadgeColors?,
                    arg4 as one.premier.ui_mobile.atoms.badge.BadgeTokens?,
                    arg5 as String?,
                    arg6 as BadgeIcon?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            2 -> {
                // Case 2: arg5, the title, is passed third, ahead of arg2 to arg4.
                BannerPosterKt.BannerSportTeamsPoster(
                    arg0 as PosterProperties.BannerSportTeams?,
                    arg1 as ImageSource?,
                    arg5 as String?,
                    arg2 as String?,
                    arg3 as String?,
                    arg4 as String?,
                    arg6 as Function0<*>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            3 -> {
                // Case 3: arg5, the title, is passed fourth, ahead of the price (arg3) and
                // subtitle (arg4).
                BenefitCardResolutionPreviewKt.BenefitCardResolutionPreview(
                    arg0 as Resolution?,
                    arg1 as BenefitCardProperties.State?,
                    arg2 as ImageSource?,
                    arg5 as String?,
                    arg3 as String?,
                    arg4 as String?,
                    arg6 as ImageSource?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            4 -> {
                // Case 4 draws an icon key: arg5 must be an ImageVector, and arg6 is a
                // one-argument callback.
                ButtonKeyboardKt.ButtonKeyboardIcon(
                    arg1 as Modifier?,
                    arg0 as KeyboardProperties.State?,
                    arg2 as ButtonKeyboardTokens?,
                    arg3 as ButtonKeyboardColors?,
                    arg4 as Shape?,
                    arg5 as ImageVector?,
                    arg6 as Function1<*, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            5 -> {
                // Case 5 uses the same slot layout as case 4, but arg5 is the key's String label
                // instead of an icon.
                ButtonKeyboardKt.ButtonKeyboardText(
                    arg1 as Modifier?,
                    arg0 as KeyboardProperties.State?,
                    arg2 as ButtonKeyboardTokens?,
                    arg3 as ButtonKeyboardColors?,
                    arg4 as Shape?,
                    arg5 as String?,
                    arg6 as Function1<*, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            6 -> {
                // Case 6: text is taken from arg5 and put first; arg6 holds the tokens.
                ButtonTagKt.ButtonTagView(
                    arg5 as String?,
                    arg0 as ButtonTagProperties.State?,
                    arg1 as Boolean?,
                    arg2 as ImageVector?,
                    arg3 as Function0<*>?,
                    arg4 as ButtonTagColors?,
                    arg6 as ButtonTagTokens?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            7 -> {
                // Case 7: arg5 (text) is passed before arg4 (leadingText), undoing the swap made
                // by the Cell constructor.
                CellKt.CellView(
                    arg1 as Modifier?,
                    arg0 as CellProperties.State?,
                    arg2 as CellColors?,
                    arg3 as CellTokens?,
                    arg5 as String?,
                    arg4 as String?,
                    arg6 as ImageVector?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            8 -> {
                // Case 8 undoes two swaps: colors (arg2) before modifier (arg1), and
                // contentDescription (arg5) before image (arg4).
                CollectionCardKt.CollectionCardView(
                    arg0 as CollectionCardTokens?,
                    arg2 as CollectionCardColors?,
                    arg1 as Modifier?,
                    arg3 as CollectionCardProperties.Size?,
                    arg5 as String?,
                    arg4 as ImageSource?,
                    arg6 as Function0<*>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // Case 9 forwards all six remaining slots uncast to the ComposableLambdaImpl held in
            // arg0. Here bit 0 is ORed in after updateChangedFlags, not before as in the other
            // branches; with changedFlags 0 this passes updateChangedFlags(0) or 1, while case 0
            // would pass updateChangedFlags(1).
            9 -> {
                (arg0 as ComposableLambdaImpl).invoke(
                    arg1,
                    arg2,
                    arg3,
                    arg4,
                    arg5,
                    arg6,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags) or 1,
                )
                Unit
            }
            10 -> {
                // Case 10: value (arg5) goes first and modifier (arg1) goes fifth, after tokens
                // and colors.
                PinCodeInputKt.PinCodeInputView(
                    arg5 as String?,
                    arg0 as PinCodeInputProperties.State?,
                    arg2 as PinCodeInputTokens?,
                    arg3 as PinCodeInputColors?,
                    arg1 as Modifier?,
                    arg4 as ValidationState?,
                    arg6 as Function1<*, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            11 -> {
                // Case 11 passes the CuePoint from arg2 and four no-argument callbacks from arg3
                // to arg6, in slot order.
                PlayerContentKt.CuePointView(
                    arg1 as Modifier?,
                    arg0 as CuePointTokens?,
                    arg2 as CuePoint?,
                    arg3 as Function0<*>?,
                    arg4 as Function0<*>?,
                    arg5 as Function0<*>?,
                    arg6 as Function0<*>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            12 -> {
                // Case 12 hands three State holders (arg0 to arg2) to the downloads screen,
                // together with its controller, callbacks, onboarding listener and snackbar host.
                ProfileDownloadsScreenRootViewKt.ProfileDownloadsScreenRootView(
                    arg0 as State<*>?,
                    arg1 as State<*>?,
                    arg2 as State<*>?,
                    arg3 as ShowcasesController?,
                    arg4 as ProfileDownloadsScreenCallbacks?,
                    arg5 as IOnboardingListener?,
                    arg6 as SnackbarHostState?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // Built by the Scaffold constructor. This branch returns the MeasureResult from
            // scope.layout rather than Unit.
            13 -> {
                // Scaffold measure policy: measures each slot and places them via ScaffoldLayoutBlock
                val windowInsets = arg0 as WindowInsets
                // All of these casts are to non-null types, so every slot, including each
                // composable slot, must be present when measuring runs.
                val topBar = arg1 as @Composable () -> Unit
                val snackbar = arg2 as @Composable () -> Unit
                val fab = arg3 as @Composable () -> Unit
                val bottomBar = arg4 as @Composable () -> Unit
                val contentPadding = arg5 as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val content = arg6 as @Composable () -> Unit
                val scope = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                // The Scaffold constructor stored the FAB position's Int in changedFlags, so here
                // it is rebuilt as a FabPosition, not used as flags.
                val fabPosition = FabPosition(changedFlags)
                // The FAB spacing is read from ScaffoldKt.a as a Dp and converted with roundToPx
                // at each use, so it follows the density of the scope.
                val fabSpacing = Dp(ScaffoldKt.a)
                // The Scaffold always reports the maximum width and height of the incoming
                // constraints as its own size.
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // isBottomBarEmpty stays true until the bottom bar has been measured with a
                // non-zero size.
                var isBottomBarEmpty = true
                // Zeroing the minimums lets each slot be smaller than the Scaffold while keeping
                // the same maximums.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // Insets are read in pixels, and left and right are resolved for the current
                // layout direction.
                val leftInset = windowInsets.getLeft(scope, scope.layoutDirection)
                val rightInset = windowInsets.getRight(scope, scope.layoutDirection)
                val bottomInset = windowInsets.getBottom(scope)
                // Only the first measurable of each slot is measured, and first() throws if a slot
                // emits no layout node.
                val topBarPlaceable = scope.subcompose(ScaffoldSlot.TopBar, topBar).first().measure(looseConstraints)
                val snackbarMeasurable = scope.subcompose(ScaffoldSlot.Snackbar, snackbar).first()
                // Both offsets are negative, so offset shrinks the maximums. With insets of 0
                // left, 48 right and 24 bottom on a 1080-wide layout, the snackbar and FAB get at
                // most 1032 px of width and 24 px less height.
                val horizontalOffset = -leftInset - rightInset
                val verticalOffset = -bottomInset
                val snackbarPlaceable =
                    snackbarMeasurable.measure(looseConstraints.offset(horizontalOffset, verticalOffset))
                // The FAB is measured under the same inset-reduced constraints as the snackbar.
                val fabPlaceable = scope.subcompose(ScaffoldSlot.Fab, fab).first()
                    .measure(looseConstraints.offset(horizontalOffset, verticalOffset))
                // A FAB measured at 0 by 0 counts as absent: fabPlacement becomes null, and later
                // no FAB offset is computed.
                val fabPlacement = if (fabPlaceable.width == 0 && fabPlaceable.height == 0) {
                    null
                } else {
                    val fabWidth = fabPlaceable.width
                    val fabHeight = fabPlaceable.height
                    // Start sits at the leading edge, so in RTL it moves to the right edge. End
                    // and EndOverlay sit at the trailing edge, and any other position is centred.
                    // With layoutWidth 1080, fabWidth 168, no insets and a spacing of 48 px, End
                    // in LTR gives 1080 - 48 - 168 = 864, and the centre gives (1080 - 168) / 2 =
                    // 456.
                    val fabLeft = if (fabPosition == FabPosition.Start) {
                        if (scope.layoutDirection == LayoutDirection.Ltr) {
                            with(scope) { fabSpacing.roundToPx() } + leftInset
                        } else {
                            layoutWidth - with(scope) { fabSpacing.roundToPx() } - fabWidth - rightInset
                        }
                    } else if (fabPosition != FabPosition.End && fabPosition != FabPosition.EndOverlay) {
                        (layoutWidth - fabWidth + leftInset - rightInset) / 2
                    } else if (scope.layoutDirection != LayoutDirection.Ltr) {
                        // End or EndOverlay in RTL mirrors to the left edge, offset by the spacing
                        // plus the left inset.
                        with(scope) { fabSpacing.roundToPx() } + leftInset
                    } else {
                        layoutWidth - with(scope) { fabSpacing.roundToPx() } - fabWidth - rightInset
                    }
                    // Records the horizontal position and size, so the FAB's place is known before
                    // the bottom bar is measured.
                    FabPlacement(fabLeft, fabWidth, fabHeight)
                }
                // The bottom bar gets the full loose constraints, not the inset-reduced ones used
                // for the snackbar and FAB.
                val bottomBarPlaceable =
                    scope.subcompose(ScaffoldSlot.BottomBar, bottomBar).first().measure(looseConstraints)
                var snackbarOffsetFromBottom = 0
                // A bottom bar counts as present if either dimension is non-zero.
                if (bottomBarPlaceable.width != 0 || bottomBarPlaceable.height != 0) {
                    isBottomBarEmpty = false
                }
                // The FAB sits above a present bottom bar unless the position is EndOverlay, which
                // ignores the bar and sits above the bottom inset. With a bar 200 px tall, a FAB
                // 168 px tall and 48 px of spacing, that is 416. Without a bar and with a 24 px
                // inset, it is 168 + 48 + 24 = 240.
                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    if (!isBottomBarEmpty && fabPosition != FabPosition.EndOverlay) {
                        bottomBarPlaceable.height + fabPlacement.height + with(scope) { fabSpacing.roundToPx() }
                    } else {
                        fabPlacement.height + with(scope) { fabSpacing.roundToPx() } + windowInsets.getBottom(scope)
                    }
                } else {
                    null
                }
                val snackbarHeight = snackbarPlaceable.height
                // A snackbar with zero height leaves its offset at 0.
                if (snackbarHeight != 0) {
                    val bottomBarHeight: Int? = if (isBottomBarEmpty) null else bottomBarPlaceable.height
                    // The snackbar stacks on the nearest thing below it: the FAB if there is one,
                    // else the bottom bar, else the bottom inset. A 144 px snackbar over a FAB
                    // offset of 416 gets an offset of 560.
                    val baseOffset = fabOffsetFromBottom ?: (bottomBarHeight ?: windowInsets.getBottom(scope))
                    snackbarOffsetFromBottom = baseOffset + snackbarHeight
                }
                // The insets are converted once to padding, which supplies the start and end
                // padding and the fallbacks for the top and bottom.
                val insetsPadding = windowInsets.asPaddingValues(scope)
                // A present top bar replaces the top inset with its own height in Dp, and the
                // inset is not added on top.
                val topPadding = if (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) {
                    insetsPadding.calculateTopPadding()
                } else {
                    with(scope) { topBarPlaceable.height.toDp() }
                }
                // In the same way, a present bottom bar's height replaces the bottom inset.
                val bottomPadding = if (isBottomBarEmpty) {
                    insetsPadding.calculateBottomPadding()
                } else {
                    with(scope) { bottomBarPlaceable.height.toDp() }
                }
                // This must run before the content slot is subcomposed below, so anything that
                // reads this holder while the content composes sees this pass's padding.
                contentPadding.setPaddingHolder(
                    PaddingValues(
                        insetsPadding.calculateStartPadding(scope.layoutDirection),
                        topPadding,
                        insetsPadding.calculateEndPadding(scope.layoutDirection),
                        bottomPadding,
                    )
                )
                // The content is measured against the whole loose area, not shrunk by the bars.
                // The space the bars take reaches the content only through the padding set above.
                val contentPlaceable =
                    scope.subcompose(ScaffoldSlot.MainContent, content).first().measure(looseConstraints)
                // The Scaffold takes its full maximum size. Every measured placeable and offset is
                // handed to ScaffoldLayoutBlock, which runs when the layout is placed.
                scope.layout(
                    layoutWidth,
                    layoutHeight,
                    placementBlock = ScaffoldLayoutBlock(
                        contentPlaceable,
                        topBarPlaceable,
                        snackbarPlaceable,
                        layoutWidth,
                        windowInsets,
                        scope,
                        layoutHeight,
                        snackbarOffsetFromBottom,
                        bottomBarPlaceable,
                        fabPlacement,
                        fabPlaceable,
                        fabOffsetFromBottom,
                    ),
                )
            }
            14 -> {
                // Case 14 forwards the search state, error handler, listener, controller, a
                // callback, the grid state and a two-argument lambda, in slot order.
                SearchTemplateKt.SearchTemplateContent(
                    arg0 as SearchState?,
                    arg1 as IErrorHandler?,
                    arg2 as SearchListener?,
                    arg3 as ShowcasesController?,
                    arg4 as Function0<*>?,
                    arg5 as LazyGridState?,
                    arg6 as Function2<*, *, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // Case 15 calls impl on the ModuleScreen held in arg0. arg4 must be a
            // ComposableLambda, while the other content slots are plain two-argument functions.
            15 -> {
                (arg0 as ModuleScreen).impl(
                    arg1 as Modifier?,
                    arg2 as Function2<*, *, *>?,
                    arg3 as Function2<*, *, *>?,
                    arg4 as ComposableLambda?,
                    arg5 as Function2<*, *, *>?,
                    arg6 as Function2<*, *, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // Case 16 calls ComposeContent on the TwoLineListItem in arg0, passing a Modifier and
            // five two-argument content lambdas.
            16 -> {
                (arg0 as TwoLineListItem).ComposeContent(
                    arg1 as Modifier?,
                    arg2 as Function2<*, *, *>?,
                    arg3 as Function2<*, *, *>?,
                    arg4 as Function2<*, *, *>?,
                    arg5 as Function2<*, *, *>?,
                    arg6 as Function2<*, *, *>?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // Case 17 calls UniversalGallerySuccess with arg0 as the receiver and the other six
            // slots as its arguments.
            17 -> {
                (arg0 as UniversalGalleryPage).UniversalGallerySuccess(
                    arg1 as ShowcasesController?,
                    arg2 as UniversalGalleryController?,
                    arg3 as UniversalGalleryState?,
                    arg4 as ShowcasesClickListener?,
                    arg5 as Function0<*>?,
                    arg6 as ISnackbarBus?,
                    first as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                )
                Unit
            }
            // From here on, changedFlags is passed unchanged, without bit 0 or updateChangedFlags.
            // second is cast to Int and follows the Composer, and the callee's result becomes
            // invoke's result. Here text (arg5) comes before onResult (arg4).
            18 -> AcceptTermsControllerKt.b(
                arg0 as RuntimeViewModel<*, *, *>?,
                arg1 as Config?,
                arg2 as ResourceMapper?,
                arg3 as ProcessType?,
                arg5 as String?,
                arg4 as Function1<*, *>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 19: text from arg5 goes second, followed by a List and a String from arg1 and
            // arg2.
            19 -> AuxTokenIssueControllerKt.a(
                arg0 as RuntimeViewModel<*, *, *>?,
                arg5 as String?,
                arg1 as List<*>?,
                arg2 as String?,
                arg3 as ResourceMapper?,
                arg4 as Function1<*, *>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 20 passes a UI state, a ReceiveChannel and five no-argument callbacks, in slot
            // order.
            20 -> AuthFinishingSuccessScreenKt.a(
                arg0 as AuthFinishingSuccessUiState?,
                arg1 as ReceiveChannel<*>?,
                arg2 as Function0<*>?,
                arg3 as Function0<*>?,
                arg4 as Function0<*>?,
                arg5 as Function0<*>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 21: text from arg5 goes second. arg4 must be a no-argument callback and arg6 a
            // one-argument one.
            21 -> OauthNotFoundControllerKt.c(
                arg0 as RuntimeViewModel<*, *, *>?,
                arg5 as String?,
                arg1 as ErrorOauthAccountNotConnected?,
                arg2 as RemoteConfig?,
                arg3 as ResourceMapper?,
                arg4 as Function0<*>?,
                arg6 as Function1<*, *>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 22 passes its slots in order: the view model, both configs, ResultData, the
            // ResourceMapper, a one-argument callback and a no-argument callback.
            22 -> PassportProfileControllerKt.B(
                arg0 as RuntimeViewModel<*, *, *>?,
                arg1 as Config?,
                arg2 as RemoteConfig?,
                arg3 as ResultData?,
                arg4 as ResourceMapper?,
                arg5 as Function1<*, *>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 23 needs the Content state of PassportProfileUiState in arg0 and a two-argument
            // function in arg6.
            23 -> PassportProfileScreenKt.i(
                arg0 as PassportProfileUiState.Content?,
                arg1 as List<*>?,
                arg2 as Function0<*>?,
                arg3 as Function0<*>?,
                arg4 as Function0<*>?,
                arg5 as Function0<*>?,
                arg6 as Function2<*, *, *>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 24 passes a UI state, a ReceiveChannel, a QrAuthConfig and four no-argument
            // callbacks.
            24 -> QrAuthInfoScreenKt.d(
                arg0 as QrAuthInfoUiState?,
                arg1 as ReceiveChannel<*>?,
                arg2 as QrAuthConfig?,
                arg3 as Function0<*>?,
                arg4 as Function0<*>?,
                arg5 as Function0<*>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Cases 25 and the final branch use the two_fa Config and ResourceMapper, written with
            // full package names because the imported names of those types belong to the auth
            // package.
            25 -> EmailConfirmControllerKt.d(
                arg0 as ru.evtatia.sdk.two_fa.Config?,
                arg1 as EmailConfirmInteractor?,
                arg2 as ru.evtatia.sdk.two_fa.utils.ResourceMapper?,
                arg3 as EmailConfirmAnalyticsLogger?,
                arg4 as Function1<*, *>?,
                arg5 as Function0<*>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            // Case 26 sits between cases 25 and the final branch, which takes any caseIndex not
            // matched above, including negatives and values from 27 up. Its arg2 callback takes
            // one argument and the four after it take none.
            26 -> EmailConfirmScreenKt.a(
                arg0 as EmailConfirmUiState?,
                arg1 as ReceiveChannel<*>?,
                arg2 as Function1<*, *>?,
                arg3 as Function0<*>?,
                arg4 as Function0<*>?,
                arg5 as Function0<*>?,
                arg6 as Function0<*>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
            else -> SmsConfirmControllerKt.b(
                arg0 as ru.evtatia.sdk.two_fa.Config?,
                arg1 as SmsConfirmInteractor?,
                arg2 as ru.evtatia.sdk.two_fa.utils.ResourceMapper?,
                arg3 as SmsConfirmAnalyticsLogger?,
                arg4 as Function0<*>?,
                arg5 as Function0<*>?,
                arg6 as Function1<*, *>?,
                changedFlags,
                first as Composer,
                second as Int,
            )
        }
    }
}
