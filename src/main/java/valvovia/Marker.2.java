package valvovia;

/**
 * Interface with no members; implementing it only tags a type and adds no obligations.
 */
public interface Marker {}
