/*
 * Converts between Addr objects and rows of the two-column Addr table for the greenDAO base class,
 * which uses bindValues to fill insert statements and readEntity to turn cursor rows into objects.
 * Id and name keep the same order in Properties, in the bind indexes and in the cursor offsets.
 * The table declares no primary key, so the key methods give null or false.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import entity.Addr;


/**
 * DAO for table "Addr".
 */
@NBSInstrumented
public class AddrDao extends AbstractDao<Addr, Object> {

    public static final String TABLENAME = "Addr";

    /**
     * Properties of entity Addr.
     */
    public static class Properties {
        /**
         * The ordinal fixes the position: Name, ordinal 1, binds at index 2 and reads from cursor
         * column offset + 1.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public AddrDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Addr entity) {
        // Cleared first because the statement can be reused; a null name is then left unbound and
        // goes in as SQL NULL instead of an earlier row's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Addr entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Addr readEntity(Cursor cursor, int offset) {
        // Unlike id, name is checked with isNull, so a NULL column becomes a null field.
        Addr entity = new Addr( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Addr entity, int offset) {
        entity.id = cursor.getInt(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Addr entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Object getKey(Addr entity) {
        return null;
    }

    @Override
    public boolean hasKey(Addr entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
