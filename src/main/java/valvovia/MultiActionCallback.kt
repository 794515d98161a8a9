/*
 * One object implements several unrelated callback interfaces and stores its constructor arguments
 * under generic field names. Each interface method casts those fields to the types it needs, so
 * the caller must build the instance with arguments that match the interface it will actually be
 * used through. Only dispatchSessionCall reads getFillInfo. The two secondary constructors fix it
 * to 5 and 4 and reorder their arguments into the shared fields.
 */
package valvovia

import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import androidx.customview.widget.Openable
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BundleListRetriever
import androidx.media3.common.MediaItem
import androidx.media3.common.util.BundleCollectionUtil
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import yads.af0
import yads.ff0
import yads.if0
import yads.k73

/** Callback shared by several callers; [getFillInfo] selects the behaviour of the session dispatch. */
class MultiActionCallback<T : DefaultTrackSelector.TrackInfo<T>>(
    val getPlayer: Any?,
    val IncrementalFillInfo: Any?,
    val setInitialActualBuffering: Boolean,
    val getFillInfo: Int,
) : DefaultTrackSelector.TrackInfo.Factory<T>,
    SessionCallDispatcher,
    androidx.media3.session.i0,
    NavigationView.OnNavigationItemSelectedListener,
    ff0 {

    /**
     * Navigation setup: navController goes to getPlayer, navigationView to IncrementalFillInfo and
     * saveState to setInitialActualBuffering; getFillInfo is 5.
     */
    constructor(navigationView: NavigationView, navController: NavController, saveState: Boolean) :
        this(navController, navigationView, saveState, 5)

    /**
     * Session command setup with getFillInfo 4: sessionCommand goes to getPlayer, bundle to
     * IncrementalFillInfo and withResultHandler to the flag read by d.
     */
    constructor(withResultHandler: Boolean, sessionCommand: SessionCommand, bundle: Bundle) :
        this(sessionCommand, bundle, withResultHandler, 4)

    /**
     * Navigates with the stored saveState flag and returns the navigation result; the containing
     * view is closed or hidden only when navigation succeeded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = getPlayer as NavController
        val navigationView = IncrementalFillInfo as NavigationView
        val onNavDestinationSelected =
            NavigationUI.onNavDestinationSelected(item, navController, setInitialActualBuffering)
        if (onNavDestinationSelected) {
            val parent = navigationView.parent
            // Returning here skips the bottom sheet lookup, so a view inside an Openable parent is
            // only closed, never treated as a bottom sheet.
            if (parent is Openable) {
                parent.close()
                return onNavDestinationSelected
            }
            val bottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView)
            // 5 hides the bottom sheet
            bottomSheetBehavior?.state = 5
        }
        return onNavDestinationSelected
    }

    /**
     * Delegates to DefaultTrackSelector.f with the stored selector, parameters and flag plus the
     * renderer index, track group and support flags; the returned list is cast to List<T> without
     * a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<T> {
        return DefaultTrackSelector.f(
            getPlayer as DefaultTrackSelector,
            IncrementalFillInfo as DefaultTrackSelector.Parameters,
            setInitialActualBuffering,
            rendererIndex,
            trackGroup,
            formatSupport
        ) as List<T>
    }

    /**
     * An h0 is built only when the flag is true; otherwise t receives null. The returned future is
     * stored in the handler's f field only after t returns, because the future does not exist
     * before that call.
     */
    override fun d(
        sessionImpl: androidx.media3.session.V,
        controllerInfo: MediaSession.ControllerInfo,
        seq: Int
    ): ListenableFuture<SessionResult> {
        val sessionCommand = getPlayer as SessionCommand
        val bundle = IncrementalFillInfo as Bundle
        val resultHandler = if (setInitialActualBuffering) {
            androidx.media3.session.h0(sessionImpl, controllerInfo, seq, sessionCommand, bundle)
        } else {
            null
        }
        val listenableFuture = sessionImpl.t(controllerInfo, resultHandler, sessionCommand, bundle)
        if (resultHandler != null) {
            resultHandler.f = listenableFuture
        }
        return listenableFuture
    }

    /**
     * Same delegation shape as create, for the ff0 interface: the stored if0 receives the stored
     * af0, the flag and the call's own arguments.
     */
    override fun a(i: Int, trackGroup: k73, formatSupport: IntArray): List<*> {
        return (getPlayer as if0).a(IncrementalFillInfo as af0, setInitialActualBuffering, i, trackGroup, formatSupport)
    }

    /**
     * Each branch passes controller.c, the sequence number i and the flag as the last argument.
     * Value 1 sends a list of media items bundled through BundleListRetriever, and 2 sends a
     * single item including its local configuration. Any other value, including the 4 and 5 set by
     * the secondary constructors, sends audio attributes. RemoteException propagates to the
     * caller.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(RemoteException::class)
    override fun dispatchSessionCall(iMediaSession: IMediaSession, i: Int) {
        val controller = getPlayer as androidx.media3.session.B
        when (getFillInfo) {
            1 -> iMediaSession.setMediaItemsWithResetPosition(
                controller.c,
                i,
                BundleListRetriever(
                    BundleCollectionUtil.toBundleList(IncrementalFillInfo as List<MediaItem>, MappingFunction(27))
                ),
                setInitialActualBuffering
            )
            2 -> iMediaSession.setMediaItemWithResetPosition(
                controller.c,
                i,
                (IncrementalFillInfo as MediaItem).toBundleIncludeLocalConfiguration(),
                setInitialActualBuffering
            )
            else -> iMediaSession.setAudioAttributes(
                controller.c,
                i,
                (IncrementalFillInfo as AudioAttributes).toBundle(),
                setInitialActualBuffering
            )
        }
    }
}
