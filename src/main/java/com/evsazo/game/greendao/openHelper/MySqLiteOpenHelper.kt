/*
 * Runs schema upgrades for the greenDAO database by passing four DAO classes to MigrationHelper,
 * which uses the drop-all and create-all hooks defined here to rebuild their tables. The base
 * class upgrade runs first, then the migration.
 */
package com.evsazo.game.greendao.openHelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.evsazo.game.greendao.db.CommonDialogRecordDao
import com.evsazo.game.greendao.db.DaoMaster
import com.evsazo.game.greendao.db.SearchHistoryDao
import com.evsazo.game.greendao.db.SearchShopHistoryDao
import com.evsazo.game.greendao.db.WikiHistoryDao
import org.greenrobot.greendao.database.Database

class MySqLiteOpenHelper(context: Context, sqlName: String, factory: SQLiteDatabase.CursorFactory?) :
    DaoMaster.OpenHelper(context, sqlName, factory) {
    /**
     * 更新表
     */
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        // The anonymous listener forwards the library's ifNotExists and ifExists flags unchanged
        // to DaoMaster, which covers every generated table, not only the four listed.
        MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
            override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                DaoMaster.createAllTables(db, ifNotExists)
            }

            override fun onDropAllTables(db: Database, ifExists: Boolean) {
                DaoMaster.dropAllTables(db, ifExists)
            }
        }, CommonDialogRecordDao::class.java,
            SearchHistoryDao::class.java,
            SearchShopHistoryDao::class.java,
            WikiHistoryDao::class.java)
    }
}
