package ru.renritec.player.ui.loading.renritec;

public final class R {
}
