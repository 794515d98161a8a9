/*
 * Wraps one VAST XML node as an ad content provider. Metadata and full ad data are each parsed
 * from that node on the IO dispatcher. Each provider owns one lazily built holder view.
 */
package ru.valvoro.tvis.providers

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.w3c.dom.Node
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.models.MediaFile
import ru.valvoro.tvis.models.VAST
import ru.valvoro.tvis.views.VASTHolderView

class VASTContentProvider(
    val node: Node,
    private val context: Context
) : AdContentProvider<VASTHolderView> {
    companion object {

        fun create(initData: Node, context: Context): VASTContentProvider? {
            return VASTContentProvider(initData, context)
        }
    }

    /**
     * Built on the first adView() call and reused on later calls.
     */
    private val adViewLazy = lazy { VASTHolderView(context) }

    override fun adView(): VASTHolderView {
        return adViewLazy.value
    }

    override suspend fun getMeta(): Deferred<AdMeta> {
        // coroutineScope returns only after its children finish, so the Deferred is already
        // completed when the caller receives it.
        return coroutineScope {
            async(Dispatchers.IO) {
                MediaFile(node)
            }
        }
    }

    override suspend fun getData(): Deferred<VAST> {
        return coroutineScope {
            async(Dispatchers.IO) {
                VAST.createFrom(node, context)
            }
        }
    }
}
