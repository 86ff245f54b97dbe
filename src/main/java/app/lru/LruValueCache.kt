package app.lru

import cache.BoundedCache
import util.Checks
import com.google.android.gms.internal.measurement.a0_2
import java.util.LinkedHashMap

/**
 * LRU 缓存：未命中时先按键准备配置，再从配置存储的缓存快照中取值。
 */
class LruValueCache(@JvmField val store: ConfigStore) : BoundedCache<String, a0_2?>(20) {

    /**
     * Returns null without touching any config when the store reports the key should not be
     * cached.
     */
    override fun create(key: String): a0_2? {
        Checks.checkNotEmpty(key)
        val configStore = store
        configStore.ensureReady()
        Checks.checkNotEmpty(key)
        if (!configStore.shouldCache(key)) {
            return null
        }
        // A key that is absent or mapped to null is loaded fresh; otherwise its existing config is
        // re-applied before the snapshot is read.
        if (!configStore.configs.containsKey(key) || configStore.configs[key] == null) {
            configStore.loadConfig(key)
        } else {
            configStore.applyConfig(key, configStore.configs[key]!!)
        }
        val snapshot: MutableMap<String, a0_2?> = LinkedHashMap()
        val valueCache = configStore.cache
        // 在锁内复制当前缓存内容
        synchronized(valueCache.lock) {
            // Every entry is copied while holding the store cache's lock, though only the
            // requested key is read afterwards.
            for ((entryKey, value) in valueCache.map.delegate.entries) {
                snapshot[entryKey] = value
            }
            Unit
        }
        // Null if loading or applying left no entry for this key.
        return snapshot[key]
    }

}
