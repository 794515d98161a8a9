/*
 * Bundles many single-method callbacks into one class: each instance holds a target object and an
 * int kind, and each interface method casts target to the type it expects and forwards the call to
 * it. The four methods that serve several uses switch on kind to pick a branch, and all other
 * methods ignore kind. Whoever creates an instance must pair kind with a target of the matching
 * type, because a mismatch shows up only as a ClassCastException when the callback fires. Both
 * fields are final, so an instance stays bound to one target.
 */
package valvovia;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import coil.EventListener;
import coil.request.ImageRequest;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import gpm.tnt_premier.deeplink.presentationlayer.IProfileScreenFragment;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog;
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile;
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment;
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction;
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog;

import org.mockito.internal.util.Supplier;
import org.mockito.plugins.MemberAccessor;

// One callback object for many listener types; kind selects the branch where an interface serves several call sites.
public final class MultiTypeCallbackAdapter implements FragmentResultListener, EventListener.Factory, coil3.EventListener.Factory,
        MemberAccessor.OnConstruction, ActivationBarrierCallback, LottieNetworkCacheProvider,
        CanvasCompat.CanvasOperation, IndexResolver, ListenerSet.Event, ControllerTask, OnSuccessListener, OnFailureListener,
        androidx.mediarouter.media.u, androidx.media3.session.i0, androidx.media3.session.e0, Supplier, CorePixelDp,
        NavigationBarView.OnItemSelectedListener, DivPagerView.OnItemsUpdatedCallback, CacheWriter.ProgressListener,
        androidx.media3.datasource.cache.CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
        androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory {
    /**
     * Branch selector; the values tested are 0 and 22 for fragment results, 6 for canvas drawing,
     * 13, 14 and 15 for session calls, and 25 for cache progress, and any other value falls into
     * the default branch of whichever switch runs.
     */
    public final int kind;
    /**
     * The one collaborator every method casts and calls into; its runtime type must fit the
     * interface method invoked and, for switched methods, the kind.
     */
    public final Object target;

    public MultiTypeCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 13 and 14 read target as a Rating or LibraryParams for a call on the session object,
     * kind 15 reads it as a listener, and any other kind reads it as an i0 task handed to j0.d.
     */
    @Override
    public ListenableFuture d(androidx.media3.session.V v, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        switch (this.kind) {
            case 13:
                Rating rating = (Rating) target;
                // Guava's checkNotNull throws NullPointerException with this message if
                // onSetRating yields null, so callers of this branch never receive a null future.
                return (ListenableFuture) Preconditions.checkNotNull(v.e.onSetRating(v.k, v.A(controllerInfo), rating), "Callback.onSetRating must return non-null future");
            case 14:
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) target;
                return ((androidx.media3.session.L) v).S(controllerInfo, libraryParams);
            case 15:
                androidx.media3.session.e0 listener = (androidx.media3.session.e0) target;
                // When v.p() is true the listener is not called, no SessionResult is sent, and an
                // already completed void future is returned.
                if (v.p()) {
                    return Futures.immediateVoidFuture();
                }
                listener.e(v.u, controllerInfo);
                // After the listener runs, a SessionResult built with 0 is sent together with the
                // sequence number, and the caller again gets a completed void future.
                androidx.media3.session.j0.i(v, controllerInfo, sequenceNumber, new SessionResult(0));
                return Futures.immediateVoidFuture();
            default:
                androidx.media3.session.i0 task = (androidx.media3.session.i0) target;
                return androidx.media3.session.j0.d((androidx.media3.session.L) v, controllerInfo, sequenceNumber, task, new io.sentry.instrumentation.file.e_2(controllerInfo, sequenceNumber, 4));
        }
    }

    /**
     * Builds an ExoPlayer2 progressive extractor from the target ExtractorsFactory through the
     * library's Factory helper.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * The same target listener is returned for every request, so all images loaded through this
     * factory report to one shared listener.
     */
    @Override
    public EventListener create(ImageRequest imageRequest) {
        return (EventListener) this.target;
    }

    /**
     * Raises the target's thread-local inConstruction flag while the dispatcher builds the
     * instance; the finally block sets it to FALSE even when newInstance throws, so a failed
     * construction does not leave the flag raised for later calls on this thread.
     */
    @Override
    public Object invoke(MemberAccessor.ConstructionDispatcher constructionDispatcher) throws IllegalAccessException,
            InstantiationException, InvocationTargetException {
        ThreadLocal inConstruction = ((ClassCacheHolder) this.target).inConstruction;
        inConstruction.set(Boolean.TRUE);
        try {
            return constructionDispatcher.newInstance();
        } finally {
            inConstruction.set(Boolean.FALSE);
        }
    }

    /**
     * Same as the coil factory above: every coil3 request gets the one target listener.
     */
    @Override
    public coil3.EventListener create(coil3.request.ImageRequest imageRequest) {
        return (coil3.EventListener) this.target;
    }

    /**
     * Wraps the target media3 ExtractorsFactory in a BundledExtractorsAdapter, which builds the
     * extractor for the media3 progressive source.
     */
    @Override
    public androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId) {
        androidx.media3.extractor.ExtractorsFactory extractorsFactory = (androidx.media3.extractor.ExtractorsFactory) this.target;
        int factoryField = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory.i;
        return new BundledExtractorsAdapter(extractorsFactory);
    }

    /**
     * Target must be a Field; getGenericType keeps type arguments, e.g. List<String> for a field
     * whose getType would only give List.
     */
    @Override
    public Object get() {
        return ((Field) this.target).getGenericType();
    }

    /**
     * Lottie's network cache goes to a lottie_network_cache subfolder of the context's cache dir,
     * e.g. <cacheDir>/lottie_network_cache; this method only builds the File and does not create
     * the directory on disk.
     */
    @Override
    public File getCacheDir() {
        Context context = (Context) this.target;
        boolean debug = com.airbnb.lottie.L.DBG;
        return new File(context.getCacheDir(), "lottie_network_cache");
    }

    /**
     * Kind 6 draws through the MaskableFrameLayout helper; every other kind treats target as a
     * NavigationView.
     */
    @Override
    public void run(Canvas canvas) {
        switch (this.kind) {
            case 6:
                MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    /**
     * NavigationUI navigates the target NavController to the destination matching the item and
     * returns whether it did, which tells the bar whether to show the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
    }

    /**
     * Converts dp to pixels with the target Density; e.g. at density 2.0, 8 dp becomes 16 px.
     */
    @Override
    public float toPixels(float dp) {
        return ((Density) this.target).toPx_0680j_4(androidx.compose.ui.unit.Dp.constructor_impl(dp));
    }

    /**
     * The pager reports an item change, and the target indicator view is updated through its own
     * helper.
     */
    @Override
    public void onItemsUpdated() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    /**
     * Hands the update to the target Consumer; the controller info does not reach it.
     */
    @Override
    public void e(ControllerUpdate update, MediaSession.ControllerInfo controllerInfo) {
        ((Consumer) this.target).accept(update);
    }

    /**
     * Adaptive selections are built by the target RandomTrackSelection.Factory, so the definition
     * is served by a random selection.
     */
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * The target PlayerInfoState is applied only while the controller is connected and
     * controller.k is empty; in any other case the update is dropped.
     */
    @Override
    public void run(androidx.media3.session.B controller) {
        PlayerInfoState state = (PlayerInfoState) this.target;
        if (controller.isConnected() && controller.k.isEmpty()) {
            // The sequence check compares against the state held in controller.q.c; e.g. an
            // incoming sequence 5 against a current 4 passes, while 4 against 4 does not.
            PlayerInfoState current = controller.q.c;
            // Only apply a newer state that differs from the current one.
            if (current.sequence < state.sequence && androidx.media3.session.k0.a(state, current)) {
                controller.q = controller.q.e(state);
            }
        }
    }

    /**
     * Target must be a Format; the codec argument is cast to MediaCodecInfo, so any other type
     * throws ClassCastException.
     */
    @Override
    public int getIndex(Object codecInfo) {
        return MediaCodecUtil.d((Format) this.target, (MediaCodecInfo) codecInfo);
    }

    /**
     * Forwards the route controller, descriptor and route collection unchanged to the i field of
     * the target x.
     */
    @Override
    public void c(MediaRouteProvider.DynamicGroupRouteController dynamicGroupRouteController, MediaRouteDescriptor mediaRouteDescriptor, Collection collection) {
        ((androidx.mediarouter.media.x) this.target).i.g(dynamicGroupRouteController, mediaRouteDescriptor, collection);
    }

    /**
     * The success value is passed through untyped to the target callback.
     */
    @Override
    public void onSuccess(Object obj) {
        ((SuccessCallback) this.target).invoke(obj);
    }

    /**
     * Logs a warning with the exception, then passes MediaRouteSelector.EMPTY to the button
     * container lambda along with the target state, so a failed CastContext lookup leaves an empty
     * route selector.
     */
    @Override
    public void onFailure(Exception exc) {
        MutableState state = (MutableState) this.target;
        Log.w("MediaRouteButton", "Failed to get CastContext", exc);
        MediaRouteButtonKt._access$MediaRouteButtonContainer$lambda$15(state, MediaRouteSelector.EMPTY);
    }

    /**
     * Kind 0 reports an SMS auth outcome to a profile screen, kind 22 handles a notifications
     * dialog, and any other kind reports a profile change to the payment dialog.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 0:
                IProfileScreenFragment this_executeAuthAction = (IProfileScreenFragmentMobile) this.target;
                IProfileScreenFragmentMobile.Companion companion = IProfileScreenFragmentMobile.Companion;
                // Success only when the value stored under requestKey is
                // SmsAuthDialogFragment.Result.Success; a missing key gives null, which counts as
                // failure.
                this_executeAuthAction.handleAuthResult(bundle.get(requestKey) instanceof SmsAuthDialogFragment.Result.Success);
                return;
            case 22:
                NotificationsComposeFragment this_subscribeListeners = (NotificationsComposeFragment) this.target;
                NotificationsComposeFragment.Companion companion2 = NotificationsComposeFragment.Companion;
                Object dialogResult = bundle.get(requestKey);
                // A value that is not a SimpleMessageDialog.Result becomes null, which never
                // equals Success, so foreign values and missing keys both take the refresh branch.
                if (Intrinsics.areEqual(dialogResult instanceof SimpleMessageDialog.Result ? (SimpleMessageDialog.Result) dialogResult : null,
                        SimpleMessageDialog.Result.Success.INSTANCE)) {
                    this_subscribeListeners.getNotificationsViewModel().getController().read(1);
                    return;
                } else {
                    this_subscribeListeners.getNotificationsViewModel().getController().refresh();
                    return;
                }
            default:
                PaymentComposeDialog this_subscribeListeners2 = (PaymentComposeDialog) this.target;
                PaymentComposeDialog.Companion companion3 = PaymentComposeDialog.Companion;
                // getBoolean returns false when is_profile_change is absent, so a bundle without
                // the key reports no profile change.
                boolean profileChanged = bundle.getBoolean("is_profile_change");
                this_subscribeListeners2.getViewModel().dispatch(new PaymentFeatureAction.ChangingProfileCompleted(profileChanged));
                return;
        }
    }

    /**
     * Here the argument is the listener being notified, and it receives the metadata read from the
     * target's q.a.B.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(((androidx.media3.session.D) this.target).q.a.B);
    }

    /**
     * Kind 25 forwards raw byte counts to the ExoPlayer2 downloader; every other kind turns them
     * into a percentage for the media3 downloader's f.
     */
    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        switch (this.kind) {
            case 25:
                ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
                return;
            default:
                androidx.media3.exoplayer.offline.ProgressiveDownloader progressiveDownloader = (androidx.media3.exoplayer.offline.ProgressiveDownloader) this.target;
                // Nothing is reported while the downloader's f is null.
                if (progressiveDownloader.f != null) {
                    float percent = -1.0f;
                    // A length of -1 or 0 keeps the percentage at -1 and avoids dividing by zero;
                    // e.g. 250 cached of 1000 requested gives 25.0.
                    if (requestLength != -1 && requestLength != 0) {
                        percent = Util.percentFloat(bytesCached, requestLength);
                    }
                    Preconditions.checkNotNull(progressiveDownloader.f).onProgress(requestLength, bytesCached, percent);
                    return;
                }
                return;
        }
    }

    /**
     * The wait-finished signal is passed on to the target J5 through its static helper.
     */
    @Override
    public void onWaitFinished() {
        io.appmetrica.analytics.impl.J5.a((io.appmetrica.analytics.impl.J5) this.target);
    }
}
