/*
 * Holds no members and serves only as the type of the alert feedback icon set.
 */
package one.premier.icons.alertfeedback

public object IconsAlertFeedback
