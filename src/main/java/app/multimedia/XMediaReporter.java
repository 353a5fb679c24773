/*
 * Builds analytics events for the multimedia layer and sends them through XMediaLog. The events
 * cover cache-store statistics, upload and download clicks, preload hits and file security, plus
 * unavailable reports. Helpers turn a request's numeric call group into a short label (1001 im,
 * 1002 ad, 1003 vd, anything else a file label) and classify a business string into a source code
 * before the event is built. Upload clicks always, and download clicks only when their cache flag
 * is false, also send an unavailable report carrying the same argument string. All members are
 * static and keep no state between calls.
 */
package app.multimedia;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.common.biz.report.XMediaLog;
import com.alipay.xmedia.common.biz.utils.UCLogUtil;
import com.alipay.xmedia.serviceapi.report.ReportItem;
import com.alipay.xmedia.serviceapi.report.ReportUnavailableItem;

import bizconfig.BizConfig;
import util.BizTypeUtils;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class XMediaReporter {

    /**
     * These codes become the bzName of the unavailable reports sent after an upload click and a
     * download click.
     */
    public static final String UPLOAD_REPORT_CODE = "2_0";
    public static final String DOWNLOAD_REPORT_CODE = "3_0";

    /**
     * Builds the C47 event at report level 3 with param3 fixed at "0". The argument keys are
     * filled by position, so each key gets whatever a caller passes in that slot, whatever the
     * parameter is named. Every argument is written even when null or empty.
     */
    public static void reportCacheStoreStats(String code, long fileSize, int priority, String businessName, String resId, String sessionId, String unm, String traceId, String forFileManager, String netType,
                                             boolean fromCacheStore) {
        ReportItem reportItem = ReportItem.create()
                .caseId("UC-MM-C47")
                .flag("event")
                .seedId("storeCachePerf")
                .param1(code)
                .param2(String.valueOf(fileSize))
                .param3("0");
        reportItem.reportLevel(3);
        reportItem.behaviourPro("APMultiMedia");
        reportItem.putArgs("fm", String.valueOf(priority));
        reportItem.putArgs("id", businessName);
        reportItem.putArgs("tp", resId);
        reportItem.putArgs("bid", sessionId);
        reportItem.putArgs("unm", unm);
        reportItem.putArgs("exp", traceId);
        reportItem.putArgs("zm", forFileManager);
        reportItem.putArgs("net", netType);
        reportItem.putArgs("nnt", fromCacheStore ? "1" : "0");
        XMediaLog.reportEvent(reportItem);
    }


    /**
     * fileReq must be non-null, because getCallGroup is called without a check. By position, the
     * group label lands in "tp", resId in "bid", "1" in "unm", netStatus in "exp", nnt in "net"
     * and cmf in "nnt". Unknown groups get "file" here, whereas callGroupName gives "fl".
     */
    public static void reportCallGroupRequest(APFileReq fileReq, String businessName, String resId, String netStatus, boolean nnt, boolean cmf) {
        reportCacheStoreStats("2100", 0, 0, businessName,
                fileReq.getCallGroup() == 1001 ? "im" :
                        (fileReq.getCallGroup() == 1002 ? "ad" :
                                (fileReq.getCallGroup() == 1003 ? "vd" : "file")),
                resId, "1", netStatus, "", nnt ? "1" : "0", cmf);
    }

    /**
     * True for a null request as well as for group 1000, so callers can pass a request without
     * checking it first.
     */
    public static boolean isUnspecifiedGroup(APFileReq fileReq) {
        return fileReq == null || fileReq.getCallGroup() == 1000 ;
    }

    public static void reportCallResult(int resultCode, int approxSize, int callGroup, long fileSize, String businessName, String resId, String sessionId, String netStatus, boolean nnt, boolean cmf) {
        // Reports only a success or a failure that has a positive size. For example, resultCode 5
        // with approxSize 0 sends nothing, while resultCode 5 with approxSize 1200 sends code
        // "1200". Success always sends code "0".
        if (resultCode == 0 || approxSize > 0) {
            String source;
            if (callGroup == 1002) {
                source = "ad";
            } else if (callGroup == 1001) {
                source = "im";
            } else if (callGroup == 1003) {
                source = "vd";
            } else {
                source = "fl";
            }
            // Only group 1001 gets "original", which lands in the "zm" slot; every other group
            // sends an empty string there.
            String bz = "";
            if (callGroup == 1001) {
                bz = "original";
            }
            reportCacheStoreStats(resultCode == 0 ? "0" : String.valueOf(approxSize), fileSize, 0, businessName, source, resId, sessionId, netStatus, bz, nnt ? "1" : "0", cmf);
        }
    }

    /**
     * req must be non-null, since both getCloudId and getCallGroup are called on it directly.
     */
    public static void reportPreloadHit(String ucCode, APFileReq req) {
        // UC-MM-48
        reportPreloadEvent(ucCode, req.getCloudId(), callGroupName(req.getCallGroup()));
    }

    /**
     * Any group other than 1001, 1002 or 1003, including 1000, maps to "fl".
     */
    public static String callGroupName(int callGroup) {
        if (callGroup == 1002) {
            return "ad";
        } else if (callGroup == 1001) {
            return "im";
        } else if (callGroup == 1003) {
            return "vd";
        }
        return "fl";
    }

    public static void ignoreRequest(APFileReq fileReq, boolean netWork) {

    }


    public static void ignoreResult(boolean isCache, int code) {

    }


    /**
     * Sends the C48 event at report level 1 with empty param2 and param3. It then records cloudId
     * against rc through UCLogUtil and writes a debug log line.
     */
    public static void reportPreloadEvent(String rc, String cloudId, String tp) {
        // UC-MM-48
        ReportItem reportItem = ReportItem.create().caseId("UC-MM-C48")
                .flag("event")
                .seedId("PreloadHitRate")
                .param1(rc)
                .param2("")
                .param3("")
                .reportLevel(1);
        reportItem.behaviourPro("ResourcePreDownloader");
        reportItem.putArgs("id", cloudId);
        reportItem.putArgs("tp", tp);
        XMediaLog.reportEvent(reportItem);
        UCLogUtil.savePreloadResIdToSp(cloudId, rc);
        Logger.D(XMediaReporter.class.getName(), "UC_MM_48 code=" + rc + ";id=" + cloudId + ";type=" + tp);
    }

    /**
     * Maps each argument one to one onto the unavailable-report builder and sends it.
     */
    public static void reportUnavailable(String bzCode, String errorCode, String behaviourPro, String argsResId,
                                         String argsLen, String argsMid, String argsStr) {
        XMediaLog.reportUnavailable(ReportUnavailableItem.create()
                .bzName(bzCode)
                .bzErrCode(errorCode)
                .reportName(behaviourPro)
                .reportParam1(argsResId)
                .reportParam2(argsLen)
                .reportParam3(argsMid)
                .reportArgs(argsStr));
    }

    public static void reportUploadClick(String resId, long captureTime, int netType, int uploadType, String traceId, String sessionId, String businessName, String ucArgs, boolean fromCache, boolean forCacheManager) {
        // A null resId becomes "", so param1 and the error code of the follow-up unavailable
        // report are never null.
        if (resId == null) {
            resId = "";
        }
        ReportItem reportItem = ReportItem.create().caseId("UC-MM-C03")
                .flag("clicked")
                .seedId("UploadFile")
                .param1(resId)
                .param2(String.valueOf(captureTime))
                .param3(String.valueOf(netType));
        reportItem.putArgs("ut", String.valueOf(uploadType));
        // The ti, exp and md arguments are added only when their values are non-empty, so blank
        // values are left out of the argument string.
        if (!TextUtils.isEmpty(sessionId)) {
            reportItem.putArgs("ti", sessionId);
        }
        if (!TextUtils.isEmpty(traceId)) {
            reportItem.putArgs("exp", traceId);
        }
        if (!TextUtils.isEmpty(businessName)) {
            reportItem.putArgs("md", businessName);
        }
        reportItem.putArgs("unm", classifyUploadSource(ucArgs));
        reportItem.putArgs("rf", forCacheManager ? "1" : "0");
        // A null business string is reported as "mm_other", but classifyUploadSource still
        // receives the original null.
        reportItem.putArgs("bz", ucArgs == null ? "mm_other" : ucArgs);
        reportItem.putArgs("nnt", fromCache ? "1" : "0");
        XMediaLog.reportEvent(reportItem);
        // Runs after every putArgs call, so getArgsStr includes the full argument set of the click
        // event. resId serves both as the error code and as the first parameter.
        reportUnavailable(XMediaReporter.UPLOAD_REPORT_CODE, resId, "UploadFile", resId, String.valueOf(captureTime), String.valueOf(netType), reportItem.getArgsStr());
    }

    /**
     * Shortcut for reportUploadClick with upload type 0 and forCacheManager false.
     */
    public static void reportUploadClickDefault(String resId, long captureTime, int netType, String traceId, String sessionId, String businessName, String ucArgs, boolean fromCache) {
        reportUploadClick(resId, captureTime, netType, 0, traceId, sessionId, businessName, ucArgs, fromCache, false);
    }

    public static void reportDownloadClick(String resId, long uploadResult, int netType, int uploadType, String traceId, String sessionId, String businessName, boolean preType, String ucArgs, boolean unm, String param1) {
        if (resId == null) {
            resId = "";
        }
        ReportItem clicked = ReportItem.create().caseId("UC-MM-C06").seedId("DownloadFile").flag("clicked").param1(resId)
                .param2(String.valueOf(uploadResult)).param3(String.valueOf(netType));
        clicked.putArgs("zi", String.valueOf(uploadType));
        if (!TextUtils.isEmpty(traceId)) {
            clicked.putArgs("exp", traceId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            clicked.putArgs("ti", sessionId);
        }

        if (!TextUtils.isEmpty(businessName)) {
            clicked.putArgs("fi", businessName);
        }
        clicked.putArgs("tp", preType ? "1" : "0");

        // A non-empty param1 overrides the classification. Otherwise classifyDownloadSource picks
        // "3", "2" or "1".
        clicked.putArgs("unm", TextUtils.isEmpty(param1) ? classifyDownloadSource(ucArgs) : param1);
        clicked.putArgs("bz", ucArgs == null ? "mm_other" : ucArgs);
        clicked.putArgs("nnt", unm ? "1" : "0");
        clicked.putArgs("rf", "0");
        XMediaLog.reportEvent(clicked);
        // The boolean named unm fills the "nnt" argument and also gates the unavailable report,
        // which is sent only when unm is false.
        if (!unm) {
            reportUnavailable(XMediaReporter.DOWNLOAD_REPORT_CODE, resId, "DownloadFile", resId, String.valueOf(uploadResult), String.valueOf(netType), clicked.getArgsStr());
        }
    }

    public static void reportFileSecure(int fileFrom, int secureType, long startTime, long currentTime, String id, String bizMode) {
        ReportItem reportItem = ReportItem.create()
                .caseId("UC-MM-C55")
                .flag("event")
                .seedId("FileSecure")
                .param1(String.valueOf(secureType))
                .param2(String.valueOf(startTime))
                .param3(String.valueOf(currentTime));
        reportItem.putArgs("bz", bizMode);
        reportItem.putArgs("op", String.valueOf(fileFrom));
        // A null or empty id is sent as "".
        reportItem.putArgs("url", TextUtils.isEmpty(id) ? "" : id);
        XMediaLog.reportEvent(reportItem);
    }

    /**
     * Checks run in order, so a business listed in BizConfig reports "3" even if it would also
     * match the download check ("2"). Any other business reports "1".
     */
    private static String classifyDownloadSource(String ucArgs) {
        boolean hitLocal = BizConfig.getInstance().containsBiz(ucArgs);
        if (hitLocal) {
            return "3";
        } else if (BizTypeUtils.isDownloadBizMatched(ucArgs)) {
            return "2";
        }
        return "1";
    }

    /**
     * "2" when the upload business check matches, otherwise "1".
     */
    private static String classifyUploadSource(String ucArgs) {
        boolean fromLocal = BizTypeUtils.isUploadBizMatched(ucArgs);
        if (fromLocal) {
            return "2";
        }
        return "1";
    }

}
