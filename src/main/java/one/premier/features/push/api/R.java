package one.premier.features.push.api;

public final class R {
}
