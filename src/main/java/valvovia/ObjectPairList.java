/*
 * Two-element object holder from ObjectPairBase that marks itself RandomAccess, with
 * serialVersionUID fixed at 0.
 */
package valvovia;

import java.util.RandomAccess;

public final class ObjectPairList extends ObjectPairBase implements RandomAccess {
    private static final long serialVersionUID = 0;

    public ObjectPairList(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
