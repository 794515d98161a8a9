package one.premier.features.splash;

public final class R {
}
