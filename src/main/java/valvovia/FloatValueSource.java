package valvovia;

/**
 * Something that answers a float value when asked.
 */
public interface FloatValueSource {
    float value();
}
