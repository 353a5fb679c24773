// Replacement of GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper, not served):
// rebuilds the tables of the given DAOs on a schema upgrade and keeps their rows.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Rebuilds each DAO's table in turn, in argument order: copy, drop, recreate, restore. A table
 * absent before the upgrade is only created.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), daoClasses);
    }

    /**
     * For each DAO: copy its table into a temp table, drop and recreate the table from the DAO, copy the columns
     * both versions share back (new NOT NULL columns get 0 or ''), then drop the temp table.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists = c.moveToFirst() && c.getInt(0) > 0;
            c.close();
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (exists) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            }
            // These call the static dropTable(db, ifExists) and createTable(db, ifNotExists) that
            // greenDAO generates on each DAO, so the drop tolerates a missing table.
            invoke(daoClass, "dropTable", db, true);
            invoke(daoClass, "createTable", db, false);
            if (!exists) {
                continue;
            }
            List<String> old = new ArrayList<>();
            for (String[] col : columns(db, temp)) {
                old.add(col[0]);
            }
            StringBuilder into = new StringBuilder(), select = new StringBuilder();
            for (String[] col : columns(db, table)) {
                String value = old.contains(col[0]) ? "\"" + col[0] + "\""
                        : "1".equals(col[2]) ? (col[1].toUpperCase().contains("INT") ? "0" : "''") : null;
                if (value == null) {
                    continue;
                }
                into.append(into.length() > 0 ? "," : "").append('"').append(col[0]).append('"');
                select.append(select.length() > 0 ? "," : "").append(value);
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /** name, type, notnull ("1"/"0") of each column of a table */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> list = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        while (c.moveToNext()) {
            list.add(new String[]{c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("type")),
                    c.getString(c.getColumnIndex("notnull"))});
        }
        c.close();
        return list;
    }

    private static void invoke(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method + " failed for " + daoClass.getSimpleName(), e);
        }
    }
}
