package one.premier.handheld.presentationlayer.models.payment

/**
 * Fills the bank picker of [scope] with the SBP banks. The app has no request for the SBP bank
 * list (SBPBankListResponse is fetched nowhere), so the list can't be had: the picker is told that
 * loading failed, and the SBP payment goes on without a chosen bank.
 */
internal fun SelectBankInitBlock(scope: SelectBankViewModel) {
    scope.onBanksLoadFailed()
}
