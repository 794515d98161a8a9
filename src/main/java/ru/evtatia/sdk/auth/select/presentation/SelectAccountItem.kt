package ru.evtatia.sdk.auth.select.presentation

/**
 * A row of the account choice list: an existing account ([AccountItem]) or the new-account row
 * ([NewAccountItem]).
 */
sealed class SelectAccountItem
