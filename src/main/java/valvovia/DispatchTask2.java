/*
 * Packs many unrelated zero-argument callbacks into one Function0: each constructor records a
 * variant number and up to three captured objects, and invoke switches on that number to cast the
 * objects back and run the matching body. The variants cover account subscription refresh,
 * snackbar queue pruning, Room connection setup, bring-into-view scrolling, lifecycle-gated
 * callbacks, back navigation, media and Compose error text, payment screen results and more. The
 * same three fields mean different things per variant, so each variant must be built with the
 * argument layout its case casts back. A mismatch surfaces only as a ClassCastException when
 * invoke runs. The fields are final, so an instance always runs the same branch.
 */
package valvovia;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuAnchorType;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.scene.Scene;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;

import com.misavel.prevention.AppContextHolder;
import com.misavel.prevention.LogLevel2;
import com.misavel.prevention.ServiceBundle;

import gpm.tnt_premier.feature.analytics.events.AbstractEvent;
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickPurchaseFailEvent;
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import one.premier.base.player.utils.LogUtilsKt;
import one.premier.base.redux.api.IAction;
import one.premier.base.redux.viewmodels.BaseReduxViewModel;
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType;
import one.premier.feature.payment.impl.domain.entity.error.ErrorAction;
import one.premier.feature.payment.impl.presentation.action.SideEffect;
import one.premier.feature.payment.impl.presentation.entity.SuccessResultBill;
import one.premier.feature.payment.impl.presentation.entity.SuccessResultCard;
import one.premier.features.player.ExtKt;
import one.premier.features.player.data.errors.PlayerRequirementsError;
import one.premier.features.player.provider.info.player.MediaSourceInfoProvider;
import one.premier.features.profile.presentation.controllers.ProfileController;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileListTemplate;
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog;
import one.premier.ui_core.snackbar.SnackbarHostProperties;
import one.premier.video.presentationlayer.adapters.FeedExtensionsKt;
import one.premier.video.presentationlayer.adapters.ISectionImpressionHelperProvider;

import org.koin.core.instance.ScopedInstanceFactory;

import ru.renritec.adsdk.api.ui.model.PlayingAdInfo;
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkControlViewModel;

/**
 * Shared Function0 whose body is selected by {@code variant}; each variant reads its
 * captured values from {@code first}, {@code second} and {@code third}.
 */
public final class DispatchTask2 implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own case, and any other number falls
     * to the default branch.
     */
    public final int variant;
    /**
     * The three slots are untyped, and which slot holds which object differs per constructor and
     * per case, so check the matching case before changing an assignment.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Fixes variant 16: the back stack goes in third, onBack in first and onPop in second, which
     * is the layout case 16 casts back.
     */
    public DispatchTask2(NavBackStack backStack, Function0 onBack, Function0 onPop) {
        variant = 16;
        this.third = backStack;
        this.first = onBack;
        this.second = onPop;
    }

    /**
     * Fixes variant 19 and keeps the exception, load info and load data that case 19 formats into
     * a message.
     */
    public DispatchTask2(IOException exception, MediaSourceInfoProvider provider, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        variant = 19;
        this.first = exception;
        this.second = loadEventInfo;
        this.third = mediaLoadData;
    }

    /**
     * General constructor for the remaining variants, storing the three objects in argument order.
     */
    public DispatchTask2(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        first = obj;
        second = obj2;
        third = obj3;
    }

    /**
     * When the third argument is statically a Function0, Java picks this overload over the
     * all-Object one. The function then lands in first and the other two shift to second and
     * third, matching cases such as 1, 5 and 10 that read their function from first.
     */
    public DispatchTask2(Object obj, Object obj2, Function0 function, int variant) {
        this.variant = variant;
        second = obj;
        third = obj2;
        first = function;
    }

    /**
     * Fixes variant 0, with onStart in first, onComplete in second and the account manager in
     * third.
     */
    public DispatchTask2(Function0 onStart, AccountManager accountManager, Function0 onComplete) {
        variant = 0;
        this.first = onStart;
        this.third = accountManager;
        this.second = onComplete;
    }

    /**
     * Fixes variant 12; case 12 reads only the holder, the dismiss callback and the layout
     * direction.
     */
    public DispatchTask2(BoundsHolder boundsHolder, Function0 onDismissRequest, String name,
            LayoutDirection layoutDirection) {
        variant = 12;
        this.second = boundsHolder;
        this.first = onDismissRequest;
        this.third = layoutDirection;
    }

    @Override
    public final Object invoke() {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.variant) {
            case 0: {
                Function0 onStart = (Function0) first;
                AccountManager accountManager = (AccountManager) third;
                Function0 onComplete = (Function0) second;
                // onStart runs synchronously before the subscription request is made. onComplete
                // is only wrapped in a CompletionCallback handed to ResultHandler, so this branch
                // never calls it directly.
                onStart.invoke();
                CompletionCallback callback = new CompletionCallback(onComplete, 0);
                ((SubscriptionsProvider) accountManager.subscriptionsProviderLazy.getValue())
                        .getSubscriptions(new ResultHandler(2, accountManager, callback));
                return Unit.INSTANCE;
            }
            case 1:
                ((AdSdkControlViewModel) second).executeAfterAds((Player) third, (Function0) first);
                return Unit.INSTANCE;
            case 2: {
                SnackbarHostProperties.SnackbarData snackbarData = (SnackbarHostProperties.SnackbarData) first;
                MutableState snackbarQueue = (MutableState) second;
                // Pruning is skipped when the data equals the value held in third, so an entry
                // matching that value stays queued; otherwise the queue is rewritten.
                if (!Intrinsics.areEqual(snackbarData,
                        (SnackbarHostProperties.SnackbarData) ((MutableState) third).getValue())) {
                    // toMutableList builds a fresh copy, so the state's stored collection is not
                    // changed in place, and setting a new persistent list gives the state a new
                    // value.
                    List mutableList = CollectionsKt___CollectionsKt.toMutableList((Collection) snackbarQueue.getValue());
                    MutableListUtils.removeAll(mutableList, new ItemMatcher(snackbarData, 7));
                    snackbarQueue.setValue(ExtensionsKt.toPersistentList((Iterable) mutableList));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BaseReduxViewModel baseReduxViewModel = (BaseReduxViewModel) first;
                String str = (String) second;
                IAction iAction = (IAction) third;
                // No separator is added between str and the action: a FooViewModel with str "ui: "
                // and an action printing Load gives "FooViewModel dispatch: ui: Load".
                return baseReduxViewModel.getClass().getSimpleName() + " dispatch: " + str + iAction;
            }
            case 4: {
                BaseRoomConnectionManager baseRoomConnectionManager = (BaseRoomConnectionManager) first;
                BaseRoomConnectionManager.DriverWrapper driverWrapper = (BaseRoomConnectionManager.DriverWrapper) second;
                String fileName = (String) third;
                // The flag is set just below around configureDatabase, so reaching this point
                // again during that call throws here instead of recursing.
                if (baseRoomConnectionManager.b) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                // The connection is opened before either configuration path runs, and the same
                // connection object is returned whichever path is taken.
                SQLiteConnection connection = driverWrapper.a.open(fileName);
                if (!baseRoomConnectionManager.a) {
                    try {
                        // The finally block clears the flag even when configureDatabase throws, so
                        // a failed configuration does not leave later opens rejected.
                        baseRoomConnectionManager.b = true;
                        BaseRoomConnectionManager._access$configureDatabase(baseRoomConnectionManager, connection);
                    } finally {
                        baseRoomConnectionManager.b = false;
                    }
                } else {
                    // When a is true, the connection goes through _access$configurationConnection
                    // instead of configureDatabase, and the flag is not touched.
                    BaseRoomConnectionManager._access$configurationConnection(baseRoomConnectionManager, connection);
                }
                return connection;
            }
            case 5: {
                BringIntoViewResponderNode responderNode = (BringIntoViewResponderNode) second;
                // A null rect from b propagates as a null result; only a non-null rect is mapped
                // through calculateRectForParent.
                Rect rectB = BringIntoViewResponderNode.b(responderNode, (LayoutCoordinates) third, (Function0) first);
                return rectB != null ? responderNode.r.calculateRectForParent(rectB) : null;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState showCursorHandleState = (MutableState) second;
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) third;
                // UNDISPATCHED runs the coroutine body on the calling thread up to its first
                // suspension, so that part finishes before invoke returns. The trailing 1 keeps
                // the default context.
                BuildersKt.launch$default(scope, null, CoroutineStart.UNDISPATCHED,
                        new CursorHandleSuspendLambda(showCursorHandleState, selectionManager, null, 0), 1, null);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState showCursorHandleState = (MutableState) second;
                TextFieldSelectionState selectionState = (TextFieldSelectionState) third;
                // Same as case 6, but it passes the selection state and lambda tag 1 instead of
                // the selection manager and tag 0.
                BuildersKt.launch$default(scope, null, CoroutineStart.UNDISPATCHED,
                        new CursorHandleSuspendLambda(showCursorHandleState, selectionState, null, 1), 1, null);
                return Unit.INSTANCE;
            }
            case 8: {
                ContentInViewNode contentInViewNode = (ContentInViewNode) first;
                UpdatableAnimationState animationState = (UpdatableAnimationState) second;
                BringIntoViewSpec bringIntoViewSpec = (BringIntoViewSpec) third;
                BringIntoViewRequestPriorityQueue requests = contentInViewNode.w;
                // Resume every pending request whose bounds are already visible, newest first.
                while (requests.a.getSize() != 0) {
                    // Only the last request is examined on each pass. A request whose bounds
                    // provider returns null is treated as visible and resumed.
                    Rect currentBounds = (Rect) ((ContentInViewNode.Request) requests.a.last()).getCurrentBounds().invoke();
                    boolean inView;
                    if (currentBounds == null) {
                        inView = true;
                    } else {
                        inView = ContentInViewNode.d(contentInViewNode, currentBounds, 0L, 0L, 3);
                    }
                    // The loop stops at the first request that is not in view, so older requests
                    // behind it stay queued even if visible. For example, with requests A, B and C
                    // where C is hidden, none is resumed.
                    if (!inView) {
                        break;
                    }
                    ((ContentInViewNode.Request) requests.a.removeAt(requests.a.getSize() - 1)).getContinuation()
                            .resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                // The y flag is cleared only when c() returns a rect that passes the same d check
                // with zero offsets; a null rect leaves it set.
                if (contentInViewNode.y) {
                    Rect rectC = contentInViewNode.c();
                    if (rectC != null && ContentInViewNode.d(contentInViewNode, rectC, 0L, 0L, 3)) {
                        contentInViewNode.y = false;
                    }
                }
                // The scroll delta is recomputed with a zero offset after the queue has been
                // trimmed and is written into the animation state.
                animationState.setValue(ContentInViewNode._access$calculateScrollDelta_I_oMVgE(contentInViewNode,
                        bringIntoViewSpec, IntOffset.Companion.getZero_nOcc_ac()));
                return Unit.INSTANCE;
            }
            case 9: {
                Function1 onSelect = (Function1) first;
                MutableState expandedState = (MutableState) third;
                // The selected item in second is delivered before the menu collapses, so the
                // callback runs while expanded is still true.
                onSelect.invoke(second);
                expandedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                LifecycleOwner whenStateAtLeast = (LifecycleOwner) second;
                Lifecycle.State state = (Lifecycle.State) third;
                Function0 block = (Function0) first;
                // Checked once at invoke time. With state STARTED, the block runs when the
                // lifecycle is STARTED or RESUMED, and it is dropped, not deferred, when the
                // lifecycle is CREATED.
                if (whenStateAtLeast.getLifecycle().getCurrentState().isAtLeast(state)) {
                    block.invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 onExpandedChange = (Function0) first;
                String anchorType = (String) second;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) third;
                // onExpandedChange always runs first. The keyboard is shown only for a
                // PrimaryEditable anchor with a non-null controller, and TRUE is returned on every
                // path.
                onExpandedChange.invoke();
                if (ExposedDropdownMenuAnchorType.equals_impl0(anchorType,
                        ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable_oYjWRB4())
                        && softwareKeyboardController != null) {
                    softwareKeyboardController.show();
                }
                return Boolean.TRUE;
            }
            case 12: {
                BoundsHolder boundsHolder = (BoundsHolder) second;
                Function0 onDismissRequest = (Function0) first;
                LayoutDirection layoutDirection = (LayoutDirection) third;
                boundsHolder.update(onDismissRequest, layoutDirection);
                return Unit.INSTANCE;
            }
            case 13:
                FeedExtensionsKt.trackSectionForAnalytics((RecyclerView) first, (ISectionImpressionHelperProvider) second,
                        (Function2) third);
                return Unit.INSTANCE;
            case 14: {
                Button button = (Button) first;
                Ref.IntRef itemCount = (Ref.IntRef) second;
                Ref.BooleanRef isAccessibilityEnabled = (Ref.BooleanRef) third;
                // Both refs are read at invoke time, so later writes count. A count of 3 with the
                // flag false disables the button, as does a count of 0 with the flag true.
                button.setEnabled(itemCount.element > 0 && isAccessibilityEnabled.element);
                return Unit.INSTANCE;
            }
            case 15:
                // Joins the parts as "a b. c", so "Title", "Sub" and "Body" give "Title Sub.
                // Body"; a null part prints as null.
                return ((String) first) + " " + ((String) second) + ". " + ((String) third);
            case 16: {
                NavBackStack backStack = (NavBackStack) third;
                Function0 onBack = (Function0) first;
                Function0 function0 = (Function0) second;
                // A stack of one or zero entries calls onBack instead of popping. For example,
                // size 1 calls onBack while size 3 calls the pop callback in second.
                if (backStack.size() <= 1) {
                    onBack.invoke();
                } else {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Ref.BooleanRef registered = (Ref.BooleanRef) first;
                ConnectivityManager connectivityManager = (ConnectivityManager) second;
                androidx.work.impl.constraints.a_2 networkCallback = (androidx.work.impl.constraints.a_2) third;
                // Unregistering only after registration matters because ConnectivityManager throws
                // IllegalArgumentException for a callback that is not registered.
                if (registered.element) {
                    Logger.get().debug(WorkConstraintsTrackerKt.a, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                State itemContentState = (State) second;
                State keyState = (State) third;
                Function0 itemCountProvider = (Function0) first;
                // The state values are read when invoke runs, so each call builds PagerIntervals
                // from the current content, key and item count.
                Function4 itemContent = (Function4) itemContentState.getValue();
                Function1 key = (Function1) keyState.getValue();
                int itemCount = ((Number) itemCountProvider.invoke()).intValue();
                return new PagerIntervals(itemCount, key, itemContent);
            }
            case 19: {
                IOException iOException = (IOException) first;
                LoadEventInfo loadEventInfo = (LoadEventInfo) second;
                MediaLoadData mediaLoadData = (MediaLoadData) third;
                StringBuilder sb = new StringBuilder();
                sb.append("onMediaSourceLoadError: ");
                // getMessage can be null, which StringBuilder appends as the text null. The result
                // reads like "onMediaSourceLoadError: msg, <data type>, <track type>,
                // isChunk=false, hasTrackFormat=true, <uri>".
                sb.append(iOException.getMessage());
                sb.append(", ");
                String strDataTypeToString = LogUtilsKt.dataTypeToString(mediaLoadData.dataType);
                sb.append(strDataTypeToString + ", " + LogUtilsKt.trackTypeToString(mediaLoadData.trackType)
                        + ", isChunk=" + ExtKt.isChunk(mediaLoadData) + ", hasTrackFormat="
                        + (mediaLoadData.trackFormat != null) + ", " + loadEventInfo.uri);
                return sb.toString();
            }
            case 20: {
                PlayingAdInfo playingAdInfo = (PlayingAdInfo) first;
                MutableState firstState = (MutableState) second;
                MutableState secondState = (MutableState) third;
                // True only for the first ad of the first group while firstState is false and
                // secondState is true, so adGroupIndex 0 with adIndexInGroup 1 yields false. The
                // null check comes before the field reads, so a null ad info returns false without
                // throwing.
                return !((Boolean) firstState.getValue()).booleanValue()
                        && ((Boolean) secondState.getValue()).booleanValue()
                        && playingAdInfo != null && playingAdInfo.adGroupIndex == 0
                        && playingAdInfo.adIndexInGroup == 0;
            }
            case 21: {
                SheetState sheetState = (SheetState) first;
                CoroutineScope scope = (CoroutineScope) second;
                SheetState targetSheetState = (SheetState) third;
                // The sheet's confirmValueChange decides whether Expanded is allowed, and only
                // then is a coroutine launched on the target sheet; TRUE is returned either way.
                // Flag 3 leaves both context and start at their defaults.
                if ((Boolean) sheetState.getAnchoredDraggableState$material3().getConfirmValueChange$material3()
                        .invoke(SheetValue.Expanded)) {
                    BuildersKt.launch$default(scope, null, null, new SheetStateSuspendLambda(targetSheetState, null, 12),
                            3, null);
                }
                return Boolean.TRUE;
            }
            case 22: {
                List list = (List) second;
                Scene scene = (Scene) third;
                Function0 onBack2 = (Function0) first;
                // Calls onBack once per list entry the scene does not keep as a previous entry.
                // For example, 5 list entries and 2 previous entries give 3 calls; a zero or
                // negative difference calls nothing.
                int size = list.size() - scene.getPreviousEntries().size();
                for (int i6 = 0; i6 < size; i6++) {
                    onBack2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Anchor location = (Anchor) first;
                SlotWriter slots = (SlotWriter) second;
                OperationErrorContext context = (OperationErrorContext) third;
                if (location != null) {
                    // A null anchor leaves the writer where it is, so the slot trace starts from
                    // the writer's current position.
                    slots.seek(location);
                }
                List slotTrace = ComposeStackTraceBuilderKt.buildTrace$default(slots, null, 0, null, 7, null);
                // The last slot frame's group offset, or null when the slot trace is empty, is
                // passed to the context's trace builder.
                ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) CollectionsKt___CollectionsKt.lastOrNull(slotTrace);
                Integer num = null;
                if (composeStackTraceFrame != null) {
                    num = composeStackTraceFrame.getGroupOffset();
                }
                List listBuildStackTrace = context.buildStackTrace(num);
                // With a known offset and a non-empty context trace, the head frame is replaced by
                // a copy built with that offset, and the remaining frames keep their order.
                if (num != null && !listBuildStackTrace.isEmpty()) {
                    ComposeStackTraceFrame composeStackTraceFrame2 = (ComposeStackTraceFrame) CollectionsKt___CollectionsKt.first(listBuildStackTrace);
                    List listDrop = CollectionsKt___CollectionsKt.drop((Iterable) listBuildStackTrace, 1);
                    listBuildStackTrace = CollectionsKt___CollectionsKt.plus((Collection) ListFactory.listOf(
                            ComposeStackTraceFrame.copy$default(composeStackTraceFrame2, 0, null, num, 3, null)),
                            (Iterable) listDrop);
                }
                // The combined trace lists the slot frames first, followed by the context frames.
                return new ComposeStackTrace(CollectionsKt___CollectionsKt.plus((Collection) slotTrace, (Iterable) listBuildStackTrace));
            }
            case 24: {
                BillingErrorType billingErrorType = (BillingErrorType) first;
                PaymentComposeDialog dialog = (PaymentComposeDialog) second;
                NavHostController navController = (NavHostController) third;
                // A null error type does nothing and sends no event; otherwise the failure event
                // is sent before the action is handled.
                if (billingErrorType != null) {
                    ErrorAction action = billingErrorType.getAction();
                    AbstractEvent.send$default(new PurchaseButtonClickPurchaseFailEvent("povtorit", null, 2, null),
                            false, 1, null);
                    switch (action) {
                        // TO_SUBSCRIPTIONS finishes the host activity when the dialog still has
                        // one, and both payment-method actions navigate to the billing page. Any
                        // other ErrorAction throws NoWhenBranchMatchedException.
                        case TO_SUBSCRIPTIONS: {
                            Activity activity = dialog.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            break;
                        }
                        case TO_PAYMENT_METHODS:
                        case TO_ADD_CARD:
                            navController.navigate("BILLING_PAGE", new NavOptionsLambda(13));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                SideEffect.CloseScreen closeScreen = (SideEffect.CloseScreen) first;
                Intent result = (Intent) second;
                FragmentActivity fragmentActivity = (FragmentActivity) third;
                Object obj17 = closeScreen.getArgs();
                // Card results add the payment method id and type, and bill results add the
                // product id; any other args leave the intent without extras.
                if (obj17 instanceof SuccessResultCard) {
                    SuccessResultCard successResultCard = (SuccessResultCard) obj17;
                    result.putExtra("PAYMENT_METHOD_ID", successResultCard.getPaymentMethodId());
                    result.putExtra("PAYMENT_TYPE", successResultCard.getPaymentType());
                } else if (obj17 instanceof SuccessResultBill) {
                    result.putExtra("PRODUCT_ID", ((SuccessResultBill) obj17).getProductId());
                }
                Number result2 = closeScreen.getResult();
                // setResult runs before finish so the result is delivered. A null result code
                // finishes without setting a result, and a null activity does nothing.
                if (fragmentActivity != null && result2 != null) {
                    fragmentActivity.setResult(result2.intValue(), result);
                }
                if (fragmentActivity != null) {
                    fragmentActivity.finish();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ProfileController profileController = (ProfileController) first;
                NavController navController = (NavController) second;
                Function2 invoke = (Function2) third;
                return new ProfileListTemplate(profileController, navController, invoke);
            }
            case 27:
                return ServiceBundle.resolveService((ServiceBundle) first, (LogLevel2) second, (AppContextHolder) third);
            // The flag passed to onAuthClick only records whether an AuthRequired error was
            // captured in third; the error's contents are not read.
            case 28:
                ((LivePlayerUiEventsListener) first)
                        .onAuthClick((String) second, (PlayerRequirementsError.AuthRequired) third != null);
                return Unit.INSTANCE;
            // Any variant without its own case, including negative ones, stores third in the
            // factory's c under the key held in second.
            default: {
                ScopedInstanceFactory factory = (ScopedInstanceFactory) first;
                String key = (String) second;
                factory.c.put(key, third);
                return Unit.INSTANCE;
            }
        }
    }
}
