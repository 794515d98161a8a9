/*
 * Creates NotEnoughStorageNotificationPresenter by constructor injection. Each call resolves an
 * Android Context from the target scope and passes it to a new presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationPresenter}. */
public final class NotEnoughStorageNotificationPresenter__Factory implements Factory<NotEnoughStorageNotificationPresenter> {
  /**
   * No scope annotation is reported, so this factory leaves the presenter unscoped.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public NotEnoughStorageNotificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // Which Context is supplied depends entirely on the Context binding in the scope passed in,
    // since getTargetScope returns that scope unchanged.
    NotEnoughStorageNotificationPresenter notEnoughStorageNotificationPresenter = new NotEnoughStorageNotificationPresenter(targetScope.getInstance(Context.class));
    return notEnoughStorageNotificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
