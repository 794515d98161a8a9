package gpm.tnt_premier.features.scrollanalytic;

public final class R {
}
