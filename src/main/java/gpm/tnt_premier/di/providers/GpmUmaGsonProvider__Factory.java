/*
 * Creates a GpmUmaGsonProvider with its no-argument constructor and returns it. It needs nothing
 * from the scope and reports no scope or singleton annotation.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmUmaGsonProvider__Factory implements Factory<GpmUmaGsonProvider> {
  @Override
  public GpmUmaGsonProvider createInstance(Scope scope) {
    // The scope argument is not consulted, so creation does not depend on any bindings.
    GpmUmaGsonProvider provider = new GpmUmaGsonProvider();
    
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
