/*
 * Holds the shop search history in a greenDAO table through one lazily created shared instance
 * whose DAO comes from the application's DaoSession. Reads, deletes and inserts go straight to the
 * DAO. Unlike SearchHistoryManager, inserts neither remove repeated keywords nor cap the row
 * count. A null session makes every call do nothing or return null.
 */
package com.evsazo.game.greendao

import com.evsazo.game.base.MyApplication
import com.evsazo.game.greendao.db.DaoSession
import com.evsazo.game.greendao.db.SearchShopHistoryDao

/**
 * 搜索游戏历史记录的管理的类
 */
class SearchShopHistoryManager  {

    private var searchShopHistoryDao: SearchShopHistoryDao? = null

    init {
        val daoSession: DaoSession? = MyApplication.daoSession
        searchShopHistoryDao = daoSession?.searchShopHistoryDao
    }

    /**
     * 读取所有数据
     */
    fun selectShopHistoryList(): MutableList<SearchShopHistory>? {
        // With no ordering, rows come back in whatever order the database returns them.
        return searchShopHistoryDao?.queryBuilder()
            ?.build()
            ?.forCurrentThread()
            ?.list()
    }

    /**
     * 读取指定数量数据
     */
    fun selectShopHistoryList(size: Int): MutableList<SearchShopHistory>? {
        // Sorting by descending Id before the limit yields the newest size rows.
        return searchShopHistoryDao?.queryBuilder()
            ?.orderDesc(SearchShopHistoryDao.Properties.Id)
            ?.limit(size)
            ?.build()
            ?.forCurrentThread()
            ?.list()
    }

    /**
     * 删除所有数据
     */
    fun deleteAllHistory() {
        searchShopHistoryDao?.deleteAll()
    }

    /**
     * 根据关键词删除数据
     */
    fun deleteHistoryByKeyWorld(searchHistory: String) {
        // This is a single bulk delete by keyword, and cached entities stay attached to the
        // session.
        searchShopHistoryDao?.queryBuilder()
            ?.where(SearchShopHistoryDao.Properties.Keyword.eq(searchHistory))
            ?.buildDelete()
            ?.executeDeleteWithoutDetachingEntities()
    }

    /**
     * 插入指定数据
     */
    fun insertOneData(searchShopHistory: SearchShopHistory) {
        searchShopHistoryDao?.insert(searchShopHistory)
    }


    companion object {
        @Volatile
        private var instance: SearchShopHistoryManager? = null

        fun getInstance(): SearchShopHistoryManager {
            if (instance == null) {
                // The lock is the same Any class object used by the other managers.
                synchronized(Any::class.java) {
                    if (instance == null) {
                        instance = SearchShopHistoryManager()
                    }
                }
            }
            return instance!!
        }
    }

}
