/*
 * Opens the greenDAO database and, when the schema version rises, runs MigrationHelper on the
 * applet, message and plugin tables so their existing rows carry over to the new schema.
 */
package data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralbevex.eConnect.module.repository.local.db.AppletEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.DaoMaster;
import com.ralbevex.eConnect.module.repository.local.db.MsgEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.PluginEntityDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class AppDbOpenHelper extends DaoMaster.OpenHelper {

    public AppDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not consulted: the same three tables are migrated whatever
     * versions are involved.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db,
                AppletEntityDao.class,
                MsgEntityDao.class,
                PluginEntityDao.class
        );
    }
}
