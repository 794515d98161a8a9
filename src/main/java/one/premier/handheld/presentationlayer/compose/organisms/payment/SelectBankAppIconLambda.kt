/*
 * Composable lambda with no arguments that draws the search text field drawable through AtomIcon,
 * for use as an icon slot.
 */
package one.premier.handheld.presentationlayer.compose.organisms.payment

import androidx.compose.runtime.Composable

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.icons.AtomIcon

internal val SelectBankAppIconLambda: @Composable () -> Unit = { AtomIcon(R.drawable.ic_search_textfield) }
