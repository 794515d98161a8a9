package one.premier.features.search.common;

public final class R {
}
