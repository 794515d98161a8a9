/*
 * Moves the view model into OtpCheckPending, keeping the phone and code being checked.
 */
package gpm.tnt_premier.smsAuthorization

private class OtpCheckPendingCollector (private val viewModel: SmsAuthViewModel, private val phone: String, private val code: String) {
    suspend fun collect() {
        viewModel.moveToState(SmsAuthViewModel.AuthState.OtpCheckPending(phone = phone, code = code))
    }
}
