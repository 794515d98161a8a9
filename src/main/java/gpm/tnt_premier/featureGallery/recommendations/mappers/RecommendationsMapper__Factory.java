/*
 * Builds a RecommendationsMapper from three collaborators looked up in the given scope and passed
 * in constructor order: the feed mapper, the freemium mapper and the target mapper. No scope or
 * singleton annotation is reported, so each lookup builds a new mapper from whatever the scope
 * binds at that moment.
 */
package gpm.tnt_premier.featureGallery.recommendations.mappers;

import gpm.tnt_premier.featureBase.mappers.FreemiumMapper;
import gpm.tnt_premier.featureBase.mappers.TargetMapper;
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class RecommendationsMapper__Factory implements Factory<RecommendationsMapper> {
    @Override
    public RecommendationsMapper createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The arguments are passed by position only, so this order must match the mapper's
        // constructor parameters exactly.
        return new RecommendationsMapper(
          targetScope.getInstance(FeedMapper.class),
          targetScope.getInstance(FreemiumMapper.class),
          targetScope.getInstance(TargetMapper.class));    }

      
    @Override
    public Scope getTargetScope(Scope scope) {
      return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
    }

      
    @Override
    public boolean hasScopeAnnotation() {
    return false;
    }

      }
