package one.premier.testing.utils;

public final class R {
}
