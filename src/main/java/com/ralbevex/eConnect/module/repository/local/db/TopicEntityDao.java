/*
 * Maps TopicEntity objects to and from the TOPIC_ENTITY SQLite table for greenDAO's AbstractDao,
 * keyed by the Long _id. createTable and dropTable issue the DDL. bindValues writes the four
 * entity fields into statement parameters 1 to 4, and readEntity reads them back from cursor
 * offsets 0 to 3, in the same order as the Properties ordinals and the column list. After an
 * insert, updateKeyAfterInsert stores the new row id on the entity, so later updates and deletes
 * can find it through getKey and hasKey. The column order in createTable, Properties, bindValues
 * and readEntity must therefore stay in step.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOPIC_ENTITY".
 */
public class TopicEntityDao extends AbstractDao<TopicEntity, Long> {

    public static final String TABLENAME = "TOPIC_ENTITY";

    /**
     * Properties of entity TopicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id has the primary-key flag set to true, matching the INTEGER PRIMARY KEY column.
         * The first argument of each Property is the column ordinal that readEntity adds to its
         * cursor offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TopicId = new Property(1, String.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicContent = new Property(2, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property DataType = new Property(3, String.class, "dataType", false, "DATA_TYPE");
    }

    public TopicEntityDao(DaoConfig config) {
        super(config);
    }

    public TopicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so it can
        // run against an existing table without error. With false, a second create fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: _id
                "\"TOPIC_ID\" TEXT," + // 1: topicId
                "\"TOPIC_CONTENT\" TEXT," + // 2: topicContent
                "\"DATA_TYPE\" TEXT);"); // 3: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TopicEntity entity) {
        // The statement can be reused for many entities, and a null field skips its bind. Clearing
        // first turns every skipped slot into SQL NULL; without it, the previous entity's value
        // would stay in that slot.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so on insert SQLite assigns a new rowid to the
        // INTEGER PRIMARY KEY column.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(2, topicId);
        }
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(3, topicContent);
        }
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(4, dataType);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TopicEntity entity) {
        // Wrapping the platform statement lets both overloads share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a caller read from a cursor where this table's columns start later, as
        // in a join. offset + 0 is the _id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopicEntity readEntity(Cursor cursor, int offset) {
        TopicEntity entity = new TopicEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicEntity entity, int offset) {
        // Each column is tested with isNull before it is read, so a NULL column becomes a null
        // field rather than a default value such as 0.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopicContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(TopicEntity entity, long rowId) {
        // rowId is the id SQLite reported for the insert. Because _id is the INTEGER PRIMARY KEY,
        // it is the same value, so it is written back onto the entity and returned as its key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicEntity entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicEntity entity) {
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True allows entities of this type to be updated in place by key.
        return true;
    }

}
