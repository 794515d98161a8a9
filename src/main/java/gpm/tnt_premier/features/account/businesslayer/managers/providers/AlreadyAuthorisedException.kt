/*
 * Exception with a fixed message stating that the user is already authorized.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

class AlreadyAuthorisedException : Exception("User is already authorized")
