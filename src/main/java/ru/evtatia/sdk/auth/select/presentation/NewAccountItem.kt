/*
 * A stateless SelectAccountItem case; as a data object, only one instance exists.
 */
package ru.evtatia.sdk.auth.select.presentation

data object NewAccountItem : SelectAccountItem()
