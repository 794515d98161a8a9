/*
 * Loads the sport sections as a single state value. It emits Fail with an UnknownHostException
 * when the network is unavailable, and Success with the provider's sections otherwise.
 */
package one.premier.features.sport.busineslayer.usecases

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.sport.SportSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import one.premier.features.sport.busineslayer.provider.ISportProvider
import java.net.UnknownHostException

class SportSectionsUseCase : IFlowUseCase<Unit, States<List<SportSection>>> {

    private val connectivityManager: ConnectivityManager by lazy { Injector.inject(null, ConnectivityManager::class.java) }
    private val sportProvider: ISportProvider by lazy { Injector.inject(null, ISportProvider::class.java) }

    override fun execute(params: Unit): Flow<States<List<SportSection>>> = flow {
        // get online status
        val isOnline = connectivityManager.isNetworkAvailable()

        // force error
        if (!isOnline) {
            // The connectivity check runs before any provider call, so the provider is never
            // queried while offline.
            emit(Fail(UnknownHostException()))
            // Ends the flow, so an offline collector receives only the Fail state.
            return@flow
        }

        // load sport sections
        val sections = sportProvider.getSections()

        // emit result
        emit(Success<List<SportSection>>(sections))
    }
}
