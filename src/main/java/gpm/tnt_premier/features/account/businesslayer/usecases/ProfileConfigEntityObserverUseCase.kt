/*
 * Maps the provider's stream of profile config states into States of ProfileResult for the
 * presentation layer. Failure and ProfileConfigNone become Fail, loading becomes Pending, and a
 * loaded config becomes Success carrying only tabs that point somewhere. collectLatest means a
 * newer provider state cancels any unfinished send of the previous one.
 */
package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.objects.ProfileResult
import gpm.tnt_premier.legacy.IProfileConfigProvider
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigLoading
import gpm.tnt_premier.objects.account.ProfileConfigNone
import gpm.tnt_premier.usecases.IFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import one.premier.base.injector.Injector

class ProfileConfigEntityObserverUseCase : IFlowUseCase<Any?, States<ProfileResult>> {
    val profileConfigProvider: IProfileConfigProvider by lazy { Injector.inject(null, IProfileConfigProvider::class.java) }

    override fun execute(params: Any?): Flow<States<ProfileResult>> = channelFlow {
        profileConfigProvider.profileConfigState().collectLatest { entity ->
            val result = when(entity) {
                is   ProfileConfigFail    -> Fail(entity.error)
                // ProfileConfigNone carries no error, so collectors receive Fail with a null
                // cause.
                ProfileConfigNone         -> Fail(null)
                ProfileConfigLoading      -> Pending()
                is   ProfileConfigLoaded  -> {
                    // Keeps only tabs that have a feed id or a non-empty url
                    val tabBar = entity.result.result?.tabBar?.filter { it?.feedId != null || !it?.url.isNullOrEmpty() }
                    // Only the filtered tab bar is passed into ProfileResult here.
                    Success(ProfileResult(tabBar))
                }
            }

            // Sending through the channelFlow's channel delivers states to the collector in the
            // provider's order.
            send(result)
        }
    }
}
