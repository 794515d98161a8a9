/*
 * Builds a paged stream of ShortVideo items for the shorts feed with the AndroidX Paging library.
 * Each execute call creates a new Pager. Its pages come from ShortsVideoDataSource instances that
 * receive the context from Params.
 */
package one.premier.features.shorts.businesslayer.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import gpm.tnt_premier.objects.ShortVideo

import kotlinx.coroutines.flow.Flow

import one.premier.base.usecase.IFlowUseCase
import one.premier.features.shorts.businesslayer.providers.ShortsVideoDataSource

class GetShortsPagingDataUseCase : IFlowUseCase<GetShortsPagingDataUseCase.Params, PagingData<ShortVideo>> {

    /**
     * The context may be null and is passed unchanged to every data source that the factory
     * creates.
     */
    data class Params(
        val context: String?,
    )

    override fun execute(params: Params): Flow<PagingData<ShortVideo>> {
        /**
         * The factory builds a new ShortsVideoDataSource on every invalidation, because a
         * PagingSource cannot be reused after it is invalidated.
         */
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 2,
                initialLoadSize = PAGE_SIZE,
            ),
            pagingSourceFactory = {
                ShortsVideoDataSource(context = params.context)
            },
        ).flow
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}
