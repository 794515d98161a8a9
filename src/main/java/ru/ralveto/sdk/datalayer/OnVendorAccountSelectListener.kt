package ru.ralveto.sdk.datalayer

/**
 * Told which vendor account name the user picked in the account sheet; null when the user chose
 * to add a new account or cancelled the sheet.
 */
fun interface OnVendorAccountSelectListener {

    fun onAccountSelect(username: String?)
}
