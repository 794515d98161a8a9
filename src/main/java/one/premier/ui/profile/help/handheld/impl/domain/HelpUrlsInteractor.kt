/*
 * Exposes the FAQ, agreement and privacy URLs as flows of strings.
 */
package one.premier.ui.profile.help.handheld.impl.domain

import kotlinx.coroutines.flow.Flow

internal interface HelpUrlsInteractor {
    val faqUrl: Flow<String>
    val agreementUrl: Flow<String>
    val privacyUrl: Flow<String>
}
