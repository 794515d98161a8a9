package one.premier.features.push;

public final class R {
}
