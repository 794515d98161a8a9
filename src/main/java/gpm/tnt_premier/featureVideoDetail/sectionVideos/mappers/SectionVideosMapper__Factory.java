/*
 * Creates a SectionVideosMapper by looking up a FreemiumMapper in the caller's scope and passing
 * it to the constructor. No fields are injected afterwards, and the result is neither scoped nor
 * cached by this factory.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionVideosMapper__Factory implements Factory<SectionVideosMapper> {
  @Override public SectionVideosMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureBase.mappers.FreemiumMapper freemiumMapper = targetScope.getInstance(gpm.tnt_premier.featureBase.mappers.FreemiumMapper.class);
    // The FreemiumMapper is resolved before construction, so it is already available inside the
    // mapper's constructor.
    return new SectionVideosMapper(freemiumMapper);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
