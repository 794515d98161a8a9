/*
 * Abstract checked exception base; subclasses must be declared or caught like any Exception.
 */
package valvovia;

public abstract class LibraryException extends Exception {}
