/*
 * Builds a StateFlow of the user's profile from the credential holder and rebuilds it whenever the
 * profile id flow or the subscriber id flow emits. Login and authorization are read straight from
 * the holder on each access.
 */
package one.premier.feature.account.impl.data

import gpm.tnt_premier.auth.CredentialHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.account.entity.AccountUserProfile
import one.premier.feature.account.impl.domain.AccountUserProfileRepository

internal class AccountUserProfileRepositoryImpl(
    private val credentialHolder: CredentialHolder,
    coroutineScope: CoroutineScope,
) : AccountUserProfileRepository {

    /**
     * The combined values are ignored, and each emission rereads all four fields from the holder.
     * A change to the title or pass media id alone produces no new profile until one of the two id
     * flows emits. A null subscriber id becomes an empty string.
     */
    override val userProfileState: StateFlow<AccountUserProfile> = combine(
        credentialHolder.profileIdAsStateFlow,
        credentialHolder.subscriberIdAsStateFlow,
    ) { _, _ ->
        AccountUserProfile(
            subscriberId = credentialHolder.subscriberId.orEmpty(),
            passMediaId = credentialHolder.passMediaId,
            profileTitle = credentialHolder.profileTitle,
            profileId = credentialHolder.profileID,
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = AccountUserProfile(
            subscriberId = credentialHolder.subscriberId.orEmpty(),
            passMediaId = credentialHolder.passMediaId,
            profileTitle = credentialHolder.profileTitle,
            profileId = credentialHolder.profileID,
        ),
    )

    override val login: String
        get() = credentialHolder.login

    override val isAuthorized: Boolean
        get() = credentialHolder.isAuthorized
}
