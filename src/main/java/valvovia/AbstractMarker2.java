/*
 * Empty abstract class with no fields or methods of its own.
 */
package valvovia;

public abstract class AbstractMarker2
{
}
