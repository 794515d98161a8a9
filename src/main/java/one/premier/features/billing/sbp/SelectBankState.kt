/*
 * Holds one immutable snapshot of the bank picker's state; updates are made with copy, so earlier
 * snapshots stay unchanged.
 */
package one.premier.features.billing.sbp

import gpm.tnt_premier.objects.sbp.SBPBank

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Defaults form the starting state: both bank lists empty, back button shown, clear button hidden,
 * no focus.
 */
data class SelectBankState(
    val isTablet: Boolean = false,
    val isChildProfile: Boolean = false,
    val banks: ImmutableList<SBPBank> = emptyList<SBPBank>().toImmutableList(),
    val filteredBanks: ImmutableList<SBPBank> = emptyList<SBPBank>().toImmutableList(),
    val inputText: String = "",
    val showBackButton: Boolean = true,
    val showClearButton: Boolean = false,
    val fillMaxHeight: Boolean = false,
    val isTextFieldFocused: Boolean = false
)
