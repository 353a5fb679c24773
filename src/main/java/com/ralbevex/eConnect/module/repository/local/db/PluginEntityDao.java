/*
 * Maps PluginEntity objects to the two-column PLUGIN_ENTITY table, an integer _id key and a text
 * pluginId. bindValues writes the two fields to parameters 1 and 2, readEntity reads them back
 * from offset and offset + 1, and updateKeyAfterInsert copies the rowid SQLite assigned into _id.
 * Properties, the DDL, the bind indices and the cursor offsets share one column order.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbevex.eConnect.module.repository.local.entity.PluginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLUGIN_ENTITY".
 */
public class PluginEntityDao extends AbstractDao<PluginEntity, Long> {

    /**
     * The DDL and DROP strings repeat this name as literals, so a rename has to change them as
     * well.
     */
    public static final String TABLENAME = "PLUGIN_ENTITY";

    /**
     * Properties of entity PluginEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * pluginId is the only data column, stored as text under PLUGIN_ID.
         */
        public final static Property PluginId = new Property(1, String.class, "pluginId", false, "PLUGIN_ID");
    }

    public PluginEntityDao(DaoConfig config) {
        super(config);
    }

    public PluginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLUGIN_ID has no UNIQUE constraint, so inserting the same pluginId twice produces two
        // rows with different _id values.
        db.execSQL("CREATE TABLE " + constraint + "\"PLUGIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: _id
                "\"PLUGIN_ID\" TEXT);"); // 1: pluginId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLUGIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PluginEntity entity) {
        // Clears the previous bindings so a null pluginId binds NULL instead of the last entity's
        // value.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id is left unbound so SQLite picks a new rowid on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String pluginId = entity.getPluginId();
        if (pluginId != null) {
            stmt.bindString(2, pluginId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PluginEntity entity) {
        // Wraps the platform statement so both overloads share the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL there yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PluginEntity readEntity(Cursor cursor, int offset) {
        PluginEntity entity = new PluginEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PluginEntity entity, int offset) {
        // With offset 0, _id comes from column 0 and pluginId from column 1; a NULL pluginId is
        // read back as null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPluginId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(PluginEntity entity, long rowId) {
        // Stores the assigned rowid in _id so the entity can later be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PluginEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PluginEntity entity) {
        // hasKey dereferences entity directly, so it needs a non-null argument; it is false until
        // an id is set or assigned on insert.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing plugin rows through this DAO.
        return true;
    }

}
