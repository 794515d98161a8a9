/*
 * Wraps one Account as a SelectAccountItem entry, with a showServices flag.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.api.model.Account

data class AccountItem(
    val account: Account,
    val showServices: Boolean
) : SelectAccountItem()
