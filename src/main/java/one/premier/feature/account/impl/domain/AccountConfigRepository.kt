/*
 * Contract for app config: a nullable state flow plus a refresh call.
 */
package one.premier.feature.account.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.entity.AccountAppConfig

interface AccountConfigRepository {

    val appConfigState: StateFlow<AccountAppConfig?>

    /**
     * Returns nothing, so any new config can only arrive through appConfigState.
     */
    fun refreshAppConfig()
}
