/*
 * An analytics event that reports a sign-out under the name "login_signout".
 */
package gpm.tnt_premier.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class LoginSignout : AbstractEvent("login_signout") {
}
