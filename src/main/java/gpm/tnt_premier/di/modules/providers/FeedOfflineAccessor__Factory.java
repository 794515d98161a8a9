/*
 * Builds a FeedOfflineAccessor for Toothpick by first resolving an ExpiringDataStorage from the
 * target scope and passing it to the constructor. The target scope is the caller's scope
 * unchanged, and no scope or singleton annotation is reported.
 */
package gpm.tnt_premier.di.modules.providers;

import one.premier.handheld.datalayer.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedOfflineAccessor__Factory implements Factory<FeedOfflineAccessor> {
  @Override
  public FeedOfflineAccessor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Must run before construction because the accessor takes the storage as a constructor
    // argument. Resolution fails if no binding for ExpiringDataStorage is reachable from the
    // target scope.
    ExpiringDataStorage expiringDataStorage = targetScope.getInstance(ExpiringDataStorage.class);
    FeedOfflineAccessor accessor = new FeedOfflineAccessor(expiringDataStorage);
    
    return accessor;
  }

  
  @Override
	public boolean hasScopeAnnotation() {
		return false;
	}
	
	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
  
  
@Override
  public Scope getTargetScope(Scope scope){
    return scope;
  }

}
