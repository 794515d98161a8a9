/*
 * Adds a drawable state field, null until assigned, to the content base class.
 */
package valvovia;

public abstract class StatefulBase extends ContentBase {
    public RoundedRectDrawable state = null;
}
