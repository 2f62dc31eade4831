/*
 * Maps SearchBbsHistory objects to rows of the SearchBbsHistory table for the greenDAO base class,
 * with a nullable Long id as primary key in column _id and a keyword column. The base class calls
 * bindValues to fill insert statements and readEntity to build objects from cursor rows. After an
 * insert it calls updateKeyAfterInsert to copy the new row id into the object. getKey and hasKey
 * report that id, so an object counts as keyed only once its id is set, whether by an insert, by a
 * read or by the caller.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import entity.SearchBbsHistory;


/**
 * DAO for table "SearchBbsHistory".
 */
@NBSInstrumented
public class SearchBbsHistoryDao extends AbstractDao<SearchBbsHistory, Long> {

    public static final String TABLENAME = "SearchBbsHistory";

    /**
     * Properties of entity SearchBbsHistory.
     */
    public static class Properties {
        /**
         * The true marks id as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }


    public SearchBbsHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SearchBbsHistory entity) {
        // With id null, index 1 stays unbound after the clear and is written as NULL; the id then
        // reaches the object through updateKeyAfterInsert.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.keyword;
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, SearchBbsHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.keyword;
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the same column readEntity uses for id, returning null instead of a number when it
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchBbsHistory readEntity(Cursor cursor, int offset) {
        SearchBbsHistory entity = new SearchBbsHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchBbsHistory entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.keyword = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SearchBbsHistory entity, long rowId) {
        // Writes the inserted row's id back so the object can afterwards be updated or deleted by
        // key; for example, rowId 42 sets id to 42 and returns 42.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchBbsHistory entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchBbsHistory entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
