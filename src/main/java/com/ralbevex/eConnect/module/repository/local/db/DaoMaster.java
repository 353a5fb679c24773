/*
 * Ties the six DAO classes of schema version 1 to one database. The constructor registers each DAO
 * class so that AbstractDaoMaster builds a DaoConfig for it, and newSession hands those configs to
 * a new DaoSession. The static helpers create or drop every table by calling each DAO in turn, and
 * OpenHelper runs createAllTables when the database file is first created.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to OpenHelper, which opens the database at this
     * version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs each table's DDL in sequence; if one statement fails, the tables before it already
        // exist.
        AppletEntityDao.createTable(db, ifNotExists);
        DraftEntityDao.createTable(db, ifNotExists);
        MomentEntityDao.createTable(db, ifNotExists);
        MsgEntityDao.createTable(db, ifNotExists);
        PluginEntityDao.createTable(db, ifNotExists);
        TopicEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppletEntityDao.dropTable(db, ifExists);
        DraftEntityDao.dropTable(db, ifExists);
        MomentEntityDao.dropTable(db, ifExists);
        MsgEntityDao.dropTable(db, ifExists);
        PluginEntityDao.dropTable(db, ifExists);
        TopicEntityDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase and delegates to the Database
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass puts a DaoConfig for that class into daoConfigMap; DaoSession later
     * looks each one up, so every DAO it builds must be registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppletEntityDao.class);
        registerDaoClass(DraftEntityDao.class);
        registerDaoClass(MomentEntityDao.class);
        registerDaoClass(MsgEntityDao.class);
        registerDaoClass(PluginEntityDao.class);
        registerDaoClass(TopicEntityDao.class);
    }

    /**
     * The default session uses IdentityScopeType.Session, so loading the same key twice within one
     * session returns the same cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Passing IdentityScopeType.None gives a session that keeps no entity cache, so each load
     * builds a fresh object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate only runs on a newly created, empty database.
            createAllTables(db, false);
        }
    }
}
