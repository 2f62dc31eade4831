/*
 * Keeps a search history of at most 12 keywords, newest first, in a greenDAO table, through one
 * lazily created shared instance. Both insert paths write inside a session transaction and then
 * call enforceMaxLimit in the same transaction to trim the oldest rows. Recency is judged by
 * descending Id everywhere, so ordering and trimming depend on newer rows getting larger Ids. If
 * the application's DaoSession is null, every call does nothing or returns null.
 */
package com.evsazo.game.greendao

import com.evsazo.game.base.MyApplication
import com.evsazo.game.greendao.db.DaoSession
import com.evsazo.game.greendao.db.SearchHistoryDao

class SearchHistoryManager {

    companion object{
        @Volatile
        private var instance: SearchHistoryManager? = null
        fun getInstance(): SearchHistoryManager {
            if (instance == null) {
                // Here the lock is the companion object itself.
                synchronized(this) {
                    if (instance == null) {
                        instance = SearchHistoryManager()
                    }
                }
            }
            return instance!!
        }
    }

    private var searchHistoryDao: SearchHistoryDao? = null

    /**
     * Cap applied after each insert, which limits how many rows the list queries can return.
     */
    private val MAX_HISTORY_COUNT = 12

    init {
        val daoSession: DaoSession? = MyApplication.daoSession
        searchHistoryDao = daoSession?.searchHistoryDao
    }

    //查询历史（最近N条）
    fun selectHistoryList(size: Int):MutableList<SearchHistory>?{
        // Sorting by descending Id puts the newest entries first, so the limit keeps the most
        // recent size rows.
        return  searchHistoryDao?.queryBuilder()
            ?.orderDesc(SearchHistoryDao.Properties.Id)
            ?.limit(size)
            ?.build()
            ?.forCurrentThread()
            ?.list()

    }

    //查询全部
    fun selectHistoryList():MutableList<SearchHistory>?{
        return  searchHistoryDao?.queryBuilder()
            ?.orderDesc(SearchHistoryDao.Properties.Id)
            ?.build()
            ?.forCurrentThread()
            ?.list()

    }

    //删除全部
    fun deleteAllHistory() {
        searchHistoryDao?.deleteAll()
    }

    //删除指定历史
    fun deleteHistoryByKeyWorld(searchHistory: String) {
        // The bulk delete runs as one statement and leaves entities already cached by the session
        // in place.
        searchHistoryDao?.queryBuilder()?.where(SearchHistoryDao.Properties.Keyword.eq(searchHistory))?.buildDelete()
            ?.executeDeleteWithoutDetachingEntities()
    }

    fun insertMultiData(searchHistoryList: List<SearchHistory>) {
        if(searchHistoryList.isEmpty()){
            return
        }
        searchHistoryDao?.session?.runInTx {
            // Unlike insertOneData, this path does not remove older rows with the same keyword
            // first.
            searchHistoryDao?.insertOrReplaceInTx(searchHistoryList)
            enforceMaxLimit()
        }
    }

    fun insertOneData(searchHistory: SearchHistory) {
        // With no session, nothing is written.
        val session = searchHistoryDao?.session ?: return
        session.runInTx {
            // The exception is caught inside the transaction block, so runInTx sees a normal
            // return and commits whatever steps finished before the failure.
            try {
                //增加日志打印
                println("插入数据: ${searchHistory.keyword}")
                //检查是否存在相同keyword的数据，删除旧记录
                val existingRecords = searchHistoryDao?.queryBuilder()?.where(SearchHistoryDao.Properties.Keyword.eq(searchHistory.keyword))?.build()?.forCurrentThread()?.list()
                println("找到${existingRecords?.size ?: 0}条匹配记录")
                if (!existingRecords.isNullOrEmpty()) {
                    searchHistoryDao?.deleteInTx(existingRecords)
                    println("删除${existingRecords.size}条重复记录")
                }
                // 执行新记录插入
                searchHistoryDao?.insert(searchHistory)
                //增加日志打印
                println("插入新记录成功")
                enforceMaxLimit()
            } catch (e: Exception) {
                //增加日志打印
                println("插入数据出错: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    private fun enforceMaxLimit() {
        // Example: with 14 rows sorted newest first, subList(12, 14) holds the two lowest Ids, and
        // those are deleted, leaving 12.
        val records = searchHistoryDao?.queryBuilder()?.orderDesc(SearchHistoryDao.Properties.Id)?.build()?.forCurrentThread()?.list()
        records?.takeIf { it.size > MAX_HISTORY_COUNT }?.let {
            val toDelete = it.subList(MAX_HISTORY_COUNT, it.size)
            searchHistoryDao?.deleteInTx(toDelete)
        }
    }

}
