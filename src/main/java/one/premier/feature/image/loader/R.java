package one.premier.feature.image.loader;

public final class R {
}
