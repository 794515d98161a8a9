package one.premier.features.profile

/**
 * Forwards the profile screens' actions on to the rest of the app.
 */
interface ActionForwarder
