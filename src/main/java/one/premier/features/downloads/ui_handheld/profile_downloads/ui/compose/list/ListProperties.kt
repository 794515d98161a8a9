/*
 * Shared list dimensions: content padding, a fixed 84 dp item height and a 40 dp column for item
 * buttons.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding

internal val listContentPadding = Padding.x8

internal val listItemHeight = 84.dp

internal val listItemButtonsSectionWidth = 40.dp
