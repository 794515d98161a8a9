/*
 * Reads the available processor count once, when the class is initialised.
 */
package valvovia;

public abstract class ProcessorCounts {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
