package one.premier.application.security.google;

public final class R {
}
