package one.premier.shared.nav3router;

public final class R {
}
