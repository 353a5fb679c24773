/*
 * Declares the app's REST endpoints as a Retrofit interface. Each abstract method maps to a path
 * relative to the base URL: @Field sends form-encoded fields, @Query appends query parameters,
 * @Path fills a {name} segment and @Body sends a JSON body through the Gson converter. Default
 * methods pack their arguments into a Map or multipart parts and then call the overload with the
 * same name, which Java picks by parameter types. The static body helper builds those maps. Every
 * call returns a cold Observable, so no request is sent until something subscribes.
 */
package app.network;

import com.ralbevex.eConnect.BuildConfig;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.bean.DocumentBean;
import com.ralbevex.eConnect.module.repository.local.bean.MediaBean;
import com.ralbevex.eConnect.module.repository.local.bean.NewsBean;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import label.LabelItem;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 服务端接口（Retrofit）。除 refreshToken 外均返回 {"msgId","msg","result"}；
 * 需登录的接口由 NetworkHolder 附带 "Authorization: Bearer token"。
 * 几个 JSON 查询体和文件上传由默认方法组装后交给同名的 @Body / @Multipart 方法。
 */
public interface ApiService {

    //region 账号 / 登录

    /** 短信验证码登录 */
    @FormUrlEncoded
    @POST("auth/login/sms")
    Observable<HttpResponse<LoginResult>> login(@Field("phone") String phone, @Field("code") String code, @Field("unionId") String unionId);

    /** 账号密码登录（password 为 StringUtils.encodePassword 后的值） */
    @FormUrlEncoded
    @POST("auth/login/password")
    Observable<HttpResponse<LoginResult>> loginWithCode(@Field("account") String account, @Field("password") String password, @Field("tenant") int tenant, @Field("unionId") String unionId);

    /** 微信 unionId 登录 */
    @FormUrlEncoded
    @POST("auth/login/wechat")
    Observable<HttpResponse<LoginResult>> loginByToken(@Field("unionId") String unionId);

    /** 刷新 token，返回不带外层结构的 LoginResult */
    @FormUrlEncoded
    @POST("auth/token/refresh")
    Observable<LoginResult> refreshToken(@Field("refresh_token") String refreshToken);

    @FormUrlEncoded
    @POST("auth/register")
    Observable<HttpResponse> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("confirm") String confirm, @Field("unionId") String unionId);

    /** 发送短信验证码，type: login / register / cancel */
    @FormUrlEncoded
    @POST("auth/sms-code")
    Observable<HttpResponse<String>> requestSmsCode(@Field("phone") String phone, @Field("type") String type, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("user/phone")
    Observable<HttpResponse<Boolean>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("auth/password/reset")
    Observable<HttpResponse<String>> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/password")
    Observable<HttpResponse<Boolean>> updatePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Sent as GET auth/account-exists?account=<value>, with the value URL-encoded by Retrofit. A
     * null account drops the parameter.
     */
    @GET("auth/account-exists")
    Observable<HttpResponse<Boolean>> checkAccount(@Query("account") String account);

    @GET("auth/phone-exists")
    Observable<HttpResponse<Boolean>> verifyPhone(@Query("phone") String phone);

    @GET("auth/signed-in")
    Observable<HttpResponse<Boolean>> checkSignIn();

    /**
     * Takes no parameters, so the answer depends only on the Authorization header that
     * NetworkHolder adds.
     */
    @GET("auth/token/check")
    Observable<HttpResponse<Boolean>> checkToken();

    /**
     * A POST with no body or parameters; the token header is the only thing sent that identifies
     * the session.
     */
    @POST("auth/logout")
    Observable<HttpResponse> logout();

    /** 注销账号 */
    @FormUrlEncoded
    @POST("user/cancel")
    Observable<HttpResponse> cancelAccount(@Field("tel") String tel, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/unbind")
    Observable<HttpResponse> unbind(@Field("userId") String userId);

    /** 绑定微信 */
    @FormUrlEncoded
    @POST("user/wechat/bind")
    Observable<HttpResponse<Boolean>> checkStatus(@Field("unionId") String unionId);

    /** 解绑微信 */
    @POST("user/wechat/unbind")
    Observable<HttpResponse<Boolean>> checkUpdate();

    //endregion

    //region 用户 / 平台 / 机构

    /** token 在保存前也可作为参数传入 */
    @GET("user/info")
    Observable<HttpResponse<UserInfo>> getUserInfo(@Query("token") String token);

    /**
     * Gson turns the map into a JSON object, so only the keys the caller puts in it are sent.
     */
    @POST("user/info")
    Observable<HttpResponse<Boolean>> updateUserInfo(@Body Map<String, Object> params);

    @GET("user/focus")
    Observable<HttpResponse<FocusResult>> getFocus();

    @FormUrlEncoded
    @POST("user/follow")
    Observable<HttpResponse<Boolean>> followUser(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/org")
    Observable<HttpResponse> joinOrg(@Field("userId") String userId, @Field("orgId") String orgId);

    @GET("user/certificates")
    Observable<HttpResponse<List<CertificateModel>>> getCertificates();

    /** 绑定平台账号 */
    @FormUrlEncoded
    @POST("user/platforms")
    Observable<HttpResponse> reportIssue(@Field("account") String account, @Field("secret") String secret, @Field("platForm") String platForm, @Field("tenant") String tenant);

    /** 已绑定的平台账号 */
    @GET("user/platforms")
    Observable<HttpResponse<List<AppletEntity>>> getAppletsByType(@Query("platForm") String platForm);

    /** 解绑平台账号 */
    @FormUrlEncoded
    @POST("user/platforms/unbind")
    Observable<HttpResponse<Boolean>> removeFavorite(@Field("platForm") String platForm);

    /**
     * The id fills {id}. For example, "42" gives GET org/auth-approve/42 relative to the base URL.
     */
    @GET("org/auth-approve/{id}")
    Observable<HttpResponse<AuthApproveResult>> authApprove(@Path("id") String id);

    @GET("org/turn-approve/{id}")
    Observable<HttpResponse<TurnApproveResult>> turnApprove(@Path("id") String id);

    //endregion

    //region 动态 / 话题

    /** type "1" 推荐，"" 最新；force 为强制刷新推荐 */
    @GET("moments?size=20")
    Observable<HttpResponse<PageResponse<MomentEntity>>> queryMoments(@Query("type") String type, @Query("page") String page, @Query("force") boolean force);

    @GET("topics/{topicId}/moments?size=15")
    Observable<HttpResponse<PageResponse<MomentEntity>>> queryTopicMoments(@Path("topicId") String topicId, @Query("page") int page);

    @GET("users/{userId}/moments?size=15")
    Observable<HttpResponse<PageResponse<MomentEntity>>> queryUserMoments(@Path("userId") String userId, @Query("page") int page);

    /**
     * Takes a JSON body from the caller's map, and the created moment comes back in result.
     */
    @POST("moments")
    Observable<HttpResponse<MomentEntity>> publishMoment(@Body Map<String, Object> params);

    @POST("moments/{id}/delete")
    Observable<HttpResponse> deleteMoment(@Path("id") String id);

    /**
     * Mixes a path id with a form field: momentId fills {id} and reason goes in the form body.
     */
    @FormUrlEncoded
    @POST("moments/{id}/report")
    Observable<HttpResponse<Boolean>> reportMoment(@Path("id") String momentId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("moments/{id}/like")
    Observable<HttpResponse<Boolean>> likeMoment(@Path("id") String momentId, @Field("userId") String userId);

    @POST("articles/{id}/collect")
    Observable<HttpResponse<Boolean>> collectArticle(@Path("id") String articleId);

    @GET("user/collections")
    Observable<HttpResponse<PageResponse>> queryCollections(@Query("page") int page);

    /** 热门话题 */
    @GET("topics/hot")
    Observable<HttpResponse<List<TopicEntity>>> requestTopics();

    /**
     * Unlike most paged calls here, page is a String and the caller supplies size.
     */
    @GET("topics")
    Observable<HttpResponse<PageResponse<TopicBean>>> queryTopics(@Query("keyword") String keyword, @Query("page") String page, @Query("size") int size);

    @GET("topics/{topicId}")
    Observable<HttpResponse<TopicInfoResult>> getTopicInfo(@Path("topicId") String topicId);

    @GET("topics/{topicId}/articles?size=15")
    Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticles(@Path("topicId") String topicId, @Query("page") int page);

    @GET("share-url")
    Observable<HttpResponse<String>> getShareUrl(@Query("id") String id);

    //endregion

    //region 内容（知识库 / 媒体）

    /** position: index 首页，stu 知识库 */
    @GET("banners")
    Observable<HttpResponse<List<BannerBean>>> getBanners(@Query("position") String position);

    @GET("news")
    Observable<HttpResponse<List<NewsBean>>> getNews();

    @GET("media/recommend")
    Observable<HttpResponse<List<MediaBean>>> getMediaList();

    @GET("media")
    Observable<HttpResponse<PageResponse<MediaBean>>> queryMedia(@Query("type") String type, @Query("page") int page);

    @GET("articles/recommend")
    Observable<HttpResponse<List<ArticleBean>>> getArticleList();

    default Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticlesByLabels(int page, List<LabelItem> labels) {
        return queryArticlesByLabels(body("page", page, "labels", labels));
    }

    @POST("articles/search")
    Observable<HttpResponse<PageResponse<ArticleBean>>> queryArticlesByLabels(@Body Map<String, Object> body);

    @GET("documents/recommend")
    Observable<HttpResponse<List<DocumentBean>>> getDocuments();

    default Observable<HttpResponse<PageResponse<DocumentBean>>> queryDocuments(int page, List<LabelItem> labels, String keyword) {
        // body returns a mutable HashMap, which lets keyword be added as a third key before
        // sending.
        Map<String, Object> body = body("page", page, "labels", labels);
        body.put("keyword", keyword);
        return queryDocuments(body);
    }

    @POST("documents/search")
    Observable<HttpResponse<PageResponse<DocumentBean>>> queryDocuments(@Body Map<String, Object> body);

    /**
     * Follows the same pattern with "tags". For example, page 1 and ["a","b"] send
     * {"page":1,"tags":["a","b"]}.
     */
    default Observable<HttpResponse<PageResponse<VideoBean>>> queryVideos(int page, List<String> tags) {
        return queryVideos(body("page", page, "tags", tags));
    }

    @POST("videos/search")
    Observable<HttpResponse<PageResponse<VideoBean>>> queryVideos(@Body Map<String, Object> body);

    /**
     * Sends the TopicEntity objects themselves under "topics", so the JSON holds whatever fields
     * Gson serializes from them.
     */
    default Observable<HttpResponse<PageResponse<VideoBean>>> queryVideosByTopics(int page, List<TopicEntity> topics) {
        return queryVideosByTopics(body("page", page, "topics", topics));
    }

    @POST("videos/by-topics")
    Observable<HttpResponse<PageResponse<VideoBean>>> queryVideosByTopics(@Body Map<String, Object> body);

    /** 标签，每页 50 条 */
    @GET("tags?size=50")
    Observable<HttpResponse<PageResponse<LabelInfo>>> applyTags(@Query("page") int page);

    @GET("agreements/{type}")
    Observable<HttpResponse<String>> getAgreement(@Path("type") String type);

    @GET("files/spaces")
    Observable<HttpResponse<List<FileSpaceResult>>> getFileSpaces();

    /** 上传本地文件，返回文件地址 */
    default Observable<HttpResponse<String>> uploadFile(String path, String type) {
        // Only the file name goes into the part's filename, not the full path. The file's bytes
        // are read as application/octet-stream when the request body is written, and type travels
        // as a separate text/plain part.
        File file = new File(path);
        return uploadFile(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)),
                RequestBody.create(MediaType.parse("text/plain"), type));
    }

    /**
     * A multipart POST with parts named file and type. This overload is chosen by its
     * MultipartBody.Part and RequestBody parameters, apart from the three-String form call that is
     * also named uploadFile.
     */
    @Multipart
    @POST("files")
    Observable<HttpResponse<String>> uploadFile(@Part MultipartBody.Part file, @Part("type") RequestBody type);

    @GET("oss/auth")
    Observable<HttpResponse<OssAuthResult>> getOssAuth(@Query("dir") String dir);

    /** 解析链接标题和图标（title / icon） */
    @GET("link/parse")
    Observable<HttpResponse<Map<String, Object>>> getAppParams(@Query("url") String url);

    //endregion

    //region 消息

    /** group 为消息分组 id */
    @GET("messages")
    Observable<HttpResponse<PageResponse<MsgResult>>> queryMsgsByType(@Query("group") String group, @Query("page") int page);

    /** 获取消息详情并标记已读 */
    @GET("messages/{id}")
    Observable<HttpResponse<MsgResult>> getMessage(@Path("id") String msgId);

    /**
     * Here msgId is an int query parameter, while queryMessages takes it as a String.
     */
    @GET("messages/unread")
    Observable<HttpResponse<List<UnReadResult>>> getUnreadMsgs(@Query("msgId") int msgId);

    /** 全部标为已读 */
    @FormUrlEncoded
    @POST("messages/read-all")
    Observable<HttpResponse<Boolean>> checkPhone(@Field("since") String since);

    /**
     * The array is sent as a JSON array body, for example ["a","b"].
     */
    @POST("messages/delete")
    Observable<HttpResponse<Boolean>> deleteMessages(@Body String[] ids);

    @GET("messages/search")
    Observable<HttpResponse<PageResponse<MsgResult>>> queryMessages(@Query("msgId") String msgId, @Query("page") int page);

    //endregion

    //region 小程序 / 应用 / 其他

    @GET("applets")
    Observable<HttpResponse<List<AppletEntity>>> getApplets();

    @GET("applets/common")
    Observable<HttpResponse<List<AppletEntity>>> getCommonApplets();

    @GET("applets/search")
    Observable<HttpResponse<List<AppletResult>>> searchApplets(@Query("keyword") String keyword);

    @GET("applets/{appId}")
    Observable<HttpResponse<AppletResult>> getAppletDetail(@Path("appId") String appId);

    /** 小程序登录密钥 */
    @FormUrlEncoded
    @POST("applets/sign")
    Observable<HttpResponse<String>> uploadFile(@Field("platForm") String platForm, @Field("orgCode") String orgCode, @Field("account") String account);

    /**
     * BuildConfig.VERSION_CODE is a compile-time constant, so it is fixed into the annotation.
     * With version code 12 the request is app/version?current=12.
     */
    @GET("app/version?current=" + BuildConfig.VERSION_CODE)
    Observable<HttpResponse<VersionResult>> checkVersion();

    @GET("surveys/{id}")
    Observable<HttpResponse<SurveyResult>> getSurvey(@Path("id") String id);

    /** 以 JSON 提交到给定的相对路径，返回 Boolean */
    @POST
    Observable<HttpResponse<Boolean>> postForm(@Url String path, @Body Map<String, Object> params);

    /** 以 JSON 提交到给定的相对路径，返回 String */
    @POST
    Observable<HttpResponse<String>> postData(@Url String path, @Body Map<String, Object> params);

    /**
     * firstBuy is sent as the text true or false, and a null inviteCode is left out of the form.
     */
    @FormUrlEncoded
    @POST("orders")
    Observable<HttpResponse<CreateOrderResult>> createOrder(@Field("productId") String productId, @Field("firstBuy") boolean firstBuy, @Field("inviteCode") String inviteCode);

    /** 人脸核身初始化，返回 certifyId */
    @FormUrlEncoded
    @POST("verify/face/init")
    Observable<HttpResponse<String>> getSmsToken(@Field("realName") String realName, @Field("idCard") String idCard);

    /** 人脸核身结果 */
    @FormUrlEncoded
    @POST("verify/face/result")
    Observable<HttpResponse<String>> getSignature(@Field("certifyId") String certifyId);

    //endregion

    static Map<String, Object> body(String k1, Object v1, String k2, Object v2) {
        // Makes a new HashMap on each call so callers can add keys. Key order in the resulting
        // JSON is not fixed.
        Map<String, Object> body = new HashMap<>();
        body.put(k1, v1);
        body.put(k2, v2);
        return body;
    }
}
