package one.premier.base.storage.tink;

public final class R {
}
