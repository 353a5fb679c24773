/*
 * Declares the local storage operations that AppDatabase implements: reads and writes for applets,
 * messages, drafts, moments and topics, saving user details, and access to the underlying
 * DaoSession. Methods returning a QueryBuilder leave running the query to the caller, who may add
 * further conditions first.
 */
package data.local;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.db.DaoSession;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 本地仓库操作系列方法
 */
public interface DataStore {
    /**
     * Empty arguments add no condition, so all-empty matches every applet.
     */
    QueryBuilder<AppletEntity> queryApplets(String appId, String appName, String appKey);

    void insertApplets(AppletEntity... entities);

    /**
     * The stored set is cleared first, so only the given applets remain.
     */
    void replaceApplets(List<AppletEntity> entities);

    void updateApplets(AppletEntity... entities);

    void saveMsgs(List<MsgEntity> msgEntities);

    void deleteMsgs(MsgEntity... entities);

    void updateMsgs(MsgEntity... entities);

    /**
     * Returns null when no message has the id.
     */
    MsgEntity getMsgById(String msgId);

    void insertDrafts(DraftEntity... entities);

    void updateDrafts(DraftEntity... entities);

    /**
     * Pass -1 to get every draft; any other value filters by DraftId.
     */
    QueryBuilder<DraftEntity> queryDrafts(Long draftId);

    void deleteDrafts(DraftEntity... entities);

    /**
     * An empty type returns all messages, newest first, 20 per page (from 1), without soft-deleted ones.
     */
    List<MsgEntity> getMsgsByType(int messageHome, String type);

    /**
     * Replaces only moments whose type equals typeLike exactly.
     */
    void replaceMoments(String typeLike, MomentEntity... entities);

    List<MomentEntity> getMomentsByType(String type);

    /**
     * Every existing topic is removed before the given ones are saved.
     */
    void replaceTopics(TopicEntity... entities);

    List<TopicEntity> getTopics();

    DaoSession getSession();

    void saveUserInfo(UserInfo data);
}
