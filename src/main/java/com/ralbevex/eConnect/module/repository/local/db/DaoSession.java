/*
 * Holds one instance of each of the six DAOs for a single session, each built from its own copy of
 * the master's DaoConfig. The constructor first builds the DAOs and then registers each under its
 * entity class, so the base AbstractDaoSession can route generic insert, load and delete calls by
 * entity type. The getters return those same instances for typed access.
 */
package com.ralbevex.eConnect.module.repository.local.db;

import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.entity.PluginEntity;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final AppletEntityDao appletEntityDao;
    private final DraftEntityDao draftEntityDao;
    private final MomentEntityDao momentEntityDao;
    private final MsgEntityDao msgEntityDao;
    private final PluginEntityDao pluginEntityDao;
    private final TopicEntityDao topicEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO gets this session and a config that config() has prepared with the requested
        // identity scope.
        appletEntityDao = new AppletEntityDao(config(daoConfigMap, AppletEntityDao.class, type), this);
        draftEntityDao = new DraftEntityDao(config(daoConfigMap, DraftEntityDao.class, type), this);
        momentEntityDao = new MomentEntityDao(config(daoConfigMap, MomentEntityDao.class, type), this);
        msgEntityDao = new MsgEntityDao(config(daoConfigMap, MsgEntityDao.class, type), this);
        pluginEntityDao = new PluginEntityDao(config(daoConfigMap, PluginEntityDao.class, type), this);
        topicEntityDao = new TopicEntityDao(config(daoConfigMap, TopicEntityDao.class, type), this);

        // The generic methods of AbstractDaoSession find a DAO through this class-to-DAO map, so
        // each entity class must be paired with exactly its own DAO here.
        registerDao(AppletEntity.class, appletEntityDao);
        registerDao(DraftEntity.class, draftEntityDao);
        registerDao(MomentEntity.class, momentEntityDao);
        registerDao(MsgEntity.class, msgEntityDao);
        registerDao(PluginEntity.class, pluginEntityDao);
        registerDao(TopicEntity.class, topicEntityDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The config is cloned so that this session's identity scope stays separate from other
        // sessions built from the same map; if daoClass was never registered in DaoMaster, get
        // returns null and this line throws NullPointerException.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // For IdentityScopeType.Session this sets up an entity cache on this copy; with None no
        // cache is kept.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public AppletEntityDao getAppletEntityDao() {
        return appletEntityDao;
    }

    public DraftEntityDao getDraftEntityDao() {
        return draftEntityDao;
    }

    public MomentEntityDao getMomentEntityDao() {
        return momentEntityDao;
    }

    public MsgEntityDao getMsgEntityDao() {
        return msgEntityDao;
    }

    public PluginEntityDao getPluginEntityDao() {
        return pluginEntityDao;
    }

    public TopicEntityDao getTopicEntityDao() {
        return topicEntityDao;
    }
}
