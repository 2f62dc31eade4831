package handlers

import com.evsazo.game.ui.activity.GeneralSettingActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Measures the app's cache folders (internal and external) into the screen's cacheSize and emits it. */
class CacheSizeEmitter(private val activity: GeneralSettingActivity, private val index: Int) : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { activity.sumFileSize(it) }
        emitter.onNext(activity.cacheSize)
        emitter.onComplete()
    }
}
