/*
 * Maps AppletEntity objects to rows of the APPLET_ENTITY table through greenDAO's AbstractDao.
 * createTable and dropTable run the table DDL, and DaoMaster calls them along with those of the
 * other tables. On write, bindValues fills 17 statement parameters from the entity getters; on
 * read, readEntity copies cursor columns, counted from an offset, back through the setters. The
 * ordinal in each Properties entry, the column position in CREATE TABLE, the bind index minus one
 * and the cursor offset must all match, so a new column has to go into the same slot in all four
 * places.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APPLET_ENTITY".
 */
public class AppletEntityDao extends AbstractDao<AppletEntity, Long> {

    /**
     * The DDL and DROP strings below spell this name out as literals instead of reading the
     * constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "APPLET_ENTITY";

    /**
     * Properties of entity AppletEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, property name, primary-key flag and column name;
         * only _id is flagged as the key, and its column keeps the lower-case name _id while every
         * other column is upper case.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
        public final static Property AppKey = new Property(3, String.class, "appKey", false, "APP_KEY");
        public final static Property LogoPath = new Property(4, String.class, "logoPath", false, "LOGO_PATH");
        public final static Property JumpUrl = new Property(5, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property AppUrl = new Property(6, String.class, "appUrl", false, "APP_URL");
        public final static Property AppGroup = new Property(7, String.class, "appGroup", false, "APP_GROUP");
        public final static Property AppRem = new Property(8, String.class, "appRem", false, "APP_REM");
        public final static Property VersionCode = new Property(9, String.class, "versionCode", false, "VERSION_CODE");
        /**
         * ShowIndex, AppViewPermission and Common use primitive types, so their columns are NOT
         * NULL and bindValues binds them without a null check.
         */
        public final static Property ShowIndex = new Property(10, int.class, "showIndex", false, "SHOW_INDEX");
        public final static Property PlatForm = new Property(11, String.class, "platForm", false, "PLAT_FORM");
        public final static Property PlatFormStr = new Property(12, String.class, "platFormStr", false, "PLAT_FORM_STR");
        public final static Property TenantId = new Property(13, String.class, "tenantId", false, "TENANT_ID");
        public final static Property Account = new Property(14, String.class, "account", false, "ACCOUNT");
        public final static Property AppViewPermission = new Property(15, boolean.class, "appViewPermission", false, "APP_VIEW_PERMISSION");
        public final static Property Common = new Property(16, boolean.class, "common", false, "COMMON");
    }

    public AppletEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor takes the owning DaoSession; DaoSession uses it to build its DAOs.
     */
    public AppletEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on an existing table instead of failing; OpenHelper.onCreate in DaoMaster passes
        // false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert that leaves
        // it unbound gets a new id, and updateKeyAfterInsert writes that id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"APPLET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: _id
                "\"APP_ID\" TEXT," + // 1: appId
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"APP_KEY\" TEXT," + // 3: appKey
                "\"LOGO_PATH\" TEXT," + // 4: logoPath
                "\"JUMP_URL\" TEXT," + // 5: jumpUrl
                "\"APP_URL\" TEXT," + // 6: appUrl
                "\"APP_GROUP\" TEXT," + // 7: appGroup
                "\"APP_REM\" TEXT," + // 8: appRem
                "\"VERSION_CODE\" TEXT," + // 9: versionCode
                "\"SHOW_INDEX\" INTEGER NOT NULL," + // 10: showIndex
                "\"PLAT_FORM\" TEXT," + // 11: platForm
                "\"PLAT_FORM_STR\" TEXT," + // 12: platFormStr
                "\"TENANT_ID\" TEXT," + // 13: tenantId
                "\"ACCOUNT\" TEXT," + // 14: account
                "\"APP_VIEW_PERMISSION\" INTEGER NOT NULL," + // 15: appViewPermission
                "\"COMMON\" INTEGER NOT NULL);"); // 16: common
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppletEntity entity) {
        // The statement can be reused across entities and null fields below are skipped rather
        // than bound, so without this clear a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id is left unbound, which binds NULL and lets SQLite pick the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(4, appKey);
        }
        String logoPath = entity.getLogoPath();
        if (logoPath != null) {
            stmt.bindString(5, logoPath);
        }
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(6, jumpUrl);
        }
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(7, appUrl);
        }
        String appGroup = entity.getAppGroup();
        if (appGroup != null) {
            stmt.bindString(8, appGroup);
        }
        String appRem = entity.getAppRem();
        if (appRem != null) {
            stmt.bindString(9, appRem);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(10, versionCode);
        }
        // showIndex is declared as int in Properties and is widened to long here; column 11 has no
        // null check.
        stmt.bindLong(11, entity.getShowIndex());
        String platForm = entity.getPlatForm();
        if (platForm != null) {
            stmt.bindString(12, platForm);
        }
        String platFormStr = entity.getPlatFormStr();
        if (platFormStr != null) {
            stmt.bindString(13, platFormStr);
        }
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(14, tenantId);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(15, account);
        }
        // Booleans are stored as 1 or 0, for example appViewPermission true binds 1L; readEntity
        // turns any nonzero value back into true.
        stmt.bindLong(16, entity.isAppViewPermission() ? 1L: 0L);
        stmt.bindLong(17, entity.isCommon() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AppletEntity entity) {
        // Wraps the platform statement so both overloads share the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL there yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppletEntity readEntity(Cursor cursor, int offset) {
        AppletEntity entity = new AppletEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppletEntity entity, int offset) {
        // offset lets the same reader work when these columns do not start at cursor index 0; with
        // offset 3, for example, _id comes from column 3 and appId from column 4.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogoPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJumpUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppGroup(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppRem(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersionCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // showIndex is read with no isNull check, matching its NOT NULL column.
        entity.setShowIndex(cursor.getInt(offset + 10));
        entity.setPlatForm(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlatFormStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTenantId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read as a short and compared with zero, so a stored 1 gives true and 0 gives false.
        entity.setAppViewPermission(cursor.getShort(offset + 15) != 0);
        entity.setCommon(cursor.getShort(offset + 16) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(AppletEntity entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned; since _id is the rowid, storing
        // it lets later update and delete calls find the row by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppletEntity entity) {
        // A null entity gives a null key rather than an exception; hasKey below dereferences its
        // argument directly and so needs a non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppletEntity entity) {
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table through this DAO.
        return true;
    }

}
