package one.premier.feature.business.metrics.api;

public final class R {
}
