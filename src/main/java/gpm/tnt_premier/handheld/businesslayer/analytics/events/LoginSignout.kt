package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Логаут профиля
 */
class LoginSignout : AbstractEvent("login_signout")
