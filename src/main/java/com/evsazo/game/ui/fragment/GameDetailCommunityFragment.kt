package com.evsazo.game.ui.fragment

import fragment.GameDetailTabFragment

/** The community tab of the old game detail: the game's community posts. */
class GameDetailCommunityFragment : GameDetailTabFragment("community")
