package ic

/** The 游戏 tab of the shop game page: the game's names, platform and price. */
class GameFragment : ShopDetailTextFragment({ "${it.name}\n${it.enname}\n${it.platname}\n￥${it.price}" })
