package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import gpm.tnt_premier.objects.NotificationConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

/**
 * The notifications of the app's notifications config; null when the config has none.
 */
class GetNotificationUseCase : IFlowUseCase<Unit, List<NotificationConfig.NotificationConfigResult>?> {

    val configProvider by KoinJavaComponent.getKoin().inject<NotificationConfigProvider>()

    override fun execute(params: Unit): Flow<List<NotificationConfig.NotificationConfigResult>?> = flow {
        emit(configProvider.getNotificationConfig().result)
    }.flowOn(Dispatchers.IO)
}
