package gpm.premier.features.logout;

public final class R {
}
