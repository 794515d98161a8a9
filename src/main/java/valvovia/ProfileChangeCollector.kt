/*
 * Refreshes the app config when an emitted profile's id differs from the one held in
 * lastProfileId, then stores the new id there.
 */
package valvovia

import gpm.tnt_premier.TntPremierApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import one.premier.feature.account.entity.AccountUserProfile

class ProfileChangeCollector(
    val lastProfileId: Ref.ObjectRef<Any?>,
    val application: TntPremierApplication
) : FlowCollector<AccountUserProfile> {
    override suspend fun emit(value: AccountUserProfile) {
        if (lastProfileId.element != value.profileId) {
            application.accountFeature.refreshAppConfig()
        }
        // The id is stored on every emission, so a repeated id triggers no refresh.
        lastProfileId.element = value.profileId
    }
}
