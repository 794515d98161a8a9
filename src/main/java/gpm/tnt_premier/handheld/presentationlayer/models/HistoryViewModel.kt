/*
 * Supplies the watch history screen with a paged flow of viewed videos, in which repeated titles
 * are removed, and with a screen title taken from the loaded profile configuration.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.adapters.HistoryDataSource
import gpm.tnt_premier.features.video.businesslayer.sources.filterDuplicatesByKey
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.history.VideoViewHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@StabilityInferred(parameters = 0)
class HistoryViewModel : ViewModel() {

    private val liveState = MutableLiveData<States<CardgroupInfo>>()

    // Resolved lazily from Koin's root scope
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<AccountManager>() }
    }
    /**
     * Read once, on first access. If the profile config is not ProfileConfigLoaded at that moment,
     * this stays null for the life of the view model and screenTitle returns null.
     */
    private val profileConfig: ProfileConfigLoaded? by lazy {
        accountManager.profileConfigState().value as? ProfileConfigLoaded
    }

    fun screenTitle(): String? {
        return profileConfig
            ?.result
            ?.result
            ?.settingsMenu
            ?.firstOrNull {
                // The first settings-menu entry of type "history" supplies the title. If none
                // matches, the result is null.
                it?.type == "history"
            }?.title
    }

    /**
     * Pages hold 12 items, and the first load asks for 24. The next page is fetched when the
     * reader comes within 20 items of the loaded end.
     */
    val historyItemsFlow: Flow<PagingData<VideoViewHistory>> = Pager(
        config = PagingConfig(
            pageSize = VIDEO_PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = VIDEO_PAGE_SIZE * 2
        ),
        initialKey = null,
        pagingSourceFactory = { HistoryDataSource() },
    ).flow.filterDuplicatesByKey { it.title }
        .map { pagingData ->
            val seen = mutableListOf<String>()
            // seen starts empty for each new PagingData, so within one generation only the first
            // item with a given title passes. add returns true for a list, which keeps that item.
            // cachedIn shares the pages among collectors within viewModelScope.
            pagingData.filter { item -> if (item.title in seen) false else seen.add(item.title) }
        }.cachedIn(viewModelScope).distinctUntilChanged()

    fun state(): MutableLiveData<States<CardgroupInfo>> = liveState

    companion object {
        const val VIDEO_PAGE_SIZE = 12
        const val PREFETCH_DISTANCE = 20
    }

}
