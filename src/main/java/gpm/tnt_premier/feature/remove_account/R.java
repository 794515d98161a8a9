package gpm.tnt_premier.feature.remove_account;

public final class R {
}
