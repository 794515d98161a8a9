/*
 * Declares an internal class with no members or behavior.
 */
package one.premier.altcraft.sdk.datalayer

internal class AltcraftObjectFactory
