package items

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One section of the 喜加一 page: type 0 the week's first releases, 2 the free-game list; data holds its ZlPlusOne items. */
class ZlEntry(override val itemType: Int, val data: Any) : MultiItemEntity
