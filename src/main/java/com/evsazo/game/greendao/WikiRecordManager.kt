/*
 * Tracks the page a user reached in a wiki, one record per user and wiki pair, through one lazily
 * created shared instance. Inserts stamp a composite key, and lookups filter on the WikiId and
 * UserId columns. Updates reuse that lookup and change only the page of an existing record. If the
 * application's DaoSession is null, every call does nothing or returns null.
 */
package com.evsazo.game.greendao

import com.evsazo.game.base.MyApplication
import com.evsazo.game.greendao.db.DaoSession
import com.evsazo.game.greendao.db.WikiHistoryDao

class WikiRecordManager {
    private var wikiHistoryDao: WikiHistoryDao? = null

    companion object{
        @Volatile
        private var instance: WikiRecordManager? = null
        fun getInstance(): WikiRecordManager {
            if(instance == null){
                synchronized(Any::class.java) {
                    if(instance == null){
                        instance = WikiRecordManager()
                    }
                }
            }
            return instance!!
        }
    }


    init {
        val daoSession: DaoSession? = MyApplication.daoSession
        wikiHistoryDao = daoSession?.wikiHistoryDao
    }

    private fun deleteWikiHistory(wikiId: Long, userId: Long) {
        queryWikiHistory(wikiId, userId)?.let {
            wikiHistoryDao?.deleteInTx(it)
        }
    }


    fun deleteAll(){
        wikiHistoryDao?.deleteAll()
    }

    //插入记录
    fun insertWikiHistory(record: WikiHistory){
        // Example: userId 7 and wikiId 42 give "7|42".
        record.uniqueKey = "${record.userId}|${record.wikiId}"
        // insertOrReplace overwrites a conflicting row instead of failing.
        wikiHistoryDao?.insertOrReplaceInTx(record)
    }

    /**
     * Filters on WikiId and UserId as their decimal strings and returns the first match, or null
     * when there is none.
     */
    fun queryWikiHistory(wikiId: Long, userId: Long): WikiHistory? {
        var dataQueryBuilder = wikiHistoryDao?.queryBuilder()
        dataQueryBuilder?.where(WikiHistoryDao.Properties.WikiId.eq(wikiId.toString()),
            WikiHistoryDao.Properties.UserId.eq(userId.toString()))
        val historyList = dataQueryBuilder?.list()
        return historyList?.firstOrNull()
    }

    fun updateWikiHistory(wikiId: Long, userId: Long,page:Int) {
        // When no record matches the pair, nothing is written, so the record must be inserted
        // first.
        queryWikiHistory(wikiId, userId)?.let {
            it.page = page
            wikiHistoryDao?.updateInTx(it)
        }
    }
}
