/*
 * Routes each action the view model emits to the fragment: the GID SSO action starts the public
 * authorization, and the web variant starts the web-based one.
 */
package gpm.tnt_premier.smsAuthorization

import kotlinx.coroutines.flow.FlowCollector

private class ActionCollector (private val fragment: SmsAuthDialogFragment) : FlowCollector<SmsAuthViewModel.Action> {
    override suspend fun emit(value: SmsAuthViewModel.Action) {
        when (value) {
            SmsAuthViewModel.Action.AuthGidSso -> {
                fragment.launchGidSsoPublicAuthorization()
            }
            SmsAuthViewModel.Action.AuthGidSsoFromWeb -> {
                fragment.launchGidSsoPublicWebAuthorization()
            }
        }
    }
}
