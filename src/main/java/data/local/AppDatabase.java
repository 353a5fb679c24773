/*
 * Keeps the app's local data in a greenDAO database named "econnect", opened once through a lazily
 * created singleton, and keeps user details in the default preferences store. Every method goes
 * through the one DaoSession built in the constructor, so all callers share that session. Applets,
 * messages, drafts, moments and topics each get insert, update, delete or whole-set replace
 * operations. Each replace method deletes existing rows before saving the new ones. Queries either
 * return a filtered QueryBuilder for the caller to finish or run and return a list.
 */
package data.local;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.db.AppletEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.DaoMaster;
import com.ralbevex.eConnect.module.repository.local.db.DaoSession;
import com.ralbevex.eConnect.module.repository.local.db.DraftEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.MomentEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.MsgEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.TopicEntityDao;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;
import com.ralbevex.module.base.utils.AppUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.query.QueryBuilder;

public class AppDatabase implements DataStore {

    /**
     * Built once against a writable database and shared by every call; nothing reassigns it.
     */
    private final DaoSession session;
    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static AppDatabase instance;

    private AppDatabase() {
        // getWritableDb opens or creates the database file, which lets AppDbOpenHelper.onUpgrade
        // run when the schema version has risen; the null factory selects the default cursor
        // factory.
        DatabaseOpenHelper helper = new AppDbOpenHelper(AppUtils.getContext(), "econnect", null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The outer null test skips locking once the instance exists, and the inner test stops two
     * threads that both saw null from each opening the database.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // The user id is written only when none is stored yet, so a later call with a different
        // user keeps the first id, while the JSON copy, account and tag below are overwritten on
        // every call.
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_userId"))) {
            SpUtils.getDefault().putString("sp_userId", userInfo.getUserId());
        }
        SpUtils.getDefault().putString("sp_userInfo",
                new Gson().toJson(userInfo));
        SpUtils.getDefault().putString("sp_account",
                userInfo.getAccount());
        SpUtils.getDefault().putString("sp_userTag",
                userInfo.getUserTag());
    }


    @Override
    public QueryBuilder<AppletEntity> queryApplets(String appId, String appName, String appKey) {
        // Each non-empty argument adds an equality condition, and greenDAO ANDs successive where
        // calls; with all three empty the builder matches every applet.
        final QueryBuilder<AppletEntity> queryBuilder = session.getAppletEntityDao().queryBuilder();
        if (StringUtils.isNotEmpty(appId)) {
            queryBuilder.where(AppletEntityDao.Properties.AppId.eq(appId));
        }
        if (StringUtils.isNotEmpty(appName)) {
            queryBuilder.where(AppletEntityDao.Properties.AppName.eq(appName));
        }
        if (StringUtils.isNotEmpty(appKey)) {
            queryBuilder.where(AppletEntityDao.Properties.AppKey.eq(appKey));
        }
        return queryBuilder;
    }

    @Override
    public void insertApplets(AppletEntity... applets) {
        session.getAppletEntityDao().insertInTx(applets);
    }

    @Override
    public void replaceApplets(List<AppletEntity> applets) {
        // deleteAll runs before saveInTx so any applet absent from the new list is gone
        // afterwards; saveInTx then inserts or updates each row by its key.
        session.getAppletEntityDao().deleteAll();
        session.getAppletEntityDao().saveInTx(applets);
    }

    @Override
    public void updateApplets(AppletEntity... applets) {
        session.getAppletEntityDao().updateInTx(applets);
    }

    /**
     * Rows go in one at a time and each failure is caught, so one bad row, such as a duplicate
     * key, is skipped while the rest are still inserted.
     */
    private static void insertMsgEntities(List<MsgEntity> msgs, MsgEntityDao dao) {
        for (MsgEntity msg : msgs) {
            try {
                dao.insert(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveMsgs(List<MsgEntity> msgs) {
        MsgEntityDao dao = session.getMsgEntityDao();
        // runInTx makes the single inserts share one transaction instead of committing row by row.
        getSession().runInTx(() -> insertMsgEntities(msgs, dao));
    }

    @Override
    public void deleteMsgs(MsgEntity... msgs) {
        session.getMsgEntityDao().deleteInTx(msgs);
    }

    @Override
    public void updateMsgs(MsgEntity... msgs) {
        session.getMsgEntityDao().updateInTx(msgs);
    }


    @Override
    public MsgEntity getMsgById(String msgId) {
        // Several rows may share a msgId; only the first returned is used, and null means no
        // match.
        final List<MsgEntity> list = session.getMsgEntityDao().queryBuilder()
                .where(MsgEntityDao.Properties.MsgId.eq(msgId))
                .list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void insertDrafts(DraftEntity... drafts) {
        session.getDraftEntityDao().insertInTx(drafts);
    }

    @Override
    public void updateDrafts(DraftEntity... drafts) {
        session.getDraftEntityDao().updateInTx(drafts);
    }

    @Override
    public QueryBuilder<DraftEntity> queryDrafts(Long draftId) {
        final QueryBuilder<DraftEntity> queryBuilder = session.getDraftEntityDao().queryBuilder();
        // -1 means all drafts and leaves the builder unfiltered; any other id narrows it to that
        // DraftId.
        if (-1L != draftId) {
            queryBuilder.where(DraftEntityDao.Properties.DraftId.eq(draftId));
        }
        return queryBuilder;
    }

    @Override
    public void deleteDrafts(DraftEntity... draftEntities) {
        session.getDraftEntityDao().deleteInTx(draftEntities);
    }


    /**
     * An empty type, or the one fixed id, returns all messages. Otherwise the type is matched as a
     * LIKE substring, so % and _ in it act as wildcards. Newest PublishDate comes first. Page
     * messageHome (from 1) holds 20 rows; soft-deleted rows (DelStatus "1") are left out.
     */
    @Override
    public List<MsgEntity> getMsgsByType(int messageHome, String msgType) {
        final QueryBuilder<MsgEntity> queryBuilder = session.getMsgEntityDao().queryBuilder();
        if (StringUtils.isNotEmpty(msgType) && !"b4329a76ecd34946ad5a4f2f51531477".equals(msgType)) {
            queryBuilder.where(MsgEntityDao.Properties.MsgType.like("%" + msgType + "%"));
        }
        // This OR group is ANDed with the type filter; listing isNull separately keeps rows whose
        // DelStatus is null, which a SQL notEq alone would drop.
        queryBuilder.whereOr(MsgEntityDao.Properties.DelStatus.isNull(), MsgEntityDao.Properties.DelStatus.notEq("1"));
        queryBuilder.orderDesc(MsgEntityDao.Properties.PublishDate);
        // Example: messageHome 3 gives offset (3 - 1) * 20 = 40, so rows 41 to 60 of the ordered
        // result come back.
        return queryBuilder.limit(20).offset((messageHome - 1) * 20).list();
    }

    @Override
    public void replaceMoments(String typeLike, MomentEntity... entities) {
        final MomentEntityDao momentEntityDao = session.getMomentEntityDao();
        // Moments are matched with eq, not like, so only rows whose MomentType equals typeLike
        // exactly are deleted; other types stay before the new entities are saved.
        momentEntityDao.deleteInTx(
                momentEntityDao.queryBuilder().where(
                        MomentEntityDao.Properties.MomentType
                                .eq(typeLike))
                        .list());
        session.getMomentEntityDao().saveInTx(entities);
    }

    @Override
    public List<MomentEntity> getMomentsByType(String type) {
        return session.getMomentEntityDao().queryBuilder().where(MomentEntityDao.Properties.MomentType.eq(type)).list();
    }

    @Override
    public void replaceTopics(TopicEntity... entities) {
        final TopicEntityDao dao = session.getTopicEntityDao();
        // Every topic row is removed, and each new entity is stamped DataType "0" in place on the
        // caller's objects, so getTopics, which filters on "0", returns exactly this set.
        session.getTopicEntityDao().deleteAll();
        for (TopicEntity entity : entities) {
            entity.setDataType("0");
        }
        dao.saveInTx(entities);
    }

    @Override
    public List<TopicEntity> getTopics() {
        final QueryBuilder<TopicEntity> entityQueryBuilder = session.getTopicEntityDao().queryBuilder();
        // Rows with any other DataType are left out.
        entityQueryBuilder.where(TopicEntityDao.Properties.DataType.eq("0"));
        return entityQueryBuilder.list();
    }

    /**
     * Callers using this session share the same DAOs as every method above.
     */
    @Override
    public DaoSession getSession() {
        return session;
    }
}
