/*
 * Stores dialog records in a greenDAO table that are matched by a date string or a unique id,
 * through one lazily created shared instance. The DAO comes from the application's DaoSession when
 * that instance is built; if the session is null, writes do nothing, insertRecord returns null and
 * both lookups return false. Checking a date also deletes every record whose date sorts before it.
 */
package com.evsazo.game.greendao

import com.evsazo.game.base.MyApplication
import com.evsazo.game.greendao.db.CommonDialogRecordDao
import com.evsazo.game.greendao.db.DaoSession

class CommonDialogRecordManager {

    private var commonRecordDao: CommonDialogRecordDao? = null

    companion object{
        @Volatile
        private var instance: CommonDialogRecordManager? = null
        fun getInstance(): CommonDialogRecordManager {
            if(instance == null){
                // The lock is the shared Any class object, which SearchShopHistoryManager and
                // WikiRecordManager also lock on.
                synchronized(Any::class.java) {
                    if(instance == null){
                        instance = CommonDialogRecordManager()
                    }
                }
            }
            return instance!!
        }
    }


    init {
        val daoSession: DaoSession? = MyApplication.daoSession
        commonRecordDao = daoSession?.commonDialogRecordDao
    }

    private fun deleteBeforeDate(date: String) {
        val dataList = commonRecordDao?.queryBuilder()
            ?.where(CommonDialogRecordDao.Properties.Date.lt(date))
            ?.list()
        commonRecordDao?.deleteInTx(dataList)
    }


    fun deleteAll(){
        commonRecordDao?.deleteAll()
    }

    //插入记录
    fun insertRecord(record: CommonDialogRecord): Long?{
        return commonRecordDao?.insert(record)
    }

    fun selectDateIsExit(date: String): Boolean{
        val dataList = commonRecordDao?.queryBuilder()
            ?.where(CommonDialogRecordDao.Properties.Date.eq(date))
            ?.list()
        // Only rows strictly before the date are removed, so rows matching the date stay and later
        // checks for it still return true.
        deleteBeforeDate(date)//将先前的数据删除
        return  !dataList.isNullOrEmpty()
    }

    fun selectIdIsExit(id:String):Boolean{
        val dataList = commonRecordDao?.queryBuilder()
            ?.where(CommonDialogRecordDao.Properties.UniId.eq(id))
            ?.list()
        return  !dataList.isNullOrEmpty()
    }
}
