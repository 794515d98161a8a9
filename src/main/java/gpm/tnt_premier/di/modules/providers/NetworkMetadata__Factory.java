/*
 * Creates a NetworkMetadata with its no-argument constructor. It then runs
 * NetworkMetadata__MemberInjector on it against the target scope, so its injected fields are set
 * before the object is returned.
 */
package gpm.tnt_premier.di.modules.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkMetadata__Factory implements Factory<NetworkMetadata> {
  /**
   * A single injector instance is kept and reused for every createInstance call on this factory.
   */
  private NetworkMetadata__MemberInjector memberInjector = new NetworkMetadata__MemberInjector();

  @Override
  public NetworkMetadata createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkMetadata metadata = new NetworkMetadata();
    // Injection happens after construction and before return, so callers never see the object with
    // its injected fields unset.
    memberInjector.inject(metadata, targetScope);
    
    return metadata;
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
