/*
 * Distinct IllegalStateException subtype for avatar-loading failures, with optional message and
 * cause.
 */
package one.premier.features.profilecreate.presentation.objects

class GetAvatarsProfileException(message: String? = null, cause: Throwable? = null) : IllegalStateException(message, cause)
