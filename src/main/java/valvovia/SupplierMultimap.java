/*
 * Value sets for new keys come from factory, and each view keeps the kind of set it wraps.
 * Unmodifiable views and wrappers check NavigableSet first, then SortedSet, then plain Set, so a
 * navigable value set keeps navigable views. Serialization writes factory and then map after the
 * default fields, and reading restores them in the same order.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Supplier;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

/**
 * Set-valued multimap over a caller-provided backing map, whose value sets are created by a
 * {@link Supplier}.
 */
public final class SupplierMultimap extends AbstractMapBasedMultimap {
  /**
   * Transient because writeObject writes it explicitly; the constructor does not set it, and
   * createCollection calls it, so it must be assigned before the first value is stored.
   */
  public transient Supplier factory;

  /**
   * Creates a new multimap that uses the provided map.
   *
   * @param map place to store the mapping from each key to its corresponding values
   */
  public SupplierMultimap(Map map) {
    super(map);
  }

  @Override
  public final Collection createCollection() {
    // The supplier's result is cast to Set, so a non-Set result fails here with
    // ClassCastException.
    return (Set) factory.get();
  }

  @Override
  public final Collection unmodifiableCollectionSubclass(Collection collection) {
    // NavigableSet is tested before SortedSet because every NavigableSet is also a SortedSet and
    // would otherwise lose its navigable view.
    if (collection instanceof NavigableSet) {
      return Sets.unmodifiableNavigableSet((NavigableSet) collection);
    } else if (collection instanceof SortedSet) {
      return Collections.unmodifiableSortedSet((SortedSet) collection);
    } else {
      return Collections.unmodifiableSet((Set) collection);
    }
  }

  @Override
  public final Collection wrapCollection(Object key, Collection collection) {
    // Uses the same most-specific-first order as the unmodifiable views, so the returned wrapper
    // matches the value set's kind.
    if (collection instanceof NavigableSet) {
      return new WrappedNavigableSet(this, key, (NavigableSet) collection, null);
    } else if (collection instanceof SortedSet) {
      return new WrappedSortedSet(this, key, (SortedSet) collection, null);
    } else {
      return new WrappedSet(this, key, (Set) collection);
    }
  }

  @Override
  public final Map createAsMap() {
    return createMaybeNavigableAsMap();
  }

  @Override
  public final Set createKeySet() {
    return createMaybeNavigableKeySet();
  }

  @GwtIncompatible
  @J2ktIncompatible
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // Reads must follow the writeObject order of supplier, then map; a null for either stops
    // deserialization with NullPointerException.
    Object supplier = stream.readObject();
    Objects.requireNonNull(supplier);
    factory = (Supplier) supplier;
    Object map = stream.readObject();
    Objects.requireNonNull(map);
    setMap((Map) map);
  }

  @GwtIncompatible
  @J2ktIncompatible
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    // The supplier is written before the map, the order readObject expects.
    stream.writeObject(factory);
    stream.writeObject(map);
  }

  @GwtIncompatible
  @J2ktIncompatible
  private static final long serialVersionUID = 0;
}
