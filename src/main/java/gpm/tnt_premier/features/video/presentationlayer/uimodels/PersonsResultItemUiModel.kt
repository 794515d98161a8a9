/*
 * Wraps one page of person results for Compose UI, with its page, limit, page-count and item-count
 * values.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class PersonsResultItemUiModel(
    val page: Int,
    val limit: Int,
    val pages: Int,
    val items: Int,
    val result: ImmutableList<PersonUiModel>,
)
