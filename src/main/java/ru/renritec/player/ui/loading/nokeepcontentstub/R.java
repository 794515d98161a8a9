package ru.renritec.player.ui.loading.nokeepcontentstub;

public final class R {
}
