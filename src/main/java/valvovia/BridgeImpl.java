/*
 * Final concrete subclass of Bridge that adds no members of its own.
 */
package valvovia;

public final class BridgeImpl extends Bridge {}
