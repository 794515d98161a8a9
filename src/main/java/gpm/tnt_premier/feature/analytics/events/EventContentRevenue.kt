package gpm.tnt_premier.feature.analytics.events

/**
 * Supplies the raw string that content events store as content_revenue when non-blank.
 */
interface EventContentRevenue {
    val contentRevenue: String
}
