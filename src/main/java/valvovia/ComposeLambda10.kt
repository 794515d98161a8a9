/*
 * Runs one of fifteen unrelated callbacks behind a single two-argument function object, chosen by
 * an integer case. The callbacks include profile-creation steps, composable content slots, a
 * scroll step, a swipe threshold, a cursor-drag step and result handlers. Each case casts the
 * three captured values and the call arguments it uses to the types it expects, so pairing a case
 * number with the wrong captures fails at call time. Cases 0 and 1 form a chain: case 0 builds a
 * case-1 instance through the secondary constructor and passes it to createProfile as the
 * completion callback. Composable cases receive a Composer and a change mask as p1 and p2.
 */
package valvovia

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.outlineCutout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import coil3.compose.AsyncImage

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import one.premier.Icons
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore
import one.premier.features.profilecreate.presentation.controllers.ProfileCreateControllerImpl
import one.premier.features.profilecreate.presentation.objects.CreateProfileException
import one.premier.features.profilecreate.presentation.objects.GetAvatarsProfileException
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore
import one.premier.handheld.presentationlayer.compose.subscriptions.handleEvent
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.icons.modal3d.Modal3D
import one.premier.icons.modal3d.alert
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.legacy.widgets.button.Button
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties
import one.premier.ui_mobile.organisms.tabbar.TabBarProperties
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemProperties
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemSkeleton
import one.premier.ui_mobile.theme.PremierTheme

import ru.ralveto.sdk.presentationlayer.SelectVendorAccountBottomSheet

/**
 * Shared two-argument lambda; [caseIndex] selects which body runs on the three captured values.
 */
class ComposeLambda10(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets caseIndex to 1 and puts onCreated into thirdCapture, which is the slot case 1 reads its
     * callback from; the controller stays in firstCapture.
     */
    constructor(
        controller: ProfileCreateControllerImpl,
        onCreated: Function1<*, *>,
        error: Throwable?,
    ) : this(controller, error, onCreated, 1)

    /**
     * Meaning of p1 and p2 depends on the case: a result with its error, a Composer with its
     * change bits, a position, or drag inputs. Cases 7 and 9 return the value they compute or
     * delegate; every other branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {

            // Avatar lookup result. A non-empty list starts profile creation even if an error is
            // also present. A null or empty list with an error reports the avatar failure. A null
            // or empty list with no error does nothing.
            0 -> {
                val controller = firstCapture as ProfileCreateControllerImpl
                val state = secondCapture as ProfileCreateStore.State
                val onCreated = thirdCapture as Function1<*, *>
                val avatars = p1 as List<Avatar>?
                val error = p2 as Throwable?
                if (!avatars.isNullOrEmpty()) {
                    // The case-1 callback is built before the request so it already holds
                    // controller and onCreated. The trailing lambda forwards createProfile's two
                    // results to it unchanged, and the first avatar's id and an adult restriction
                    // are sent with the stored name.
                    val callback = ComposeLambda10(controller, onCreated, error)
                    (controller.accountManager.value as AccountManager).createProfile(
                        state.name,
                        ProfileRestriction.ADULT.value,
                        avatars.first().id,
                    ) { profiles, createError -> callback(profiles, createError) }
                } else if (error != null) {
                    // The notification event goes out first, then the create state is set to Fail;
                    // each dispatch wraps the same cause in its own GetAvatarsProfileException
                    // instance.
                    controller.dispatcher.handle(
                        ProfileCreateStore.Events.ShowNotificationError(
                            GetAvatarsProfileException(innerError = error),
                        )
                    )
                    controller.dispatcher.handle(
                        ProfileCreateStore.Actions.UpdateCreateState(
                            Fail(GetAvatarsProfileException(innerError = error)),
                        )
                    )
                }
                return Unit
            }

            // Profile-creation result. Any non-null list counts as success, even an empty one. A
            // null list with an error follows the same two-dispatch failure path as case 0, using
            // CreateProfileException. Both null leaves the state untouched.
            1 -> {
                val controller = firstCapture as ProfileCreateControllerImpl
                val onCreated = thirdCapture as Function1<Any?, Any?>
                val profiles = p1 as List<*>?
                val createError = p2 as Throwable?
                if (profiles != null) {
                    controller.dispatcher.handle(
                        ProfileCreateStore.Actions.UpdateCreateState(Success(Unit)),
                    )
                    // onCreated is called only after the Success dispatch, and it receives ADULT,
                    // the same restriction case 0 requested.
                    onCreated(ProfileRestriction.ADULT)
                } else if (createError != null) {
                    controller.dispatcher.handle(
                        ProfileCreateStore.Events.ShowNotificationError(
                            CreateProfileException(innerError = createError),
                        ),
                    )
                    controller.dispatcher.handle(
                        ProfileCreateStore.Actions.UpdateCreateState(
                            Fail(CreateProfileException(innerError = createError)),
                        ),
                    )
                }
                return Unit
            }

            // Kids-profile about block: a heading and a 16 dp gap, then the avatar and name
            // inputs. On tablets they sit side by side; on other devices they are stacked.
            2 -> {
                val configuration = firstCapture as DeviceScreenConfiguration
                val template = secondCapture as ProfileEditKidsTemplate
                val state = thirdCapture as ProfileEditKidsStore.State
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 2 with nothing pending reuses the previous
                // output through skipToGroupEnd, while changed = 0 or 3 forces execution. Every
                // composable case below uses the same test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // traceEventStart is guarded by isTraceInProgress, and the matching
                    // traceEventEnd after the content checks the same flag, so start and end stay
                    // paired.
                    if (isTraceInProgress()) {
                        traceEventStart(-907227143, changed, -1, "one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate.AboutKidsContent.<anonymous> (ProfileEditKidsTemplate.kt:142)")
                    }
                    Column(
                        Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AtomTextH2(stringResource(gpm.tnt_premier.R.string.kids_profile_about_me))
                        AtomSpace(height = 16.dp)
                        if (configuration.isTablet()) {
                            // Each layout branch opens a replace group with its own key. Switching
                            // between the tablet and phone layouts therefore replaces the group's
                            // content instead of reusing slots from the other branch. Every start
                            // is closed by endReplaceGroup in the same branch.
                            composer.startReplaceGroup(2136737091)
                            Row(
                                Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                // The image model prefers the framed avatar's image URL and falls
                                // back to the plain avatar URL. If both are null, the model is
                                // null.
                                AsyncImage(
                                    model = template.editedProfile.avatarWithFrame?.image?.url
                                        ?: template.editedProfile.avatar?.url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(152.dp),
                                )
                                AtomSpace(width = 24.dp)
                                // weight(1f) gives the inputs all of the Row's width left after
                                // the 152 dp image and the 24 dp gap.
                                template.nameAndLastNameInputContent(
                                    modifier = Modifier
                                        .weight(1.0f),
                                    state = state,
                                )
                            }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2137467141)
                            // Phone layout stacks the same 152 dp avatar above a full-width
                            // centered column. The inputs get no weight here because nothing
                            // shares their row.
                            AsyncImage(
                                model = template.editedProfile.avatarWithFrame?.image?.url
                                    ?: template.editedProfile.avatar?.url,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(152.dp),
                            )
                            AtomSpace(height = 16.dp)
                            Column(
                                Modifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                template.nameAndLastNameInputContent(
                                    state = state,
                                )
                            }
                            composer.endReplaceGroup()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Subscription event handler. It forwards the event and side effect together with the
            // fragment's context, its navigators, the captured NavHostController and the
            // custom-tabs router. The final argument is a case-3 SingleCaptureLambda built over
            // the feedback model.
            3 -> {
                val compose = firstCapture as ProfileFragmentCompose
                val controller = secondCapture as NavHostController
                val model = thirdCapture as FeedbackViewModel
                val event = p1 as SubscriptionsEvent
                val effect = p2 as SubscriptionsSideEffect
                handleEvent(
                    event,
                    effect,
                    compose.requireContext(),
                    compose.appNavigator,
                    compose.navigator,
                    controller,
                    compose.navProcessor,
                    compose.customTabsRouter.value as ICustomTabsRouter,
                    SingleCaptureLambda(model, 3),
                )
                return Unit
            }

            // Quality warning dialog body: an alert icon, a title, a centered subtitle, then two
            // full-width buttons. The positive button sits above a ghost-variant negative one,
            // with gaps of 24, 8, 20 and 16 dp between the elements.
            4 -> {
                val modifier = firstCapture as Modifier
                val onPositiveClick = secondCapture as Function0<Unit>
                val onNegativeClick = thirdCapture as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1029590985, changed, -1, "one.premier.features.player.settings.QualityWarningDialog.<anonymous> (QualityWarningDialog.kt:37)")
                    }
                    val view = LocalView.current
                    // remember keyed on the current view keeps one effect instance across
                    // recompositions until the view changes. The instance is cast to a suspend
                    // CoroutineScope receiver so LaunchedMainEffect can accept it.
                    val effect = remember(view) { SuspendCaptureLambda(view, null, 1) }
                    LaunchedMainEffect(Unit, effect as suspend CoroutineScope.() -> Unit)
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            imageVector = Icons.Modal3D.alert,
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp),
                        )
                        AtomSpace(height = 24.dp)
                        Text(
                            text = stringResource(one.premier.features.player.R.string.player_quality_warning_title),
                            style = PremierTheme.legacyTypography.h2,
                        )
                        AtomSpace(height = 8.dp)
                        Text(
                            text = stringResource(one.premier.features.player.R.string.player_quality_warning_subtitle),
                            textAlign = TextAlign.Center,
                            style = PremierTheme.legacyTypography.paragraph,
                        )
                        AtomSpace(height = 20.dp)
                        Button(
                            text = stringResource(one.premier.features.player.R.string.player_quality_warning_positive_button),
                            modifier = Modifier
                                .fillMaxWidth(),
                            onClick = onPositiveClick,
                        )
                        AtomSpace(height = 16.dp)
                        Button(
                            text = stringResource(one.premier.features.player.R.string.player_quality_warning_negative_button),
                            modifier = Modifier
                                .fillMaxWidth(),
                            variant = ButtonProperties.Variant.Ghost,
                            onClick = onNegativeClick,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Player navigation host. It builds a NavHost on the captured controller with
            // PLAYER_LAYOUT_TAG as the start route.
            5 -> {
                val controller = firstCapture as NavHostController
                val fragment = secondCapture as RenritecPlayerFragment
                val state = thirdCapture as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1639475102, changed, -1, "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:207)")
                    }
                    // The graph builder is a case-25 PairCaptureLambda. remember recreates it only
                    // when the fragment or the state object changes.
                    val builder = remember(fragment, state) { PairCaptureLambda(25, fragment, state) }
                    NavHost(
                        controller,
                        "PLAYER_LAYOUT_TAG",
                        builder = builder as (NavGraphBuilder) -> Unit,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Scroll step driven by an absolute position. p1 is the new position and previousValue
            // holds the position already applied. For example, with previousValue 10 and position
            // 25, a delta of 15 is offered to scrollBy. If 12 is consumed, previousValue becomes
            // 22, and the unconsumed 3 is offered again on the next call.
            6 -> {
                val previousValue = firstCapture as Ref.FloatRef
                val logic = secondCapture as ScrollingLogic
                val scope = thirdCapture as NestedScrollScope
                val position = p1 as Float
                // reverseIfNeeded is applied before scrolling and again to the result, so the
                // consumed amount returns to the caller's direction before it is added. toOffset
                // and toFloat convert between the single axis value and an Offset.
                val consumedPixels = logic.reverseIfNeeded(
                    logic.toFloat(
                        scope.scrollBy(
                            logic.toOffset(logic.reverseIfNeeded(position - previousValue.element)),
                            NestedScrollSource.UserInput,
                        )
                    )
                )
                previousValue.element += consumedPixels
                return Unit
            }

            // Passes the bottom sheet, the activity, the callback and the map-or-error result
            // straight to x and returns whatever x returns.
            7 -> {
                return SelectVendorAccountBottomSheet.x(
                    firstCapture as SelectVendorAccountBottomSheet,
                    secondCapture as AppCompatActivity,
                    thirdCapture as (Boolean, String?) -> Unit,
                    p1 as Map<String, String>?,
                    p2 as Throwable?,
                )
            }

            // Cancellation result. Any non-null response, whatever its contents, navigates to the
            // success screen with the subscription title and product type. A null response
            // navigates to the failure screen.
            8 -> {
                val controller = firstCapture as SubscriptionMobileController
                val subscription = secondCapture as Subscription
                val productType = thirdCapture as ProductType
                val response = p1 as CancelSubscriptionResponse?
                if (response != null) {
                    controller.dispatcher.handle(
                        SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationSuccess(
                            subscription.title,
                            productType,
                        )
                    )
                } else {
                    controller.dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationFail)
                }
                return Unit
            }

            // Swipe threshold. p1 and p2 are anchor positions, and each is mapped to its state
            // through anchors. The thresholds function then picks a ThresholdConfig for that pair
            // of states. computeThreshold runs with the captured Density as receiver to produce
            // the threshold position. getValue throws NoSuchElementException if either position is
            // not an anchor key.
            9 -> {
                val anchors = firstCapture as Map<Float, Any?>
                val thresholds = secondCapture as Function2<Any?, Any?, Any?>
                val density = thirdCapture as Density
                val fromValue = p1 as Float
                val toValue = p2 as Float
                val config = thresholds(anchors.getValue(fromValue), anchors.getValue(toValue)) as ThresholdConfig
                return with(config) { density.computeThreshold(fromValue, toValue) }
            }

            // Tab bar items. In the Skeleton state it draws exactly five NavItemSkeleton
            // placeholders in the captured orientation. In any other state it calls content with
            // the orientation, the composer and a change mask of 0.
            10 -> {
                val state = firstCapture as TabBarProperties.State
                val content = secondCapture as Function3<Any?, Any?, Any?, Any?>
                val orientation = thirdCapture as NavItemProperties.Orientation
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(877765056, changed, -1, "one.premier.ui_mobile.organisms.tabbar.TabBar.<anonymous> (TabBar.kt:56)")
                    }
                    // The skeleton and content branches use separate replace groups, so leaving
                    // the skeleton state replaces the placeholders rather than reusing their
                    // slots.
                    if (state == TabBarProperties.State.Skeleton) {
                        composer.startReplaceGroup(1737927968)
                        repeat(5) {
                            NavItemSkeleton(orientation)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1738060214)
                        content(orientation, composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Border slot of a text field decoration. The Box is tagged with the border layoutId
            // so the parent's measure policy can find it. outlineCutout uses the current label
            // size and the padding. propagateMinConstraints passes the Box's minimum size on to
            // the border content.
            11 -> {
                val labelSize = firstCapture as MutableState<Size>
                val paddingValues = secondCapture as PaddingValues
                val border = thirdCapture as Function2<Any?, Any?, Any?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1107746014, changed, -1, "androidx.compose.material.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:193)")
                    }
                    Box(
                        Modifier
                            .layoutId("border")
                            .outlineCutout(labelSize.value, paddingValues),
                        propagateMinConstraints = true,
                    ) {
                        // Both branches start a group, and the single endReplaceGroup after them
                        // closes whichever one ran. A null border still leaves a balanced, empty
                        // group.
                        if (border != null) {
                            composer.startReplaceGroup(235288868)
                            border.invoke(composer, 0)
                        } else {
                            composer.startReplaceGroup(-1295979683)
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Cursor handle drag step. dragDelta accumulates every offset, and the handle is
            // placed at dragStart plus the running total rather than at the latest step. For
            // example, a start of (100, 40) with steps of (5, 0) and (3, 2) gives a delta of (8,
            // 2) and a handle position of (108, 42).
            12 -> {
                val dragDelta = firstCapture as Ref.LongRef
                val state = secondCapture as TextFieldSelectionState
                val dragStart = thirdCapture as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // The total is stored as a packed Long: Offset(Long) unpacks it and packedValue
                // repacks it, so both coordinates survive between calls in one LongRef.
                dragDelta.element = (Offset(dragDelta.element) + offset).packedValue
                state.updateHandleDragging(Handle.Cursor, Offset(dragStart.element) + Offset(dragDelta.element))
                // Only when placeCursorAtNearestOffset reports true is the pointer change consumed
                // and a TextHandleMove haptic requested.
                if (state.placeCursorAtNearestOffset(state.handleDragPosition)) {
                    change.consume()
                    state.l?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                return Unit
            }

            // Three-line list item content: an optional icon, then the text and the secondary
            // text, each slot called with a change mask of 0.
            13 -> {
                val icon = firstCapture as Function2<Any?, Any?, Any?>?
                val text = secondCapture as Function2<Any?, Any?, Any?>
                val secondaryText = thirdCapture as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-595668326, changed, -1, "androidx.compose.material.ThreeLine.ListItem.<anonymous>.<anonymous> (ListItem.kt:338)")
                    }
                    // The else branch opens an empty group, so the shared endReplaceGroup balances
                    // whether or not an icon is present.
                    if (icon != null) {
                        composer.startReplaceGroup(-1206609496)
                        icon(composer, 0)
                    } else {
                        composer.startReplaceGroup(1237497160)
                    }
                    composer.endReplaceGroup()
                    text(composer, 0)
                    secondaryText(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Tablet dialog body, run for any caseIndex outside 0 to 13. It is a wrap-content,
                // horizontally centered column holding the header and then the content.
                val header = firstCapture as Function3<Any?, Any?, Any?, Any?>
                val modifier = secondCapture as Modifier
                val content = thirdCapture as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(511231299, changed, -1, "one.premier.composeatomic.mobile.dialogs.TabletTransformerDialog.<anonymous>.<anonymous> (TransformerDialogMolecule.kt:105)")
                    }
                    Column(
                        Modifier
                            .wrapContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The header receives the captured modifier with mask 0. The content
                        // receives this ColumnScope as its first argument with mask 6.
                        header(modifier, composer, 0)
                        content(this, composer, 6)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
