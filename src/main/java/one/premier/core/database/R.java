package one.premier.core.database;

public final class R {
}
