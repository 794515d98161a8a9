/*
 * Implements HttpModule using only its default methods and adds nothing else.
 */
package ru.welsavia.channelone.tv1player.di.module

internal class HttpClient : HttpModule
