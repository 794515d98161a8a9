package gpm.tnt_premier

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import one.premier.feature.account.AccountFeature
import one.premier.feature.network.info.NetworkInfoFeature
import org.koin.java.KoinJavaComponent

/**
 * The chosen profile's id, emitted again only when it changes; null while no profile is known.
 */
fun AccountFeature.profileId(): Flow<String?> =
    userProfileState.map { it?.profileId }.distinctUntilChanged()

/**
 * Forces a network info refresh on every later change of the profile id. It suspends while the
 * calling coroutine lives; the id current at the call does not trigger a refresh.
 */
suspend fun NetworkInfoFeature.refreshOnProfileIdChange() {
    KoinJavaComponent.get<AccountFeature>(AccountFeature::class.java)
        .profileId()
        .drop(1)
        .collect { refresh(force = true) }
}
