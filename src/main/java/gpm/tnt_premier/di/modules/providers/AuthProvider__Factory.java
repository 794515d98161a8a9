package gpm.tnt_premier.di.modules.providers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Dependencies come from the requesting scope, because getTargetScope returns it unchanged.
 */
public final class AuthProvider__Factory implements Factory<AuthProvider> {
  private AuthProvider__MemberInjector memberInjector = new AuthProvider__MemberInjector();

  @Override
  public AuthProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthProvider provider = new AuthProvider();
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    memberInjector.inject(provider, targetScope);
    
    return provider;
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
