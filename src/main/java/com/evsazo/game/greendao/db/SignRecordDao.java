/*
 * Stores SignRecord objects in the SignRecord table through the greenDAO base class: a nullable
 * Long id is the primary key in column _id, and a string date sits in column DATE. bindValues
 * fills insert statements, the readEntity overloads build or refill objects from cursor rows, and
 * updateKeyAfterInsert writes the new row id back after an insert. From then on, getKey and hasKey
 * see a non-null id.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import entity.SignRecord;


/**
 * DAO for table "SignRecord".
 */
@NBSInstrumented
public class SignRecordDao extends AbstractDao<SignRecord, Long> {

    public static final String TABLENAME = "SignRecord";

    /**
     * Properties of entity SignRecord.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property name is Date with a capital D, while the object field is date; the binds
         * and reads use the field directly.
         */
        public final static Property Date = new Property(1, String.class, "Date", false, "DATE");
    }


    public SignRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SignRecord entity) {
        // Clearing comes first since the statement can be reused: a null id or date is then left
        // unbound and stored as NULL, never as an earlier row's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Date = entity.date;
        if (Date != null) {
            stmt.bindString(2, Date);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, SignRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Date = entity.date;
        if (Date != null) {
            stmt.bindString(2, Date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SignRecord readEntity(Cursor cursor, int offset) {
        // Both columns are read with an isNull check, so a NULL id or date gives a null field;
        // with offset 2, id is column 2 and date is column 3.
        SignRecord entity = new SignRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SignRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SignRecord entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SignRecord entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignRecord entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
