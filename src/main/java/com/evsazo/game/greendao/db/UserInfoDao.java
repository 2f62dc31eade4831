/*
 * Converts between UserInfo objects and rows of the UserInfo table for the greenDAO base class,
 * which calls bindValues to fill insert statements and readEntity to build or refill objects from
 * cursor rows. The table holds 21 columns in one order shared by Properties, the bind indexes
 * (ordinal plus one) and the cursor offsets (offset plus ordinal). String columns may be NULL,
 * while int columns are always bound. Five UserInfo fields have no column and are never written by
 * bindValues. No primary key is declared, so uid is an ordinary column and the key methods return
 * null or false.
 */
package com.evsazo.game.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.evsazo.game.greendao.UserInfo;


/**
 * DAO for table "UserInfo".
 */
@NBSInstrumented
public class UserInfoDao extends AbstractDao<UserInfo, Object> {

    public static final String TABLENAME = "UserInfo";

    /**
     * Properties of entity UserInfo.
     */
    public static class Properties {
        /**
         * Uid carries false, so it is an ordinary column rather than the primary key, and the base
         * class has no key for this table.
         */
        public final static Property Uid = new Property(0, int.class, "uid", false, "UID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property User_token = new Property(2, String.class, "user_token", false, "USER_TOKEN");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatarstr = new Property(4, String.class, "avatarstr", false, "AVATARSTR");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property App_level = new Property(6, int.class, "app_level", false, "APP_LEVEL");
        public final static Property Integral = new Property(7, int.class, "integral", false, "INTEGRAL");
        public final static Property App_login = new Property(8, int.class, "app_login", false, "APP_LOGIN");
        public final static Property Follows = new Property(9, int.class, "follows", false, "FOLLOWS");
        public final static Property Fans = new Property(10, int.class, "fans", false, "FANS");
        public final static Property Gender = new Property(11, int.class, "gender", false, "GENDER");
        /**
         * Signature, ordinal 12, is the only string column after the run of ints: it binds at
         * index 13 and reads from offset + 12.
         */
        public final static Property Signature = new Property(12, String.class, "signature", false, "SIGNATURE");
        public final static Property Collect_total = new Property(13, int.class, "collect_total", false, "COLLECT_TOTAL");
        public final static Property Remaintask_num = new Property(14, int.class, "remaintask_num", false, "REMAINTASK_NUM");
        public final static Property Waitpay_num = new Property(15, int.class, "waitpay_num", false, "WAITPAY_NUM");
        public final static Property Waitdeliver_num = new Property(16, int.class, "waitdeliver_num", false, "WAITDELIVER_NUM");
        public final static Property Waitreceiv_num = new Property(17, int.class, "waitreceiv_num", false, "WAITRECEIV_NUM");
        public final static Property Refund_num = new Property(18, int.class, "refund_num", false, "REFUND_NUM");
        public final static Property Is_bangsteam = new Property(19, int.class, "is_bangsteam", false, "IS_BANGSTEAM");
        /**
         * Is_bangpsn at ordinal 20 is the last column, bound at index 21 and read from offset +
         * 20; a new column must take ordinal 21 and the next bind index in both bindValues
         * overloads and in both readEntity overloads.
         */
        public final static Property Is_bangpsn = new Property(20, int.class, "is_bangpsn", false, "IS_BANGPSN");
    }


    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may be reused for several rows, so clearing first keeps each skipped null
        // string from carrying over the previous row's value; unbound slots are stored as SQL
        // NULL.
        stmt.clearBindings();
        // uid is bound with no check, so an object whose uid was never set writes 0.
        stmt.bindLong(1, entity.uid);
 
        String username = entity.username;
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String user_token = entity.user_token;
        if (user_token != null) {
            stmt.bindString(3, user_token);
        }
 
        String nickname = entity.nickname;
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String avatarstr = entity.avatarstr;
        if (avatarstr != null) {
            stmt.bindString(5, avatarstr);
        }
 
        String mobile = entity.mobile;
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
        // Int fields go through bindLong, widening each int to long; they can never be NULL, so
        // there is no check.
        stmt.bindLong(7, entity.app_level);
        stmt.bindLong(8, entity.integral);
        stmt.bindLong(9, entity.app_login);
        stmt.bindLong(10, entity.follows);
        stmt.bindLong(11, entity.fans);
        stmt.bindLong(12, entity.gender);
 
        String signature = entity.signature;
        if (signature != null) {
            stmt.bindString(13, signature);
        }
        stmt.bindLong(14, entity.collect_total);
        stmt.bindLong(15, entity.remaintask_num);
        stmt.bindLong(16, entity.waitpay_num);
        stmt.bindLong(17, entity.waitdeliver_num);
        stmt.bindLong(18, entity.waitreceiv_num);
        stmt.bindLong(19, entity.refund_num);
        stmt.bindLong(20, entity.is_bangsteam);
        stmt.bindLong(21, entity.is_bangpsn);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binds as the DatabaseStatement overload; the two must keep the same index for each
        // field, or inserts through one path would put values in the wrong columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.uid);
 
        String username = entity.username;
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String user_token = entity.user_token;
        if (user_token != null) {
            stmt.bindString(3, user_token);
        }
 
        String nickname = entity.nickname;
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String avatarstr = entity.avatarstr;
        if (avatarstr != null) {
            stmt.bindString(5, avatarstr);
        }
 
        String mobile = entity.mobile;
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
        stmt.bindLong(7, entity.app_level);
        stmt.bindLong(8, entity.integral);
        stmt.bindLong(9, entity.app_login);
        stmt.bindLong(10, entity.follows);
        stmt.bindLong(11, entity.fans);
        stmt.bindLong(12, entity.gender);
 
        String signature = entity.signature;
        if (signature != null) {
            stmt.bindString(13, signature);
        }
        stmt.bindLong(14, entity.collect_total);
        stmt.bindLong(15, entity.remaintask_num);
        stmt.bindLong(16, entity.waitpay_num);
        stmt.bindLong(17, entity.waitdeliver_num);
        stmt.bindLong(18, entity.waitreceiv_num);
        stmt.bindLong(19, entity.refund_num);
        stmt.bindLong(20, entity.is_bangsteam);
        stmt.bindLong(21, entity.is_bangpsn);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the row as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes more arguments than there are columns: mobile, read from offset +
        // 5, is the eighth argument because two null slots sit before it, so from mobile on the
        // cursor offset and the argument position differ.
        UserInfo entity = new UserInfo( //
            cursor.getInt(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatarstr
            null, null, // avatarbig, birthday (no columns)
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.getInt(offset + 6), // app_level
            cursor.getInt(offset + 7), // integral
            cursor.getInt(offset + 8), // app_login
            cursor.getInt(offset + 9), // follows
            cursor.getInt(offset + 10), // fans
            cursor.getInt(offset + 11), // gender
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // signature
            cursor.getInt(offset + 13), // collect_total
            cursor.getInt(offset + 14), // remaintask_num
            cursor.getInt(offset + 15), // waitpay_num
            cursor.getInt(offset + 16), // waitdeliver_num
            cursor.getInt(offset + 17), // waitreceiv_num
            cursor.getInt(offset + 18), // refund_num
            cursor.getInt(offset + 19), // is_bangsteam
            cursor.getInt(offset + 20), // is_bangpsn
            0, 0, null // isEditTopImg, iscustomAvatar, top_img (no columns)
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Unlike the constructor path, this refill leaves the five column-less fields as they are,
        // so an existing object keeps its avatarbig, birthday, isEditTopImg, iscustomAvatar and
        // top_img values instead of getting null or 0.
        entity.uid = cursor.getInt(offset + 0);
        // Each string column is checked with isNull first, so a NULL stored through an unbound
        // slot comes back as null rather than text.
        entity.username = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.user_token = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nickname = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.avatarstr = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.mobile = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // Int columns are read with getInt and no null check, since bindValues always binds them.
        entity.app_level = cursor.getInt(offset + 6);
        entity.integral = cursor.getInt(offset + 7);
        entity.app_login = cursor.getInt(offset + 8);
        entity.follows = cursor.getInt(offset + 9);
        entity.fans = cursor.getInt(offset + 10);
        entity.gender = cursor.getInt(offset + 11);
        entity.signature = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.collect_total = cursor.getInt(offset + 13);
        entity.remaintask_num = cursor.getInt(offset + 14);
        entity.waitpay_num = cursor.getInt(offset + 15);
        entity.waitdeliver_num = cursor.getInt(offset + 16);
        entity.waitreceiv_num = cursor.getInt(offset + 17);
        entity.refund_num = cursor.getInt(offset + 18);
        entity.is_bangsteam = cursor.getInt(offset + 19);
        entity.is_bangpsn = cursor.getInt(offset + 20);
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Object getKey(UserInfo entity) {
        // No key column is declared, so no object yields a key for key-based lookups.
        return null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Returning false means the base class never sees an object as already stored, so a save
        // through it always inserts rather than updates.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
