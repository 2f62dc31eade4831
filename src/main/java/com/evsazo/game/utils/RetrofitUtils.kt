package com.evsazo.game.utils

/** The same accessor as AppRepository, under the names some callers use. */
typealias RetrofitUtils = AppRepository

typealias AppRepo = AppRepository

typealias ApiManager = AppRepository
