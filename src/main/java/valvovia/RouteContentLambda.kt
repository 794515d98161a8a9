/*
 * Holds twelve composable content bodies in one Function4 class and picks one by the integer kind,
 * using the two captured values first and second. A Compose host calls invoke with a receiver, an
 * argument, the current Composer and an integer of change flags. Each branch casts the captured
 * values and arguments to the types it needs, may open a trace section, builds or reuses
 * remembered callbacks, and then renders a page, dialog, row or provider. Most branches serve
 * navigation destinations that receive an AnimatedContentScope and a NavBackStackEntry, kinds 1
 * and 4 render list content that may be skipped, and kind 2 supplies scene locals. Remembered
 * slots are matched by call order, so each branch must make the same composer calls in the same
 * order on every composition.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation3.scene.LocalEntriesToExcludeFromCurrentScene
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.dialogs.DriveWarningDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdatePage
import kotlin.reflect.KFunction
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.player.PlayerLayout
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.settings.PlayerSettingItem
import one.premier.features.player.settings.SettingsListItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalOnboardingListener
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.compose.pages.ShortsPage
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileEditKidsPage
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileEditPage
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.PaymentScreenWithHandle
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.shorts.ShortsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose
import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.rememberBenefitImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.benefitcard.BenefitCard
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Composable content blocks of several screens, selected by [kind].
 * Takes the lambda receiver, its argument, the [Composer] and the changed flags.
 */
class RouteContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that stores the controller as first and the fragment as second. This
     * fits the branches that cast first to NavHostController and then cast second to their own
     * screen class. Branches that read first as something else cannot be built through it: kinds
     * 1, 2, 4, 7 and the fallback.
     */
    constructor(fragment: Fragment, controller: NavHostController, kind: Int) :
            this(kind, controller, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each kind reads first and second as different types, so pairing a kind with the wrong
        // captured values ends in a ClassCastException at the first cast of that branch. Every
        // kind outside 0 to 10 falls through to the user-rating branch.
        when (kind) {
            0 -> {
                val controller = first as NavHostController
                val compose = second as AppUpdateFragmentCompose
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                // In the navigation branches, p1 is the AnimatedContentScope and p2 is the
                // back-stack entry. The trace section opens only when
                // ComposableChecks.checkArgsAndTracing returns true; it receives both values
                // together with their parameter names. The scope and entry are not used further in
                // this branch.
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        650348105, changed, -1,
                        "gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (AppUpdateFragmentCompose.kt:23)",
                    )
                }
                // The controller is read from the fragment's view model on every composition and
                // handed, with the update parameters, to a new AppUpdatePage whose Create draws
                // the screen. The page object is not remembered, so it is rebuilt whenever this
                // block recomposes.
                val appUpdateController = compose.appUpdateVM.appUpdateController
                val updateParams = compose.updateParams
                AppUpdatePage(controller, appUpdateController, updateParams).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Renders a row of benefit cards for a loaded state. first is the state and second is
            // the click handler shared by every card. p2 is the horizontal ScrollState, and p1 is
            // unused.
            1 -> {
                val target = first as States<*>
                val onClick = second as Function1<Any?, Unit>
                val horizontalScroll = p2 as ScrollState
                val composer = p3 as Composer
                var changed = p4 as Int
                // When both bits of 0x30 in changed are clear, the caller left the scroll state's
                // change status open, so the composer compares it with the last composition: 32 is
                // added when it differs and 16 when it is equal. Example: changed = 0 with a new
                // ScrollState gives changed = 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(horizontalScroll)) 32 else 16
                }
                // The body must run unless changed masked with 0x91 equals exactly 144. Example:
                // 144 masks to 144, so shouldExecute may let the composer skip, and the else
                // branch calls skipToGroupEnd. By contrast, 32 masks to 0 and forces the body to
                // run.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -247737500, changed, -1,
                            "one.premier.ui.subscriptions.handheld.impl.ui.view.content.BenefitsTablet.<anonymous>.<anonymous> (Benefits.kt:74)",
                        )
                    }
                    // first must hold a Success at this point; any other States value throws at
                    // this cast.
                    val success = target as Success<*>
                    val result = success.result
                    // This is true only when the scroll state was reported as changed (value 32 in
                    // those bits). In that case a new effect block is built below even though a
                    // remembered one exists.
                    val scrollChanged = (changed and 0x70) == 32
                    // The LaunchedBlock of kind 22 captures the scroll state and is reused from
                    // this slot until that state changes or the slot is still empty on first
                    // composition. It is then passed to LaunchedMainEffect together with the
                    // result.
                    var effect = composer.rememberedValue()
                    if (scrollChanged || effect === Composer.Empty) {
                        effect = LaunchedBlock(22, horizontalScroll, null)
                        composer.updateRememberedValue(effect)
                    }
                    LaunchedMainEffect(result, effect as Function2<Any?, Any?, Any?>, composer, 0)
                    // An empty result list draws no cards and no spacers, while the effect above
                    // is still set up. Each card gets the logo, title, description and more-info
                    // text, an image chosen by rememberBenefitImage for the current theme
                    // resolution, and the shared onClick.
                    val benefits = success.result as List<*>
                    val size = benefits.size
                    for (index in 0 until size) {
                        val ui = benefits[index] as BenefitUi
                        BenefitCard(
                            null, null, ImageSource.from(ui.logo),
                            ui.title, ui.description, ui.moreInfo,
                            rememberBenefitImage(
                                ui,
                                PremierTheme.getResolution(composer, PremierTheme.`$stable`), composer, 0,
                            ),
                            onClick, composer, 0, 3,
                        )
                        // A 12 dp spacer follows every card except the last, so n cards get n - 1
                        // gaps. For example, three benefits get spacers after indices 0 and 1
                        // only. The two branches open replace groups with different keys, so the
                        // composer keeps the spacer and no-spacer shapes apart when an item's
                        // position changes.
                        if (index != (success.result as List<*>).lastIndex) {
                            composer.startReplaceGroup(507169505)
                            Spacer(Modifier.width(12.dp), composer, 6)
                        } else {
                            composer.startReplaceGroup(503423062)
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Body of a scene in an animated display. first is the Transition, and second maps a
            // pair of scene class and scene key to the value provided as
            // LocalEntriesToExcludeFromCurrentScene. p1 is the scope and p2 is the scene.
            2 -> {
                val queue = first as Transition<*>
                val scenes = second as Map<*, *>
                val scope = p1 as AnimatedContentScope
                val scene = p2 as Scene<*>
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1167420988, changed, -1,
                        "androidx.navigation3.ui.NavDisplay.<anonymous> (NavDisplay.kt:557)",
                    )
                }
                // The scene's lifecycle stays STARTED while the transition is moving and reaches
                // RESUMED only once currentState equals targetState. Example: while switching from
                // scene A to scene B, current A and target B differ, so the content sees STARTED
                // until the animation settles.
                val phase = if (queue.currentState == queue.targetState) {
                    Lifecycle.State.RESUMED
                } else {
                    Lifecycle.State.STARTED
                }
                // rememberLifecycleOwner supplies an owner driven at this phase. It is provided as
                // LocalLifecycleOwner next to the animated scope and the exclusion value. The
                // scene's content lambda, SceneLambdas of kind 15, then composes inside these
                // locals.
                val owner = rememberLifecycleOwner(phase, null, composer, 0, 2)
                // The lookup key combines scene::class with scene.key, so two scenes with the same
                // key but different classes read separate map entries.
                val providers = arrayOf(
                    LocalLifecycleOwner.provides(owner),
                    LocalNavAnimatedContentScope.provides(scope),
                    LocalEntriesToExcludeFromCurrentScene.provides(
                        MapLookups.getValue(scenes, scene::class to scene.key),
                    ),
                )
                CompositionLocalProvider(
                    providers,
                    rememberComposableLambda(-1734941436, true, SceneLambdas(scene, 15), composer, 54)
                            as Function2<Composer, Int, Unit>,
                    composer,
                    ProvidedValue.`$stable` or 0x30,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Payment destination. The billing error stored in the entry arguments under
            // "billingError" is read as a BillingErrorType; when the entry has no arguments
            // bundle, payload stays null. Payload, dialog and controller are captured in
            // PaymentRouteLambdas of kind 27, which is remembered as a composable lambda and shown
            // inside PaymentScreenWithHandle.
            3 -> {
                val dialog = second as PaymentComposeDialog
                val controller = first as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "navBackEntry")) {
                    traceEventStart(
                        9390323, changed, -1,
                        "one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog.onCreateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentComposeDialog.kt:324)",
                    )
                }
                val arguments = entry.arguments
                val payload = if (arguments != null) {
                    BundleCompat.getSerializable(arguments, "billingError", BillingErrorType::class.java)
                } else {
                    null
                }
                PaymentScreenWithHandle(
                    rememberComposableLambda(
                        918559166, true,
                        PaymentRouteLambdas(payload, dialog, controller, 27), composer, 54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Renders one row of a settings list. first is a function that returns the item list
            // and second is the events listener. p2 is the row index, and p1 is unused.
            4 -> {
                val icons = first as Function0<*>
                val listener = second as MobilePlayerSettingsUiEventsListener
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // This follows the same skip scheme as kind 1, with the row index as the tested
                // argument: a changed index adds 32 and an equal one adds 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -799544428, changed, -1,
                            "one.premier.features.player.settings.ItemsScreen.<anonymous>.<anonymous>.<anonymous> (PlayerSettingsDialogOrganism.kt:298)",
                        )
                    }
                    // The list is fetched by calling first on every execution and is indexed
                    // directly, so index must lie within its bounds or the lookup throws.
                    val item = (icons() as ImmutableList<*>)[index] as PlayerSettingItem
                    // The click handler, SettingsClickLambdas of kind 4 over the listener, is
                    // rebuilt only when a different listener instance arrives. While the listener
                    // is unchanged, the row keeps the same handler object across recompositions.
                    val changedInstance = composer.changedInstance(listener)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = SettingsClickLambdas(listener, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    SettingsListItem(item, onClick as Function1<Any?, Unit>, composer, PlayerSettingItem.`$stable`)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val controller = first as NavHostController
                val compose = second as ProfileEditFragmentCompose
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        1385030330, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (ProfileEditFragmentCompose.kt:45)",
                    )
                }
                // The edited profile, both controllers from the view model and the callback are
                // read from the fragment on each composition and passed straight into a new
                // ProfileEditPage.
                val editedProfile = compose.editedProfile
                val profileEditController = compose.viewModel.profileEditController
                val pinCodeEditController = compose.viewModel.pinCodeEditController
                val callback = compose.callback
                ProfileEditPage(controller, editedProfile, profileEditController, pinCodeEditController, callback)
                    .Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> {
                val controller = first as NavHostController
                val compose = second as ProfileEditKidsFragmentCompose
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        -1020120742, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (ProfileEditKidsFragmentCompose.kt:40)",
                    )
                }
                val editedProfile = compose.editedProfile
                val errorHandler = compose.errorHandler
                // The age-warning callback, FragmentActionLambdas of kind 25, holds the fragment
                // and is recreated only when a different fragment instance arrives. It is handed
                // to the page together with the profile, the error handler and the kids
                // controller.
                val changedInstance = composer.changedInstance(compose)
                var ageWarningShown = composer.rememberedValue()
                if (changedInstance || ageWarningShown === Composer.Empty) {
                    ageWarningShown = FragmentActionLambdas(compose, 25)
                    composer.updateRememberedValue(ageWarningShown)
                }
                val profileEditKidsController = compose.viewModel.profileEditKidsController
                ProfileEditKidsPage(
                    controller,
                    editedProfile,
                    errorHandler,
                    ageWarningShown as Function0<Unit>,
                    profileEditKidsController,
                ).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Player destination. first is the player fragment, and second is the visibility
            // State, which is passed unchanged to PlayerLayout.
            7 -> {
                val compose = first as RenritecPlayerFragment
                val isControlPlayerVisible = second as State<*>
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        237554885, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:209)",
                    )
                }
                // Five remembered callbacks follow, each keyed on the same fragment instance
                // through its own changedInstance check. Slots are matched by call order, so
                // adding, removing, reordering or conditionally skipping one would pair later
                // reads with the wrong stored values.
                val pipChanged = composer.changedInstance(compose)
                var pipRef = composer.rememberedValue()
                if (pipChanged || pipRef === Composer.Empty) {
                    pipRef = PlayerFragmentFunctionRefs(compose, 19)
                    composer.updateRememberedValue(pipRef)
                }
                // The PIP reference is held as a KFunction and later cast to Function0. The motion
                // and button references are cast to Function1 when handed to PlayerLayout. These
                // casts succeed only if the created reference objects implement those function
                // types.
                val onPIPClickListener = pipRef as KFunction<*>
                val motionChanged = composer.changedInstance(compose)
                var motionRef = composer.rememberedValue()
                if (motionChanged || motionRef === Composer.Empty) {
                    motionRef = PlayerFragmentEventRefs(compose, 25)
                    composer.updateRememberedValue(motionRef)
                }
                val onAnyMotionEvent = motionRef as KFunction<*>
                val buttonChanged = composer.changedInstance(compose)
                var buttonRef = composer.rememberedValue()
                if (buttonChanged || buttonRef === Composer.Empty) {
                    buttonRef = PlayerFragmentEventRefs(compose, 26)
                    composer.updateRememberedValue(buttonRef)
                }
                val onButtonStateChange = buttonRef as KFunction<*>
                val listener = compose.playerUiEventsListener
                val surfaceViewProvider = compose.viewModel.surfaceViewProvider
                val retryChanged = composer.changedInstance(compose)
                var retry = composer.rememberedValue()
                if (retryChanged || retry === Composer.Empty) {
                    retry = PlayerFragmentActions(compose, 4)
                    composer.updateRememberedValue(retry)
                }
                val onRetryClickListener = retry as Function0<Unit>
                val onPIPClick = onPIPClickListener as Function0<Unit>
                val collapseChanged = composer.changedInstance(compose)
                var onCollapseControllerClickListener = composer.rememberedValue()
                if (collapseChanged || onCollapseControllerClickListener === Composer.Empty) {
                    onCollapseControllerClickListener = PlayerFragmentActions(compose, 5)
                    composer.updateRememberedValue(onCollapseControllerClickListener)
                }
                // Besides the callbacks, PlayerLayout receives the fragment's UI events listener
                // and the view model's surface provider. It also gets three remembered composable
                // slots built from the fragment: PlayerFragmentContent of kinds 1 and 2, and
                // PlayerFragmentOverlays of kind 19.
                PlayerLayout(
                    isControlPlayerVisible,
                    onRetryClickListener,
                    surfaceViewProvider,
                    onPIPClick,
                    onCollapseControllerClickListener as Function0<Unit>,
                    onAnyMotionEvent as Function1<Any?, Unit>,
                    onButtonStateChange as Function1<Any?, Unit>,
                    listener,
                    rememberComposableLambda(-934658619, true, PlayerFragmentContent(compose, 1), composer, 54)
                            as Function2<Composer, Int, Unit>,
                    rememberComposableLambda(941927733, true, PlayerFragmentOverlays(compose, 19), composer, 54)
                            as Function3<Any?, Composer, Int, Unit>,
                    rememberComposableLambda(788646100, true, PlayerFragmentContent(compose, 2), composer, 54)
                            as Function2<Composer, Int, Unit>,
                    composer,
                    905969664,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            8 -> {
                val compose = second as ShortsFragmentCompose
                val controller = first as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        799565455, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.shorts.ShortsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (ShortsFragmentCompose.kt:136)",
                    )
                }
                // The player pool, shorts controller and cache controller all come from the
                // fragment. The fragment itself is also passed as the last ShortsPage argument.
                val playerPool = compose.playerPool
                val shortsController = compose.shortsViewModel.shortsController
                val cacheController = compose.shortCacheController
                ShortsPage(controller, playerPool, cacheController, shortsController, compose).Create(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            9 -> {
                val callback = second as TvChannelCardFragmentCompose
                val controller = first as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        584307442, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (TvChannelCardFragmentCompose.kt:329)",
                    )
                }
                // `or` evaluates both changedInstance checks on every pass, so the composer sees
                // the same calls whichever value changed. The move action, DriveWarningActions of
                // kind 0, is rebuilt when either the fragment or the controller is a different
                // instance.
                val moveChanged = composer.changedInstance(callback) or composer.changedInstance(controller)
                var onMove = composer.rememberedValue()
                if (moveChanged || onMove === Composer.Empty) {
                    onMove = DriveWarningActions(callback, controller, 0)
                    composer.updateRememberedValue(onMove)
                }
                // The second dialog action, DriveWarningActions of kind 1, is keyed exactly like
                // the first. Both are passed to DriveWarningDialog as its two callbacks.
                val notAskChanged = composer.changedInstance(callback) or composer.changedInstance(controller)
                var onNotOrDontAsk = composer.rememberedValue()
                if (notAskChanged || onNotOrDontAsk === Composer.Empty) {
                    onNotOrDontAsk = DriveWarningActions(callback, controller, 1)
                    composer.updateRememberedValue(onNotOrDontAsk)
                }
                DriveWarningDialog(
                    null, null,
                    onMove as Function0<Unit>, onNotOrDontAsk as Function0<Unit>,
                    composer, 0, 3,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            10 -> {
                val compose = second as TvChannelsFragmentCompose
                val controller = first as NavHostController
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        954575730, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TvChannelsFragmentCompose.kt:114)",
                    )
                }
                // Without a key, the onboarding listener is built only on first composition, from
                // the fragment's context and the fragment. It is kept afterwards even if a
                // different fragment instance later arrives. requireContext throws if the fragment
                // has no context at that moment.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    val ctx = compose.requireContext()
                    remembered = OnboardingListenerImpl(ctx, compose)
                    composer.updateRememberedValue(remembered)
                }
                val callback = remembered as OnboardingListenerImpl
                // The remembered listener is provided as LocalOnboardingListener around the
                // channel list content, which is TvChannelsContentLambdas of kind 10 with the
                // fragment and controller.
                CompositionLocalProvider(
                    LocalOnboardingListener.provides(callback),
                    rememberComposableLambda(
                        -2095194062, true,
                        TvChannelsContentLambdas(10, compose, controller), composer, 54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    ProvidedValue.`$stable` or 0x30,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Fallback for every kind other than 0 to 10. first is the rating fragment and
                // second is the reactions view model.
                val compose = first as UserRateFragmentCompose
                val model = second as UserReactionsViewModel
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposableChecks.checkArgsAndTracing(scope, "\$this\$composable", entry, "it")) {
                    traceEventStart(
                        -371644309, changed, -1,
                        "one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (UserRateFragmentCompose.kt:66)",
                    )
                }
                // finishWithRating runs during composition each time this body is composed, using
                // the rating and flow type read from the controller's current value at that
                // moment. Nothing is drawn by this branch.
                compose.finishWithRating(
                    model.userRateController.currentValue.currentRating,
                    model.userRateController.currentValue.flowType,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Every branch ends here with Unit, so invoke yields no result beyond what each branch
        // composes or calls.
        return Unit
    }

}
