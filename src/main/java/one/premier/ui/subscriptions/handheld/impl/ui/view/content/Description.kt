/*
 * Adds the subscription description block to a lazy list under key 1, with links forwarded to
 * onLinkClick.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescription

internal fun LazyListScope.Description(
  description: SubscriptionDescription?,
  onLinkClick: (String) -> Unit,
) {
  if (description != null) {
    item(key = 1) {
      StvInfo(
        logoUrl = description.logoUrl,
        text = description.text,
        moreInfo = description.moreInfo,
        onLinkClick = onLinkClick,
      )
    }
    // The spacer is added only together with the block, so a null description leaves no gap.
    Spacer(20.dp)
  }
}
