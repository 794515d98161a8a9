/*
 * An internal exception with no message or cause, recognisable only by type.
 */
package one.premier.video.presentationlayer.contentcard

internal class EmptyDescriptionAndSeriesError : Exception()
