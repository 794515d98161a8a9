/*
 * Declares the click_on_notification_into_lk event, which puts no parameters of its own.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class ClickOnNotificationIntolk : AbstractEvent("click_on_notification_into_lk")
