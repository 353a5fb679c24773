package app.data.repository;

import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.bean.DocumentBean;
import com.ralbevex.eConnect.module.repository.local.bean.MediaBean;
import com.ralbevex.eConnect.module.repository.local.bean.NewsBean;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.db.DaoSession;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;
import com.ralbevex.eConnect.module.repository.local.result.AppletResult;
import com.ralbevex.eConnect.module.repository.local.result.AuthApproveResult;
import com.ralbevex.eConnect.module.repository.local.result.CertificateModel;
import com.ralbevex.eConnect.module.repository.local.result.CreateOrderResult;
import com.ralbevex.eConnect.module.repository.local.result.FileSpaceResult;
import com.ralbevex.eConnect.module.repository.local.result.FocusResult;
import com.ralbevex.eConnect.module.repository.local.result.LabelInfo;
import com.ralbevex.eConnect.module.repository.local.result.LoginResult;
import com.ralbevex.eConnect.module.repository.local.result.MsgResult;
import com.ralbevex.eConnect.module.repository.local.result.OssAuthResult;
import com.ralbevex.eConnect.module.repository.local.result.SurveyResult;
import com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult;
import com.ralbevex.eConnect.module.repository.local.result.TurnApproveResult;
import com.ralbevex.eConnect.module.repository.local.result.UnReadResult;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.module.base.model.bean.HttpResponse;

import app.network.ApiService;
import app.network.ApiServiceImpl;

import base.AppModel;

import client.NetworkHolder;

import data.local.AppDatabase;
import data.local.DataStore;

import io.reactivex.rxjava3.core.o_2;

import java.util.List;
import java.util.Map;

import labels.LabelItem;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Singleton repository that combines remote API access ({@link ApiService})
 * and local data storage ({@link DataStore}).
 *
 * <p>Remote calls delegate to {@link ApiServiceImpl}.
 * Local calls delegate to {@link AppDatabase} (greenDAO).
 *
 * <p>Access the singleton via {@link #getInstance()}.
 */
public class DataRepository extends AppModel implements ApiService, DataStore {

    /**
     * Both delegates are fixed at construction. Every method below forwards to exactly one of
     * them, with no caching, retry or fallback between remote and local.
     */
    private final ApiService remote;
    private final DataStore local;

    private static DataRepository instance;

    /**
     * The network client must already hold a Retrofit instance before the first getInstance()
     * call, because the remote side is bound to it here, once, for the life of the singleton.
     */
    private DataRepository() {
        remote = ApiServiceImpl.getInstance(NetworkHolder.getInstance().getRetrofit());
        // If either lookup throws, the exception reaches the caller of getInstance() and instance
        // stays null, so the next call tries construction again.
        local = AppDatabase.getInstance();
    }

    /**
     * Returns (and lazily creates) the singleton {@code DataRepository}.
     */
    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            synchronized (DataRepository.class){
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        // Every later call returns this same object, so the remote and local delegates are shared
        // by all callers.
        return instance;
    }

    @Override
    public o_2<HttpResponse<PageResponse<MomentEntity>>> queryTopicMoments(String topicId, int page) {
        return remote.queryTopicMoments(topicId, page);
    }

    @Override
    public o_2<HttpResponse<VersionResult>> checkVersion() {
        return remote.checkVersion();
    }

    /**
     * Varargs arrays are passed through as the same array object. A call with no arguments
     * forwards an empty array rather than null.
     */
    @Override
    public void insertDrafts(DraftEntity... drafts) {
        local.insertDrafts(drafts);
    }

    @Override
    public void saveApplets(List<AppletEntity> list) {
        local.saveApplets(list);
    }

    @Override
    public o_2<HttpResponse> logout() {
        return remote.logout();
    }

    @Override
    public o_2<HttpResponse<List<CertificateModel>>> getCertificates() {
        return remote.getCertificates();
    }

    @Override
    public o_2<HttpResponse> deleteMoment(String id) {
        return remote.deleteMoment(id);
    }

    @Override
    public o_2<HttpResponse<List<DocumentBean>>> getDocuments() {
        return remote.getDocuments();
    }

    @Override
    public o_2<HttpResponse<List<TopicEntity>>> getTopics() {
        return remote.getTopics();
    }

    @Override
    public void deleteApplets(AppletEntity... applets) {
        local.deleteApplets(applets);
    }

    @Override
    public o_2<HttpResponse<PageResponse<LabelInfo>>> applyTags(int page) {
        return remote.applyTags(page);
    }

    @Override
    public o_2<HttpResponse<TurnApproveResult>> turnApprove(String id) {
        return remote.turnApprove(id);
    }

    @Override
    public o_2<HttpResponse<Boolean>> verifyPhone(String phone) {
        return remote.verifyPhone(phone);
    }

    @Override
    public o_2<HttpResponse<SurveyResult>> getSurvey(String id) {
        return remote.getSurvey(id);
    }

    @Override
    public List<MomentEntity> getMomentsByType(String type) {
        return local.getMomentsByType(type);
    }

    @Override
    public o_2<HttpResponse<PageResponse<MsgResult>>> queryMessages(String msgId, int page) {
        return remote.queryMessages(msgId, page);
    }

    @Override
    public o_2<HttpResponse<List<AppletEntity>>> getApplets() {
        return remote.getApplets();
    }

    /**
     * This returns an unexecuted greenDAO QueryBuilder. The caller adds conditions and runs it, so
     * no rows are read here.
     */
    @Override
    public QueryBuilder<DraftEntity> queryDrafts(Long id) {
        return local.queryDrafts(id);
    }

    @Override
    public o_2<HttpResponse<LoginResult>> login(String userInfo, String userPwd, String deviceInfo) {
        return remote.login(userInfo, userPwd, deviceInfo);
    }

    @Override
    public o_2<HttpResponse<Boolean>> checkAccount(String account) {
        return remote.checkAccount(account);
    }

    @Override
    public o_2<HttpResponse<CreateOrderResult>> createOrder(String id, boolean flag, String type) {
        return remote.createOrder(id, flag, type);
    }

    @Override
    public MsgEntity getMessageById(String id) {
        return local.getMessageById(id);
    }

    @Override
    public o_2<HttpResponse<PageResponse<MsgResult>>> queryMsgsByType(String type, int page) {
        return remote.queryMsgsByType(type, page);
    }

    @Override
    public o_2<HttpResponse<List<AppletResult>>> searchApplets(String keyword) {
        return remote.searchApplets(keyword);
    }

    @Override
    public o_2<HttpResponse<PageResponse<ArticleBean>>> queryArticles(String articleId, int page) {
        return remote.queryArticles(articleId, page);
    }

    @Override
    public o_2<HttpResponse<Boolean>> updateUserInfo(Map<String, Object> params) {
        return remote.updateUserInfo(params);
    }

    @Override
    public void insertApplets(AppletEntity... applets) {
        local.insertApplets(applets);
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        local.saveUserInfo(info);
    }

    @Override
    public o_2<HttpResponse<PageResponse<MediaBean>>> queryMedia(String type, int pageNo) {
        return remote.queryMedia(type, pageNo);
    }

    @Override
    public o_2<HttpResponse<Boolean>> bindPhone(String phone, String code) {
        return remote.bindPhone(phone, code);
    }

    @Override
    public List<TopicEntity> getLocalTopics() {
        return local.getLocalTopics();
    }

    @Override
    public o_2<HttpResponse<Boolean>> postForm(String id, Map<String, Object> params) {
        return remote.postForm(id, params);
    }

    @Override
    public o_2<HttpResponse<String>> requestSmsCode(String phone, String type, String sign) {
        return remote.requestSmsCode(phone, type, sign);
    }

    @Override
    public o_2<HttpResponse<LoginResult>> loginWithCode(String phone, String code, int type, String deviceInfo) {
        return remote.loginWithCode(phone, code, type, deviceInfo);
    }

    /**
     * Unlike the other remote calls, this one is typed as a bare LoginResult without an
     * HttpResponse wrapper. Callers cannot read a response envelope from it.
     */
    @Override
    public o_2<LoginResult> refreshToken(String token) {
        return remote.refreshToken(token);
    }

    @Override
    public QueryBuilder<AppletEntity> queryApplets(String userId, String type, String keyword) {
        return local.queryApplets(userId, type, keyword);
    }

    @Override
    public o_2<HttpResponse<Boolean>> followUser(String userId) {
        return remote.followUser(userId);
    }

    @Override
    public o_2<HttpResponse<PageResponse<DocumentBean>>> queryDocuments(int page, List<LabelItem> labels, String keyword) {
        return remote.queryDocuments(page, labels, keyword);
    }

    @Override
    public o_2<HttpResponse<FocusResult>> getFocus() {
        return remote.getFocus();
    }

    @Override
    public o_2<HttpResponse<AuthApproveResult>> authApprove(String id) {
        return remote.authApprove(id);
    }

    @Override
    public o_2<HttpResponse<OssAuthResult>> getOssAuth(String type) {
        return remote.getOssAuth(type);
    }

    /**
     * The parameter order here is (page, type), the reverse of queryMsgsByType(type, page). Both
     * are ints and Strings, so a swapped call still compiles only when the types line up, and
     * mixing up the two methods is easy.
     */
    @Override
    public List<MsgEntity> getMessages(int page, String type) {
        return local.getMessages(page, type);
    }

    @Override
    public o_2<HttpResponse<List<NewsBean>>> getNews() {
        return remote.getNews();
    }

    @Override
    public o_2<HttpResponse<MomentEntity>> publishMoment(Map<String, Object> params) {
        return remote.publishMoment(params);
    }

    @Override
    public o_2<HttpResponse<Boolean>> likeMoment(String momentId, String userId) {
        return remote.likeMoment(momentId, userId);
    }

    @Override
    public void deleteDrafts(DraftEntity... drafts) {
        local.deleteDrafts(drafts);
    }

    @Override
    public o_2<HttpResponse<AppletResult>> getAppletDetail(String id) {
        return remote.getAppletDetail(id);
    }

    @Override
    public o_2<HttpResponse<PageResponse<TopicBean>>> queryTopics(String type, String matter, int page) {
        return remote.queryTopics(type, matter, page);
    }

    @Override
    public o_2<HttpResponse<Map<String, Object>>> getAppParams(String code) {
        return remote.getAppParams(code);
    }

    @Override
    public o_2<HttpResponse<LoginResult>> loginByToken(String token) {
        return remote.loginByToken(token);
    }

    @Override
    public o_2<HttpResponse<UserInfo>> getUserInfo(String userId) {
        return remote.getUserInfo(userId);
    }

    @Override
    public o_2<HttpResponse<PageResponse<VideoBean>>> queryVideos(int pageNo, List<String> tags) {
        return remote.queryVideos(pageNo, tags);
    }

    @Override
    public o_2<HttpResponse<String>> getShareUrl(String id) {
        return remote.getShareUrl(id);
    }

    @Override
    public o_2<HttpResponse<String>> resetPassword(String phone, String code, String pwd) {
        return remote.resetPassword(phone, code, pwd);
    }

    @Override
    public o_2<HttpResponse<String>> getAgreement(String type) {
        return remote.getAgreement(type);
    }

    @Override
    public void insertMessages(MsgEntity... messages) {
        local.insertMessages(messages);
    }

    @Override
    public o_2<HttpResponse<Boolean>> checkSignIn() {
        return remote.checkSignIn();
    }

    @Override
    public void updateMessages(MsgEntity... messages) {
        local.updateMessages(messages);
    }

    @Override
    public o_2<HttpResponse<Boolean>> updatePassword(String oldPwd, String newPwd) {
        return remote.updatePassword(oldPwd, newPwd);
    }

    @Override
    public o_2<HttpResponse<List<AppletEntity>>> getAppletsByType(String type) {
        return remote.getAppletsByType(type);
    }

    @Override
    public o_2<HttpResponse<List<MediaBean>>> getMediaList() {
        return remote.getMediaList();
    }

    /**
     * The type argument is forwarded unchanged with the moments. Which stored rows are replaced is
     * decided by the local store, not here.
     */
    @Override
    public void replaceMoments(String type, MomentEntity... moments) {
        local.replaceMoments(type, moments);
    }

    @Override
    public o_2<HttpResponse<List<ArticleBean>>> getArticleList() {
        return remote.getArticleList();
    }

    @Override
    public o_2<HttpResponse<Boolean>> deleteMessages(String[] ids) {
        return remote.deleteMessages(ids);
    }

    @Override
    public o_2<HttpResponse<List<FileSpaceResult>>> getFileSpaces() {
        return remote.getFileSpaces();
    }

    /**
     * This list form is the only replace method here that takes a List rather than varargs.
     */
    @Override
    public void replaceMessages(List<MsgEntity> list) {
        local.replaceMessages(list);
    }

    @Override
    public o_2<HttpResponse<TopicInfoResult>> getTopicInfo(String topicId) {
        return remote.getTopicInfo(topicId);
    }

    @Override
    public o_2<HttpResponse<PageResponse<MomentEntity>>> queryMoments(String momentId, String userId, boolean isApp) {
        return remote.queryMoments(momentId, userId, isApp);
    }

    @Override
    public o_2<HttpResponse> register(String idCard, String tel, String code, String pwd, String org) {
        return remote.register(idCard, tel, code, pwd, org);
    }

    @Override
    public o_2<HttpResponse> unbind(String userId) {
        return remote.unbind(userId);
    }

    @Override
    public o_2<HttpResponse<Boolean>> reportMoment(String momentId, String reason) {
        return remote.reportMoment(momentId, reason);
    }

    @Override
    public o_2<HttpResponse<Boolean>> collectArticle(String articleId) {
        return remote.collectArticle(articleId);
    }

    /**
     * The page payload is a raw PageResponse, so its element type is unchecked and callers must
     * cast items themselves.
     */
    @Override
    public o_2<HttpResponse<PageResponse>> queryCollections(int page) {
        return remote.queryCollections(page);
    }

    @Override
    public o_2<HttpResponse> reportIssue(String userId, String errLog, String idCard, String imei) {
        return remote.reportIssue(userId, errLog, idCard, imei);
    }

    @Override
    public o_2<HttpResponse<PageResponse<ArticleBean>>> queryArticlesByLabels(int page, List<LabelItem> labels) {
        return remote.queryArticlesByLabels(page, labels);
    }

    @Override
    public o_2<HttpResponse<PageResponse<MomentEntity>>> queryUserMoments(String userId, int page) {
        return remote.queryUserMoments(userId, page);
    }

    @Override
    public void replaceTopics(TopicEntity... topics) {
        local.replaceTopics(topics);
    }

    @Override
    public o_2<HttpResponse<MsgResult>> getMessage(String msgId) {
        return remote.getMessage(msgId);
    }

    @Override
    public o_2<HttpResponse<List<BannerBean>>> getBanners(String type) {
        return remote.getBanners(type);
    }

    @Override
    public o_2<HttpResponse> joinOrg(String userId, String orgId) {
        return remote.joinOrg(userId, orgId);
    }

    /**
     * This exposes the greenDAO DaoSession directly. Reads and writes made through it skip the
     * DataStore methods above.
     */
    @Override
    public DaoSession getSession() {
        return local.getSession();
    }

    @Override
    public o_2<HttpResponse<String>> postData(String id, Map<String, Object> params) {
        return remote.postData(id, params);
    }

    @Override
    public o_2<HttpResponse<Boolean>> checkToken() {
        return remote.checkToken();
    }

    @Override
    public o_2<HttpResponse<PageResponse<VideoBean>>> queryVideosByTopics(int page, List<TopicEntity> topics) {
        return remote.queryVideosByTopics(page, topics);
    }

    @Override
    public o_2<HttpResponse<String>> uploadFile(String path, String type) {
        return remote.uploadFile(path, type);
    }

    @Override
    public o_2<HttpResponse<List<AppletEntity>>> getCommonApplets() {
        return remote.getCommonApplets();
    }

    @Override
    public void updateDrafts(DraftEntity... drafts) {
        local.updateDrafts(drafts);
    }

    /**
     * The message id here is an int, while the other message calls take String ids.
     */
    @Override
    public o_2<HttpResponse<List<UnReadResult>>> getUnreadMsgs(int msgId) {
        return remote.getUnreadMsgs(msgId);
    }
}
