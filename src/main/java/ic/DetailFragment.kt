package ic

/** The 详情 tab of the shop game page: the game's type, language, makers and release date. */
class DetailFragment : ShopDetailTextFragment({
    "类型：${it.typename}\n语言：${it.lang}\n开发商：${it.developer}\n发行商：${it.publisher}\n发行日期：${it.publishdate}"
})
