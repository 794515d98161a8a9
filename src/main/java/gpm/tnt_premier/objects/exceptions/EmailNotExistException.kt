/*
 * Extends Exception directly and carries no message, cause or extra data.
 */
package gpm.tnt_premier.objects.exceptions

class EmailNotExistException : Exception()
