/*
 * An unchecked exception type for a bad email format, with no message.
 */
package one.premier.features.notifications.presentation.objects

class EmailFormatException : RuntimeException()
