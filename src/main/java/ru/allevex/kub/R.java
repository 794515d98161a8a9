package ru.allevex.kub;

public final class R {

}
