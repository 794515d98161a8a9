/*
 * Declares one callback that receives an object together with an Iterator.
 */
package valvovia;

import java.util.Iterator;

public abstract class IteratorConsumer {
    public abstract void accept(Object obj, Iterator it);
}
