/*
 * Runs one of many unrelated bodies behind a single two-argument function type, picked by the int
 * given to the constructor along with a target object. Each body casts the target, p1 and p2 to
 * the types it expects, so pairing an id with the wrong target fails with ClassCastException on
 * the first invoke. The bodies include Compose content lambdas, result callbacks for config,
 * profile and gallery loads, snapshot change callbacks that take a changed set and a Snapshot, a
 * coroutine-context fold, a Koin factory and alignment offset math. Ids share no state with each
 * other; whatever a body changes lives in its target.
 */
package valvovia;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.ReaderKind;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;

import gpm.premier.component.datalayer.accessors.ICache;
import gpm.premier.component.presentationlayer.Fail;
import gpm.tnt_premier.TntPremierApplication;
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.UpdateMetaInfoFromAppMetricaUseCase;
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AppConfigProvider;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider;
import gpm.tnt_premier.features.account.objects.AppConfigEntity;
import gpm.tnt_premier.features.account.objects.AppConfigFail;
import gpm.tnt_premier.features.account.objects.AppConfigLoaded;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose;
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel;
import gpm.tnt_premier.objects.AppConfig;
import gpm.tnt_premier.objects.ConfigResponse;
import gpm.tnt_premier.objects.PushTokenResponse;
import gpm.tnt_premier.objects.account.ProfileConfigResponse;
import gpm.tnt_premier.server.misc.GracefulDegradationUtilsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;

import one.premier.feature.business.metrics.api.BusinessMetricsFeature;
import one.premier.feature.business.metrics.api.entity.AppDegradationBusinessMetricsParams;
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams;
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsImpl;
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType;
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl;
import one.premier.features.showcases.core.presentationlayer.compositionlocals.ShowcasesCompositionLocalsKt;
import one.premier.ui_core.snackbar.SnackbarHostState;
import one.premier.ui_mobile.organisms.snackbar.SnackbarHostKt;
import one.premier.video.presentationlayer.videos.UniversalGalleryController;
import one.premier.video.presentationlayer.videos.UniversalGalleryErrorBlock;
import one.premier.video.presentationlayer.videos.UniversalGalleryState;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Shared Function2 implementation; `id` selects which lambda body runs on `target`.
public final class DispatchingFunction2 implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. It is final, so an instance always runs the same body.
     */
    public final int id;
    /**
     * Receiver for the chosen branch; its needed type depends on id, for example a Recomposer for
     * 8 or an Alignment.Horizontal for 18.
     */
    public final Object target;

    /**
     * The target comes first and the id second.
     */
    public DispatchingFunction2(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * p1 and p2 mean something different for each id. Id 17 (VariatorSource handles its own
     * result) and an id outside 0 to 19 fall to the last branch, which needs an Alignment target.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Set only by branch 8, when c() hands back a continuation to resume after the lock is
        // released.
        Continuation continuation = null;
        switch (this.id) {
            case 0: {
                // Composable snackbar content: p1 is the Composer and p2 the changed flags.
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // When the low two bits of changed equal 2, the first argument is false. For
                // example, changed = 2 passes false and 0, so the group may be skipped through
                // skipToGroupEnd instead of recomposed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events bracket the call only while a trace is active, and each
                        // start must be matched by the end below.
                        ComposerKt.traceEventStart(-6321582, changed, -1,
                                "one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage.AppSnackbarHost.<anonymous> (AbstractMobilePage.kt:18)");
                    }
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AccountManager accountManager = (AccountManager) this.target;
                PushTokenResponse pushTokenResponse = (PushTokenResponse) p1;
                Throwable th = (Throwable) p2;
                // The response is ignored. A metric is sent only when an error is present and
                // counts as a graceful-degradation candidate, so a null error sends nothing.
                if (th != null && GracefulDegradationUtilsKt.isGracefulDegradationCandidate(th)) {
                    ((BusinessMetricsFeature) accountManager.businessMetrics.getValue())
                            .sendBusinessMetrics(GracefulDegradationWarningBusinessMetricsParams.Companion.buildMessage(th,
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f push \u0442\u043e\u043a\u0435\u043d\u0430 /device/push-token"));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppConfigProvider appConfigProvider = (AppConfigProvider) this.target;
                // Callbacks queued while the request was in flight run first, each getting the
                // same response and error.
                ConcurrentLinkedQueue pendingCallbacks = appConfigProvider.pendingCallbacks;
                ConfigResponse configResponse = (ConfigResponse) p1;
                Throwable th = (Throwable) p2;
                // poll can still return null if another thread took the last item after size was
                // checked, hence the null guard.
                while (pendingCallbacks.size() > 0) {
                    Function2 poll = (Function2) pendingCallbacks.poll();
                    if (poll != null) {
                        poll.invoke(configResponse, th);
                    }
                }
                MutableStateFlow appConfigStateFlow = appConfigProvider.appConfigStateFlow;
                AppConfigEntity appConfigEntity;
                // A non-null response must carry its AppConfig in extraParams; checkNotNull throws
                // when it is missing, before the state flow or the cache are touched.
                if (configResponse != null) {
                    Object extraParams = configResponse.getExtraParams();
                    Intrinsics.checkNotNull(extraParams);
                    appConfigEntity = new AppConfigLoaded((AppConfig) extraParams);
                } else {
                    // Without a response, the state flow records the error as AppConfigFail.
                    appConfigEntity = new AppConfigFail(th);
                }
                appConfigStateFlow.setValue(appConfigEntity);
                // The response is cached under current_app_config as a one-element list, including
                // when it is null.
                ICache.put$default((ICache) appConfigProvider.cache.getValue(), "current_app_config",
                        ListFactory.listOf(configResponse), 0L, 4, null);
                // The flag is cleared last, so a new request can start only after the callbacks,
                // state and cache are updated.
                appConfigProvider.configRequested.set(false);
                return Unit.INSTANCE;
            }
            case 3: {
                // p2 is tested against each type separately, so an object that is several of them
                // is released, then forgotten, then released as a scope, in that order.
                RememberManager rememberManager = (RememberManager) this.target;
                ((Integer) p1).intValue();
                if (p2 instanceof ComposeNodeLifecycleCallback) {
                    rememberManager.releasing((ComposeNodeLifecycleCallback) p2);
                }
                if (p2 instanceof RememberObserverHolder) {
                    rememberManager.forgetting((RememberObserverHolder) p2);
                }
                if (p2 instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) p2).release();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ProducerScope producerScope = (ProducerScope) this.target;
                List list = (List) p1;
                Throwable th = (Throwable) p2;
                // Sends the list size into the producer, or 0 for a null list; trySend does not
                // suspend inside this callback.
                producerScope.trySend_JP2dKIU(list != null ? list.size() : 0);
                return Unit.INSTANCE;
            }
            case 5: {
                MainViewModel mainViewModel = (MainViewModel) this.target;
                ProfileConfigResponse profileConfigResponse = (ProfileConfigResponse) p1;
                Throwable th2 = (Throwable) p2;
                // A response starts two ProfileInfoTask coroutines, variants 0 and 1, in the
                // view-model scope, so they are cancelled with it. A null response instead posts
                // Fail with the error.
                if (profileConfigResponse != null) {
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(mainViewModel), null, null,
                            new ProfileInfoTask(mainViewModel, null, 0), 3, null);
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(mainViewModel), null, null,
                            new ProfileInfoTask(mainViewModel, null, 1), 3, null);
                } else {
                    mainViewModel.profileResult.postValue(new Fail<>(th2));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Koin definition body: the Scope and ParametersHolder are ignored, and each call
                // builds a new OnboardingsAnalyticsImpl for the captured type.
                OnboardingsAnalyticsType analyticsType = (OnboardingsAnalyticsType) this.target;
                Scope scope = (Scope) p1;
                ParametersHolder parametersHolder = (ParametersHolder) p2;
                return new OnboardingsAnalyticsImpl(analyticsType);
            }
            case 7:
                // Forwards the string and the error to the provider's accessor.
                PopupPromoProvider._access$setPromocode((PopupPromoProvider) this.target, (String) p1, (Throwable) p2);
                return Unit.INSTANCE;
            case 8: {
                // p1 is the set of changed objects; the applied Snapshot in p2 is not read.
                Recomposer recomposer = (Recomposer) this.target;
                Set changedInfos = (Set) p1;
                Snapshot snapshot = (Snapshot) p2;
                // Reading x, adding to i and calling c() all happen under the monitor of
                // recomposer.d, so they see one consistent view.
                synchronized (recomposer.d) {
                    // Changes are kept only when the state from x is Idle or later in State order;
                    // in any earlier state the set is dropped.
                    if (((Recomposer.State) recomposer.x.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        MutableScatterSet pendingModifications = recomposer.i;
                        // A ScatterSetWrapper is walked through its backing arrays; any other set
                        // uses plain iteration with the same filter.
                        if (changedInfos instanceof ScatterSetWrapper) {
                            ScatterSet scatterSet = ((ScatterSetWrapper) changedInfos).getSet$runtime();
                            Object[] elements = scatterSet.elements;
                            long[] metadata = scatterSet.metadata;
                            // Each metadata long holds eight one-byte slot controls. A metadata
                            // array of length 3 gives lastGroup 1.
                            int lastGroup = metadata.length - 2;
                            // Walk the metadata groups and visit only occupied slots
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // Skips a group whose eight control bytes are all empty or
                                    // deleted; such a group makes the masked value equal
                                    // 0x8080808080808080.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for groups before lastGroup and 7 for lastGroup
                                        // itself. With lastGroup 1: group 0 gives ~(-1) >>> 31 =
                                        // 0, so 8; group 1 gives ~0 >>> 31 = 1, so 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A control byte below 128 marks an occupied slot,
                                            // whose element sits at index group * 8 + slot.
                                            if ((slots & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // Objects that are not StateObjectImpl always count;
                                                // state objects count only if they were read by
                                                // reader kind 1.
                                                if (!(element instanceof StateObjectImpl) || ((StateObjectImpl) element)
                                                        .isReadIn_h_f27i8$runtime(ReaderKind.constructor_impl(1))) {
                                                    pendingModifications.add(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // Only lastGroup yields a count other than 8, so the scan
                                        // stops there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : changedInfos) {
                                if (element instanceof StateObjectImpl && !((StateObjectImpl) element)
                                        .isReadIn_h_f27i8$runtime(ReaderKind.constructor_impl(1))) {
                                    continue;
                                }
                                pendingModifications.add(element);
                            }
                        }
                        // Taken while still locked but resumed only after the monitor is released,
                        // so resumed code never runs under the lock.
                        continuation = recomposer.c();
                    }
                }
                if (continuation != null) {
                    continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                SafeCollector safeCollector = (SafeCollector) this.target;
                // Fold step over the emission context: p1 is the running count and p2 one element,
                // compared with the element under the same key in collectContext.
                int count = (Integer) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = safeCollector.collectContext.get(key);
                if (key != Job.Key_2) {
                    if (element != collectElement) {
                        // A mismatch pins the count at Integer.MIN_VALUE, so later increments
                        // leave the result negative for any realistic element count.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                } else {
                    Job collectJob = (Job) collectElement;
                    // For the Job key, the emitting job's parent found by
                    // transitiveCoroutineParent must be the collector's job. Otherwise the
                    // emission came from another coroutine and the fold throws.
                    Job emissionParent = SafeCollector_commonKt.transitiveCoroutineParent((Job) element, collectJob);
                    if (emissionParent != collectJob) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // A null collector job leaves the count unchanged. For example, three elements
                    // that all match, including a non-null Job, give 3.
                    if (collectJob != null) {
                        count++;
                    }
                }
                // Boxed back to Integer as the function result.
                return count;
            }
            case 10: {
                ScrollableNode scrollableNode = (ScrollableNode) this.target;
                float x = (Float) p1;
                float y = (Float) p2;
                // Starts ScrollableNodeScrollTask with the float pair in the node's coroutine
                // scope; invoke returns true at once, before that task runs.
                BuildersKt.launch$default(scrollableNode.getCoroutineScope(), null, null,
                        new ScrollableNodeScrollTask(scrollableNode, x, y, null, 1), 3, null);
                return Boolean.TRUE;
            }
            case 11: {
                // Forwards the whole changed set to the channel at most once per call, and only if
                // some element qualifies: one that is not a StateObjectImpl, or a state object
                // read by reader kind 4.
                Channel channel = (Channel) this.target;
                Set changedInfos2 = (Set) p1;
                Snapshot snapshot2 = (Snapshot) p2;
                if (changedInfos2 instanceof ScatterSetWrapper) {
                    ScatterSet scatterSet2 = ((ScatterSetWrapper) changedInfos2).getSet$runtime();
                    Object[] elements = scatterSet2.elements;
                    long[] metadata = scatterSet2.metadata;
                    int lastGroup = metadata.length - 2;
                    // Send the set as soon as one occupied slot qualifies
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Same group walk as branch 8, but it checks reader kind 4 and stops
                            // at the first qualifying slot.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        if (!(element instanceof StateObjectImpl) || ((StateObjectImpl) element)
                                                .isReadIn_h_f27i8$runtime(ReaderKind.constructor_impl(4))) {
                                            channel.trySend_JP2dKIU(changedInfos2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) changedInfos2;
                // An empty set returns without sending anything.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (true) {
                    // Non-qualifying state objects are skipped. The first qualifying element
                    // breaks out to the send, and running out of elements returns without sending.
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof StateObjectImpl
                                && !((StateObjectImpl) element).isReadIn_h_f27i8$runtime(ReaderKind.constructor_impl(4))) {
                            continue;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
                channel.trySend_JP2dKIU(changedInfos2);
                return Unit.INSTANCE;
            }
            case 12: {
                // Collects change sets in the atomic b without a lock: null becomes the set, a Set
                // becomes a two-element list, and a List grows by one. For example, pending A then
                // B gives [A, B], and then C gives [A, B, C].
                SnapshotStateObserver snapshotStateObserver = (SnapshotStateObserver) this.target;
                Set changedInfos3 = (Set) p1;
                Snapshot snapshot3 = (Snapshot) p2;
                AtomicReference pending = snapshotStateObserver.b;
                while (true) {
                    Object current = pending.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) changedInfos3;
                    } else if (current instanceof Set) {
                        updated = (Collection) CollectionsKt__CollectionsKt.listOf(new Set[]{(Set) current, changedInfos3});
                    } else {
                        if (!(current instanceof List)) {
                            // Any other stored type is a runtime error; composeRuntimeError
                            // throws, so the line after it is never reached.
                            ComposerKt.composeRuntimeError("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        updated = (Collection) CollectionsKt___CollectionsKt.plus((Collection) current,
                                (Iterable) ListFactory.listOf(changedInfos3));
                    }
                    do {
                        // The inner loop retries the same update only while b still holds current;
                        // once another thread replaces it, the outer loop rebuilds from the new
                        // value.
                        if (pending.compareAndSet(current, updated)) {
                            // After a successful swap, a DeferredAction with id 8 is passed to a,
                            // but only when a() returns true.
                            if (snapshotStateObserver.a()) {
                                snapshotStateObserver.a.invoke(new DeferredAction(snapshotStateObserver, 8));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pending.get() == current);
                }
            }
            case 13: {
                TntPremierApplication application = (TntPremierApplication) this.target;
                String message = (String) p1;
                String desc = (String) p2;
                ((BusinessMetricsFeature) application.businessMetrics.getValue())
                        .sendBusinessMetrics(AppDegradationBusinessMetricsParams.Companion.buildError(message, desc));
                return Unit.INSTANCE;
            }
            case 14: {
                UniversalGalleryController controller = (UniversalGalleryController) this.target;
                List list = (List) p1;
                Throwable th = (Throwable) p2;
                // Error handling runs as a coroutine in the controller's scope and receives the
                // list, the error and the controller.
                BuildersKt.launch$default(controller.getScope(), null, null,
                        new UniversalGalleryErrorBlock(list, th, controller, null), 3, null);
                return Unit.INSTANCE;
            }
            case 15: {
                // Composable gallery content, skipped on unchanged flags the same way as branch 0.
                UniversalGalleryFragmentCompose fragment = (UniversalGalleryFragmentCompose) this.target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1052920393, changed, -1,
                                "gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose.Content.<anonymous> (UniversalGalleryFragmentCompose.kt:333)");
                    }
                    // Provides three composition locals to the nested content. These are the
                    // fragment as impression helper, the fragment's onboarding listener, and
                    // hasSubscription from the controller state, collected with the lifecycle, so
                    // a state change recomposes this group.
                    CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ShowcasesCompositionLocalsKt.getLocalImpressionHelper()
                            .provides(fragment),
                            ShowcasesCompositionLocalsKt.getLocalOnboardingListener()
                            .provides((OnboardingListenerImpl) fragment.onboardingListener.getValue()),
                            ShowcasesCompositionLocalsKt.getLocalHasSubscription()
                            .provides(Boolean.valueOf(((UniversalGalleryState) FlowExtKt.collectAsStateWithLifecycle(fragment.getController()
                            .state(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                            composer, 0, 7).getValue()).getHasSubscription()))},
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-66688393, true,
                            new GalleryContentLambda(fragment, 14), composer, 54), composer, ProvidedValue.$stable | 0x30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                UpdateMetaInfoFromAppMetricaUseCase useCase = (UpdateMetaInfoFromAppMetricaUseCase) this.target;
                String first = (String) p1;
                // Forwards p2 to sendMetaInfo.
                UpdateMetaInfoFromAppMetricaUseCase._access$sendMetaInfo(useCase, (String) p2);
                return Unit.INSTANCE;
            }
            case 18: {
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.target;
                IntSize size = (IntSize) p1;
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                // Places a zero-width item within the width held in the upper 32 bits of the
                // packed IntSize, then packs x into the high half and y = 0 into the low half. For
                // example, width 100 with a centred horizontal alignment gives x = 50.
                return IntOffset.box_impl(IntOffset.constructor_impl((long) horizontal.align(0,
                        (int) (size.unbox_impl() >> 32), layoutDirection) << 32 | 0 & 0xffffffffL));
            }
            case 19: {
                Alignment.Vertical vertical = (Alignment.Vertical) this.target;
                IntSize size = (IntSize) p1;
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                // The vertical counterpart reads the height from the lower 32 bits and puts the
                // offset in the low half, with x = 0; vertical alignment takes no layout
                // direction.
                return IntOffset.box_impl(IntOffset.constructor_impl((long) 0 << 32
                        | vertical.align(0, (int) (size.unbox_impl() & 0xffffffffL)) & 0xffffffffL));
            }
            default: {
                Alignment alignment = (Alignment) this.target;
                IntSize size = (IntSize) p1;
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                // Aligns a zero size within size on both axes, following layoutDirection.
                return IntOffset.box_impl(alignment.align_KFBX0sM(IntSize.Companion.getZero_YbymL2g(), size.unbox_impl(),
                        layoutDirection));
            }
        }
    }
}
