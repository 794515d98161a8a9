/*
 * Exception with no message or cause; only its type carries meaning.
 */
package one.premier.features.specialoffer.businesslayer

class NoDataException : Exception()
