package one.premier.resources;

public final class R {
}
