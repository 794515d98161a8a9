package one.premier.application;

public final class R {
}
