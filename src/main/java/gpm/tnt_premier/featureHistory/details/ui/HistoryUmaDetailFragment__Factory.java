/*
 * Creates a HistoryUmaDetailFragment for Toothpick in two steps. The no-argument constructor runs
 * first, and then the member injector fills the injected fields from the scope. Those fields are
 * therefore null until createInstance returns.
 */
package gpm.tnt_premier.featureHistory.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class HistoryUmaDetailFragment__Factory implements Factory<HistoryUmaDetailFragment> {
  // Created once per factory and reused for every fragment it builds.
  public MemberInjector<HistoryUmaDetailFragment> memberInjector = new HistoryUmaDetailFragment__MemberInjector();

  @Override
  @org.jetbrains.annotations.NotNull
  public HistoryUmaDetailFragment createInstance(@org.jetbrains.annotations.NotNull Scope scope) {
      scope = (Scope)getTargetScope(scope);
      HistoryUmaDetailFragment historyUmaDetailFragment = new HistoryUmaDetailFragment();
      memberInjector.inject(historyUmaDetailFragment, scope);
      return historyUmaDetailFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the fragment is not tied to a particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public Scope getTargetScope(@org.jetbrains.annotations.NotNull Scope scope) {
    return scope;
  }
}
