/*
 * Loads the child pages for an integer page id as a cold flow: each collection fetches one list
 * from the pages provider on the IO dispatcher and emits it.
 */
package one.premier.features.pages.usecases

import gpm.tnt_premier.objects.pages.ChildPageObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.pages.providers.IPagesProvider
import org.koin.java.KoinJavaComponent

class ChildPagesUseCase : IFlowUseCase<Int, List<ChildPageObject>> {
    private val provider by KoinJavaComponent.getKoin().inject<IPagesProvider>()
    override fun execute(params: Int): Flow<List<ChildPageObject>> = flow {
        emit(provider.getChildPage(params))
    }.flowOn(Dispatchers.IO)
}
