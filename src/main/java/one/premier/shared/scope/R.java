package one.premier.shared.scope;

public final class R {
}
