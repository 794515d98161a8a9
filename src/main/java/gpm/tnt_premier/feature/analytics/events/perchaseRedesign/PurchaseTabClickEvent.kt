/*
 * Tab click in the purchase menu. The tab title goes through AnalityticsNameConverter before it
 * becomes the label, so the label is not the raw title.
 */
package gpm.tnt_premier.feature.analytics.events.perchaseRedesign

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent
import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

class PurchaseTabClickEvent(
    tabTitle: String
) : AbstractMenuEvent(
    category = "purchase",
    action = "element_click",
    elementLocation = "menu",
    label = AnalityticsNameConverter.convert(tabTitle)
)
