/*
 * Draws a search-history block: a header row with a clear button, then one clickable row per
 * history entry. Both row types forward taps to the shared SearchListener: the clear button calls
 * onClickClearHistory, and a row tap passes its own SearchHistory to onClickHistory. Nothing is
 * kept here, so the list the caller passes in decides which rows appear.
 */
package one.premier.handheld.presentationlayer.compose.organisms.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.handheld.presentationlayer.compose.templates.SearchListener

/**
 * The title is drawn even when history is empty, giving a lone header row. Entries appear in list
 * order with no limit or de-duplication, so a repeated query shows twice.
 */
@Composable
fun SearchHistoryOrganism(
    history : List<SearchHistory>,
    listener: SearchListener
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchHistoryTitle(listener)
        for (historyEpisode in history)
            SearchHistoryItem(historyEpisode,listener)
    }
}

@Composable
private fun SearchHistoryItem(
    history: SearchHistory,
    listener: SearchListener
) {
    Row(
        modifier = Modifier
            .clickable{
                listener.onClickHistory(history)
            }
            .fillMaxWidth()
            .height(48.dp+8.dp)
            .padding(horizontal = 8.dp+2.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_history),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PremierTheme.colors.colorIconSecondary
        )
        AtomSpace(
            width = 12.dp,
        )
        AtomTextParagraph(
            text = history.query
        )
    }
}

@Composable
private fun SearchHistoryTitle(
    listener: SearchListener,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 8.dp + 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomTextH4(stringResource(id = R.string.search_history_header))
        // The button is 24dp and holds a 16dp icon.
        IconButton(
            onClick = {
                listener.onClickClearHistory()
            },
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_webui_cancel),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = PremierTheme.colors.colorIconSecondary
            )
        }
    }
}
