/*
 * Maps DraftEntity objects to the DRAFT_ENTITY table, storing three object-valued properties as
 * text through converters nested in DraftEntity. On write, bindValues turns the reprint ShareInfo,
 * the LocalMedia image list and the TopicBean list into strings; on read, readEntity turns those
 * strings back into objects, while the key and plain strings are copied directly. The column order
 * links Properties, the CREATE TABLE text, the bind indices and the cursor offsets, so all four
 * must change together.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DRAFT_ENTITY".
 */
public class DraftEntityDao extends AbstractDao<DraftEntity, Long> {

    public static final String TABLENAME = "DRAFT_ENTITY";

    /**
     * Properties of entity DraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key here is draftId in column DRAFT_ID rather than _id, so the key methods below
         * read and write draftId.
         */
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "DRAFT_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Reprint = new Property(3, String.class, "reprint", false, "REPRINT");
        /**
         * ImageList, TopicList and Reprint are declared as String because that is their stored
         * form; the entity holds lists and a ShareInfo, and the converters bridge the two.
         */
        public final static Property ImageList = new Property(4, String.class, "imageList", false, "IMAGE_LIST");
        public final static Property TopicList = new Property(5, String.class, "topicList", false, "TOPIC_LIST");
    }

    /**
     * One converter instance per DAO is reused for every bind and read; the text format comes from
     * DraftEntity, so changing a converter there changes what existing rows must parse back into.
     */
    private final DraftEntity.ReprintConverter reprintConverter = new DraftEntity.ReprintConverter();
    private final DraftEntity.MediaListConverter imageListConverter = new DraftEntity.MediaListConverter();
    private final DraftEntity.TopicListConverter topicListConverter = new DraftEntity.TopicListConverter();

    public DraftEntityDao(DaoConfig config) {
        super(config);
    }

    public DraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DRAFT_ID is INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_ENTITY\" (" + //
                "\"DRAFT_ID\" INTEGER PRIMARY KEY," + // 0: draftId
                "\"CONTENT\" TEXT," + // 1: content
                "\"DATE\" TEXT," + // 2: date
                "\"REPRINT\" TEXT," + // 3: reprint
                "\"IMAGE_LIST\" TEXT," + // 4: imageList
                "\"TOPIC_LIST\" TEXT);"); // 5: topicList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DraftEntity entity) {
        // Clears the previous bindings so a null field in this draft binds NULL instead of keeping
        // the value bound for the last entity.
        stmt.clearBindings();
        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        ShareInfo reprint = entity.getReprint();
        // Converters run only for non-null values; a null reprint or list is stored as NULL, and
        // readEntity maps NULL back to null without calling a converter, so this class never
        // passes null to a converter.
        if (reprint != null) {
            stmt.bindString(4, reprintConverter.convertToDatabaseValue(reprint));
        }
        List<LocalMedia> imageList = entity.getImageList();
        // An empty list is not null, so it still goes through the converter and is stored as the
        // converter's text, not as NULL.
        if (imageList != null) {
            stmt.bindString(5, imageListConverter.convertToDatabaseValue(imageList));
        }
        List<TopicBean> topicList = entity.getTopicList();
        if (topicList != null) {
            stmt.bindString(6, topicListConverter.convertToDatabaseValue(topicList));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DraftEntity entity) {
        // Wraps the platform statement so both overloads share the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DraftEntity readEntity(Cursor cursor, int offset) {
        DraftEntity entity = new DraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftEntity entity, int offset) {
        // Reads relative to offset; with offset 0, for example, content comes from column 1 and
        // the topic list text from column 5.
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Columns 3 to 5 are parsed back into objects by the matching converter; what happens with
        // text that converter cannot parse is decided inside DraftEntity.
        entity.setReprint(cursor.isNull(offset + 3) ? null : reprintConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setImageList(cursor.isNull(offset + 4) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTopicList(cursor.isNull(offset + 5) ? null : topicListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    public final Long updateKeyAfterInsert(DraftEntity entity, long rowId) {
        // Writes the rowid SQLite assigned back into draftId so the draft can later be updated or
        // deleted by key.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftEntity entity) {
        // A null entity gives a null key; hasKey below dereferences its argument and so needs a
        // non-null draft.
        if(entity != null) {
            return entity.getDraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftEntity entity) {
        return entity.getDraftId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
