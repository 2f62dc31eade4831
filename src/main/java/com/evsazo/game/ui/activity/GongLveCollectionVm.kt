package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

/**
 * Created through ViewModelProvider's default factory, so it needs a no-argument constructor.
 */
class GongLveCollectionVm : BaseViewModel()
