package one.premier.application.security.api;

public final class R {
}
