/*
 * A single shared instance that carries no data, so every occurrence is the same object.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.profile

object NoInternetConnectionEvent : Event()
