/*
 * Enum with a single constant, EDGE_EXISTS, and no fields or methods.
 */
package valvovia;

public enum EdgeType {
  EDGE_EXISTS;
}
