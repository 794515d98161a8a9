package ru.renritec.player.ui.loading.common;

public final class R {
}
