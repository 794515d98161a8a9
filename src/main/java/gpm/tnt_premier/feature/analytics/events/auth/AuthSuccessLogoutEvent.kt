/*
 * Defines the auth logout success event, built entirely from constant arguments.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthSuccessLogoutEvent : AbstractAuthEvent("auth", action = "success", label = "vyhod")
