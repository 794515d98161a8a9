/*
 * Empty abstract class with no members, usable only as a base type.
 */
package valvovia;

public abstract class AbstractRecord {}
