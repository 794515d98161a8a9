/*
 * Bundles many unrelated zero-argument actions and factories into one Function0. Each instance
 * captures one payload and an integer kind. On invoke, the payload is cast to the type that kind
 * expects and the matching branch runs. Nothing is shared between instances and no call order is
 * required. Side-effect branches yield Unit, and the others yield whatever they build or read. A
 * payload of the wrong type for its kind fails with ClassCastException when invoked, not when
 * constructed.
 */
package valvovia

import android.app.NotificationManager
import android.content.Context
import android.telephony.TelephonyManager

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.getDurationScale
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import coil3.ImageLoader
import coil3.memory.MemoryCache

import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.firebase.sessions.UuidGenerator

import gpm.tnt_premier.datalayer.adapters.ApiResponseCall
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.features.account.GidVariatorConfigListener
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AppConfigProvider
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.CredentialStorage

import java.io.File

import kotlinx.coroutines.CoroutineScope

import okio.internal.ResourceFileSystem

import one.premier.database.AppDataBase_Impl
import one.premier.database.downloads.VideoMetadataDao_Impl
import one.premier.feature.logging.impl.data.LoggingRepositoryImpl
import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.player.service.PremierPlaybackService
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import one.premier.handheld.presentationlayer.models.navigation.NavigationStore

import ru.renritec.player.offline.impls.notifications.DownloadNotificationManager

/**
 * Shared zero-argument function whose behaviour is selected by [kind], applied to [payload].
 */
class DispatchingThunk(
    val payload: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Kinds 0 through 28 are matched explicitly, and any other value, including negatives, falls
     * to the ResourceFileSystem branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as AbstractTracker).initialize()
            // Returned so this side-effect-only branch still gives the when expression a value.
            Unit
        }
        1 -> {
            val action = payload as AbstractAction
            // Every tracker in Analytics.trackers gets the same action through safeHandle, and the
            // branch's value is Unit because the block ends with a loop.
            for (t in Analytics.trackers) {
                (t as AbstractTracker).safeHandle(action)
            }
        }
        2 -> {
            val call = payload as ApiResponseCall
            // The success call is built by the call's own handler around its wrapped delegate.
            call.handler.createOkCall(call.delegate)
        }
        3 -> {
            val provider = payload as AppConfigProvider
            // The string resource is read on every invoke through the provider's context and is
            // not cached here.
            val context = provider.context.value as Context
            context.resources.getString(gpm.tnt_premier.server.R.string.app_config_name)
        }
        4 -> {
            val db = payload as AppDataBase_Impl
            // A new DAO instance is built on every invoke.
            VideoMetadataDao_Impl(db)
        }
        5 -> (payload as Array<*>).iterator()
        // Reading value registers a snapshot read when this is invoked inside an observing Compose
        // scope.
        6 -> (payload as MutableState<Boolean>).value as Boolean
        // Each invoke takes a fresh id from the registrar, so repeated calls return different
        // results.
        7 -> (payload as SelectionRegistrar).nextSelectableId()
        8 -> {
            val fragment = payload as BottomNavigationComposeFragment
            var updated = false
            // Acts only when the store flags a pending screen update, and returns true whenever
            // that flag was set, even if tabs were null and nothing was pushed.
            if (fragment.s().getController().getCurrentValue().isScreenUpdatePending()) {
                val tabs = (fragment.s().getController().getCurrentValue() as NavigationStore.State).tabs
                if (tabs != null) {
                    val profileId = fragment.s().getController().getCurrentValue().profile?.profile?.id
                    val screenArgs = (fragment.s().getController().getCurrentValue() as NavigationStore.State).screenNavArgs
                    val lastTab = fragment.s().getController().getCurrentValue().lastSelectedTab
                    var selTabIndex = fragment.s().getController().getIndexById((lastTab as? NavigationTabItem.Default)?.screenType)
                    // A missing or unknown last tab gives a negative index, which is clamped to
                    // the first tab, so -1 becomes 0.
                    if (selTabIndex < 0) selTabIndex = 0
                    val currentTabName = (lastTab as? NavigationTabItem.Default)?.title
                    // Matched by title, so if no tab carries the last tab's title, selTab is null.
                    val selTab = tabs.find { it.title == currentTabName } as ProfileConfigResponse.Result.TabBar?
                    val screenType = if (selTabIndex == 0) 0 else BottomNavigationComposeFragment.t(selTab?.screenId, tabs)
                    // Index 0 forces screen type 0, and otherwise the type comes from the matched
                    // tab's screenId. Both onTab calls are skipped when r() returns null, but the
                    // pending flag is still cleared below.
                    fragment.r()?.onTabLoadingSuccess(tabs)
                    fragment.r()?.onTabSelected(profileId, BottomNavigationComposeFragment.q(screenType, tabs, screenArgs))
                    val fluxController = fragment.s().getController()
                    // Clearing the flag stops later invokes from repeating this update until the
                    // store sets it again.
                    fluxController.screenUpdatePending(false)
                    fluxController.updateCachedProfileId()
                }
                updated = true
            }
            updated
        }
        // The scroll offset comes from calling the captured function at construction time, and the
        // first visible index is fixed at 1073741823 regardless of payload.
        9 -> LazyListState(initialFirstVisibleItemIndex = 1073741823, initialFirstVisibleItemScrollOffset = (payload as Function0<Number>)().toInt())
        10 -> NullsKt.listOf(payload as Pair<*, *>)
        11 -> (payload as ComposerImpl).f()
        // Only formats a message around the raw line; no parsing happens here.
        12 -> "Failed to parse line: ${payload as String}"
        13 -> {
            // Secure storage is requested under the fixed key credential_storage from the factory
            // held in storageFactory.value.
            val credentialStorage = payload as CredentialStorage
            (credentialStorage.storageFactory.value as IStorageFactory)
                .getSecureStorageAccessor("credential_storage")
        }
        14 -> {
            val notificationManager = payload as DownloadNotificationManager
            // The owning download service serves as the Context, and "notification" is the
            // platform NOTIFICATION_SERVICE name.
            notificationManager.downloadService.getSystemService("notification") as NotificationManager
        }
        15 -> `DrawablePainter$callback$2$1`(payload as DrawablePainter)
        16 -> {
            val factory = payload as FrameworkSQLiteOpenHelper
            val name = factory.name
            // With a name and useNoBackupDirectory set, the file moves under the no-backup files
            // dir, so name x.db becomes noBackupDir/x.db. Otherwise the name passes through as
            // given, and a null name stays null.
            if (name != null && factory.useNoBackupDirectory) {
                val backupFile = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(factory.context), name)
                SqliteOpenHelperImpl(
                    factory.context,
                    backupFile.absolutePath,
                    NoOpOpenHelperCallback(),
                    factory.callback,
                    factory.f,
                )
            } else {
                SqliteOpenHelperImpl(
                    factory.context,
                    factory.name,
                    NoOpOpenHelperCallback(),
                    factory.callback,
                    factory.f,
                )
            }.apply {
                // Applied after construction to whichever helper was chosen, so both paths honour
                // the factory's write-ahead-logging flag.
                setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
            }
        }
        // A new logger tagged with the listener's class name is created on every invoke.
        17 -> (payload as GidVariatorConfigListener).loggingFeature.createLogger("GidVariatorConfigListener")
        18 -> {
            val builder = payload as ImageLoader.Builder
            // A new memory cache is built on every invoke, sized through maxSizePercent.
            MemoryCache.Builder().maxSizePercent(builder.a).build()
        }
        // The animation duration scale is read from the scope's coroutine context.
        19 -> (payload as CoroutineScope).coroutineContext.getDurationScale()
        // Reads layoutInfo, so the count reflects the last measured layout.
        20 -> (payload as LazyListState).layoutInfo.totalItemsCount
        21 -> {
            val repository = payload as LoggingRepositoryImpl
            // Keeps the first three dot-separated segments of the runtime class name, so
            // a.b.c.d.Impl gives a.b.c. A name with fewer segments is returned whole.
            repository.javaClass.getName().split(".").take(3).joinToString(".")
        }
        22 -> (payload as ImageLoader).diskCache
        23 -> BackPressedCallbackHolder(payload as OnBackPressedDispatcher)
        24 -> ShowcasesController((payload as OnboardingDialogViewModel).viewModelScope)
        // The safe cast yields null if the service is absent or is not a TelephonyManager, so this
        // branch may return null.
        25 -> ((payload as CarrierNameProvider2).context.getSystemService("phone") as? TelephonyManager)
        26 -> DefaultBandwidthMeter.Builder(payload as PremierPlaybackService).build()
        // Each invoke draws the next UUID from the generator and returns its string form.
        27 -> (payload as UuidGenerator).next().toString()
        // Gives full value only when the producer reaches 1 or more, and any smaller value, such
        // as 0.99, gives 0.3.
        28 -> if ((payload as FloatProducer).invoke() >= 1f) 1f else 0.3f
        else -> ResourceFileSystem.a(payload as ResourceFileSystem)
    }
}
