/*
 * Maps an object to an int index through a single method.
 */
package valvovia;

public interface IndexResolver {
    int getIndex(Object type);
}
