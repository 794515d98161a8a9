package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.objects.GidUser

/**
 * Told which anchor account the user picked in the account sheet; null when the user chose to add
 * a new account or cancelled the sheet.
 */
fun interface OnAnchorAccountSelectListener {

    fun onAccountSelect(account: GidUser?)
}
