/*
 * Maps every Glide DataSource entry, in declaration order, through fromSource, so adding or
 * reordering entries changes the expected list.
 */
package app.cache

import com.bumptech.glide.load.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheStrategyTest {
  @Test
  fun fromSourceGivesTheStrategyCoveringEachSource() {
    assertEquals(
      listOf(CacheStrategy.NONE, CacheStrategy.NONE, CacheStrategy.DISK, CacheStrategy.DISK, CacheStrategy.MEMORY),
      DataSource.entries.map { CacheStrategy.fromSource(it) },
    )
  }
}
