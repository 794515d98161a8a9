/*
 * Marks exceeding a retry limit; carries no message or cause.
 */
package gpm.tnt_premier.objects

class RetryLimitExceededException : Throwable()
