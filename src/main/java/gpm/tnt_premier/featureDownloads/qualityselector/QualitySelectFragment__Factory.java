/*
 * Creates a QualitySelectFragment for Toothpick by calling its no-argument constructor and then
 * letting QualitySelectFragment__MemberInjector set its fields from the same scope. Nothing is
 * cached, so each call returns a new fragment.
 */
package gpm.tnt_premier.featureDownloads.qualityselector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class QualitySelectFragment__Factory implements Factory<QualitySelectFragment> {
  public MemberInjector<QualitySelectFragment> memberInjector;

  public QualitySelectFragment__Factory() {
    // The injector is created once in the constructor and shared by every createInstance call of
    // this factory.
    memberInjector = new QualitySelectFragment__MemberInjector();
  }

  @Override
  public QualitySelectFragment createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    QualitySelectFragment qualitySelectFragment = new QualitySelectFragment();
    // Fields are injected from the target scope, which is the caller's scope because
    // getTargetScope returns it unchanged.
    memberInjector.inject(qualitySelectFragment, toothpickscope);
    return qualitySelectFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
