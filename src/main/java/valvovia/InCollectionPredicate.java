/*
 * Guava Predicate that tests membership in a fixed collection, with equality, hash code and string
 * form taken from that collection, so instances over equal collections are interchangeable.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Collection;

public final class InCollectionPredicate implements Predicate, Serializable {
  private static final long serialVersionUID = 0L;
  public final Collection collection;

  public InCollectionPredicate(
      Collection target) {
    // A null collection is rejected here with NullPointerException.
    this.collection = Preconditions.checkNotNull(target);
  }

  @Override
  public final boolean apply(Object t) {
    try {
      return collection.contains(t);
    } catch (NullPointerException | ClassCastException e) {
      return false;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof InCollectionPredicate) {
      InCollectionPredicate that = (InCollectionPredicate) obj;
      return collection.equals(that.collection);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return collection.hashCode();
  }

  @Override
  public final String toString() {
    return "Predicates.in(" + collection + ")";
  }

}
