/*
 * Defines an auth curtain_show event whose label and curtain element location are all constant.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class OpenEnterPhoneScreenEvent :
    AbstractAuthEvent("auth", action = "curtain_show", label = "vvedite_nomer_telefona", elementLocation = "curtain")
