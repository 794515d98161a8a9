package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.catalog.FilterComplexItem
import gpm.tnt_premier.objects.catalog.FilterItem
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.io.Serializable
import kotlin.coroutines.cancellation.CancellationException
import one.premier.feature.device.info.entity.FormFactor
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import org.koin.java.KoinJavaComponent

/**
 * Catalog filters from the server: the category filters of the catalog home (the complex filters
 * of the filters request, one category card each) and the catalog counts shown on those cards.
 */
class RemoteFilterSource {

    private val accessor: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    /**
     * The category filters with the counts of their categories. [persistFormFactors] are the form
     * factors whose images the filters carry.
     */
    data class Categories(
        val filters: List<Filter> = emptyList(),
        val counts: List<CatalagCount>? = null,
        val persistFormFactors: Set<FormFactor> = emptySet(),
    ) : Serializable {
        val catalogCount: List<CatalagCount>?
            get() = counts
    }

    /**
     * The category filters found for the catalog home.
     */
    data class CategoryResult(val categories: Categories)

    /**
     * The filters of the catalog results: the select and check filters of the filters request,
     * and its order options as the [sorting] filter.
     */
    data class FiltersData(
        val filters: List<Filter> = emptyList(),
        val sorting: Filter? = null,
    ) : Serializable

    /**
     * The filters of the catalog results for [query] within the card group [cardgroup], if any.
     */
    suspend fun getFilters(query: CatalogQuery?, cardgroup: String?): FiltersData {
        val result = accessor.getCatalogFilters(
            entryPoint = ENTRY_POINT,
            cardgroup = cardgroup,
            params = query?.toQueryParams().orEmpty(),
        ).result?.result
        return FiltersData(
            filters = (result?.selectFilters.orEmpty() + result?.checkFilters.orEmpty()).map(::mapFilterItemToModel),
            sorting = result?.orderBy?.takeIf { it.isNotEmpty() }?.let { orderBy ->
                // An order option applies its query, as a category does.
                Filter(
                    displayName = "",
                    name = "",
                    options = orderBy.map {
                        Option(displayName = it.name.orEmpty(), value = it.query.orEmpty(), isMultiSelect = false, name = null, isDefault = it.isDefault == true)
                    },
                )
            },
        )
    }

    /**
     * A filter of the results: its values are its options, under the filter's query name.
     */
    fun mapFilterItemToModel(item: FilterItem): Filter {
        val name = item.nameEn.orEmpty()
        return Filter(
            displayName = item.name.orEmpty(),
            name = name,
            options = item.values.orEmpty().map { value ->
                Option(displayName = value.name.orEmpty(), value = value.value ?: value.nameEn.orEmpty(), isMultiSelect = item.isMultiselect, name = name)
            },
        )
    }

    /**
     * The complex filters of the catalog for [query]. The request is the same for every form
     * factor; [formFactor] only names the image variant the answer is stored under.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getAllFilters(query: CatalogQuery, formFactor: FormFactor): List<FilterComplexItem> =
        accessor.getCatalogFilters(
            entryPoint = ENTRY_POINT,
            params = query.toQueryParams(),
        ).result?.result?.complexFilters.orEmpty()

    /**
     * One category: the complex filter with its query as the only option, so choosing the category
     * applies the filter's query. Its image is stored for [formFactor].
     */
    fun mapFilterToModel(item: FilterComplexItem, formFactor: FormFactor): Filter {
        val title = item.name.orEmpty()
        return Filter(
            displayName = title,
            name = item.nameEn.orEmpty(),
            options = listOf(
                Option(displayName = title, value = item.query.orEmpty(), isMultiSelect = false, name = null)
            ),
            imageUrl = item.image,
            imageUrlsByFormFactor = item.image?.takeIf { it.isNotEmpty() }?.let { mapOf(formFactor to it) }.orEmpty(),
        )
    }

    /**
     * The [primary] filters, each with the images of the [alternate] filter of the same names
     * added; the primary image wins for a form factor both have.
     */
    fun mergeImageVariants(primary: List<Filter>, alternate: List<Filter>): List<Filter> =
        primary.map { filter ->
            val other = alternate.firstOrNull { it.name == filter.name && it.displayName == filter.displayName }
                ?: return@map filter
            filter.copy(imageUrlsByFormFactor = other.imageUrlsByFormFactor + filter.imageUrlsByFormFactor)
        }

    /**
     * The catalog counts of the current profile; null when the answer has none.
     */
    suspend fun getCatalogCounts(): List<CatalagCount>? =
        accessor.catalogCounts(profileId = accountManager.profileIdState().value).result?.result

    /**
     * The category filters for [query] with images for [formFactor] and its handheld alternate.
     */
    suspend fun loadCategoryFilters(query: CatalogQuery, formFactor: FormFactor): Categories =
        FilterCategoriesLoader(this, query, formFactor).load()

    /**
     * [loadCategoryFilters] for the catalog home; a failure other than cancellation is returned as
     * the result's error.
     */
    suspend fun getCategoryFiltersForMainResult(query: CatalogQuery?, formFactor: FormFactor): Result<Categories> =
        try {
            Result.success(loadCategoryFilters(query ?: CatalogQuery(), formFactor))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    companion object {
        // Derived from the getCategoryFiltersForMain*/getCategoriesForMain names: the filters of the main catalog entry point.
        const val ENTRY_POINT = "main"
    }
}

/**
 * True when some filter has a non-empty image for [formFactor].
 */
fun List<Filter>.hasImageVariantFor(formFactor: FormFactor): Boolean =
    any { !it.imageUrlsByFormFactor[formFactor].isNullOrEmpty() }

/**
 * The other handheld form factor, whose images are loaded alongside: a phone's is the tablet and
 * the other way round; any other form factor has none but itself.
 */
fun FormFactor.alternateHandheldFormFactor(): FormFactor = when (this) {
    FormFactor.MOBILE -> FormFactor.TABLET
    FormFactor.TABLET -> FormFactor.MOBILE
    else -> this
}
