/*
 * Bundles twenty-six small actions behind one no-argument function object so a caller can capture
 * four values now and run the chosen action later. The constructors only store the kind and the
 * four untyped slots. invoke switches on kind, casts each slot to the type that branch needs, and
 * then does one of four things: changes the given state, launches coroutines, builds a new state
 * or template object, or passes the values to another function. Nothing is kept between calls, so
 * each invoke reads the slots again and reruns its branch. Most branches return Unit, some return
 * the object or string they build, kind 19 returns null, and the last few return whatever the
 * called function returns.
 */
package valvovia

import android.content.Context
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import com.russhwolf.settings.SharedPreferencesSettings
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileOptionListTemplate
import one.premier.scrollanalytic.ScrollAnalyticPercent
import one.premier.video.presentationlayer.series.redesign.SeriesControllerCompose
import ru.renritec.player.ui.timebar.common.utils.DragEnd
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

// Shared () -> Any? implementation; [kind] selects the action and how the four arguments are read.
class MultiActionFunction0(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {

    /**
     * Builds a kind 11 action, but stores the arguments in a different order. The function goes
     * into second, the handler into third and the navigation controller into fourth, which matches
     * how branch 11 casts them.
     */
    constructor(
        controller: ProfileController,
        handler: IErrorHandler,
        navController: NavController,
        function: Function2<*, *, *>,
    ) : this(11, controller, function, handler, navController)

    /**
     * The slot types must match the kind. A slot of the wrong type throws a cast exception at its
     * line, and so does null in a slot cast to a non-nullable type. Slots cast with a trailing
     * question mark accept null.
     */
    override fun invoke(): Any? = when (kind) {

        // Reloads the profile config and then reports the renewal result.
        0 -> {
            // Requests the profile config with true as the first argument. The callback, response
            // and error are wrapped together with the constant 0 and handed over for the reply,
            // and this branch returns Unit itself.
            val manager = first as AccountManager
            val callback = second as Function2<*, *, *>
            val response = third as RenewalResponse?
            val error = fourth as Throwable?
            manager.getProfileConfig(true, ProfileConfigCallback(callback, response, error, 0))
            Unit
        }

        // Tooltip click: run the custom action, or hide a visible tooltip.
        1 -> {
            // The tracker slot may be null. When it is set, it takes precedence and the tooltip is
            // not touched.
            @Suppress("UNCHECKED_CAST")
            val tracker = first as Function0<*>?
            val tooltipState = second as TooltipState
            val scope = third as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val cancellableHolder = fourth as MutableState<Boolean>
            // With no tracker and a tooltip that is not visible, nothing happens and the branch
            // just returns Unit.
            if (tracker != null) {
                tracker.invoke()
            } else if (tooltipState.isVisible) {
                // The hide runs in a new coroutine, so the holder below is set to false before
                // that coroutine has run.
                scope.launch(block = StateSuspendLambda(7, tooltipState, null))
                cancellableHolder.value = false
            }
            Unit
        }

        // Settles the additional tab animation depending on whether it passed half of its size.
        2 -> {
            // The animation value is compared with half of the stored offset. With an offset of
            // 100, a value of 60 is greater than 50 and takes the template animation, while a
            // value of 40 takes the other branch.
            @Suppress("UNCHECKED_CAST")
            val animationValue = first as Animatable<Float, *>
            val coroutineScope = second as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val offsetFromFloats = third as MutableState<Float>
            val templateView = fourth as BottomNavigationTemplate
            if (animationValue.value > offsetFromFloats.value / 2) {
                coroutineScope.launch(block = TemplateAnimationSuspendLambda(animationValue, templateView, offsetFromFloats, null, 16))
            } else {
                // Passes the constant 0 to the Animatable lambda, where the template branch passes
                // its own constant 16. Either way the launch returns at once and invoke does not
                // wait for the animation.
                coroutineScope.launch(block = AnimatableSuspendLambda(animationValue, null, 0))
            }
            Unit
        }

        // Builds a new BottomSheetState from the four slots. Here the animation spec is third and
        // the confirm callback is fourth, the reverse of kind 6.
        3 -> {
            val initialValue = first as BottomSheetValue
            val density = second as Density
            @Suppress("UNCHECKED_CAST")
            val animationSpec = third as AnimationSpec<Float>
            @Suppress("UNCHECKED_CAST")
            val confirmValueChange = fourth as (BottomSheetValue) -> Boolean
            BottomSheetState(initialValue, density, animationSpec, confirmValueChange)
        }

        // Composes movable content with the given change list and slot reader, restoring the composer afterwards.
        4 -> {
            // Each composer field is swapped out and later restored in nested finally blocks,
            // innermost first. Even if composing throws, the builder flag, the reader and the two
            // saved fields are put back, and the original change list is restored last.
            val composer = first as ComposerImpl
            val changeList = second as ChangeList
            val slotTable = third as SlotReader
            val stateReference = fourth as MovableContentStateReference
            // The current change list is saved so the outer finally can restore it after the
            // movable content has been recorded into the list given in second.
            val savedList = composer.O.changeList
            try {
                composer.O.changeList = changeList
                val savedReader = composer.I
                val anchorsToRelease = composer.o
                val identityHashCode = composer.w
                // These two fields are null while composing runs, and the values saved just above
                // are put back in the inner finally.
                composer.o = null
                composer.w = null
                try {
                    composer.I = slotTable
                    val builder = composer.O
                    val savedStartRoot = builder.implicitRootStart
                    try {
                        // The implicit root start flag is forced to false only while the content
                        // is composed, then set back to its saved value.
                        builder.implicitRootStart = false
                        composer.n(stateReference.content, stateReference.locals, stateReference.parameter, true)
                    } finally {
                        builder.implicitRootStart = savedStartRoot
                    }
                } finally {
                    composer.I = savedReader
                    composer.o = anchorsToRelease
                    composer.w = identityHashCode
                }
            } finally {
                composer.O.changeList = savedList
            }
            Unit
        }

        // Description of a statistics request.
        5 -> {
            // Returns a string instead of Unit. A null url, body or params is printed as the word
            // null, for example url = null.
            val stat = first as Stat
            val url = second as String?
            val body = third as String?
            val params = fourth as Map<*, *>?
            "${stat.name}, method = ${stat.method}, url = $url, body = $body, params = $params"
        }

        // Builds a new BottomDrawerState. Here the confirm callback is third and the animation
        // spec is fourth, the reverse of kind 3.
        6 -> {
            val initialValue = first as BottomDrawerValue
            val density = second as Density
            @Suppress("UNCHECKED_CAST")
            val confirmStateChange = third as (BottomDrawerValue) -> Boolean
            @Suppress("UNCHECKED_CAST")
            val animationSpec = fourth as AnimationSpec<Float>
            BottomDrawerState(initialValue, density, confirmStateChange, animationSpec)
        }

        // Modal sheet dismissal: an expanded sheet drops to partially expanded, otherwise it hides and then closes.
        7 -> {
            // Only the else branch closes the sheet. onClose is attached to the hide job, while
            // the expanded path leaves the sheet open.
            val sheetState = first as SheetState
            val coroutineScope = second as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val scrimAlpha = third as Animatable<Float, *>
            @Suppress("UNCHECKED_CAST")
            val onClose = fourth as Function0<*>
            // Both conditions must hold. An expanded sheet without a partially expanded state goes
            // to the else branch and is hidden.
            if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                // The scrim animation and the sheet change run as two separate coroutines, so
                // neither waits for the other.
                coroutineScope.launch(block = AnimatableSuspendLambda(scrimAlpha, null, 2))
                coroutineScope.launch(block = SheetStateSuspendLambda(sheetState, null, 6))
            } else {
                // The close callback is registered on the completion of the job launched here, so
                // it runs only after that coroutine has finished.
                coroutineScope.launch(block = SheetStateSuspendLambda(sheetState, null, 7))
                    .invokeOnCompletion(CompletionCallback(onClose, 22))
            }
            Unit
        }

        // Updates an existing drawer state in place instead of building a new one; the three
        // assignments have no order dependency.
        8 -> {
            val drawerState = first as DrawerState
            val density = second as Density
            @Suppress("UNCHECKED_CAST")
            val openDrawerMotionSpec = third as FiniteAnimationSpec<Float>
            @Suppress("UNCHECKED_CAST")
            val closeDrawerMotionSpec = fourth as FiniteAnimationSpec<Float>
            drawerState.density = density
            drawerState.openDrawerMotionSpec = openDrawerMotionSpec
            drawerState.closeDrawerMotionSpec = closeDrawerMotionSpec
            Unit
        }

        // Opens a notification after resetting the scroll analytics state.
        9 -> {
            // The percent list, the scale and the event are all updated in one call, so the
            // analytics reset comes before the notification is opened.
            @Suppress("UNCHECKED_CAST")
            val percentsState = first as MutableState<List<ScrollAnalyticPercent>>
            @Suppress("UNCHECKED_CAST")
            val scaleState = second as MutableState<Float>
            @Suppress("UNCHECKED_CAST")
            val onEvent = third as Function1<Any?, Any?>
            val item = fourth as NotificationListScreenItem
            // Builds a fresh mutable list of every enum entry in declaration order, giving the
            // state a new list object each time.
            percentsState.value = ScrollAnalyticPercent.entries.toMutableList()
            // The scale is set to the fixed value 1.1 on every open, whatever it was before.
            scaleState.value = 1.1f
            onEvent.invoke(NotificationsComposeFragment.NotificationEvent.OpenNotification(item.id, item.link))
            Unit
        }

        // Detaches the picture-in-picture hint listeners from the view.
        10 -> {
            // Removal only works when the same listener instances that were added earlier are
            // passed in.
            val view = first as View
            val scrollListener = second as android.view.ViewTreeObserver.OnScrollChangedListener
            val onLayoutChangeListener = third as android.view.View.OnLayoutChangeListener
            val onAttachStateChangeListener = fourth as android.view.View.OnAttachStateChangeListener
            // Each remover is called once, so each listener type is detached from this one view.
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnLayoutChangeListener(onLayoutChangeListener)
            view.removeOnAttachStateChangeListener(onAttachStateChangeListener)
            Unit
        }

        // Returns a new template object; its argument order differs from the slot order, as the
        // secondary constructor shows.
        11 -> {
            val controller = first as ProfileController
            val handler = third as IErrorHandler
            val navController = fourth as NavController
            @Suppress("UNCHECKED_CAST")
            val function26 = second as Function2<Any?, Any?, Unit>
            ProfileOptionListTemplate(controller, handler, navController, function26)
        }

        // Overwrites the state with the given current entry and the back and forward lists,
        // replacing the values rather than merging them.
        12 -> {
            @Suppress("UNCHECKED_CAST")
            val state = first as NavigationEventState<NavigationEventInfo>
            val currentInfo = second as NavigationEventInfo
            @Suppress("UNCHECKED_CAST")
            val backInfo = third as List<NavigationEventInfo>
            @Suppress("UNCHECKED_CAST")
            val forwardInfo = fourth as List<NavigationEventInfo>
            state.currentInfo = currentInfo
            state.backInfo = backInfo
            state.forwardInfo = forwardInfo
            Unit
        }

        // The film id and first episode may be null and are passed on unchanged; only the season
        // must be present.
        13 -> {
            val seriesControllerCompose = first as SeriesControllerCompose
            val filmIdStr = second as String?
            val season = third as SeasonsItemUiModel
            val firstEpisode = fourth as FilmEntityUiModel?
            seriesControllerCompose.selectSeason(filmIdStr, season, firstEpisode)
            Unit
        }
        // The result of invoke is whatever onResult returns.
        14 -> {
            @Suppress("UNCHECKED_CAST")
            val onResult = first as Function1<String, Unit>
            val prefs = second as SharedPreferencesSettings
            val key = third as String
            val defaultValue = fourth as String
            // The stored string for the key is read, or the default when the key is absent, and
            // then passed to onResult.
            onResult.invoke(prefs.getString(key, defaultValue))
        }
        // Builds a new SwipeToDismissBoxState; the positional threshold callback maps a float to a
        // float.
        15 -> {
            val initialValue = first as SwipeToDismissBoxValue
            val density = second as Density
            @Suppress("UNCHECKED_CAST")
            val confirmValueChange = third as (SwipeToDismissBoxValue) -> Boolean
            @Suppress("UNCHECKED_CAST")
            val positionalThreshold = fourth as (Float) -> Float
            SwipeToDismissBoxState(initialValue, density, confirmValueChange, positionalThreshold)
        }
        // End of a timebar drag: seek to the dragged position and report the drag end.
        16 -> {
            // The seek uses the dragged position as it stands when the drag ends.
            val interactions = first as TimebarViewModel
            val interactionsFlow = second as MutableInteractionSource
            @Suppress("UNCHECKED_CAST")
            val seekPosition = third as MutableState<Float>
            @Suppress("UNCHECKED_CAST")
            val isDragging = fourth as MutableState<Boolean>
            // The seek is issued before the dragging flag is cleared and before the drag end
            // interaction is sent.
            interactions.onSeekTo(seekPosition.value)
            isDragging.value = false
            // tryEmit does not suspend, and its Boolean result is ignored here.
            interactionsFlow.tryEmit(DragEnd())
            Unit
        }

        // The analytics task list is cast only to List of unknown element type, so its element
        // types are not checked here.
        17 -> {
            val coroutineScope = first as CoroutineScope
            val analyticsTasks = second as List<*>
            val lazyListState = third as LazyListState
            val categoryTitle = fourth as String
            // Launches the analytics work with the list state and category title, and returns
            // without waiting for it.
            coroutineScope.launch(block = MultiTaskSuspendLambda(analyticsTasks, lazyListState, categoryTitle, null, 17))
            Unit
        }

        // All four slots are cast, the three arguments are passed to the rail object, and the
        // branch returns Unit.
        18 -> {
            val rail = first as androidx.compose.material3.r
            @Suppress("UNCHECKED_CAST")
            val onCollapseRequest = second as Function0<Unit>
            val properties = third as ModalWideNavigationRailProperties
            val layoutDirection = fourth as LayoutDirection
            rail.b(onCollapseRequest, properties, layoutDirection)
            Unit
        }

        // Moves the work into the foreground; the work must not have finished yet.
        19 -> {
            // The work id is turned into a string once, and that string is used both for the
            // lookup and for the foreground start.
            val updater = first as WorkForegroundUpdater
            val id = second as UUID
            val metadata = third as ForegroundInfo
            val context = fourth as Context
            val uuidStr = id.toString()
            val workSpec = updater.c.getWorkSpec(uuidStr)
            // A missing work spec or finished work throws before any foreground start or service
            // intent.
            if (workSpec == null || workSpec.state.isFinished) {
                throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
            }
            // The foreground start here happens before the notify intent is sent to the service
            // below.
            updater.b.startForeground(uuidStr, metadata)
            // The intent carries the generational id of the work spec found above, along with the
            // foreground metadata.
            context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpec.generationalId(), metadata))
            // Returns null instead of Unit.
            null
        }
        // The four slots are cast and passed on, and the result of that call becomes the result of
        // invoke.
        20 -> {
            val viewModel = first as RuntimeViewModel<*, *, *>
            val processType = second as ProcessType
            val value = third as String
            val result = fourth as BindSocialAccountResult
            ru.evtatia.sdk.auth.finishing.success.presentation.a(viewModel, processType, value, result)
        }

        // Passes the sheet state, scope, view model and state on in slot order and returns that
        // call's result.
        21 -> {
            val sheetState = first as SheetState
            val coroutineScope = second as CoroutineScope
            val viewModel = third as RuntimeViewModel<*, *, *>
            val state = fourth as MutableState<*>
            ru.evtatia.sdk.auth.phone.enter.presentation.g(sheetState, coroutineScope, viewModel, state)
        }

        // The four casts fix the types expected for this kind, and the result of the call is
        // returned unchanged.
        22 -> {
            val encryptor = first as ru.evtatia.sdk.kassa.payments.secure.g_2
            val timingReporter = second as ru.evtatia.sdk.kassa.payments.secure.a_2
            val lifecycleOwner = third as ru.evtatia.sdk.kassa.payments.secure.e_2
            val decoder = fourth as ru.evtatia.sdk.kassa.payments.secure.d_2
            ru.evtatia.sdk.kassa.payments.contract.di.a_2.a(encryptor, timingReporter, lifecycleOwner, decoder)
        }

        // The iterator is passed on as is, so any elements it has already returned are not seen
        // again.
        23 -> {
            val iterator = first as Iterator<*>
            val config = second as ru.evtatia.sdk.kassa.payments.paymentOptionList.j_2
            val amount = third as Amount
            val analyticsLogger = fourth as ru.evtatia.sdk.kassa.payments.model.z
            ru.evtatia.sdk.kassa.payments.paymentOptionList.j_2.a(iterator, config, amount, analyticsLogger)
        }

        // Passes the context, config, interactor and logger on in slot order and returns the
        // call's result.
        24 -> {
            val activity = first as Context
            val upgradeEmail = second as Config
            val view = third as EmailConfirmInteractor
            val config = fourth as EmailConfirmAnalyticsLogger
            ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.e(activity, upgradeEmail, view, config)
        }
        else -> {
            // Every kind outside 0 to 24 lands here, including negative values, so an unexpected
            // kind runs the SMS confirm call.
            val context = first as Context
            val config = second as Config
            val smsConfirmInteractor = third as SmsConfirmInteractor
            val smsAnalyticsLogger = fourth as SmsConfirmAnalyticsLogger
            ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.i(context, config, smsConfirmInteractor, smsAnalyticsLogger)
        }
    }
}
