package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsHandheldListContentKeys
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.organisms.benefitcard.BenefitCard
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The benefits section on tablets (Benefits.kt): the header, then the cards in one row that
 * scrolls sideways; [content] gets the row's scroll state.
 */
@Composable
internal fun BenefitsTablet(
    isPending: Boolean,
    advantagesHeader: String?,
    content: @Composable RowScope.(ScrollState) -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.fillMaxWidth()) {
        BenefitsHeader(advantagesHeader, horizontalPadding = 32.dp)
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState, enabled = !isPending)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            content(scrollState)
        }
    }
}

/**
 * The benefits section on phones: the header, then the cards in a lazy row that [content] fills.
 */
@Composable
internal fun BenefitsMobile(
    isPending: Boolean,
    advantagesHeader: String?,
    content: LazyListScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BenefitsHeader(advantagesHeader, horizontalPadding = 16.dp)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = !isPending,
            content = content,
        )
    }
}

/**
 * The tablet's loading cards.
 */
@Composable
internal fun BenefitPlaceholder() {
    repeat(SubscriptionsHandheldListContentKeys.BENEFITS_SKELETON_ITEM_COUNT) {
        BenefitCard(state = BenefitCardProperties.State.Skeleton)
    }
}

/**
 * The phone's loading cards.
 */
internal fun LazyListScope.benefitPlaceholders() {
    items(SubscriptionsHandheldListContentKeys.BENEFITS_SKELETON_ITEM_COUNT) {
        BenefitCard(state = BenefitCardProperties.State.Skeleton)
    }
}

@Composable
private fun BenefitsHeader(advantagesHeader: String?, horizontalPadding: Dp) {
    advantagesHeader?.let {
        Text(
            text = it,
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 16.dp),
            style = PremierTheme.typography.heading2,
        )
    }
}
