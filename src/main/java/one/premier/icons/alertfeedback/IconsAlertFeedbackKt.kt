/*
 * Exposes the alert feedback icon object as an extension property on Icons.
 */
@file:JvmName("IconsAlertFeedbackKt")

package one.premier.icons.alertfeedback

import one.premier.Icons

public val Icons.AlertFeedback: IconsAlertFeedback get() = IconsAlertFeedback
