/*
 * Pairs each notification kind with the string tag that identifies it.
 */
package gpm.tnt_premier.objects

//тэги уведомлений
internal enum class NotificationName(val tag: String) {
    FORCE_UNSUBSCRIBE("forceUnsubscribe_notice"),
    NO_SUBSCRIPTION("showNoSubscriptionBannerText")
}
