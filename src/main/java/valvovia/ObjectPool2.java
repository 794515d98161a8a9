package valvovia;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class ObjectPool2 {

    /**
     * Thread-safe pool that keeps at most 150 released items; new items come from PoolItemFactory.
     */
    public final Pools.Pool pool = FactoryPools.threadSafe(150, new PoolItemFactory(this));

    public final ItemProvider itemProvider;

    public int count;

    public ObjectPool2(ItemProvider itemProvider) {
        this.itemProvider = itemProvider;
    }
}
