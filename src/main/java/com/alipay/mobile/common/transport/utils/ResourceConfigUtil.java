/*
 * Decides, request by request, whether a resource request goes through DTN, the HA path, shadow
 * (clone) traffic or the network cache, and records DTN failures so that later decisions can back
 * off. All state is static and shared by every caller. There are two independent DTN failure
 * counters: one for DefaultConfig and a "new version" one for every other config. Each is guarded
 * by the class lock and read lazily from preferences the first time its limit is checked.
 * recordDtnResult feeds these counters after a request, and isDtnEnabled reads them before the
 * next one, so a burst of failures switches DTN off for up to three hours. The shadow quota and
 * the HA failure timestamp gate their own paths separately.
 */
package com.alipay.mobile.common.transport.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.config.BaseConfig;
import com.alipay.mobile.common.transport.config.CdnConfig;
import com.alipay.mobile.common.transport.config.ConfigKey;
import com.alipay.mobile.common.transport.config.ConfigManager;
import com.alipay.mobile.common.transport.config.DefaultConfig;
import com.alipay.mobile.common.transport.config.DtnConfigHelper;
import com.alipay.mobile.common.transport.config.HighAvailManager;
import com.alipay.mobile.common.transport.http.HttpRequest;
import com.alipay.mobile.common.transport.http.HttpRequestExt;
import com.alipay.mobile.common.transport.h5.H5Request;
import com.alipay.mobile.common.transport.TransportSwitch;

import log.http.LogHttpRequest;
import biz.BizRequest;
import nwcache.NwCacheHelper;
import hostlist.HostUtil;
import appenv.AppContextProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.Header;

/**
 * 静态资源配置<br>
 */
public class ResourceConfigUtil {
    /**
     * Zero means no HA failure is known. It is compared against SystemClock.elapsedRealtime, so
     * whoever sets it must use that clock. It is cleared lazily once the failure is an hour old.
     */
    public static AtomicLong highAvailFailedTime = new AtomicLong(0);
    /**
     * Remaining shadow grants. Each granted request takes one, and after the quota reaches zero it
     * is refilled from CdnConfig at most once an hour.
     */
    private static int shadowQuota = 0;
    private static long lastShadowCheckTime = 0L;

    private final static String TAG = "ResourceConfigUtil";

    /**
     * Zero means the limit has not been fetched yet. It is filled inside isDtnFailureLimitExceeded
     * and then reused as the threshold for persisting failures in recordDtnFailure.
     */
    private static int dtnFailedLimit = 0;
    private static int dtnFailedCount = 0; //DTN失败次数
    private static long lastDtnFailedTime = 0; //上次DTN失败时间
    private static boolean dtnFailedLoaded = false; //是否已经加载过
    private static boolean dtnFailedRecorded = false; //是否已经保存过

    /**
     * Mirror of the five fields above for the new-version path. They use their own preference
     * keys, so the two counters never affect each other.
     */
    private static int dtnNewVersionFailedLimit = 0;
    private static int dtnNewVersionFailedCount = 0;
    private static long lastDtnNewVersionFailedTime = 0;
    private static boolean dtnNewVersionLoaded = false;
    private static boolean dtnNewVersionRecorded = false;

    /**
     * The hour is measured on the monotonic clock. For example, a failure at 10,000 ms checked at
     * 3,610,000 ms gives an offset of 3,600,000, which is not below the limit, so the timestamp is
     * reset to 0 and later calls return false immediately.
     */
    private static boolean isHighAvailFailedRecently() {
        if (highAvailFailedTime.get() == 0) {
            return false;
        }

        long now = SystemClock.elapsedRealtime();
        long offset = now - highAvailFailedTime.get();
        if (offset < 60 * 60 * 1000) {
            return true;
        } else {
            highAvailFailedTime.set(0L);
            return false;
        }
    }

    /**
     * The enabled flag is read once without the lock as a cheap exit and again under the lock. The
     * answer is true only when failures were recorded, the limit is positive, the last failure is
     * under three hours (10,800,000 ms) old, and the count has reached the limit. For example,
     * with a limit of 5 and 5 failures, the last one an hour ago, the answer is true; if the last
     * one was four hours ago, the counter and the preferences are wiped instead.
     */
    private static boolean isDtnFailureLimitExceeded() {
        if(!DtnConfigHelper.isFailureLimitEnabled(DefaultConfig.getInstance())){
            return false;
        }
        synchronized (ResourceConfigUtil.class){
            if(!DtnConfigHelper.isFailureLimitEnabled(DefaultConfig.getInstance())){
                return false;
            }
            loadDtnFailedState();
            // The limit is fetched only while the cached value is 0. If the config itself returns
            // 0, the check is treated as off and the field stays 0, so the config is asked again
            // on the next call.
            if(dtnFailedLimit == 0 && (dtnFailedLimit = DtnConfigHelper.getFailureLimit(DefaultConfig.getInstance())) == 0){
                return false;
            }
            if(lastDtnFailedTime == 0){
                return false;
            }
            // Wall-clock time is used here because lastDtnFailedTime may come from preferences
            // written in an earlier process, and elapsedRealtime restarts at boot.
            long now = System.currentTimeMillis();
            long offset = now - lastDtnFailedTime;
            if(offset < 3 * 60 * 60 * 1000){
                if(dtnFailedCount >= dtnFailedLimit){
                    LogUtil.warn(TAG, "total dtn failed count:" + dtnFailedCount + ", exceed the limit:" + dtnFailedLimit + " within " + 3 * 60 * 60 * 1000);
                    return true;
                }
            }else{
                // The window has expired, so memory and preferences are both reset. Clearing also
                // re-arms dtnFailedRecorded so that the next time the limit is reached it is
                // persisted again.
                lastDtnFailedTime = 0L;
                dtnFailedCount = 0;
                clearDtnFailedState();
            }
            return false;
        }
    }

    /**
     * Same algorithm as isDtnFailureLimitExceeded, but against CdnConfig and the new-version
     * fields and preference keys.
     */
    private static boolean isDtnNewVersionLimitExceeded() {
        if(!DtnConfigHelper.isFailureLimitEnabled(CdnConfig.getInstance())){
            return false;
        }
        synchronized (ResourceConfigUtil.class){
            if(!DtnConfigHelper.isFailureLimitEnabled(CdnConfig.getInstance())){
                return false;
            }
            loadDtnNewVersionFailedState();
            if(dtnNewVersionFailedLimit == 0 && (dtnNewVersionFailedLimit = DtnConfigHelper.getFailureLimit(CdnConfig.getInstance())) == 0){
                return false;
            }
            if(lastDtnNewVersionFailedTime == 0){
                return false;
            }
            long now = System.currentTimeMillis();
            long offset = now - lastDtnNewVersionFailedTime;
            if(offset < 3 * 60 * 60 * 1000){
                if(dtnNewVersionFailedCount >= dtnNewVersionFailedLimit){
                    LogUtil.warn(TAG, "total dtn NewVersion failed count:" + dtnNewVersionFailedCount + ", exceed the limit:" + dtnNewVersionFailedLimit + " within " + 3 * 60 * 60 * 1000);
                    return true;
                }
            }else{
                lastDtnNewVersionFailedTime = 0L;
                dtnNewVersionFailedCount = 0;
                clearDtnNewVersionFailedState();
            }
            return false;
        }
    }

    /**
     * Runs at most once per process because the flag is set before reading. Only positive stored
     * values overwrite the fields, so non-positive reads leave the in-memory counters as they are.
     * Loading happens only on the limit-check path, not when a failure is recorded.
     */
    private static void loadDtnFailedState(){ //读取次数，判断是否使用DTN
        if(dtnFailedLoaded){
            return;
        }
        dtnFailedLoaded = true;
        long time = PreferenceUtil.getLong(ContextHolder.getContext(), "last_dtn_failed_timestamp");
        if(time > 0){
            lastDtnFailedTime = time;
        }
        int count = PreferenceUtil.getInt(ContextHolder.getContext(), "total_dtn_failed_count");
        if(count > 0){
            dtnFailedCount = count;
        }
    }

    private static void loadDtnNewVersionFailedState(){ //读取频次，判断是否使用DTN
        if(dtnNewVersionLoaded){
            return;
        }
        dtnNewVersionLoaded = true;
        long time = PreferenceUtil.getLong(ContextHolder.getContext(), "last_dtn_new_version_failed_timestamp");
        if(time > 0){
            lastDtnNewVersionFailedTime = time;
        }
        int count = PreferenceUtil.getInt(ContextHolder.getContext(), "total_dtn_new_version_failed_count");
        if(count > 0){
            dtnNewVersionFailedCount = count;
        }
    }

    /**
     * Removes both persisted values together, so a timestamp is never left without its count.
     */
    private static void clearDtnFailedState(){
        PreferenceUtil.remove(ContextHolder.getContext(), "last_dtn_failed_timestamp");
        PreferenceUtil.remove(ContextHolder.getContext(), "total_dtn_failed_count");
        dtnFailedRecorded = false;
    }

    private static void clearDtnNewVersionFailedState(){
        PreferenceUtil.remove(ContextHolder.getContext(), "last_dtn_new_version_failed_timestamp");
        PreferenceUtil.remove(ContextHolder.getContext(), "total_dtn_new_version_failed_count");
        dtnNewVersionRecorded = false;
    }


    /**
     * Resolves the app id from the APP_ID tag. If the tag is empty, it uses the first
     * x-mass-tappid header (exact, case-sensitive name) and caches it back into the tag so later
     * lookups skip the header scan. The host comes from the origin URL when one is set. The method
     * returns null when no tag is set and the request has no headers.
     */
    public static String getAppConfigForRequest(BaseConfig config, HttpRequest request) {
        String appId = request.getTag("APP_ID");
        if (TextUtils.isEmpty(appId)) {
            ArrayList<Header> headers = request.getHeaders();
            if(headers == null){
                return null;
            }
            for (Header header : headers) {
                if(TextUtils.equals("x-mass-tappid", header.getName())){
                    appId = header.getValue();
                    request.setTag("APP_ID", appId);
                    break;
                }
            }
        }
        String triggerName = request.getTag("APP_VIEW_TRIGGER");
        URL url = TextUtils.isEmpty(request.getOriginUrlString())? request.getUrl() : request.getOriginUrl();
        return DtnConfigHelper.getAppConfig(config, appId, url.getHost(), triggerName);
    }

    /**
     * Every failure updates the in-memory count and time. Preferences are written only at the
     * first point the count reaches the limit since the last clear. For example, with a limit of
     * 3, failures 1 and 2 stay in memory, the 3rd writes timestamp and count 3, and the 4th onward
     * update memory only.
     */
    private static void recordDtnFailure() {
        if (!DtnConfigHelper.isFailureRecordEnabled(DefaultConfig.getInstance())) {
            return;
        }
        synchronized (ResourceConfigUtil.class) {
            lastDtnFailedTime = System.currentTimeMillis();
            ++dtnFailedCount;
            if (dtnFailedCount >= dtnFailedLimit && !dtnFailedRecorded) {
                dtnFailedRecorded = true;
                PreferenceUtil.putLong(ContextHolder.getContext(), "last_dtn_failed_timestamp", lastDtnFailedTime);
                PreferenceUtil.putInt(ContextHolder.getContext(), "total_dtn_failed_count", dtnFailedCount);
            }
        }
    }

    private static void recordDtnNewVersionFailure() {
        if (!DtnConfigHelper.isFailureRecordEnabled(CdnConfig.getInstance())) {
            return;
        }
        synchronized (ResourceConfigUtil.class) {
            lastDtnNewVersionFailedTime = System.currentTimeMillis();
            ++dtnNewVersionFailedCount;
            if (dtnNewVersionFailedCount >= dtnNewVersionFailedLimit && !dtnNewVersionRecorded) {
                dtnNewVersionRecorded = true;
                PreferenceUtil.putLong(ContextHolder.getContext(), "last_dtn_new_version_failed_timestamp", lastDtnNewVersionFailedTime);
                PreferenceUtil.putInt(ContextHolder.getContext(), "total_dtn_new_version_failed_count", dtnNewVersionFailedCount);
            }
        }
    }

    /**
     * The master DTN switch of the given config gates the whole per-request evaluation.
     */
    public static boolean shouldUseDtn(BaseConfig config, HttpRequest request) {
        if(DtnConfigHelper.isDtnSwitchOn(config)){
            return ResourceConfigUtil.isDtnEnabled(config, request);
        }
        return false;
    }

    /**
     * Returns false for plain http and for any exception. Log requests are decided solely by the
     * log-biz rule and skip the later checks. H5 and Biz requests are matched by URL and bizId.
     * The AppId rule is a fallback for all request types, but only when bizId is exactly "ccdn".
     */
    public static boolean isDtnEnabledByBizConfig(BaseConfig config, HttpRequest request) {
        try {
            URL url = request.getUrl();
            if ("http".equalsIgnoreCase(url.getProtocol())){
                return false;
            }
            if(request instanceof LogHttpRequest){
                String logbizId = request.getProperty("bizCode");
                return DtnConfigHelper.isLogBizEnabled(config, request.getUrl().getHost(), logbizId);
            }
            String bizId = request.getTag("bizId");
            if(request instanceof H5Request){
                if(DtnConfigHelper.isH5Enabled(config, url, bizId)){
                    return true;
                }
            }
            if(request instanceof BizRequest){
                if(DtnConfigHelper.isBizEnabled(config, url, bizId)){
                    return true;
                }
            }
            String appId = request.getProperty("AppId");
            if (TextUtils.equals("ccdn", bizId) && !TextUtils.isEmpty(appId) && DtnConfigHelper.isAppIdEnabled(config, appId)) {
                return true;
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, "isDtnEnabled error", e);
        }
        return false;
    }

    /**
     * Checks run in a fixed order and the first decisive one wins. Device restriction and a
     * network proxy always disable DTN. The CDN host whitelist and an explicit per-request DTN
     * request both return true before the blacklist and the failure limits are consulted. Any
     * exception yields false.
     */
    public static boolean isDtnEnabled(BaseConfig config, HttpRequest request) {
        try {
            if (DeviceUtil.isDeviceRestricted(ContextHolder.getContext())) {
                return false;
            }

            if (NetworkStatusUtil.hasNetworkProxy()) {
                LogUtil.info(TAG, "url:" + request.getUrlString() + ", have network proxy.");
                return false;
            }

            if(config instanceof CdnConfig){
                if(request instanceof HttpRequestExt && isHostInDtnWhitelist((HttpRequestExt)request)){
                    ((HttpRequestExt) request).setUseDtn(true);
                    return true;
                }
            }

            if(request instanceof HttpRequestExt && ((HttpRequestExt)request).isDtnRequested()){
                return true;
            }

            if(DtnConfigHelper.isInBlacklist(config, request.getUrl())){
                LogUtil.info(TAG, "url:" + request.getUrlString() + ", in dtn blacklist");
                return false;
            }

            // A CLONE_TYPE tag on a clone host forces the answer: "ORIGIN" disables and "CLONE"
            // enables. This happens before the failure limits, so clone traffic is not suppressed
            // by them. Other tag values, or non-clone hosts, fall through to the later checks.
            String cloneType = request.getTag("CLONE_TYPE");
            if(!TextUtils.isEmpty(cloneType)){
                URL url = TextUtils.isEmpty(request.getOriginUrlString())? request.getUrl() : request.getOriginUrl();
                if(TextUtils.equals(cloneType, "ORIGIN") && DtnConfigHelper.isCloneHost(config, url.getHost())){
                    return false;
                }
                if(TextUtils.equals(cloneType, "CLONE") && DtnConfigHelper.isCloneHost(config, url.getHost())){
                    return true;
                }
            }

            // Only DefaultConfig uses the original counters. Every other config type, CdnConfig
            // included, is throttled by the new-version counters that recordDtnResult(true, …)
            // increments.
            if (config instanceof DefaultConfig) {
                if (isDtnFailureLimitExceeded()) {
                    return false;
                }
            } else {
                if (isDtnNewVersionLimitExceeded()) {
                    return false;
                }
            }
            if (isDtnEnabledByBizConfig(config, request)) {
                return true;
            }
            // The third-party rule is considered only for CdnConfig and only after the biz rules
            // have declined.
            if (config instanceof CdnConfig) {
                return checkDtnThirdPartyEnabled(config, request);
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, "isDtnEnabled error", e);
        }
        return false;
    }

    /**
     * Uses the same app-id resolution as getAppConfigForRequest, but returns false instead of null
     * when there are no headers. A positive result is also recorded on the request as the
     * DTN_THIRD tag, so later stages can tell why DTN was chosen.
     */
    public static boolean checkDtnThirdPartyEnabled(BaseConfig config, HttpRequest request) {
        String appId = request.getTag("APP_ID");
        if (TextUtils.isEmpty(appId)) {
            ArrayList<Header> headers = request.getHeaders();
            if (headers == null) {
                return false;
            }
            for (Header header : headers) {
                if (TextUtils.equals("x-mass-tappid", header.getName())){
                    appId = header.getValue();
                    request.setTag("APP_ID", appId);
                    break;
                }
            }
        }
        String triggerName = request.getTag("APP_VIEW_TRIGGER");
        URL url = TextUtils.isEmpty(request.getOriginUrlString()) ? request.getUrl() : request.getOriginUrl();
        boolean enabled = DtnConfigHelper.isThirdPartyEnabled(config, appId, url.getHost(), triggerName);
        if (enabled) {
            request.setTag("DTN_THIRD", "true");
        }
        return enabled;
    }

    /**
     * Matches the host of the origin URL when present, otherwise the current URL, so a rewritten
     * request is judged by where it was first sent.
     */
    public static boolean isHostInDtnWhitelist(HttpRequestExt request) {
        URL url = TextUtils.isEmpty(request.getOriginUrlString()) ? request.getUrl() : request.getOriginUrl();
        return HostUtil.matchHost(url.getHost(), 2);
    }

    /**
     * All gates must pass, in order: ccdn URL, gray list membership, no HA failure in the last
     * hour, both X-Biz-Scope and X-CDN-Safeguard properties non-empty, then HighAvailManager's
     * verdict for the scope and original URL. Exceptions are logged and give false.
     */
    public static boolean isHighAvailEnabled(HttpRequest request) {
        try {
            if (!UrlUtil.isCcdnUrl(request.getUrl())) {
                return false;
            }

            // 灰度指定是否启用HA
            String allowList = ConfigManager.getInstance().getStringValue(ConfigKey.HIGH_AVAIL_GRAY_SWITCH);
            if (!GrayReleaseUtil.isInGray(AppContextProvider.getContext(), allowList)) {
                return false;
            }

            // 1小时内HA曾失败过
            if (isHighAvailFailedRecently()) {
                LogUtil.warn(TAG, "[isHighAvailEnabled] failed before, timestamp = " + ResourceConfigUtil.highAvailFailedTime.get());
                return false;
            }

            String bizScope = request.getProperty("X-Biz-Scope");
            String safeguard = request.getProperty("X-CDN-Safeguard");
            if (TextUtils.isEmpty(bizScope) || TextUtils.isEmpty(safeguard)) {
                return false;
            }

            String originUrl = TextUtils.isEmpty(request.getOriginUrlString()) ? request.getUrlString() : request.getOriginUrlString();
            if (HighAvailManager.getInstance().isEnabled(bizScope, originUrl)) {
                LogUtil.info(TAG, "[isHighAvailEnabled] enabled");
                return true;
            }
        } catch (Throwable e) {
            LogUtil.warnThrowable(TAG, "[isHighAvailEnabled] exception", e);
        }
        return false;
    }

    /**
     * Cheap request checks come first: clone host under either config, GET only, not nebula_inapp,
     * network up. Only then is the shared quota consumed, so rejected requests never use up a
     * grant.
     */
    public static boolean isShadowEnabled(HttpRequest request) {
        try {
            URL url = TextUtils.isEmpty(request.getOriginUrlString()) ? request.getUrl() : request.getOriginUrl();
            if (!DtnConfigHelper.isCloneHost(DefaultConfig.getInstance(), url.getHost())
                    && !DtnConfigHelper.isCloneHost(CdnConfig.getInstance(), url.getHost())) {
                return false;
            }

            // GET请求才需要
            if (!TextUtils.equals(request.getMethod(), "GET")) {
                return false;
            }

            String bizId = request.getTag("bizId");
            if (TextUtils.equals(bizId, "nebula_inapp")) {
                return false;
            }

            if (!NetworkStatusUtil.isNetworkAvailable(ContextHolder.getContext())) {
                return false;
            }

            // The quota refill and decrement share the class lock, so concurrent callers can never
            // take more grants than were fetched. For example, with a fetched quota of 2, the
            // first two calls return true. The third finds 0 and, if less than an hour has passed
            // since the fetch, returns false until the hour is up. A lastShadowCheckTime of 0
            // means the quota has never been fetched.
            synchronized (ResourceConfigUtil.class) {
                // 配额用完后，1小时内最多重新获取一次
                // 缓存配额获取一个就减一个，直到用完
                if (shadowQuota <= 0) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastShadowCheckTime == 0 || now - lastShadowCheckTime > (1 * 60 * 60 * 1000)) {
                        shadowQuota = DtnConfigHelper.getShadowQuota(CdnConfig.getInstance());
                        lastShadowCheckTime = now;
                    }
                }

                if (shadowQuota > 0) {
                    --shadowQuota;
                    LogUtil.info(TAG, "shadow enabled");
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, "isShadowEnabled error", e);
        }

        return false;
    }

    /**
     * Dry-run results are never counted. The flag picks the counter set: new-version failures are
     * the ones isDtnEnabled checks for non-DefaultConfig configs, and the others are checked for
     * DefaultConfig.
     */
    public static void recordDtnResult(boolean dtnNewVersion, boolean dryRunMode) {
        if (dryRunMode) {
            return;
        }

        if (dtnNewVersion) {
            recordDtnNewVersionFailure();
        } else {
            recordDtnFailure();
        }
    }

    /**
     * Applies only to ccdn URLs unless the all-URLs switch is on, and the NWCACHE_SWITCH value
     * must be exactly "T". A ccdnForceQuery tag of "true" skips the conditional-header and
     * cache-wanted checks, but not the GET, gray or service checks. When the method returns true
     * it switches DTN and HA off on the request. Any exception is logged and gives false.
     */
    public static boolean useNwCache(H5Request request) {
        try {
            if (!TransportSwitch.isNwCacheForAllUrls() && !UrlUtil.isCcdnUrl(request.getUrl())) {
                return false;
            }

            String cacheSwitchSetting = ConfigManager.getInstance().getStringValue(ConfigKey.NWCACHE_SWITCH);
            if (!TextUtils.equals("T", cacheSwitchSetting)) {
                LogUtil.debug(TAG, "[useNwCache] switch is off");
                return false;
            }

            // 不是强制查询缓存，都需要验证Header
            if (!TextUtils.equals("true", request.getTag("ccdnForceQuery"))) {
                // 有If-None-Match或If-Modified-Since头时不使用缓存
                if (request.containsHeader("If-None-Match") ||
                        request.containsHeader("If-Modified-Since")) {
                    LogUtil.debug(TAG, "[useNwCache] origin request has " +
                            "If-None-Match or If-Modified-Since header.");
                    return false;
                }

                // 未要求使用缓存
                if (!request.isCacheEnabled() && !Boolean.parseBoolean(request.getTag("use-cache"))) {
                    LogUtil.debug(TAG, "[useNwCache] no need to use cache");
                    return false;
                }
            }

            // 只支持GET
            if (!TextUtils.equals("GET", request.getMethod())) {
                LogUtil.debug(TAG, "[useNwCache] not GET method");
                return false;
            }

            String originUrl = TextUtils.isEmpty(request.getOriginUrlString()) ? request.getUrlString() : request.getOriginUrlString();

            // 灰度指定是否启用
            if (!NwCacheHelper.isGrayEnabled(request)) {
                LogUtil.debug(TAG, "[useNwCache] gray switch is off");
                return false;
            }

            // NwCacheService不存在
            if (NwCacheHelper.getNwCacheService() == null) {
                LogUtil.warn(TAG, "[useNwCache] no NwCacheService instance");
                return false;
            }

            // NwCache不参与DTN或HA
            request.setDtnEnabled(false);
            request.setHighAvailEnabled(false);
            LogUtil.info(TAG, "[useNwCache] OK");
            return true;
        } catch (Throwable t) {
            LogUtil.warnThrowable(TAG, "[useNwCache] exception", t);
        }

        return false;
    }
}
