/*
 * Converts between Addr3 objects and rows of the Addr3 table for the greenDAO base class:
 * bindValues fills insert statements from an object, and readEntity builds or refills an object
 * from the current cursor row. All three columns, id, name and parentId, share one order, so each
 * bind index is the Property ordinal plus one and each cursor column is the offset plus the
 * ordinal. With no primary key declared, readKey, getKey and updateKeyAfterInsert return null and
 * hasKey returns false.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import entity.Addr3;


/**
 * DAO for table "Addr3".
 */
@NBSInstrumented
public class Addr3Dao extends AbstractDao<Addr3, Object> {

    public static final String TABLENAME = "Addr3";

    /**
     * Properties of entity Addr3.
     */
    public static class Properties {
        /**
         * Ordinal 0 here means bind index 1 and cursor column offset + 0; the last argument is the
         * SQL column name.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
    }


    public Addr3Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Addr3 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.parentId);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Addr3 entity) {
        // Both bindValues overloads bind the same way; clearBindings comes first so a skipped null
        // name leaves SQL NULL rather than a value bound for an earlier row.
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
    public Addr3 readEntity(Cursor cursor, int offset) {
        Addr3 entity = new Addr3( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Addr3 entity, int offset) {
        entity.id = cursor.getInt(offset + 0);
        // Refills an existing object in place: with offset 0 the name comes from column 1, and a
        // NULL there sets name to null.
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parentId = cursor.getInt(offset + 2);
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Addr3 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Object getKey(Addr3 entity) {
        return null;
    }

    @Override
    public boolean hasKey(Addr3 entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
