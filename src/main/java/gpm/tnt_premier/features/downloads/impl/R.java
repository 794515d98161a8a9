package gpm.tnt_premier.features.downloads.impl;

public final class R {
}
