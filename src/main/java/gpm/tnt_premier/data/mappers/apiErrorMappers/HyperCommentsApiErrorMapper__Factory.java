/*
 * Builds HyperCommentsApiErrorMapper for Toothpick and hands it the Gson instance bound under the
 * HyperCommentsGson name, not the unqualified Gson binding.
 */
package gpm.tnt_premier.data.mappers.apiErrorMappers;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for HyperCommentsApiErrorMapper */
public final class HyperCommentsApiErrorMapper__Factory implements Factory<HyperCommentsApiErrorMapper> {

  @SuppressWarnings("unchecked")
  @Override
  public HyperCommentsApiErrorMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name string selects which Gson binding is used, so it must match the name the module
    // binds it under.
    Gson hyperCommentsGson = targetScope.getInstance(Gson.class, "gpm.tnt_premier.common.di.HyperCommentsGson");
    HyperCommentsApiErrorMapper hyperCommentsApiErrorMapper = new HyperCommentsApiErrorMapper(hyperCommentsGson);
    return hyperCommentsApiErrorMapper;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returns the caller's scope unchanged, so the Gson lookup resolves from the scope that asked
   * for the mapper.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
