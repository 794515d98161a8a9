package valvovia;

/**
 * Declares no members and no abstract methods; subclasses inherit only the type.
 */
public abstract class AbstractMarker {
}
