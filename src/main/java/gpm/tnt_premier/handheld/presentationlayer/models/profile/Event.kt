/*
 * Sealed root of profile events, so a when over them can be exhaustive.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.profile

sealed class Event
