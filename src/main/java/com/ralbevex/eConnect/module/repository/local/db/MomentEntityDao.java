/*
 * Maps MomentEntity objects to and from rows of the MOMENT_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates and queries. Properties fixes
 * each field's ordinal, Java type and column name. createTable lays out the columns in that same
 * order, the two bindValues methods write fields to statement parameters ordinal plus one, and the
 * readEntity methods read them back from a cursor at offset plus ordinal. The nullable Long _id
 * column is the key, and after an insert the SQLite row id is copied into the entity. A DaoSession
 * given at construction is passed to every attached entity.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOMENT_ENTITY".
 */
public class MomentEntityDao extends AbstractDao<MomentEntity, Long> {

    /**
     * Must stay identical to the quoted table name that createTable and dropTable build their SQL
     * around, since queries built from this constant would otherwise target a table that does not
     * exist.
     */
    public static final String TABLENAME = "MOMENT_ENTITY";

    /**
     * Properties of entity MomentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor position offset + 0 and bound at parameter 1. This is the
         * only property flagged as primary key, and its column name keeps the lower-case "_id"
         * while every other column is upper-case.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MomentId = new Property(1, String.class, "momentId", false, "MOMENT_ID");
        public final static Property MomentContent = new Property(2, String.class, "momentContent", false, "MOMENT_CONTENT");
        public final static Property ReprintData = new Property(3, String.class, "reprintData", false, "REPRINT_DATA");
        public final static Property ContentPicture = new Property(4, String.class, "contentPicture", false, "CONTENT_PICTURE");
        /**
         * Declared Boolean but stored in an INTEGER column; bindValues writes 1 or 0 and
         * readEntity treats any nonzero short as true. LikeFlag and FollowPublisherFlag follow the
         * same rule.
         */
        public final static Property CollectionFlag = new Property(5, Boolean.class, "collectionFlag", false, "COLLECTION_FLAG");
        public final static Property CollectionNum = new Property(6, String.class, "collectionNum", false, "COLLECTION_NUM");
        public final static Property LikeFlag = new Property(7, Boolean.class, "likeFlag", false, "LIKE_FLAG");
        public final static Property LikeNum = new Property(8, String.class, "likeNum", false, "LIKE_NUM");
        public final static Property FollowPublisherFlag = new Property(9, Boolean.class, "followPublisherFlag", false, "FOLLOW_PUBLISHER_FLAG");
        public final static Property ReadNum = new Property(10, String.class, "readNum", false, "READ_NUM");
        public final static Property CommentNum = new Property(11, String.class, "commentNum", false, "COMMENT_NUM");
        public final static Property PublishDate = new Property(12, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property PublishUser = new Property(13, String.class, "publishUser", false, "PUBLISH_USER");
        public final static Property PublishType = new Property(14, String.class, "publishType", false, "PUBLISH_TYPE");
        public final static Property PublishUserAppraisalStatus = new Property(15, String.class, "publishUserAppraisalStatus", false, "PUBLISH_USER_APPRAISAL_STATUS");
        public final static Property PublishUserLogo = new Property(16, String.class, "publishUserLogo", false, "PUBLISH_USER_LOGO");
        public final static Property PublishUserLogoMin = new Property(17, String.class, "publishUserLogoMin", false, "PUBLISH_USER_LOGO_MIN");
        public final static Property PublishUserName = new Property(18, String.class, "publishUserName", false, "PUBLISH_USER_NAME");
        public final static Property PublishUserProfile = new Property(19, String.class, "publishUserProfile", false, "PUBLISH_USER_PROFILE");
        public final static Property Source = new Property(20, String.class, "source", false, "SOURCE");
        public final static Property Status = new Property(21, String.class, "status", false, "STATUS");
        /**
         * Highest ordinal, 22, so a row has 23 columns, each statement has 23 parameters, and
         * readEntity reads up to offset + 22.
         */
        public final static Property MomentType = new Property(22, String.class, "momentType", false, "MOMENT_TYPE");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands null to each
     * entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public MomentEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session, besides passing it to the superclass, so
     * attachEntity can give it to entities.
     */
    public MomentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the prefix matters. With ifNotExists true the statement starts
        // "CREATE TABLE IF NOT EXISTS "MOMENT_ENTITY" (", and with false it starts "CREATE TABLE
        // "MOMENT_ENTITY" (".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind and read indices.
        // "INTEGER PRIMARY KEY" makes _id an alias of SQLite's rowid, so inserting a NULL _id lets
        // SQLite choose the key. Text fields such as the counts and publish date are stored as
        // TEXT, not numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"MOMENT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"MOMENT_ID\" TEXT," + // 1: momentId
                "\"MOMENT_CONTENT\" TEXT," + // 2: momentContent
                "\"REPRINT_DATA\" TEXT," + // 3: reprintData
                "\"CONTENT_PICTURE\" TEXT," + // 4: contentPicture
                "\"COLLECTION_FLAG\" INTEGER," + // 5: collectionFlag
                "\"COLLECTION_NUM\" TEXT," + // 6: collectionNum
                "\"LIKE_FLAG\" INTEGER," + // 7: likeFlag
                "\"LIKE_NUM\" TEXT," + // 8: likeNum
                "\"FOLLOW_PUBLISHER_FLAG\" INTEGER," + // 9: followPublisherFlag
                "\"READ_NUM\" TEXT," + // 10: readNum
                "\"COMMENT_NUM\" TEXT," + // 11: commentNum
                "\"PUBLISH_DATE\" TEXT," + // 12: publishDate
                "\"PUBLISH_USER\" TEXT," + // 13: publishUser
                "\"PUBLISH_TYPE\" TEXT," + // 14: publishType
                "\"PUBLISH_USER_APPRAISAL_STATUS\" TEXT," + // 15: publishUserAppraisalStatus
                "\"PUBLISH_USER_LOGO\" TEXT," + // 16: publishUserLogo
                "\"PUBLISH_USER_LOGO_MIN\" TEXT," + // 17: publishUserLogoMin
                "\"PUBLISH_USER_NAME\" TEXT," + // 18: publishUserName
                "\"PUBLISH_USER_PROFILE\" TEXT," + // 19: publishUserProfile
                "\"SOURCE\" TEXT," + // 20: source
                "\"STATUS\" TEXT," + // 21: status
                "\"MOMENT_TYPE\" TEXT);"); // 22: momentType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "MOMENT_ENTITY". With false the drop
        // fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MomentEntity entity) {
        // Clearing first resets every parameter to NULL. Null fields below are skipped rather than
        // bound, so without this a reused statement would keep the previous entity's value in
        // those columns.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so on insert SQLite assigns the row id.
        // updateKeyAfterInsert then stores that id in the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(2, momentId);
        }
 
        String momentContent = entity.getMomentContent();
        if (momentContent != null) {
            stmt.bindString(3, momentContent);
        }
 
        String reprintData = entity.getReprintData();
        if (reprintData != null) {
            stmt.bindString(4, reprintData);
        }
 
        String contentPicture = entity.getContentPicture();
        if (contentPicture != null) {
            stmt.bindString(5, contentPicture);
        }
 
        Boolean collectionFlag = entity.getCollectionFlag();
        if (collectionFlag != null) {
            // true is bound as 1 and false as 0, while a null flag stays NULL, so all three states
            // survive a round trip through readEntity.
            stmt.bindLong(6, collectionFlag ? 1L: 0L);
        }
 
        String collectionNum = entity.getCollectionNum();
        if (collectionNum != null) {
            stmt.bindString(7, collectionNum);
        }
 
        Boolean likeFlag = entity.getLikeFlag();
        if (likeFlag != null) {
            stmt.bindLong(8, likeFlag ? 1L: 0L);
        }
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
 
        Boolean followPublisherFlag = entity.getFollowPublisherFlag();
        if (followPublisherFlag != null) {
            stmt.bindLong(10, followPublisherFlag ? 1L: 0L);
        }
 
        String readNum = entity.getReadNum();
        if (readNum != null) {
            stmt.bindString(11, readNum);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(12, commentNum);
        }
 
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(13, publishDate);
        }
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(14, publishUser);
        }
 
        String publishType = entity.getPublishType();
        if (publishType != null) {
            stmt.bindString(15, publishType);
        }
 
        String publishUserAppraisalStatus = entity.getPublishUserAppraisalStatus();
        if (publishUserAppraisalStatus != null) {
            stmt.bindString(16, publishUserAppraisalStatus);
        }
 
        String publishUserLogo = entity.getPublishUserLogo();
        if (publishUserLogo != null) {
            stmt.bindString(17, publishUserLogo);
        }
 
        String publishUserLogoMin = entity.getPublishUserLogoMin();
        if (publishUserLogoMin != null) {
            stmt.bindString(18, publishUserLogoMin);
        }
 
        String publishUserName = entity.getPublishUserName();
        if (publishUserName != null) {
            stmt.bindString(19, publishUserName);
        }
 
        String publishUserProfile = entity.getPublishUserProfile();
        if (publishUserProfile != null) {
            stmt.bindString(20, publishUserProfile);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String momentType = entity.getMomentType();
        if (momentType != null) {
            // Parameter 23 is ordinal 22 plus one, the last column in createTable. Adding a field
            // means extending this method, the SQLiteStatement overload, both readEntity methods
            // and createTable in step.
            stmt.bindString(23, momentType);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MomentEntity entity) {
        // Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement. The
        // two bodies must stay identical, or rows written through one path would differ from the
        // other.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(2, momentId);
        }
 
        String momentContent = entity.getMomentContent();
        if (momentContent != null) {
            stmt.bindString(3, momentContent);
        }
 
        String reprintData = entity.getReprintData();
        if (reprintData != null) {
            stmt.bindString(4, reprintData);
        }
 
        String contentPicture = entity.getContentPicture();
        if (contentPicture != null) {
            stmt.bindString(5, contentPicture);
        }
 
        Boolean collectionFlag = entity.getCollectionFlag();
        if (collectionFlag != null) {
            stmt.bindLong(6, collectionFlag ? 1L: 0L);
        }
 
        String collectionNum = entity.getCollectionNum();
        if (collectionNum != null) {
            stmt.bindString(7, collectionNum);
        }
 
        Boolean likeFlag = entity.getLikeFlag();
        if (likeFlag != null) {
            stmt.bindLong(8, likeFlag ? 1L: 0L);
        }
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
 
        Boolean followPublisherFlag = entity.getFollowPublisherFlag();
        if (followPublisherFlag != null) {
            stmt.bindLong(10, followPublisherFlag ? 1L: 0L);
        }
 
        String readNum = entity.getReadNum();
        if (readNum != null) {
            stmt.bindString(11, readNum);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(12, commentNum);
        }
 
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(13, publishDate);
        }
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(14, publishUser);
        }
 
        String publishType = entity.getPublishType();
        if (publishType != null) {
            stmt.bindString(15, publishType);
        }
 
        String publishUserAppraisalStatus = entity.getPublishUserAppraisalStatus();
        if (publishUserAppraisalStatus != null) {
            stmt.bindString(16, publishUserAppraisalStatus);
        }
 
        String publishUserLogo = entity.getPublishUserLogo();
        if (publishUserLogo != null) {
            stmt.bindString(17, publishUserLogo);
        }
 
        String publishUserLogoMin = entity.getPublishUserLogoMin();
        if (publishUserLogoMin != null) {
            stmt.bindString(18, publishUserLogoMin);
        }
 
        String publishUserName = entity.getPublishUserName();
        if (publishUserName != null) {
            stmt.bindString(19, publishUserName);
        }
 
        String publishUserProfile = entity.getPublishUserProfile();
        if (publishUserProfile != null) {
            stmt.bindString(20, publishUserProfile);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String momentType = entity.getMomentType();
        if (momentType != null) {
            stmt.bindString(23, momentType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, so the key sits at offset
        // + 0. A NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the MomentEntity
        // constructor and the column order. For example, with offset 0 and COLLECTION_FLAG holding
        // 1, getShort(5) != 0 gives true; a stored 0 gives false; a NULL gives null.
        MomentEntity entity = new MomentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // momentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // momentContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reprintData
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentPicture
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // collectionFlag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // collectionNum
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // likeFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // likeNum
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // followPublisherFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // readNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // commentNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // publishDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // publishUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // publishType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // publishUserAppraisalStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // publishUserLogo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // publishUserLogoMin
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // publishUserName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // publishUserProfile
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // source
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // momentType
        );
        // Returns a fresh object on every call. Refreshing an existing instance goes through the
        // three-argument readEntity instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentEntity entity, int offset) {
        // Overwrites every field of the given entity in place, including setting fields to null
        // where the column is NULL. Nothing from the entity's earlier state is kept.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMomentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMomentContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReprintData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentPicture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Same decoding as in the constructor-based readEntity: a NULL column becomes null and any
        // nonzero short becomes true.
        entity.setCollectionFlag(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCollectionNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLikeFlag(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setLikeNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFollowPublisherFlag(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setReadNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommentNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPublishDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPublishUser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPublishType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPublishUserAppraisalStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPublishUserLogo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPublishUserLogoMin(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPublishUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPublishUserProfile(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Last column at offset + 22. It must stay consistent with the constructor-based
        // readEntity above, since both decode the same row layout.
        entity.setMomentType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MomentEntity entity, long rowId) {
        // rowId is the id SQLite assigned, or the one already bound, for the new row. Storing it
        // makes hasKey true afterwards, so later updates and deletes can find the row.
        entity.set_id(rowId);
        // Returns the same value boxed as Long, which AbstractDao uses as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MomentEntity entity) {
        // A null entity yields a null key instead of throwing. For a non-null entity this returns
        // whatever _id holds, which is null before the first insert.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MomentEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. It reports false until an id has been assigned.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded entities may be changed and written back
        // with update.
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public final void attachEntity(MomentEntity entity) {
        // The base class attaches the entity first. The entity then receives this DAO's session,
        // which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
