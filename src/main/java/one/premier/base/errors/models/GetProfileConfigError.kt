/*
 * Runtime exception with no message or cause, recognized by its class.
 */
package one.premier.base.errors.models

class GetProfileConfigError : RuntimeException()
