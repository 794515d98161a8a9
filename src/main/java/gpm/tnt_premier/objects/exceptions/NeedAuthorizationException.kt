/*
 * Unchecked exception with no message or cause, identified only by its type.
 */
package gpm.tnt_premier.objects.exceptions

class NeedAuthorizationException: RuntimeException()
