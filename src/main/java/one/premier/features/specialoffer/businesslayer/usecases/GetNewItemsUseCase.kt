/*
 * Loads up to limit new catalog items from the Koin-provided provider and reports each outcome as
 * a Result: the items on success, or a failure for a thrown error, a missing payload or an empty
 * list.
 */
package one.premier.features.specialoffer.businesslayer.usecases

import gpm.tnt_premier.objects.CatalogItem
import one.premier.features.specialoffer.businesslayer.EmptyDataException
import one.premier.features.specialoffer.businesslayer.NoDataException
import one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider
import org.koin.java.KoinJavaComponent

class GetNewItemsUseCase {

    private val providerLazy: Lazy<SpecialOfferProvider> = KoinJavaComponent.getKoin()
        .inject<SpecialOfferProvider>()

    /**
     * Получить результат
     */
    suspend operator fun invoke(limit: Int): Result<List<CatalogItem>> {
        return try {
            // A null response, result or items list throws NoDataException, which the catch below
            // turns into a failure.
            val result = providerLazy.value.queryNewItems(limit)?.result?.items
                ?: throw NoDataException()

            if (result.isEmpty()) {
                throw EmptyDataException()
            }

            Result.success(result)
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
