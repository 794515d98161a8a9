/*
 * Defines an analytics event whose only content is the fixed name app_initialization.
 */
package one.premier.handheld.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AppInitializationAnalyticsEvent() : AbstractEvent(name = "app_initialization")
