/*
 * Emits a single logo URL into a flow: the current app config state is read once, and the URL is
 * emitted only when that state is loaded and carries one, otherwise null is emitted.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.usecases.GetLogoUseCase
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import kotlinx.coroutines.flow.FlowCollector

class LogoUrlCollector(private val useCase: GetLogoUseCase) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        val appConfigState = useCase.configProvider.appConfigState().value
        collector.emit(((appConfigState as? AppConfigLoaded)?.result)?.content?.logoUrl)
    }
}
