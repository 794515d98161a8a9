/*
 * Routes one two-argument function object to one of many unrelated callbacks, chosen by an integer
 * kind fixed at construction. Each callback reads two captured values, `first` and `second`, and
 * treats the two call arguments in its own way. Composable kinds take a Composer and a changed
 * mask, ask the composer whether to run, and cache their action objects in remembered slots.
 * Result kinds take a value and a Throwable and dispatch store actions or analytics events. Scroll
 * kinds take an absolute target, scroll by the distance still left, and record the total consumed
 * in a shared Ref that lives across calls.
 */
package valvovia

import android.graphics.Bitmap
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FabPlacement
import androidx.compose.material.IconButton
import androidx.compose.material.LocalFabPlacement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Typography
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivity_androidKt`
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.content.ContentElementClickCard
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessRestoreSubscriptionEvent
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.MobileSeriesHolder
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.impl.ui.InAppReviewViewModel
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialog
import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.RestoreSubscriptionMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.features.notifications.presentation.controllers.INotificationsSettingsController
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.features.profile.presentation.stores.ProfileEditStore
import one.premier.features.profilecreate.presentation.controllers.ProfileCreateKidsControllerImpl
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.features.search.common.presentationlayer.model.SearchViewModelCompose
import one.premier.features.search.common.presentationlayer.store.SearchState
import one.premier.features.specialoffer.presentation.items.NewProductOfferDialog
import one.premier.features.specialoffer.presentation.items.NewProductOfferState
import one.premier.handheld.presentationlayer.compose.pages.SearchPage
import one.premier.handheld.presentationlayer.compose.templates.`ComposableSingletons$SearchTemplateKt`
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplate
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.ui.DefaultSuccessPaymentOrganism
import one.premier.handheld.presentationlayer.dialogs.payment.ui.PaymentChooserOrganism
import one.premier.handheld.presentationlayer.fragments.SearchFragmentCompose
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpDestination
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavRoot
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.impl.ui.`RootViewKt$RootView$lambda$26$$inlined$koinUniqueViewModel$1`
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionErrorViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionSuccessViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsView
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewEffect
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution
import org.koin.compose.currentKoinScope
import org.koin.core.qualifier.named
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.lite.GidSkdLiteExtensionsKt
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.presentationlayer.SelectAccountBottomSheet
import ru.ralveto.sdk.presentationlayer.SelectAnchorAccountBottomSheet

/**
 * Holds the branch selector and two captured values. The meaning and runtime type of `first` and
 * `second` depend entirely on `kind`, so a mismatched pairing fails with a ClassCastException only
 * when invoke runs, not at construction.
 */
class ComposeLambda4(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes its arguments in the order second, first, kind and forwards
     * them by name, so call sites using this form must keep that order.
     */
    constructor(second: Function2<*, *, *>, first: Any?, kind: Int) :
            this(kind = kind, first = first, second = second)

    /**
     * Kinds 0 to 28 each have a branch or helper; any other value, including negative ones, falls
     * through to the selection-handle branch at the end. The result is the callee's return value
     * for kinds 0, 27 and 28, the LazyGridSlots for kind 3, and Unit for the rest.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        // Passes both captured values and both call arguments straight to
        // `GidSkdLiteExtensionsKt.b` and returns whatever it returns, with no handling of its own.
        0 -> GidSkdLiteExtensionsKt.b(
            this.first as GidSdk,
            this.second as Function2<*, *, *>,
            p1 as CaptchaInfo?,
            p2 as Throwable?
        )

        // Completion of a notification-settings save: p2 is the failure, or null on success, and
        // p1 is not read.
        1 -> {
            val controller = this.first as INotificationsSettingsController
            val result = this.second as Success<*>?
            val error = p2 as Throwable?

            controller.handleError(error)

            // A non-null error becomes Fail(error); a null error becomes Success(Unit). The store
            // is updated with this save state before the email is touched.
            val saveState: States<Unit> = if (error != null) {
                Fail(error)
            } else {
                Success(Unit)
            }
            controller.dispatcher.handle(
                NotificationsSettingsStore.NotificationSettingsAction.SaveSettingsState(saveState)
            )
            // On failure the email the store already holds is kept. On success, `second` must be a
            // non-null Success whose result is NotificationsSettingsStore.Data; otherwise the `!!`
            // or the cast throws before the email action is dispatched.
            val email = if (error != null) {
                controller.currentValue.currentEmail
            } else {
                (result!!.result as NotificationsSettingsStore.Data).emailState.email
            }
            // Dispatched after SaveSettingsState, so store observers see the save result first and
            // the email update second.
            controller.dispatcher.handle(
                NotificationsSettingsStore.NotificationSettingsAction.UpdateCurrentEmail(email)
            )
            Unit
        }

        // Composable body that shows the in-app review dialog from a State holder and the view
        // model.
        2 -> {
            val state = this.first as State<*>
            val viewModel = this.second as InAppReviewViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of `changed` describe the parameters. A value of 2 in those bits
            // marks them as unchanged, which lets the composer skip; for example, changed = 2
            // gives a first argument of false, while changed = 0 or 1 gives true. Bit 0 is also
            // passed so the composer can force execution. Reading `state.value` inside the branch
            // subscribes this scope, so a new dialog state recomposes it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                InAppReviewDialog(
                    state.value as InAppReviewDialogState,
                    viewModel.isChildProfile(),
                    viewModel.actionHandler,
                    composer,
                    0
                )
            } else {
                // Keeps the composer's group position consistent when the body is skipped. Without
                // it, the slots of the content that was not emitted would be misaligned.
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Builds the row slots of a horizontally scrolling lazy grid from the available height
        // (p2) and the density (p1).
        3 -> {
            val cells = this.first as GridCells
            val vertical = this.second as Arrangement.Vertical
            val density = p1 as Density
            val constraints = p2 as Constraints
            // An unbounded height, Int.MAX_VALUE as passed by a vertically scrolling parent, fails
            // here with an IllegalArgumentException, because cells cannot be sized against
            // infinity.
            require(constraints.maxHeight != Int.MAX_VALUE) {
                "LazyHorizontalGrid's height should be bound by parent."
            }
            val totalCrossAxisSize = constraints.maxHeight
            // The cell spec divides the height into cross-axis sizes after subtracting spacing
            // converted to pixels. For example, two fixed cells in 100 px with 10 px spacing gives
            // (100 − 10) / 2 = 45 px each.
            val crossAxisSizes = with(cells) {
                density.calculateCrossAxisCellSizes(
                    totalCrossAxisSize,
                    density.roundToPx(vertical.spacing)
                )
            }.toIntArray()
            // One placement offset per cell; the arrangement fills it in place. With the example
            // above and a spacedBy(10) arrangement, the offsets are 0 and 55.
            val outPlacement = IntArray(crossAxisSizes.size)
            with(vertical) {
                density.arrange(totalCrossAxisSize, crossAxisSizes, outPlacement)
            }
            // Sizes and offsets stay index-aligned, so entry i of each describes the same row.
            LazyGridSlots(crossAxisSizes, outPlacement)
        }

        // Composable body that applies the typography's body1 as the current text style around the
        // captured content.
        4 -> {
            val typography = this.first as Typography
            val content = this.second as Function2<*, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The content is wrapped in a remembered composable lambda under a fixed key, so
                // the same instance is reused across recompositions and only its captured content
                // is refreshed.
                ProvideTextStyle(
                    typography.body1,
                    rememberComposableLambda(
                        905505767,
                        true,
                        ComposableContentLambda(18, content),
                        composer,
                        54
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    48
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Completion callback that shows or hides the download area of a series row. p1 is the
        // active profile; the Throwable in p2 is cast but not used.
        5 -> {
            val holder = this.first as MobileSeriesHolder
            val videoEntity = this.second as VideoEntity?
            val profile = p1 as Profile?
            p2 as Throwable?

            val layoutDownload = holder.layoutDownload
            // Null-safe: a null entity, a null film video or a false flag all count as not
            // downloadable.
            val allowDownload = videoEntity?.filmVideo?.allowDownload == true
            // Visible only for downloadable content when the profile is not a child profile. A
            // null profile passes this check, so allowDownload = true with profile = null shows
            // the layout, while a child profile hides it regardless of the flag.
            layoutDownload.visibility =
                if (allowDownload && profile?.isChild != true) View.VISIBLE else View.GONE
            Unit
        }

        // Composable body for the payment-method chooser.
        6 -> {
            val dialog = this.first as PaymentComposeDialog
            val state = this.second as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Each `state.value` read goes through the State holder, so a new PaymentState
                // recomposes this body; footer and the minimal purchase info come from the same
                // state object.
                PaymentChooserOrganism(
                    (state.value as PaymentState).payMethods.footer,
                    (state.value as PaymentState).purchaseInfoState.minimal,
                    dialog.paymentsUIEventsListener,
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body for the success screen of a payment. `first` is the title text and
        // `second` is the dialog that owns the done action.
        7 -> {
            val title = this.first as String
            val dialog = this.second as PaymentComposeDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The remembered slot holds the done action. It is rebuilt only on first
                // composition (Composer.Empty) or when a different dialog instance arrives, which
                // keeps the lambda identity stable for the child. The order of rememberedValue
                // calls must stay the same on every pass, because each call consumes the next
                // slot.
                val dialogChanged = composer.changedInstance(dialog)
                var onDoneClick = composer.rememberedValue()
                if (dialogChanged || onDoneClick === Composer.Empty) {
                    onDoneClick = DialogActionLambda(dialog, 12)
                    composer.updateRememberedValue(onDoneClick)
                }
                DefaultSuccessPaymentOrganism(title, onDoneClick as () -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body that calls a composable function by class name and method name through
        // ComposableInvoker, which finds it reflectively at runtime.
        8 -> {
            val className = this.first as String
            val methodName = this.second as String
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ComposableInvoker.invokeComposable(className, methodName, composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body that draws an extended floating action button from a parameter array and
        // an index state.
        9 -> {
            val parameters = this.first as Array<*>
            val index = this.second as MutableIntState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The button text is a shared singleton composable, so it is not rebuilt per
                // recomposition.
                val text = `ComposableSingletons$PreviewActivity_androidKt`.`getLambda$_426398407$ui_tooling`()
                val parametersChanged = composer.changedInstance(parameters)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt only when the array instance changes. The index
                // state is captured rather than read here, so changes to its value do not rebuild
                // the action.
                if (parametersChanged || onClick === Composer.Empty) {
                    onClick = StateActionLambda(20, index, parameters)
                    composer.updateRememberedValue(onClick)
                }
                ExtendedFloatingActionButton(
                    text,
                    onClick as () -> Unit,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    6,
                    508
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        10 -> {
            val controller = this.first as ProfileCreateKidsControllerImpl
            val previousProfiles = this.second as Ref.ObjectRef<*>
            // Example: if the previous list is [A, B] and the new list is [A, B, C], C is
            // selected. If nothing new is found, selectedProfile becomes null. Membership uses
            // equals, so a profile that compares equal to an old one is not treated as new.
            val profiles = p1 as List<*>?
            val error = p2 as Throwable?
            if (profiles != null) {
                // the created profile is the first one that was not there before
                controller.selectedProfile = (profiles as List<Profile>).firstOrNull { profile ->
                    !(previousProfiles.element as List<*>).contains(profile)
                }
                // On success, the create state is set before the step moves to Completed, and PIN
                // settings are refreshed last. When both the profiles and the error are null, no
                // action is dispatched.
                controller.dispatcher.handle(
                    ProfileCreateKidsStore.Actions.UpdateCreateState(Success(Unit))
                )
                controller.dispatcher.handle(
                    ProfileCreateKidsStore.Actions.SetStep(ProfileCreateKidsStep.Completed, false, false, false)
                )
                controller.contentAccessManager.actualizeUserPinSettings()
            } else if (error != null) {
                // The failure path only records Fail; the step and the selected profile stay as
                // they were.
                controller.dispatcher.handle(
                    ProfileCreateKidsStore.Actions.UpdateCreateState(Fail<Unit>(error))
                )
            }
            Unit
        }

        11 -> {
            val state = this.first as State<*>
            val callbacks = this.second as ProfileDownloadedSeriesScreenCallbacks
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                DownloadsListOrganism(
                    state.value as DownloadsListViewState,
                    callbacks,
                    null,
                    composer,
                    0,
                    4
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Completion callback that sorts the loaded avatars with the profile's current one first.
        // The Throwable is cast but ignored, so a failed load dispatches nothing.
        12 -> {
            val controller = this.first as ProfileEditController
            val avatarId = this.second as Int?
            val avatars = p1 as List<*>?
            p2 as Throwable?
            if (avatars != null) {
                val dispatcher = controller.dispatcher
                // Copied into a mutable list so reordering does not touch the incoming list.
                val sortedAvatars = (avatars as List<Avatar>).toMutableList()
                // the current avatar goes first
                val avatar = sortedAvatars.firstOrNull { avatarId != null && it.id == avatarId }
                // Example: ids [3, 7, 9] with avatarId 7 become [7, 3, 9]. A null avatarId, or an
                // id not in the list, leaves the order as loaded, and the list is still
                // dispatched.
                if (avatar != null) {
                    sortedAvatars.remove(avatar)
                    sortedAvatars.add(0, avatar)
                }
                dispatcher.handle(ProfileEditStore.Actions.UpdateAvatars(sortedAvatars))
            }
            Unit
        }

        // Completion callback for restoring a subscription. A non-null RenewalResponse counts as
        // success whatever its content; a null one counts as failure, and the Throwable is not
        // read.
        13 -> {
            val item = this.first as SubscriptionItem
            val middleware = this.second as RestoreSubscriptionMiddleware
            val response = p1 as RenewalResponse?
            p2 as Throwable?
            val state = if (response != null) {
                // The price comes from the grace-period tariff while the item is in its grace
                // period, and otherwise from the purchased tariff attributes converted with toInt.
                // Either source can yield null, which is passed on as is.
                val price: Int? = if (item.isGracePeriod) {
                    item.gracePeriodTariff?.price
                } else {
                    item.purchasedOcTariffAttributes?.price?.toInt()
                }
                // The analytics event is sent before the store is updated, and only on success; a
                // missing title is sent as an empty string.
                PurchaseSuccessRestoreSubscriptionEvent(item.title ?: "", price).send()
                RestoreSubscriptionState.Success(item.billingPeriodExpired, item.title)
            } else {
                RestoreSubscriptionState.Error
            }
            // The restore state is dispatched first and the middleware's own
            // restoreSubscriptionAction second. Reordering would let that action run before the
            // state reflects the result.
            middleware.dispatcher.dispatch(PaymentUpdateAction.UpdateRestoreSubscription(state))
            middleware.dispatcher.dispatch(middleware.restoreSubscriptionAction)
            Unit
        }

        // Composable body that hosts the help navigation graph with the back action and the start
        // destination.
        14 -> {
            val onBackClick = this.first as Function0<Unit>
            val destination = this.second as HelpDestination
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                HelpNavRoot(Modifier, onBackClick, destination, composer, 6, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body for the whole subscriptions screen. It resolves its view models,
        // remembers callbacks and launchers, collects effects, may show an offer dialog, renders
        // SubscriptionsView and then listens to tariff-change effects. Remember calls run in a
        // fixed order every pass; adding or moving one shifts every later slot.
        15 -> {
            val effectHandler = this.second as Function2<*, *, *>
            val itemCallback = this.first as Function1<Any?, Unit>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The Koin scope id is the only key for the saveable value, so a new scope
                // produces a new view model key.
                val keys = arrayOfNulls<Any>(1)
                val koinScope = currentKoinScope(composer, 0)
                keys[0] = koinScope.id
                val scopeChanged = composer.changedInstance(koinScope)
                var keyFactory = composer.rememberedValue()
                if (scopeChanged || keyFactory === Composer.Empty) {
                    // The key factory is rebuilt when the Koin scope instance changes; it is
                    // invoked only when no saved key exists.
                    keyFactory = `RootViewKt$RootView$lambda$26$$inlined$koinUniqueViewModel$1`(koinScope)
                    composer.updateRememberedValue(keyFactory)
                }
                // A saved key survives configuration changes and state restoration, so the same
                // SubscriptionsViewModel entry is found again in the store.
                val viewModelKey = rememberSaveable(keys, keyFactory as () -> Any?, composer, 0) as String
                // Without a LocalViewModelStoreOwner the screen cannot resolve its view model and
                // fails at this point with IllegalStateException.
                val storeOwner = LocalViewModelStoreOwner.getCurrent(composer, LocalViewModelStoreOwner.`$stable`)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(storeOwner)
                // Resolved from the owner's ViewModelStore under the saved key, so one instance is
                // kept per key for as long as that store lives.
                val viewModel = resolveViewModel(
                    SubscriptionsViewModel::class,
                    storeOwner.viewModelStore,
                    viewModelKey,
                    extras,
                    null,
                    koinScope,
                    null
                )
                // Collection is tied to the lifecycle and, with the default arguments, runs only
                // while at least STARTED.
                val viewState = collectAsStateWithLifecycle(viewModel.viewStateFlow, null, null, null, composer, 0, 7)

                // The handler is looked up under a named qualifier, so it is a different binding
                // from an unqualified IErrorHandler.
                val qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")
                val handlerScope = currentKoinScope(composer, 0)
                // Re-fetched from Koin only when the qualifier or the scope changes; otherwise the
                // remembered handler is reused.
                val handlerChanged = composer.changed(qualifier) or composer.changed(handlerScope)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === Composer.Empty) {
                    handler = handlerScope.get<IErrorHandler>(IErrorHandler::class, qualifier)
                    composer.updateRememberedValue(handler)
                }
                val errorHandler = handler as IErrorHandler
                // Reading the local subscribes to it, so a change to the device configuration
                // recomposes this body.
                val deviceConfiguration: DeviceScreenConfiguration = composer.consume(LocalDeviceScreenConfiguration)
                val listState = rememberLazyListState(0, 0, composer, 0, 3)
                // The coroutine scope has no key and is created only once; it stays bound to this
                // composition until the composition leaves.
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === Composer.Empty) {
                    rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                val pullToRefreshState = rememberPullToRefreshState(composer, 0)

                // Two separate StartActivityForResult launchers exist: one for choosing a payment
                // method and one for the payment itself, each with its own result handler.
                val selectPaymentContract = ActivityResultContracts.StartActivityForResult()
                val viewModelChanged = composer.changedInstance(viewModel)
                var onSelectPaymentResult = composer.rememberedValue()
                if (viewModelChanged || onSelectPaymentResult === Composer.Empty) {
                    // The result handler forwards the ActivityResult to the view model's
                    // parseSelectPaymentResult and is rebuilt only for a new view model instance.
                    onSelectPaymentResult = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "parseSelectPaymentResult",
                        "parseSelectPaymentResult(Landroidx/activity/result/ActivityResult;)V", 0, 24
                    )
                    composer.updateRememberedValue(onSelectPaymentResult)
                }
                val selectPaymentLauncher = rememberLauncherForActivityResult(
                    selectPaymentContract,
                    onSelectPaymentResult as (ActivityResult) -> Unit,
                    composer,
                    0
                )

                val paymentContract = ActivityResultContracts.StartActivityForResult()
                // The payment handler also captures the view-state holder, so it is rebuilt when
                // either the view model or that holder changes.
                val paymentResultChanged = composer.changedInstance(viewModel) or composer.changed(viewState)
                var onPaymentResult = composer.rememberedValue()
                if (paymentResultChanged || onPaymentResult === Composer.Empty) {
                    onPaymentResult = ActivityResultLambda(23, viewModel, viewState)
                    composer.updateRememberedValue(onPaymentResult)
                }
                val paymentLauncher = rememberLauncherForActivityResult(
                    paymentContract,
                    onPaymentResult as (ActivityResult) -> Unit,
                    composer,
                    0
                )

                // On each ON_RESUME of the current lifecycle, the remembered view-model action is
                // run once.
                val resumeEvent = Lifecycle.Event.ON_RESUME
                val resumeChanged = composer.changedInstance(viewModel)
                var onResume = composer.rememberedValue()
                if (resumeChanged || onResume === Composer.Empty) {
                    onResume = ViewModelActionLambda(viewModel, 0)
                    composer.updateRememberedValue(onResume)
                }
                LifecycleEventEffect(resumeEvent, null, onResume as () -> Unit, composer, 6, 2)

                val viewEffects: Flow<SubscriptionsEvent> = viewModel.viewEffects
                // The effects collector captures the effect handler, both launchers, the scope and
                // the list state, so it is rebuilt if any of them changes identity. A stale
                // collector would otherwise launch through an old launcher.
                val effectsChanged = composer.changedInstance(viewModel) or composer.changed(effectHandler) or
                        composer.changedInstance(coroutineScope) or composer.changed(listState) or
                        composer.changedInstance(paymentLauncher) or composer.changedInstance(selectPaymentLauncher)
                var effectsCollector = composer.rememberedValue()
                if (effectsChanged || effectsCollector === Composer.Empty) {
                    effectsCollector = ViewEffectsCollector(
                        viewModel,
                        effectHandler,
                        paymentLauncher,
                        selectPaymentLauncher,
                        coroutineScope,
                        listState,
                        null
                    )
                    composer.updateRememberedValue(effectsCollector)
                }
                // The collector is handed to LaunchedMainEffect with the view model's effect flow.
                LaunchedMainEffect(viewEffects, effectsCollector as suspend (SubscriptionsEvent) -> Unit, composer, 0)

                // A null offer state means no dialog. Both branches open and close their own group
                // under different keys, so switching between them keeps the slot layout
                // consistent.
                val offerState = collectAsStateWithLifecycle(
                    viewModel.newProductOfferDialogState, null, null, null, composer, 0, 7
                ).value as NewProductOfferState?
                if (offerState == null) {
                    composer.startReplaceGroup(-1366540487)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1366540486)
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = ViewModelActionLambda(viewModel, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // usePlatformDefaultWidth = false lets the dialog content size itself instead
                    // of using the platform's fixed width. The content is kind 16 of this class,
                    // holding the offer state and the view model.
                    Dialog(
                        onDismiss as () -> Unit,
                        DialogProperties(usePlatformDefaultWidth = false),
                        rememberComposableLambda(
                            -579087243,
                            true,
                            ComposeLambda4(16, offerState, viewModel),
                            composer,
                            54
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        432,
                        0
                    )
                    composer.endReplaceGroup()
                }

                // Reading the state value here subscribes the body, so each new
                // SubscriptionsViewState recomposes the view.
                val viewStateValue = viewState.value as SubscriptionsViewState
                val resolution: Resolution = PremierTheme.getResolution(composer, PremierTheme.`$stable`)
                val isTablet = deviceConfiguration.isTablet

                // Each navigation and action callback below is a bound reference to one view-model
                // method, kept in its own remembered slot and rebuilt only for a new view model
                // instance.
                val promoCodeChanged = composer.changedInstance(viewModel)
                var onPromoCodeClick = composer.rememberedValue()
                if (promoCodeChanged || onPromoCodeClick === Composer.Empty) {
                    onPromoCodeClick = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "navigateToPromoCode",
                        "navigateToPromoCode()V", 0, 13
                    )
                    composer.updateRememberedValue(onPromoCodeClick)
                }
                val navigateToPromoCode = onPromoCodeClick as () -> Unit

                val backChanged = composer.changedInstance(viewModel)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "navigateUp", "navigateUp()V", 0, 14
                    )
                    composer.updateRememberedValue(onBackClick)
                }
                val navigateUp = onBackClick as () -> Unit

                val refreshChanged = composer.changedInstance(viewModel)
                var onRefresh = composer.rememberedValue()
                if (refreshChanged || onRefresh === Composer.Empty) {
                    onRefresh = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "refreshData", "refreshData()V", 0, 15
                    )
                    composer.updateRememberedValue(onRefresh)
                }
                val refreshData = onRefresh as () -> Unit

                val tabChanged = composer.changedInstance(viewModel)
                var onTabClick = composer.rememberedValue()
                if (tabChanged || onTabClick === Composer.Empty) {
                    onTabClick = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "selectSubscriptionTab",
                        "selectSubscriptionTab(Lone/premier/ui/subscriptions/handheld/impl/domain/flux/entity/SubscriptionTab;)V",
                        0, 21
                    )
                    composer.updateRememberedValue(onTabClick)
                }
                val selectSubscriptionTab = onTabClick as (Any?) -> Unit

                val manageChanged = composer.changedInstance(viewModel)
                var onManageClick = composer.rememberedValue()
                if (manageChanged || onManageClick === Composer.Empty) {
                    onManageClick = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "manageTariff",
                        "manageTariff(Lone/premier/ui/subscriptions/handheld/impl/ui/entity/TariffUi;)V", 0, 22
                    )
                    composer.updateRememberedValue(onManageClick)
                }
                val manageTariff = onManageClick as (Any?) -> Unit

                val buyChanged = composer.changedInstance(viewModel)
                var onBuyClick = composer.rememberedValue()
                if (buyChanged || onBuyClick === Composer.Empty) {
                    onBuyClick = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "buyTariff",
                        "buyTariff(Lone/premier/ui/subscriptions/handheld/impl/ui/entity/TariffUi;)V", 0, 23
                    )
                    composer.updateRememberedValue(onBuyClick)
                }
                val buyTariff = onBuyClick as (Any?) -> Unit

                val cancelChanged = composer.changedInstance(viewModel)
                var onCancelClick = composer.rememberedValue()
                if (cancelChanged || onCancelClick === Composer.Empty) {
                    onCancelClick = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "cancelSubscriptions",
                        "cancelSubscriptions()V", 0, 7
                    )
                    composer.updateRememberedValue(onCancelClick)
                }
                val cancelSubscriptions = onCancelClick as () -> Unit

                val linkChanged = composer.changedInstance(viewModel)
                var onLinkClick = composer.rememberedValue()
                if (linkChanged || onLinkClick === Composer.Empty) {
                    onLinkClick = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "onLinkClick",
                        "onLinkClick(Ljava/lang/String;)V", 0, 16
                    )
                    composer.updateRememberedValue(onLinkClick)
                }
                val openLink = onLinkClick as (Any?) -> Unit

                // Groups the success-state actions. `itemCallback` comes from `first` unchanged
                // and is not remembered, so it is passed straight through on every recomposition.
                val successCallbacks = SubscriptionSuccessViewCallbacks(
                    navigateToPromoCode,
                    navigateUp,
                    refreshData,
                    selectSubscriptionTab,
                    manageTariff,
                    buyTariff,
                    cancelSubscriptions,
                    itemCallback,
                    openLink
                )

                val mainChanged = composer.changedInstance(viewModel)
                var onMainClick = composer.rememberedValue()
                if (mainChanged || onMainClick === Composer.Empty) {
                    onMainClick = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "navigateToMain",
                        "navigateToMain()V", 0, 8
                    )
                    composer.updateRememberedValue(onMainClick)
                }
                val navigateToMain = onMainClick as () -> Unit

                val supportChanged = composer.changedInstance(viewModel)
                var onSupportClick = composer.rememberedValue()
                if (supportChanged || onSupportClick === Composer.Empty) {
                    onSupportClick = NullaryFunctionLambda(
                        0, viewModel, SubscriptionsViewModel::class.java, "navigateToSupport",
                        "navigateToSupport()V", 0, 9
                    )
                    composer.updateRememberedValue(onSupportClick)
                }
                val navigateToSupport = onSupportClick as () -> Unit

                val errorActionChanged = composer.changedInstance(viewModel)
                var onErrorAction = composer.rememberedValue()
                if (errorActionChanged || onErrorAction === Composer.Empty) {
                    onErrorAction = UnaryFunctionLambda(
                        1, viewModel, SubscriptionsViewModel::class.java, "handleErrorAction",
                        "handleErrorAction(Lgpm/tnt_premier/uikit/presentationlayer/widgets/ErrorAction;)V",
                        0, 17
                    )
                    composer.updateRememberedValue(onErrorAction)
                }
                val handleErrorAction = onErrorAction as (Any?) -> Unit

                // Renders the screen with the error handler, the state, the scroll states, the
                // resolution, the tablet flag and both callback groups.
                SubscriptionsView(
                    errorHandler,
                    viewStateValue,
                    listState,
                    pullToRefreshState,
                    resolution,
                    isTablet,
                    successCallbacks,
                    SubscriptionErrorViewCallbacks(navigateToMain, navigateToSupport, handleErrorAction),
                    composer,
                    States.`$stable` shl 3
                )

                // Requires the current context to be a ViewModelStoreOwner; any other context
                // makes this cast throw.
                val contextOwner = composer.consume(LocalContext) as ViewModelStoreOwner
                val tariffExtras = defaultExtras(contextOwner)
                val tariffScope = currentKoinScope(composer, 0)
                // The tariff-change view model comes from the context's store with no key, unlike
                // the subscriptions view model, which uses its saved key.
                val tariffViewModel = resolveViewModel(
                    TariffChangeViewModel::class,
                    contextOwner.viewModelStore,
                    null,
                    tariffExtras,
                    null,
                    tariffScope,
                    null
                )
                val tariffEffects: Flow<TariffChangeViewEffect> = tariffViewModel.viewEffects
                // The tariff collector captures both view models, so it is rebuilt if either
                // instance changes.
                val tariffChanged = composer.changedInstance(tariffViewModel) or composer.changedInstance(viewModel)
                var tariffCollector = composer.rememberedValue()
                if (tariffChanged || tariffCollector === Composer.Empty) {
                    tariffCollector = EffectsCollectorLambda(tariffViewModel, viewModel, null, 21)
                    composer.updateRememberedValue(tariffCollector)
                }
                // The effect is keyed by the tariff effect flow; a new flow instance cancels the
                // running block and starts it again.
                LaunchedEffect(tariffEffects, tariffCollector as suspend CoroutineScope.() -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable content of the offer dialog: a full-size box holding NewProductOfferDialog.
        16 -> {
            val offerState = this.first as NewProductOfferState
            val viewModel = this.second as SubscriptionsViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // full-size box around the offer dialog
                val modifier = Modifier.fillMaxSize()
                // Children are aligned at the top start, and the box's minimum constraints are not
                // forced onto them.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                // Nodes can only be emitted with an applier attached; without one, invalidApplier
                // is called before any node work.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused and only its properties are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy and composition locals are set first, then the key hash and
                // the materialized modifier; all are updated on the same node.
                ComposeNodeUpdates.setMeasurePolicyAndLocals(
                    ComposeUiNode.Companion, composer, measurePolicy, composer, localMap
                )
                Updater<ComposeUiNode>(composer).set(
                    materializedModifier,
                    ComposeNodeHashes.setCompositeKeyHash(
                        ComposeUiNode.Companion, composer, compositeKeyHash, composer
                    ) as ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit
                )
                // The offer-action callback is rebuilt only for a new view model instance.
                val viewModelChanged = composer.changedInstance(viewModel)
                var onOfferAction = composer.rememberedValue()
                if (viewModelChanged || onOfferAction === Composer.Empty) {
                    onOfferAction = UnaryFunctionLambda(viewModel, 20)
                    composer.updateRememberedValue(onOfferAction)
                }
                NewProductOfferDialog(
                    offerState,
                    onOfferAction as (Any?) -> Unit,
                    composer,
                    NewProductOfferState.`$stable`
                )
                // Closes the node opened by startReusableNode; every path that opens the node must
                // reach this call.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body that provides the floating action button placement to its content
        // through LocalFabPlacement.
        17 -> {
            val placement = this.first as FabPlacement
            val content = this.second as Function2<Composer, Int, Unit>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                CompositionLocalProvider(
                    LocalFabPlacement provides placement,
                    content,
                    composer,
                    ProvidedValue.`$stable`
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Composable body that calls a three-argument content with `second` as its first argument.
        18 -> {
            val content = this.first as Function3<Any?, Composer, Int, Unit>
            val contentPadding = this.second
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                content.invoke(contentPadding, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 19 shows the scaffold's snackbar host.
        19 -> scaffoldSnackbarContent(p1, p2)

        // Scroll step that takes an absolute target (p1) and scrolls only by the distance not yet
        // covered; p2 is ignored. `previous` holds the total already consumed and is shared across
        // calls.
        20 -> {
            val previous = this.first as Ref.FloatRef
            val scope = this.second as ScrollScope
            val value = p1 as Float
            p2 as Float
            val element = previous.element
            // Example: with previous at 0 and a target of 30, scrollBy(30) consumes 30 and
            // previous becomes 30; a next target of 50 scrolls by 20. If the first call had
            // consumed only 10, previous would be 10 and the next call would scroll by 40.
            previous.element = scope.scrollBy(value - element) + element
            Unit
        }

        // Two-dimensional form of kind 20. The Offset is stored in a LongRef through its packed
        // value.
        21 -> {
            val previous = this.first as Ref.LongRef
            val scope = this.second as Scroll2DScope
            val offset = p1 as Offset
            p2 as Offset
            // The position is unpacked, the missing delta is scrolled, the consumed offset is
            // added back and the sum is packed again. With previous (0, 0) and target (10, 20), a
            // full consumption leaves previous at (10, 20).
            previous.element = (
                    Offset(previous.element) +
                            scope.scrollBy(offset - Offset(previous.element))
                    ).packedValue
            Unit
        }

        // Kinds 22 to 28 are handled by the extension functions below, each taking the raw
        // arguments.
        22 -> onNestedScrollDelta(p1, p2)
        23 -> searchPageContent(p1, p2)
        24 -> searchTemplateContent(p1, p2)
        25 -> onSearchItemClick(p1, p2)
        26 -> searchTextFieldContent(p1, p2)
        27 -> onSelectAccountResult(p1, p2)
        28 -> onSelectAnchorResult(p1, p2)
        else -> {
            // Kinds not matched above draw the selection handles after the captured content.
            val content = this.second as Function2<Composer, Int, Unit>
            val manager = this.first as SelectionManager
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                content.invoke(composer, 0)
                // Handles are drawn only in touch mode, with focus and with a selection that is
                // not trivially collapsed. Otherwise an empty replace group keeps the slot
                // structure.
                if (manager.isInTouchMode &&
                    manager.hasFocus &&
                    !manager.isTriviallyCollapsedSelection()
                ) {
                    composer.startReplaceGroup(-1736224054)
                    val selection = manager.selection
                    // A null selection opens an empty group; a non-null one opens another group
                    // and draws the handles inside a nested group.
                    if (selection == null) {
                        composer.startReplaceGroup(2011629175)
                    } else {
                        composer.startReplaceGroup(2011629176)
                        composer.startReplaceGroup(-1736222526)
                        // The list holds the start handle, then the end handle. Each pass of the
                        // loop consumes its remembered slots in the same order, so the two handles
                        // keep separate cached values.
                        val handles = listOf(true, false)
                        val size = handles.size
                        for (index in 0 until size) {
                            val isStartHandle = handles[index]
                            // The same boolean gates both the drag observer and the position
                            // lambda, so each is rebuilt only if the handle's role changes.
                            val handleChanged = composer.changed(isStartHandle)
                            var rememberedObserver = composer.rememberedValue()
                            if (handleChanged || rememberedObserver === Composer.Empty) {
                                rememberedObserver = manager.handleDragObserver(isStartHandle)
                                composer.updateRememberedValue(rememberedObserver)
                            }
                            val observer = rememberedObserver as TextDragObserver
                            val positionChanged = composer.changed(isStartHandle)
                            var rememberedPosition = composer.rememberedValue()
                            if (positionChanged || rememberedPosition === Composer.Empty) {
                                // Position lambda with kind 0 for the start handle and kind 1 for
                                // the end handle, each bound to the manager.
                                rememberedPosition = if (isStartHandle) {
                                    SelectionHandleLambda(manager, 0)
                                } else {
                                    SelectionHandleLambda(manager, 1)
                                }
                                composer.updateRememberedValue(rememberedPosition)
                            }
                            val handlePosition = rememberedPosition as () -> Offset
                            // Direction and line height come from the selection anchor and manager
                            // values that match the handle's side.
                            val direction = if (isStartHandle) {
                                selection.start.direction
                            } else {
                                selection.end.direction
                            }
                            val lineHeight = if (isStartHandle) {
                                manager.startHandleLineHeight
                            } else {
                                manager.endHandleLineHeight
                            }
                            // The offset provider reads the position lambda when it is asked, so
                            // moving a handle does not require rebuilding the provider.
                            val offsetProvider = HandleOffsetProvider(handlePosition)
                            val handlesCrossed = selection.handlesCrossed
                            val observerChanged = composer.changedInstance(observer)
                            var inputHandler = composer.rememberedValue()
                            if (observerChanged || inputHandler === Composer.Empty) {
                                // The pointer handler wraps the drag observer. It is rebuilt when
                                // the observer instance changes, and the pointerInput is keyed by
                                // the same observer so the gesture restarts with it.
                                inputHandler = DragObserverInputHandler(observer, 0)
                                composer.updateRememberedValue(inputHandler)
                            }
                            SelectionHandle(
                                offsetProvider,
                                isStartHandle,
                                direction,
                                handlesCrossed,
                                0L,
                                lineHeight,
                                Modifier.pointerInput(observer, inputHandler as PointerInputEventHandler),
                                composer,
                                0,
                                16
                            )
                        }
                        // Closes the nested group around the handle loop.
                        composer.endReplaceGroup()
                    }
                    // Closes the group opened for the null or non-null selection.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2005806539)
                }
                // Closes either the outer handle group or the empty group from the other branch,
                // so both paths end balanced.
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}

/**
 * Composable body that calls the captured snackbar host content with the scaffold state's
 * SnackbarHostState.
 */
private fun ComposeLambda4.scaffoldSnackbarContent(p1: Any?, p2: Any?): Any? {
    val snackbarHost = this.first as Function3<SnackbarHostState, Composer, Int, Unit>
    val scaffoldState = this.second as ScaffoldState
    val composer = p1 as Composer
    val changed = p2 as Int
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        snackbarHost.invoke(scaffoldState.snackbarHostState, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }

    return Unit
}

/**
 * Nested-scroll form of the absolute-target scroll step. It scrolls by the remaining offset as
 * user input and adds what was consumed to the shared packed LongRef; p2 is ignored.
 */
private fun ComposeLambda4.onNestedScrollDelta(p1: Any?, p2: Any?): Any? {
    val previous = this.first as Ref.LongRef
    val scope = this.second as NestedScrollScope
    val offset = p1 as Offset
    p2 as Offset

    // Scrolling by the difference from the stored total, rather than by the raw target, keeps
    // repeated calls from scrolling the same distance twice.
    val scrolled = scope.scrollBy(offset - Offset(previous.element), NestedScrollSource.UserInput)
    // Only the consumed part is added, so an unconsumed remainder is requested again on the next
    // call.
    previous.element = (Offset(previous.element) + scrolled).packedValue

    return Unit
}

/**
 * Composable body that builds the search page with remembered callbacks bound to the fragment and
 * renders it.
 */
private fun ComposeLambda4.searchPageContent(p1: Any?, p2: Any?): Any? {
    val fragment = this.first as SearchFragmentCompose
    val navController = this.second as NavHostController
    val composer = p1 as Composer
    val changed = p2 as Int
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Three separate slots hold the item-click, search and close actions. Each is rebuilt only
        // when a different fragment instance arrives, and their order must stay fixed.
        val fragmentChanged = composer.changedInstance(fragment)
        var onItemClick = composer.rememberedValue()
        if (fragmentChanged || onItemClick === Composer.Empty) {
            onItemClick = UnaryFunctionLambda(fragment, 29)
            composer.updateRememberedValue(onItemClick)
        }
        val appNavigator = fragment.appNavigator
        val fragmentChanged1 = composer.changedInstance(fragment)
        var onSearch = composer.rememberedValue()
        if (fragmentChanged1 || onSearch === Composer.Empty) {
            onSearch = FragmentReferenceLambda(fragment, 0)
            composer.updateRememberedValue(onSearch)
        }
        val fragmentChanged2 = composer.changedInstance(fragment)
        var onClose = composer.rememberedValue()
        if (fragmentChanged2 || onClose === Composer.Empty) {
            onClose = FragmentActionLambda(fragment, 16)
            composer.updateRememberedValue(onClose)
        }

        // The page object is created on each execution; only the callbacks passed into it are
        // remembered.
        SearchPage(
            navController,
            appNavigator,
            onItemClick as (Any?) -> Unit,
            onClose as () -> Unit,
            onSearch as (Any?) -> Unit
        ).Create(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }

    return Unit
}

/**
 * Composable body that renders the search template with the view model's controllers and the
 * page's navigator, error handler and callbacks.
 */
private fun ComposeLambda4.searchTemplateContent(p1: Any?, p2: Any?): Any? {
    val viewModel = this.first as SearchViewModelCompose
    val page = this.second as SearchPage
    val composer = p1 as Composer
    val changed = p2 as Int
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        val searchController = viewModel.searchController
        val showcasesController = viewModel.showcasesController
        val errorHandler = page.errorHandler
        // The template is built from the page's current callbacks on each execution and invoked
        // right away.
        SearchTemplate(
            searchController,
            showcasesController,
            page.navigator,
            errorHandler,
            page.onItemClick,
            page.onClose,
            page.onSearch
        ).invoke(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }

    return Unit
}

/**
 * Search result click: p1 is the item and p2 its position in the list.
 */
private fun ComposeLambda4.onSearchItemClick(p1: Any?, p2: Any?): Any? {
    val searchState = this.first as SearchState
    val template = this.second as SearchTemplate
    val item = p1 as FilmInitData
    val position = p2 as Int
    // The query is read from the current text field value at click time, not when the list was
    // built.
    val searchQuery = searchState.queryValue.text

    // The analytics event is sent before navigation, with the fixed literal, the film id, the
    // position, the type and the query.
    ContentElementClickCard(
        "poisk",
        item.filmId,
        position,
        item.type,
        searchQuery = searchQuery
    ).send()
    // The template's own item-click handler runs after the event, so the click is tracked even if
    // navigation fails.
    template.onItemClick.invoke(item)

    return Unit
}

/**
 * Composable trailing content of the search field that shows a 24 dp clear button only while text
 * is present.
 */
private fun ComposeLambda4.searchTextFieldContent(p1: Any?, p2: Any?): Any? {
    val value = this.first as TextFieldValue
    val listener = this.second as SearchListener
    val composer = p1 as Composer
    val changed = p2 as Int
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Empty text opens an empty group under a different key, so the button's slots are not
        // reused by the other branch.
        if (value.text.length > 0) {
            composer.startReplaceGroup(774274362)
            val modifier = Modifier.size(24.dp)
            val listenerChanged = composer.changedInstance(listener)
            var onClear = composer.rememberedValue()
            if (listenerChanged || onClear === Composer.Empty) {
                // The clear action is bound to the listener and rebuilt only when a different
                // listener instance arrives.
                onClear = ListenerActionLambda(listener, 2)
                composer.updateRememberedValue(onClear)
            }
            // The icon is a shared singleton composable; the button is enabled and uses the
            // remembered clear action.
            IconButton(
                onClear as () -> Unit,
                modifier,
                false,
                null,
                `ComposableSingletons$SearchTemplateKt`.`getLambda$_1264258866$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(),
                composer,
                24624,
                12
            )
        } else {
            composer.startReplaceGroup(754602475)
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }

    return Unit
}

/**
 * Casts the captured view and bottom sheet and the Bitmap or Throwable result, then returns
 * SelectAccountBottomSheet.t's result unchanged.
 */
private fun ComposeLambda4.onSelectAccountResult(p1: Any?, p2: Any?): Any? {
    return SelectAccountBottomSheet.t(
        this.first as View,
        this.second as SelectAccountBottomSheet,
        p1 as Bitmap?,
        p2 as Throwable?
    )
}

/**
 * Casts the captured bottom sheet and launcher and the AnchorApp or Throwable result, then returns
 * SelectAnchorAccountBottomSheet.w's result unchanged.
 */
private fun ComposeLambda4.onSelectAnchorResult(p1: Any?, p2: Any?): Any? {
    return SelectAnchorAccountBottomSheet.w(
        this.first as SelectAnchorAccountBottomSheet,
        this.second as ActivityResultLauncher<*>,
        p1 as AnchorApp?,
        p2 as Throwable?
    )
}
