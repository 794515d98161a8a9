/*
 * Empty abstract base class with no members, usable only as a supertype.
 */
package valvovia;

public abstract class MediaControllerBase {}
