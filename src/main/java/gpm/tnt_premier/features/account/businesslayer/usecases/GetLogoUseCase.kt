package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

/**
 * Emits the logo URL of the app config once: null unless the config has loaded and names a logo.
 */
class GetLogoUseCase : IFlowUseCase<Unit, String?> {

    val configProvider by KoinJavaComponent.getKoin().inject<IAppConfigProvider>()

    override fun execute(params: Unit): Flow<String?> = flow {
        emit(configProvider.appConfigState().value.value()?.content?.logoUrl)
    }
}
