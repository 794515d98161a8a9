/*
 * Passes each received agreement config to the fragment's agreement handler so it can be
 * initialized.
 */
package gpm.tnt_premier.smsAuthorization

import gpm.tnt_premier.objects.AppConfig

private class AgreementCollector (private val fragment: SmsAuthDialogFragment) {
    suspend fun collect(agreement:  AppConfig.Agreement) {
        fragment.agreementHandler().initializeAgreement(agreement)
    }
}
