package ru.valvoro.tvis.interfaces

interface AdController : PlayerListener {

    @Throws(Exception::class)
    fun initialize(initData: Any)
    fun refresh()
    fun cancel()
}
