package gpm.tnt_premier.feature.analytics.events.auth

/**
 * Takes no parameters; the event is always reported with element location curtain.
 */
class OpenEnterPhoneScreenEvent :
    AbstractAuthEvent("auth", eventAction = "curtain_show", eventLabel = "vvedite_nomer_telefona", eventElementLocation = "curtain")
