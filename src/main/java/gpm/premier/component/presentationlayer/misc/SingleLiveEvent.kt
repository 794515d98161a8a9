package gpm.premier.component.presentationlayer.misc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import valvovia.SingleEventObserver

/**
 * Специализированная реализация [MutableLiveData], которая гарантирует, что обновление значения
 * отправляется исключительно одному наблюдателю, в то время как другие наблюдатели данного
 * экземпляра игнорируют данное событие.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    internal val valueSet = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is registered wrapped, never directly.
        super.observe(owner, SingleEventObserver(this, observer))
    }

    public override fun removeObserver(observer: Observer<in T>) {
        // An observer that is not already wrapped is wrapped as in observe before removal.
        super.removeObserver(
            observer as? SingleEventObserver<T> ?: SingleEventObserver(this, observer)
        )
    }

    override fun setValue(value: T?) {
        // Set before super.setValue, so the flag is already true while observers are being
        // dispatched.
        valueSet.set(true)
        super.setValue(value)
    }
}
