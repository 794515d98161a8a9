package one.premier.base.storage.sharedpref;

public final class R {
}
