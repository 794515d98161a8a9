/*
 * Loads one page object for a string key as a cold flow: each collection calls the pages provider
 * once on the IO dispatcher and emits the result, and a thrown error ends the flow.
 */
package one.premier.features.pages.usecases

import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.pages.providers.IPagesProvider
import org.koin.java.KoinJavaComponent

class PagesUseCase : IFlowUseCase<String, PageObject> {
    private val provider by KoinJavaComponent.getKoin().inject<IPagesProvider>()
    override fun execute(params: String): Flow<PageObject> = flow {
        emit(provider.getPageData(params))
    }.flowOn(Dispatchers.IO)
}
