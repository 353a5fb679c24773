/*
 * Acts as a single facade that sends each call to one of two delegates and adds no logic of its
 * own. Server requests go to the ApiService built from NetworkHolder's Retrofit, and device
 * storage goes to the DataStore from AppDatabase. Remote methods return RxJava Observables
 * wrapping HttpResponse results. Local methods return plain values, greenDAO query builders or
 * nothing. The only shared state is the two delegates, fixed when the single instance is first
 * built. Threading, retries and error handling therefore come entirely from the delegate that
 * handles each call.
 */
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

import mvvm.AppModel;

import client.NetworkHolder;

import data.local.AppDatabase;
import data.local.DataStore;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import label.LabelItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
     * Handles every server call; final and set once in the constructor, so all callers use the
     * same ApiService for the repository's lifetime.
     */
    private final ApiService remote;
    /**
     * Handles every call on device storage; like the remote delegate, it is fixed at construction
     * and shared by all callers.
     */
    private final DataStore local;

    /**
     * Holds the one shared repository; it stays null until the first getInstance call builds it.
     */
    private static DataRepository instance;

    /**
     * Private so that getInstance is the only way in, which keeps every caller on the same pair of
     * delegates.
     */
    private DataRepository() {
        // Reads the Retrofit from NetworkHolder at this moment, so the network client must already
        // be set up before the first getInstance call; the ApiService returned here is then kept
        // for as long as the repository lives.
        remote = ApiServiceImpl.getInstance(NetworkHolder.getInstance().getRetrofit());
        // Takes AppDatabase's shared instance as the local delegate; any database opening it does
        // happens on the thread that first calls getInstance.
        local = AppDatabase.getInstance();
    }

    /**
     * Returns (and lazily creates) the singleton {@code DataRepository}.
     */
    public static synchronized DataRepository getInstance() {
        // Because the method is static synchronized, the thread already holds the
        // DataRepository.class monitor here; the inner block takes that same monitor again, which
        // Java allows re-entrantly.
        if (instance == null) {
            synchronized (DataRepository.class){
                if (instance == null) {
                    // Runs at most once per process, and the first caller pays for setting up both
                    // the network and the database delegates.
                    instance = new DataRepository();
                }
            }
        }
        // Every caller gets this same object, so the delegates are shared app-wide.
        return instance;
    }

    /**
     * Both topicId and page go to the server unchanged; whether the first page is 0 or 1 is
     * decided by the remote side.
     */
    @Override
    public Observable<HttpResponse<PageResponse<MomentEntity>>> queryTopicMoments(String topicId, int page) {
        return remote.queryTopicMoments(topicId, page);
    }

    @Override
    public Observable<HttpResponse<VersionResult>> checkVersion() {
        return remote.checkVersion();
    }

    /**
     * Varargs lets callers pass one draft, several or an array; a call with no arguments forwards
     * an empty array.
     */
    @Override
    public void insertDrafts(DraftEntity... drafts) {
        local.insertDrafts(drafts);
    }

    @Override
    public void replaceApplets(List<AppletEntity> list) {
        // Forwards the whole list in one call; what "replace" removes before inserting is up to
        // the local store.
        local.replaceApplets(list);
    }

    /**
     * Returns a raw HttpResponse with no typed payload, so callers can only inspect the status
     * fields.
     */
    @Override
    public Observable<HttpResponse> logout() {
        return remote.logout();
    }

    @Override
    public Observable<HttpResponse<List<CertificateModel>>> getCertificates() {
        return remote.getCertificates();
    }

    @Override
    public Observable<HttpResponse> deleteMoment(String id) {
        return remote.deleteMoment(id);
    }

    @Override
    public Observable<HttpResponse<List<DocumentBean>>> getDocuments() {
        return remote.getDocuments();
    }

    @Override
    public Observable<HttpResponse<List<TopicEntity>>> requestTopics() {
        return remote.requestTopics();
    }

    @Override
    public void updateApplets(AppletEntity... applets) {
        local.updateApplets(applets);
    }

    @Override
    public Observable<HttpResponse<PageResponse<LabelInfo>>> applyTags(int page) {
        return remote.applyTags(page);
    }

    @Override
    public Observable<HttpResponse<TurnApproveResult>> turnApprove(String id) {
        return remote.turnApprove(id);
    }

    @Override
    public Observable<HttpResponse<Boolean>> verifyPhone(String phone) {
        return remote.verifyPhone(phone);
    }

    @Override
    public Observable<HttpResponse<SurveyResult>> getSurvey(String id) {
        return remote.getSurvey(id);
    }

    /**
     * Returns a List directly rather than an Observable, so the caller waits for the local read to
     * finish on its own thread.
     */
    @Override
    public List<MomentEntity> getMomentsByType(String type) {
        return local.getMomentsByType(type);
    }

    @Override
    public Observable<HttpResponse<PageResponse<MsgResult>>> queryMessages(String msgId, int page) {
        return remote.queryMessages(msgId, page);
    }

    @Override
    public Observable<HttpResponse<List<AppletEntity>>> getApplets() {
        return remote.getApplets();
    }

    /**
     * Hands back a greenDAO QueryBuilder, not results; nothing runs until the caller adds
     * conditions or calls a method such as list() or unique().
     */
    @Override
    public QueryBuilder<DraftEntity> queryDrafts(Long id) {
        return local.queryDrafts(id);
    }

    /**
     * Credentials and device info are forwarded exactly as given; any hashing or encoding belongs
     * to the remote delegate.
     */
    @Override
    public Observable<HttpResponse<LoginResult>> login(String userInfo, String userPwd, String deviceInfo) {
        return remote.login(userInfo, userPwd, deviceInfo);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkAccount(String account) {
        return remote.checkAccount(account);
    }

    @Override
    public Observable<HttpResponse<CreateOrderResult>> createOrder(String id, boolean flag, String type) {
        return remote.createOrder(id, flag, type);
    }

    /**
     * Looks up a single stored message synchronously; the result for an id that is not stored
     * depends on the local store.
     */
    @Override
    public MsgEntity getMsgById(String id) {
        return local.getMsgById(id);
    }

    @Override
    public Observable<HttpResponse<PageResponse<MsgResult>>> queryMsgsByType(String type, int page) {
        return remote.queryMsgsByType(type, page);
    }

    @Override
    public Observable<HttpResponse<List<AppletResult>>> searchApplets(String keyword) {
        return remote.searchApplets(keyword);
    }

    @Override
    public Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticles(String articleId, int page) {
        return remote.queryArticles(articleId, page);
    }

    /**
     * The map's keys and values go to the remote delegate untouched, so callers choose which
     * profile fields to send.
     */
    @Override
    public Observable<HttpResponse<Boolean>> updateUserInfo(Map<String, Object> params) {
        return remote.updateUserInfo(params);
    }

    @Override
    public void insertApplets(AppletEntity... applets) {
        local.insertApplets(applets);
    }

    /**
     * Persists the user synchronously on the caller's thread, separately from any server update
     * made through updateUserInfo.
     */
    @Override
    public void saveUserInfo(UserInfo info) {
        local.saveUserInfo(info);
    }

    @Override
    public Observable<HttpResponse<PageResponse<MediaBean>>> queryMedia(String type, int pageNo) {
        return remote.queryMedia(type, pageNo);
    }

    @Override
    public Observable<HttpResponse<Boolean>> bindPhone(String phone, String code) {
        return remote.bindPhone(phone, code);
    }

    @Override
    public List<TopicEntity> getTopics() {
        return local.getTopics();
    }

    @Override
    public Observable<HttpResponse<Boolean>> postForm(String id, Map<String, Object> params) {
        return remote.postForm(id, params);
    }

    @Override
    public Observable<HttpResponse<String>> requestSmsCode(String phone, String type, String sign) {
        return remote.requestSmsCode(phone, type, sign);
    }

    @Override
    public Observable<HttpResponse<LoginResult>> loginWithCode(String phone, String code, int type, String deviceInfo) {
        return remote.loginWithCode(phone, code, type, deviceInfo);
    }

    /**
     * Unlike the other server calls, the result is a bare LoginResult rather than one wrapped in
     * HttpResponse, so callers get no response status envelope.
     */
    @Override
    public Observable<LoginResult> refreshToken(String token) {
        return remote.refreshToken(token);
    }

    /**
     * Returns an unexecuted builder; callers must run it to get the applets matching the three
     * filters.
     */
    @Override
    public QueryBuilder<AppletEntity> queryApplets(String userId, String type, String keyword) {
        return local.queryApplets(userId, type, keyword);
    }

    @Override
    public Observable<HttpResponse<Boolean>> followUser(String userId) {
        return remote.followUser(userId);
    }

    /**
     * This list-and-keyword form and the map form further down are separate delegate methods; each
     * forwards only to its own counterpart.
     */
    @Override
    public Observable<HttpResponse<PageResponse<DocumentBean>>> queryDocuments(int page, List<LabelItem> labels, String keyword) {
        return remote.queryDocuments(page, labels, keyword);
    }

    @Override
    public Observable<HttpResponse<FocusResult>> getFocus() {
        return remote.getFocus();
    }

    @Override
    public Observable<HttpResponse<AuthApproveResult>> authApprove(String id) {
        return remote.authApprove(id);
    }

    @Override
    public Observable<HttpResponse<OssAuthResult>> getOssAuth(String type) {
        return remote.getOssAuth(type);
    }

    /**
     * The page comes before the type here, the reverse of the remote queryMsgsByType, so the
     * arguments must be passed in this order.
     */
    @Override
    public List<MsgEntity> getMsgsByType(int page, String type) {
        return local.getMsgsByType(page, type);
    }

    @Override
    public Observable<HttpResponse<List<NewsBean>>> getNews() {
        return remote.getNews();
    }

    /**
     * On success the payload is the published MomentEntity; nothing here stores it locally, so
     * callers that want it cached must also call a local method such as replaceMoments.
     */
    @Override
    public Observable<HttpResponse<MomentEntity>> publishMoment(Map<String, Object> params) {
        return remote.publishMoment(params);
    }

    @Override
    public Observable<HttpResponse<Boolean>> likeMoment(String momentId, String userId) {
        return remote.likeMoment(momentId, userId);
    }

    /**
     * Removes drafts only from local storage; no server call is made.
     */
    @Override
    public void deleteDrafts(DraftEntity... drafts) {
        local.deleteDrafts(drafts);
    }

    @Override
    public Observable<HttpResponse<AppletResult>> getAppletDetail(String id) {
        return remote.getAppletDetail(id);
    }

    @Override
    public Observable<HttpResponse<PageResponse<TopicBean>>> queryTopics(String type, String matter, int page) {
        return remote.queryTopics(type, matter, page);
    }

    @Override
    public Observable<HttpResponse<Map<String, Object>>> getAppParams(String code) {
        return remote.getAppParams(code);
    }

    @Override
    public Observable<HttpResponse<LoginResult>> loginByToken(String token) {
        return remote.loginByToken(token);
    }

    @Override
    public Observable<HttpResponse<UserInfo>> getUserInfo(String userId) {
        return remote.getUserInfo(userId);
    }

    @Override
    public Observable<HttpResponse<PageResponse<VideoBean>>> queryVideos(int pageNo, List<String> tags) {
        return remote.queryVideos(pageNo, tags);
    }

    @Override
    public Observable<HttpResponse<String>> getShareUrl(String id) {
        return remote.getShareUrl(id);
    }

    @Override
    public Observable<HttpResponse<String>> resetPassword(String phone, String code, String pwd) {
        return remote.resetPassword(phone, code, pwd);
    }

    @Override
    public Observable<HttpResponse<String>> getAgreement(String type) {
        return remote.getAgreement(type);
    }

    /**
     * Deletes stored messages only; the server copies are removed separately through
     * deleteMessages.
     */
    @Override
    public void deleteMsgs(MsgEntity... messages) {
        local.deleteMsgs(messages);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkSignIn() {
        return remote.checkSignIn();
    }

    /**
     * Writes changed message entities back to local storage synchronously; whether unknown
     * entities are rejected depends on the local store.
     */
    @Override
    public void updateMsgs(MsgEntity... messages) {
        local.updateMsgs(messages);
    }

    @Override
    public Observable<HttpResponse<Boolean>> updatePassword(String oldPwd, String newPwd) {
        return remote.updatePassword(oldPwd, newPwd);
    }

    @Override
    public Observable<HttpResponse<List<AppletEntity>>> getAppletsByType(String type) {
        return remote.getAppletsByType(type);
    }

    @Override
    public Observable<HttpResponse<List<MediaBean>>> getMediaList() {
        return remote.getMediaList();
    }

    /**
     * The type comes first and the moments follow as varargs, so the type chooses which cached
     * group the given moments replace.
     */
    @Override
    public void replaceMoments(String type, MomentEntity... moments) {
        local.replaceMoments(type, moments);
    }

    @Override
    public Observable<HttpResponse<List<ArticleBean>>> getArticleList() {
        return remote.getArticleList();
    }

    /**
     * Deletes the ids on the server only; local MsgEntity rows stay until deleteMsgs is called as
     * well.
     */
    @Override
    public Observable<HttpResponse<Boolean>> deleteMessages(String[] ids) {
        return remote.deleteMessages(ids);
    }

    @Override
    public Observable<HttpResponse<List<FileSpaceResult>>> getFileSpaces() {
        return remote.getFileSpaces();
    }

    /**
     * Takes a List, whereas the other local writes take varargs, so callers holding an array must
     * wrap it first.
     */
    @Override
    public void saveMsgs(List<MsgEntity> list) {
        local.saveMsgs(list);
    }

    @Override
    public Observable<HttpResponse<TopicInfoResult>> getTopicInfo(String topicId) {
        return remote.getTopicInfo(topicId);
    }

    @Override
    public Observable<HttpResponse<PageResponse<MomentEntity>>> queryMoments(String momentId, String userId, boolean isApp) {
        return remote.queryMoments(momentId, userId, isApp);
    }

    /**
     * All five values are forwarded in the declared order; because the String parameters cannot be
     * told apart by type, swapped arguments still compile.
     */
    @Override
    public Observable<HttpResponse> register(String idCard, String tel, String code, String pwd, String org) {
        return remote.register(idCard, tel, code, pwd, org);
    }

    @Override
    public Observable<HttpResponse> unbind(String userId) {
        return remote.unbind(userId);
    }

    @Override
    public Observable<HttpResponse<Boolean>> reportMoment(String momentId, String reason) {
        return remote.reportMoment(momentId, reason);
    }

    @Override
    public Observable<HttpResponse<Boolean>> collectArticle(String articleId) {
        return remote.collectArticle(articleId);
    }

    /**
     * The PageResponse has no element type, so callers must cast its items themselves.
     */
    @Override
    public Observable<HttpResponse<PageResponse>> queryCollections(int page) {
        return remote.queryCollections(page);
    }

    @Override
    public Observable<HttpResponse> reportIssue(String userId, String errLog, String idCard, String imei) {
        return remote.reportIssue(userId, errLog, idCard, imei);
    }

    @Override
    public Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticlesByLabels(int page, List<LabelItem> labels) {
        return remote.queryArticlesByLabels(page, labels);
    }

    @Override
    public Observable<HttpResponse<PageResponse<MomentEntity>>> queryUserMoments(String userId, int page) {
        return remote.queryUserMoments(userId, page);
    }

    /**
     * Replaces the stored topics with the given ones; the remote requestTopics result is not saved
     * here automatically.
     */
    @Override
    public void replaceTopics(TopicEntity... topics) {
        local.replaceTopics(topics);
    }

    @Override
    public Observable<HttpResponse<MsgResult>> getMessage(String msgId) {
        return remote.getMessage(msgId);
    }

    @Override
    public Observable<HttpResponse<List<BannerBean>>> getBanners(String type) {
        return remote.getBanners(type);
    }

    @Override
    public Observable<HttpResponse> joinOrg(String userId, String orgId) {
        return remote.joinOrg(userId, orgId);
    }

    /**
     * Exposes the greenDAO session itself, which lets callers read or write entities without going
     * through the DataStore methods above.
     */
    @Override
    public DaoSession getSession() {
        return local.getSession();
    }

    @Override
    public Observable<HttpResponse<String>> postData(String id, Map<String, Object> params) {
        return remote.postData(id, params);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkToken() {
        return remote.checkToken();
    }

    @Override
    public Observable<HttpResponse<PageResponse<VideoBean>>> queryVideosByTopics(int page, List<TopicEntity> topics) {
        return remote.queryVideosByTopics(page, topics);
    }

    /**
     * The first of three uploadFile overloads; Java picks between them by argument count and type,
     * and this two-String form forwards a path and a type.
     */
    @Override
    public Observable<HttpResponse<String>> uploadFile(String path, String type) {
        return remote.uploadFile(path, type);
    }

    @Override
    public Observable<HttpResponse<List<AppletEntity>>> getCommonApplets() {
        return remote.getCommonApplets();
    }

    @Override
    public void updateDrafts(DraftEntity... drafts) {
        local.updateDrafts(drafts);
    }

    /**
     * Takes the message id as an int, unlike queryMessages and getMessage, which take String ids.
     */
    @Override
    public Observable<HttpResponse<List<UnReadResult>>> getUnreadMsgs(int msgId) {
        return remote.getUnreadMsgs(msgId);
    }

    @Override
    public Observable<HttpResponse> cancelAccount(String tel, String code) {
        return remote.cancelAccount(tel, code);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkStatus(String unionId) {
        return remote.checkStatus(unionId);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkUpdate() {
        return remote.checkUpdate();
    }

    /**
     * The single String is forwarded unchanged to the remote delegate.
     */
    @Override
    public Observable<HttpResponse<Boolean>> removeFavorite(String platForm) {
        return remote.removeFavorite(platForm);
    }

    @Override
    public Observable<HttpResponse<Boolean>> checkPhone(String since) {
        return remote.checkPhone(since);
    }

    /**
     * A three-String overload of uploadFile; since every argument is a String, passing two Strings
     * selects the path form above instead.
     */
    @Override
    public Observable<HttpResponse<String>> uploadFile(String platForm, String orgCode, String account) {
        return remote.uploadFile(platForm, orgCode, account);
    }

    @Override
    public Observable<HttpResponse<String>> getSmsToken(String realName, String idCard) {
        return remote.getSmsToken(realName, idCard);
    }

    @Override
    public Observable<HttpResponse<String>> getSignature(String certifyId) {
        return remote.getSignature(certifyId);
    }

    /**
     * The request-body forms below are what the list/path forms above build and send.
     */
    @Override
    public Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticlesByLabels(Map<String, Object> body) {
        // The caller builds the body map directly here; keys and values reach the remote delegate
        // without checks.
        return remote.queryArticlesByLabels(body);
    }

    @Override
    public Observable<HttpResponse<PageResponse<DocumentBean>>> queryDocuments(Map<String, Object> body) {
        return remote.queryDocuments(body);
    }

    @Override
    public Observable<HttpResponse<PageResponse<VideoBean>>> queryVideos(Map<String, Object> body) {
        // Map form of the video query; the caller's map is forwarded without reading its contents.
        return remote.queryVideos(body);
    }

    @Override
    public Observable<HttpResponse<PageResponse<VideoBean>>> queryVideosByTopics(Map<String, Object> body) {
        return remote.queryVideosByTopics(body);
    }

    /**
     * The caller must build the OkHttp MultipartBody.Part and RequestBody before calling; this
     * overload is chosen by those parameter types.
     */
    @Override
    public Observable<HttpResponse<String>> uploadFile(MultipartBody.Part file, RequestBody type) {
        return remote.uploadFile(file, type);
    }
}
