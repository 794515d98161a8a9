/*
 * Set base class that hands removeAll to Sets.c with the argument and this set, and rejects a null
 * argument to retainAll before the AbstractSet version runs.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class ImprovedAbstractSet<E> extends AbstractSet<E> {
  @Override
  public boolean removeAll(Collection<?> c) {
    return Sets.c(c, this);
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    return super.retainAll(Preconditions.checkNotNull(collection));
  }
}
