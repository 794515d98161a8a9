/*
 * Exposes the agreement, FAQ and privacy links from the account feature's app config state as
 * string flows; each flow is built once and its getter returns that same instance.
 */
package one.premier.ui.profile.help.handheld.impl.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import one.premier.feature.account.AccountFeature

internal class HelpUrlsInteractorImpl(
    accountFeature: AccountFeature
) : HelpUrlsInteractor {

    /**
     * Emissions where the config or its field is null are dropped, so collectors wait until a
     * value arrives.
     */
    private val agreementUrlFlow: Flow<String> = accountFeature.appConfigState.mapNotNull { it?.agreementUrl }

    /**
     * Passes privacyBaseUrl through unchanged, with nothing appended.
     */
    private val privacyUrlFlow: Flow<String> = accountFeature.appConfigState.mapNotNull { it?.privacyBaseUrl }

    private val faqUrlFlow: Flow<String> = accountFeature.appConfigState.mapNotNull { it?.faqUrl }

    override val agreementUrl: Flow<String>
        get() = agreementUrlFlow

    override val faqUrl: Flow<String>
        get() = faqUrlFlow

    override val privacyUrl: Flow<String>
        get() = privacyUrlFlow
}
