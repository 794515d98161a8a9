/*
 * Sends AuthGidSsoFromWeb to the view model's action channel from a coroutine.
 */
package gpm.tnt_premier.smsAuthorization

suspend fun sendAuthGidSsoFromWebAction(viewModel: SmsAuthViewModel) {
    viewModel.actionChannel.send(SmsAuthViewModel.Action.AuthGidSsoFromWeb)
}
