// Several targets expose the members used here only with private or internal visibility.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.room.InvalidationTracker
import androidx.room.TriggerBasedInvalidationTracker
import com.segment.analytics.kotlin.core.platform.EventPipeline
import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.models.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import one.premier.core.network.entity.map
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.feature.network.info.impl.data.NetworkInfoRepositoryImpl
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueImpl
import one.premier.features.push.AbstractPushManager
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkUiViewModel
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderControllerImpl
import ru.renritec.player.core.delegates.ProgressUpdaterDelegate
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.merging.listener.PlayerListenersManager
import ru.renritec.player.merging.targets.PlayerTargetStateCollector
import ru.renritec.player.merging.targets.PlayerTargetsManager
import ru.renritec.player.offline.utils.resumeAllDownloadsSafely

/**
 * Runs one of several coroutine bodies, selected by [kind], against [target].
 */
class TaskSuspendLambda2(
   private val kind: Int,
   private val target: Any,
) {
   /**
    * The lambda itself becomes target under kind 3, so run invokes it, but its result is discarded
    * because that branch falls through to the final return of Unit.
    */
   constructor(block: suspend () -> Any?) : this(3, block)

   /**
    * Each kind casts target to the one type that branch expects, so a mismatched kind and target
    * throws ClassCastException. Only kind 8 reads argument. Only kinds 7 and 13 return a value
    * from the body; kind 0 may return Unit early.
    */
   suspend fun run(argument: Any?): Any? {
      when (kind) {
         0 -> with(target as AbstractPushManager) {
            // With no token, run returns before any strategy is contacted; otherwise every
            // strategy receives the same token and engine in list order.
            val token = obtainPushToken() ?: return Unit
            for (strategy in strategies) {
               strategy.sendToken(token, engine)
            }
         }
         1 -> with(target as AdSdkUiViewModel) {
            // run stays suspended here until this collection ends, and the same holds for each
            // other collect branch.
            uiRxEventBus.collect(EventCollector(this, 0))
         }
         2 -> with(target as AdsLoaderControllerImpl) {
            currentPlayerFlow.collect(EventCollector(this, 1))
         }
         3 -> (target as suspend () -> Any?).invoke()
         4 -> with(target as AppNavigatorImpl) {
            // collectLatest cancels the handler still running for an earlier navigation value as
            // soon as a newer value arrives.
            navigationHolder().navigationFlow.collectLatest(MultiActionSuspendLambda(2, this))
         }
         5 -> with(target as BannerSectionController) {
            store.notifies.collect(NotifiesCollector(this))
         }
         6 -> with(target as ContentTabHeaderFragment) {
            profileViewModel.observePostAuthScreenFlow().collectLatest(MultiActionSuspendLambda(3, this))
         }
         7 -> with(target as DeferredDeepLinkHandler) {
            // Yields the first link the flow emits, or null if the flow completes without
            // emitting.
            return linkFlow().firstOrNull()
         }
         8 -> with(target as DownloadEventsListener) {
            // argument must be a non-null Number; its int value becomes the Requirements flags.
            // For example, 3.7 truncates to 3. A null or non-numeric argument throws at the cast.
            premierDownloadService.setRequirements(Requirements((argument as Number).toInt()))
         }
         9 -> with(target as EventPipeline) {
            storage.rollover()
         }
         10 -> with(target as ImpressionHelper) {
            // Sends one impression event every 1000 ms, the first only after the initial delay.
            // The loop never exits normally and ends only when the coroutine is cancelled during
            // delay.
            while (true) {
               delay(1000L)
               sendImpressionEvent()
            }
         }
         11 -> with(target as InvalidationTracker) {
            sync()
         }
         12 -> with(target as MediaSessionPlayer) {
            customSessionCommands.collect(SessionCommandsCollector(this))
         }
         13 -> with(target as NetworkInfoRepositoryImpl) {
            // The mapped result of the API call is returned directly instead of Unit.
            return apiCallHandler.invoke(ApiCallBlock(1, this)).map(KoinModuleLambda(18))
         }
         14 -> with(target as OnboardingPopupQueueImpl) {
            startPolling()
         }
         15 -> with(target as PlayerListenersManager) {
            // drop(1) skips the first value the flow emits, so the collector sees only the values
            // that follow.
            player.currentPlayerInfo.drop(1).collect(PlayerInfoCollector3(this))
         }
         16 -> with(target as PlayerTargetsManager) {
            currentTargetState.collect(PlayerTargetStateCollector(this))
         }
         17 -> with(target as PremierDownloadManager) {
            downloadManager.resumeAllDownloadsSafely(attempts = 2)
         }
         18 -> with(target as ProgressUpdaterDelegate) {
            progressUpdates.emit(Unit)
         }
         19 -> with(target as PromoSectionController) {
            autoScrollFlow().collect(EventCollector(this, 7))
         }
         20 -> with(target as PullToRefreshModifierNode) {
            // Moves the state to 1.0 while isRefreshing is true and to 0.0 otherwise.
            state.snapTo(if (isRefreshing) 1.0F else 0.0F)
         }
         21 -> with(target as SplashViewModel) {
            pushManager.syncTokenWithRemote()
         }
         22 -> with(target as NetworkInfoFeature) {
            state.collect(IpAddressLogger)
         }
         else -> with(target as TriggerBasedInvalidationTracker) {
            syncTriggers()
         }
      }
      // Every branch that finishes without returning its own value ends here with Unit.
      return Unit
   }
}
