/*
 * Receives the picked username, or null when no listed account was chosen.
 */
package ru.ralveto.sdk.anchor.datalayer

internal interface OnAccountSelectListener {

    fun onAccountSelect(username: String?)
}
