/*
 * Converts between Addr2 objects and rows of the Addr2 table for the greenDAO base class, which
 * calls bindValues to fill insert statements and readEntity to build objects from query cursors.
 * Id, name and parentId keep one column order everywhere: the bind index is the ordinal plus one,
 * and the cursor column is the offset plus the ordinal. No primary key is declared, so the key
 * methods return null or false and rows cannot be matched by key.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import entity.Addr2;


/**
 * DAO for table "Addr2".
 */
@NBSInstrumented
public class Addr2Dao extends AbstractDao<Addr2, Object> {

    public static final String TABLENAME = "Addr2";

    /**
     * Properties of entity Addr2.
     */
    public static class Properties {
        /**
         * The leading number is the column ordinal; for ParentId, 2 means bind index 3 and cursor
         * column offset + 2.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
    }


    public Addr2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Addr2 entity) {
        // The statement may be reused, so clearing first stops a null name from keeping the
        // previous row's value; an unbound slot is written as SQL NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.parentId);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Addr2 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.parentId);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Addr2 readEntity(Cursor cursor, int offset) {
        // With offset 3, id comes from column 3, name from 4 and parentId from 5; only name is
        // checked for NULL.
        Addr2 entity = new Addr2( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Addr2 entity, int offset) {
        entity.id = cursor.getInt(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parentId = cursor.getInt(offset + 2);
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Addr2 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Object getKey(Addr2 entity) {
        return null;
    }

    @Override
    public boolean hasKey(Addr2 entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
