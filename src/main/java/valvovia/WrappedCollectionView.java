package valvovia;

import java.util.Collection;

/**
 * Collection view whose bulk removals are delegated to static helpers
 * working on the two parts of the source.
 */
public final class WrappedCollectionView extends KeySetView {

  /**
   * The base view is built on the delegate, but bulk removals act on both parts of the source.
   */
  public WrappedCollectionView(SetPair source, SetPair delegate) {
    super(delegate);
    this.source = source;
  }

  public final SetPair source;

  @Override
  public final boolean removeAll(Collection c) {
    // Bypasses the inherited element-by-element removal. The result is whatever the helper
    // reports.
    return SetOperations.removeAll(source.first, source.second, c);
  }

  @Override
  public final boolean retainAll(Collection c) {
    return SetOperations.retainAll(source.first, source.second, c);
  }
}
