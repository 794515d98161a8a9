package one.premier.feature.app.update;

public final class R {
}
