/*
 * Maps each level number to its badge by list index plus one, so ic_lv1 is key 1 and ic_lv16 is
 * key 16; any other level gives null.
 */
package lc

import com.evsazo.game.R

/** The badge of each user level (1 to 16). */
object LevelIcons {
    val levelIconMap: Map<Int, Int> = listOf(
        R.mipmap.ic_lv1, R.mipmap.ic_lv2, R.mipmap.ic_lv3, R.mipmap.ic_lv4, R.mipmap.ic_lv5, R.mipmap.ic_lv6,
        R.mipmap.ic_lv7, R.mipmap.ic_lv8, R.mipmap.ic_lv9, R.mipmap.ic_lv10, R.mipmap.ic_lv11, R.mipmap.ic_lv12,
        R.mipmap.ic_lv13, R.mipmap.ic_lv14, R.mipmap.ic_lv15, R.mipmap.ic_lv16
    ).mapIndexed { i, icon -> i + 1 to icon }.toMap()
}
