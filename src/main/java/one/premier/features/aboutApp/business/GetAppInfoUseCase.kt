/*
 * Wraps the provider in a cold flow that emits one AppInfo per collection. The provider is taken
 * lazily from Koin, and the Unit parameter is ignored.
 */
package one.premier.features.aboutApp.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.aboutApp.data.AppInfo
import org.koin.java.KoinJavaComponent

class GetAppInfoUseCase : IFlowUseCase<Unit, AppInfo> {

    private val provider by KoinJavaComponent.getKoin().inject<IAboutAppProvider>()

    override fun execute(params: Unit): Flow<AppInfo> = flow {
        emit(provider.getAppInfo())
    }
}
