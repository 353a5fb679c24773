/*
 * Maps MsgEntity objects to the MSG_ENTITY table, whose twelve columns are all text except the
 * integer _id key. bindValues copies each non-null getter value into its parameter, readEntity
 * copies the columns back through the setters, and the key methods move _id between entity and
 * rowid. MSG_ID carries a UNIQUE constraint, so SQLite rejects a second plain insert of the same
 * msgId. Ordinals in Properties, the DDL column order, bind indices minus one and cursor offsets
 * must stay aligned.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_ENTITY".
 */
public class MsgEntityDao extends AbstractDao<MsgEntity, Long> {

    /**
     * The DDL and DROP strings repeat this name as literals, so a rename has to change them as
     * well.
     */
    public static final String TABLENAME = "MSG_ENTITY";

    /**
     * Properties of entity MsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the only property flagged as key, and its column keeps the lower-case name _id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgTitle = new Property(2, String.class, "msgTitle", false, "MSG_TITLE");
        public final static Property MsgContent = new Property(3, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgDetail = new Property(4, String.class, "msgDetail", false, "MSG_DETAIL");
        public final static Property MsgIcon = new Property(5, String.class, "msgIcon", false, "MSG_ICON");
        public final static Property JumpType = new Property(6, String.class, "jumpType", false, "JUMP_TYPE");
        public final static Property MsgUrl = new Property(7, String.class, "msgUrl", false, "MSG_URL");
        public final static Property PublishDate = new Property(8, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property MsgType = new Property(9, String.class, "msgType", false, "MSG_TYPE");
        /**
         * ReadStatus and DelStatus are text columns, not booleans, so queries on them compare
         * string values.
         */
        public final static Property ReadStatus = new Property(10, String.class, "readStatus", false, "READ_STATUS");
        public final static Property DelStatus = new Property(11, String.class, "delStatus", false, "DEL_STATUS");
    }

    public MsgEntityDao(DaoConfig config) {
        super(config);
    }

    public MsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_ID is UNIQUE: a plain insert with an existing msgId fails with a constraint error,
        // while greenDAO's insertOrReplace deletes the older row with that msgId; rows with a NULL
        // msgId do not clash, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: _id
                "\"MSG_ID\" TEXT UNIQUE," + // 1: msgId
                "\"MSG_TITLE\" TEXT," + // 2: msgTitle
                "\"MSG_CONTENT\" TEXT," + // 3: msgContent
                "\"MSG_DETAIL\" TEXT," + // 4: msgDetail
                "\"MSG_ICON\" TEXT," + // 5: msgIcon
                "\"JUMP_TYPE\" TEXT," + // 6: jumpType
                "\"MSG_URL\" TEXT," + // 7: msgUrl
                "\"PUBLISH_DATE\" TEXT," + // 8: publishDate
                "\"MSG_TYPE\" TEXT," + // 9: msgType
                "\"READ_STATUS\" TEXT," + // 10: readStatus
                "\"DEL_STATUS\" TEXT);"); // 11: delStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MsgEntity entity) {
        // Clears the previous bindings so a null field here binds NULL rather than the last
        // message's value.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // Leaving _id unbound on insert lets SQLite assign the rowid, which updateKeyAfterInsert
        // then stores.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        String msgTitle = entity.getMsgTitle();
        if (msgTitle != null) {
            stmt.bindString(3, msgTitle);
        }
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(4, msgContent);
        }
        String msgDetail = entity.getMsgDetail();
        if (msgDetail != null) {
            stmt.bindString(5, msgDetail);
        }
        String msgIcon = entity.getMsgIcon();
        if (msgIcon != null) {
            stmt.bindString(6, msgIcon);
        }
        String jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(7, jumpType);
        }
        String msgUrl = entity.getMsgUrl();
        if (msgUrl != null) {
            stmt.bindString(8, msgUrl);
        }
        // publishDate is stored as given and compared as text, so sorting on this column is
        // chronological only if the text format sorts in date order.
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(9, publishDate);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(10, msgType);
        }
        String readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindString(11, readStatus);
        }
        String delStatus = entity.getDelStatus();
        if (delStatus != null) {
            stmt.bindString(12, delStatus);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MsgEntity entity) {
        // Wraps the platform statement so both overloads share the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL there yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgEntity readEntity(Cursor cursor, int offset) {
        MsgEntity entity = new MsgEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgEntity entity, int offset) {
        // Every column is read relative to offset; with offset 2, for example, _id comes from
        // column 2 and delStatus from column 13.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJumpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPublishDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDelStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    public final Long updateKeyAfterInsert(MsgEntity entity, long rowId) {
        // Stores the rowid SQLite assigned as the entity's _id so later updates and deletes
        // address the same row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgEntity entity) {
        // hasKey dereferences entity directly, so it needs a non-null message; a null _id means
        // the entity has not been inserted yet or was built without a key.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing message rows through this DAO.
        return true;
    }

}
