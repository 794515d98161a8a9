package ru.allevex.core;

public final class R {

}
