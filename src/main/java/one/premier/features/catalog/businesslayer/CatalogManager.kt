package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.FoldableDeviceType
import one.premier.feature.device.info.entity.FormFactor
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent

/**
 * Keeps the category filter of the catalog home. It is loaded again for every new profile config,
 * and kept with the form factors its images were loaded for.
 */
class CatalogManager {

    val remoteFilterSource: RemoteFilterSource by KoinJavaComponent.getKoin().inject()

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()

    /**
     * The last loaded category filter; null until a load succeeds.
     */
    val categoryFilter = MutableStateFlow<RemoteFilterSource.Categories?>(null)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // A new distinct profile config reloads the filter; a newer config cancels a running load.
        scope.launch {
            accountManager.profileConfigState()
                .filterIsInstance<ProfileConfigLoaded>()
                .distinctUntilChanged()
                .collectLatest { updateCategoryFilter() }
        }
    }

    private fun currentFormFactor(): FormFactor = deviceInfoFeature.currentFormFactor

    /**
     * Loads the category filter for the current form factor; a failure keeps the old one.
     */
    suspend fun updateCategoryFilter() {
        remoteFilterSource.getCategoryFiltersForMainResult(null, currentFormFactor())
            .onSuccess { categoryFilter.value = it }
            .onFailure { logger.e(it) }
    }

    /**
     * The category filter of the catalog home: the kept one when it has images for the current
     * form factor, else a new load, which is kept when [query] is null.
     */
    suspend fun getCategoriesForMain(query: CatalogQuery? = null): Result<RemoteFilterSource.CategoryResult?> {
        val kept = categoryFilter.value
        if (query == null && kept != null && currentFormFactor() in kept.persistFormFactors) {
            return Result.success(RemoteFilterSource.CategoryResult(kept))
        }
        return remoteFilterSource.getCategoryFiltersForMainResult(query, currentFormFactor()).map { categories ->
            if (query == null) categoryFilter.value = categories
            RemoteFilterSource.CategoryResult(categories)
        }
    }

    fun isCategoryResultActualForCurrentFormFactor(result: RemoteFilterSource.CategoryResult): Boolean =
        currentFormFactor() in result.categories.persistFormFactors

    /**
     * True when a filter is kept but has no images for the current form factor, as after a
     * foldable is opened or closed.
     */
    fun isCategoryFilterStaleForCurrentFormFactor(): Boolean {
        val kept = categoryFilter.value ?: return false
        return currentFormFactor() !in kept.persistFormFactors
    }

    /**
     * The filters of the catalog results for [query] within the card group [cardgroup]; a failure
     * is the result's error.
     */
    suspend fun queryFilters(query: CatalogQuery?, cardgroup: String?): Result<RemoteFilterSource.FiltersData> =
        runCatching { remoteFilterSource.getFilters(query, cardgroup) }

    suspend fun updateCatalogCounts() {
        CategoryCountsUpdater(this).update()
    }

    companion object {
        val logger: Logger = Logger("CatalogManager")
    }
}

// Only FOLD-type foldables get the tablet layout.
private fun supportsTabletMode(type: FoldableDeviceType): Boolean = type == FoldableDeviceType.FOLD
