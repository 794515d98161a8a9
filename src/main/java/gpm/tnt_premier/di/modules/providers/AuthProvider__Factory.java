/*
 * Builds an AuthProvider for Toothpick with its no-argument constructor and returns it. The
 * factory reports no scope annotations and resolves against the caller's scope unchanged.
 */
package gpm.tnt_premier.di.modules.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthProvider__Factory implements Factory<AuthProvider> {
  @Override
  public AuthProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthProvider provider = new AuthProvider();
    
    return provider;
  }

  
  /**
   * Reports that AuthProvider carries no scope annotation, so the instance is not tied to a
   * particular scope.
   */
  @Override
	public boolean hasScopeAnnotation() {
		return false;
	}
	
	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
  
  
/**
 * Returns the scope passed in.
 */
@Override
  public Scope getTargetScope(Scope scope){
    return scope;
  }

}
