package app.cache

import com.bumptech.glide.load.DataSource

/**
 * ## 缓存策略
 */
enum class CacheStrategy constructor(private vararg val sources: DataSource) {
    NONE(
        DataSource.LOCAL,
        DataSource.REMOTE,
    ),
    DISK(
        DataSource.DATA_DISK_CACHE,
        DataSource.RESOURCE_DISK_CACHE,
    ),
    MEMORY(
        DataSource.MEMORY_CACHE,
    );

    companion object Lookup {
        // First strategy that covers the given source, NONE if no strategy does
        fun fromSource(value: DataSource) = entries
            .firstOrNull { it.sources.contains(value) }
            ?: NONE
    }

}
