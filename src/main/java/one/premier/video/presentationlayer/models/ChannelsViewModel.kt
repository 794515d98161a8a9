package one.premier.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.channels.Channel

import one.premier.base.injector.Injector
import one.premier.video.businesslayer.managers.ChannelManager

class ChannelsViewModel : ViewModel() {

    val accountManager: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    val channelManager: ChannelManager by lazy { Injector.inject(null, ChannelManager::class.java) }
    val state = MutableLiveData<States<List<Channel>>>()
    var currentData: ProfileConfigResponse.Result.TabBar? = null

    @Volatile
    private var pendingRequest: Pair<String, String>? = null

    fun state(): LiveData<States<List<Channel>>> = state

    fun onDestroy() {

    }

    /**
     * Метод для проверки данных и загрузки, если все ок
     *
     * @param allowCache Флаг, разрешающий использовать закэшированные данные по каналам
     * */
    fun checkAndloadData(allowCache: Boolean) {
        // A missing tab bar or url gives InvalidData instead of a request.
        val url = currentData?.url ?: ""
        val slug = currentData?.slug ?: ""
        // Если адрес задан
        if (url.isNotEmpty()) loadChannels(url, slug, allowCache)
        else state.postValue(InvalidData())
    }

    /**
     * Функция для установки данных
     *
     * @param data Данные для обновления
     * */
    fun setData(data: ProfileConfigResponse.Result.TabBar) {
        // Если данные не изменились, то ничего не делаем
        if (currentData == data) return

        // Применяем новые данные
        currentData = data
        // New data may use cached channels, while refresh always passes false.
        checkAndloadData(true)
    }

    /**
     * Функция для перезагрузки данных
     * */
    fun refresh() {
        checkAndloadData(false)
    }

    /**
     * Метод для загрузки каналов с сервера
     *
     * @param url Адрес, по которому нужно сделать запрос
     * @param slug Тип загружаемых данных
     * @param allowCache Флаг, разрешающий использовать закэшированные данные по каналам
     * */
    fun loadChannels(url: String, slug: String, allowCache: Boolean) {
        // A new request is skipped while the same request is pending; results of older requests are ignored.
        val request = url to slug
        if (pendingRequest == request) return
        pendingRequest = request
        state.postValue(Pending())
        // With no channels the result is Fail, carrying the throwable even when it is null.
        channelManager.channels(slug, url, allowCache) { channels, throwable ->
            if (pendingRequest != request) return@channels
            pendingRequest = null
            state.postValue(channels?.let { Success(it) } ?: Fail(throwable))
        }
    }
}
