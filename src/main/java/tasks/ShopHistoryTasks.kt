/*
 * Wraps the shop search history store as three Observable sources: each runs its database call
 * synchronously on subscribe, emits one value and completes. A call that throws ends the stream
 * with onError, because Observable.create catches it.
 */
package tasks

import com.evsazo.game.greendao.SearchShopHistory
import com.evsazo.game.greendao.SearchShopHistoryManager
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

// The shop search history in the database (SearchShopHistoryManager), as ShopSearchActivity's requests.

/** The stored search terms, newest first. */
class ShopListCallable(private val page: Int, private val flag: Int) : ObservableOnSubscribe<List<SearchShopHistory>> {
    override fun subscribe(emitter: ObservableEmitter<List<SearchShopHistory>>) {
        // A null list from the manager is emitted as an empty list, so subscribers never get null.
        emitter.onNext(SearchShopHistoryManager.getInstance().selectShopHistoryList().orEmpty())
        emitter.onComplete()
    }
}

class SaveSearchHistoryCallable(private val keyword: String, private val flag: Int) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        SearchShopHistoryManager.getInstance().insertOneData(SearchShopHistory(null, keyword))
        // true is emitted once the insert returns; the value is a constant and reports nothing
        // about the insert.
        emitter.onNext(true)
        emitter.onComplete()
    }
}

class DeleteSearchHistoryCallable(private val keyword: String, private val flag: Int) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        SearchShopHistoryManager.getInstance().deleteHistoryByKeyWorld(keyword)
        emitter.onNext(true)
        emitter.onComplete()
    }
}
