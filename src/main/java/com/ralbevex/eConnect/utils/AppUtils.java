/*
 * Static helpers for app updates, saving images to the gallery, the stored user, the applet list,
 * logout and clearing data, and link routing. Links flow from openPath to navigateByPath, which
 * sorts a path into local H5 page, known site host, AI chat, scheme link, web link or bad format.
 * H5 routes then reach openWebPage, which maps them to native screens or WapActivity. Both routers
 * check the stored "sp_token" and send users without one to LoginActivity. openWebPage shares the
 * static lastClickTime to drop repeated calls. Screens always start from the current activity in
 * ActivityStackManager, and nothing opens when there is none.
 */
package com.ralbevex.eConnect.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bus.RxBus;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.db.AppletEntityDao;
import com.ralbevex.eConnect.module.repository.local.db.DaoMaster;
import com.ralbevex.eConnect.module.repository.local.db.DaoSession;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.result.AppletResult;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.moment.MomentDetailActivity;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.pages.moment.TopicActivity;
import com.ralbevex.eConnect.pages.setting.AccountManagementActivity;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.eConnect.pages.setting.SettingActivity;
import com.ralbevex.eConnect.pages.setting.SugActivity;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.wap.AIActivity;
import com.ralbevex.eConnect.pages.wap.ManualActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import data.local.AppDbOpenHelper;

import dialog.ConfirmDialog;

import app.data.repository.DataRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AppUtils {
    /**
     * Time in milliseconds of the last call openWebPage accepted; 0 means none, and the reprintWeb
     * route resets it to 0 so its nested call gets through.
     */
    private static long lastClickTime = 0;

    /**
     * 显示更新弹框
     */
    public static void showUpdateDialog(Context context, VersionResult versionResult) {
        //显示更新弹框
        VersionResult.VersionLogVOBean versionLogVOBean = versionResult.getVersionLogVO();
        // An update starts only when both the version number and the version name are non-empty;
        // otherwise the user just sees an error toast.
        if (versionLogVOBean != null && !StringUtils.isEmpty(versionLogVOBean.getVersionNumber()) && !StringUtils.isEmpty(versionLogVOBean.getVersionName())) {
            // The context is cast to Activity, so callers must pass one. An update flag of "2"
            // forces the upgrade, an empty production URL falls back to the fixed APK address, and
            // "<br>" tags in the note become line breaks for the dialog text.
            new com.azhon.appupdate.manager.DownloadManager.Builder((Activity) context).apkName("MUO.apk")
                    .apkVersionCode(StringUtils.toInt(versionLogVOBean.getVersionNumber())).apkVersionName(StringUtils.nullToEmpty(versionLogVOBean.getVersionName()))
                    .apkUrl(StringUtils.isNotEmpty(versionLogVOBean.getVersionProdUrl()) ? versionLogVOBean.getVersionProdUrl() : "http://www.appsite.example/apk/android/muo.apk")
                    .smallIcon(R.mipmap.ic_launcher_round).apkDescription(versionLogVOBean.getVersionNote().replaceAll("<br>", "\n"))
                    .forcedUpgrade("2".equals(versionResult.getUpdateFlag())).jumpInstallPage(true).showBgdToast(true)
                    .dialogButtonColor(Color.parseColor("#F3490B")).build().download();
        } else {
            ToastUtils.show("版本信息异常");
        }
    }

    /**
     * 拷贝一份图片，保存到系统相册
     */
    public static void saveImage(Context context, File file) {
        // Thin public entry point; the copy, gallery insert and toasts all happen in
        // saveImageToGallery.
        saveImageToGallery(context, file);
    }

    /**
     * 将下载的图片文件保存至系统相册
     *
     * @param context
     * @param downloadedFile
     */
    private static void saveImageToGallery(Context context, File downloadedFile) {
        // The target name is the current time in milliseconds plus ".jpg", so each save gets its
        // own file unless two run in the same millisecond.
        String fullFileName = System.currentTimeMillis() + ".jpg";
        // The copy goes to the root of the app's external files directory.
        String targetFilePath = context.getExternalFilesDir("").getAbsoluteFile().getPath() + "/" + fullFileName;
        File newSavedPath = new File(targetFilePath);
        try {
            // The source is copied first so the gallery entry and scan use the app's own copy
            // rather than the downloaded file, which may live in a cache.
            boolean copyFlag = copyFile(downloadedFile.getAbsolutePath(), targetFilePath);
            if (copyFlag) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), newSavedPath.getAbsolutePath(), fullFileName, null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newSavedPath.getAbsolutePath())));
                ToastUtils.show("图片保存到相册成功");
            } else {
                ToastUtils.show("图片保存到相册失败");
            }
        } catch (Exception ex) {
            // Any failure, including an IOException rethrown by copyFile, ends here with a log
            // line and the failure toast, so callers never see the exception.
            LogUtils.logDebug("图片保存异常 - " + ex.getMessage());
            ex.printStackTrace();
            ToastUtils.show("图片保存到相册失败");
        }
    }

    /**
     * 复制文件
     *
     * @param oldPath 原文件路径
     * @param newPath 目标文件路径
     * @return 源文件不存在时返回false
     * @throws IOException
     */
    public static boolean copyFile(String oldPath, String newPath) throws IOException {
        //如果源文件不存在 return false
        if (!fileExists(oldPath)) {
            // A missing source returns false before any output stream is opened, so no empty
            // target file is created.
            return false;
        }
        // Try-with-resources closes both streams before the catch block runs, so the delete there
        // works on a closed file. Opening the output stream truncates any existing file at
        // newPath.
        try (FileInputStream fis = new FileInputStream(oldPath);
             FileOutputStream fos = new FileOutputStream(newPath)) {
            // The copy goes 1 KB at a time, and only the bytes actually read are written; a
            // 2500-byte file takes reads of 1024, 1024 and 452 bytes before read returns -1.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A copy that breaks off leaves no partial file behind.
            new File(newPath).delete();
            // The exception is rethrown after cleanup so the caller can report the failure, as
            // saveImageToGallery does.
            throw e;
        }
        return true;
    }

    /**
     * 检查文件是否存在
     *
     * @param path
     * @return
     */
    public static boolean fileExists(String path) {
        final File file = new File(path);
        // This also returns true for a directory at that path.
        return file.exists();
    }

    /**
     * 根据进程id获取进程名
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, which is handled below; a pid with no matching
        // process also returns null.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 获取本地登录的用户信息
     *
     * @return
     */
    public static UserInfo getUserInfo() {
        // The user is stored as Gson JSON under "sp_userInfo"; an empty value, for example after
        // logout clears the preferences, gives null.
        String classJson = SpUtils.getDefault().getString("sp_userInfo");
        if (StringUtils.isNotEmpty(classJson)) {
            return new Gson().fromJson(classJson, UserInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 转换为小程序数据
     *
     * @param result
     * @return
     */
    public static AppletEntity toAppletEntity(AppletResult result) {
        // Maps server fields to local ones: moduleId becomes appId, versionUrl becomes appUrl,
        // lastVersionNumber becomes versionCode and moduleLogo becomes logoPath.
        AppletEntity appletEntity = new AppletEntity();
        appletEntity.setAppId(result.getModuleId());
        appletEntity.setAppName(result.getModuleName());
        appletEntity.setAppGroup(result.getModuleGroup());
        appletEntity.setLogoPath(result.getModuleLogo());
        appletEntity.setAppKey(result.getAppKey());
        appletEntity.setJumpUrl(result.getJumpUrl());
        appletEntity.setAppUrl(result.getVersionUrl());
        appletEntity.setVersionCode(result.getLastVersionNumber());
        appletEntity.setAppRem(result.getRem());
        appletEntity.setAppViewPermission(result.isAppViewPermission());
        appletEntity.setPlatForm(result.getPlatForm());
        return appletEntity;
    }

    /**
     * 注入默认服务列表
     */
    public static void initDefaultApplets() {
        //注入默认服务列表
        List<AppletEntity> defaultApplets = new ArrayList<>();
        // The first three entries take their names from string resources and their icons from
        // android.resource URIs built by getResourceUri; the rest use fixed names and remote icon
        // URLs. The trailing integers run 0 to 7 in list order.
        defaultApplets.add(new AppletEntity("DSmart", getStringById(R.string.applet_DSmart), getResourceUri(R.mipmap.ic_applet_dsmart), "app://com.ralbevex.econnect/applet?appId=" + "DSmart", 0));
        defaultApplets.add(new AppletEntity("DFeed", getStringById(R.string.applet_DFeed), getResourceUri(R.mipmap.ic_applet_dfeed), "app://com.ralbevex.econnect/applet?appId=" + "DFeed", 1));
        defaultApplets.add(new AppletEntity("DBI", getStringById(R.string.applet_DBI), getResourceUri(R.mipmap.ic_applet_dbi), "app://com.ralbevex.econnect/applet?appId=" + "DBI", 2));
        defaultApplets.add(new AppletEntity("MUO_FIND_COW", "开心找牛", "https://files.appsite.example/community/file/application/开心找牛.png", "app://com.ralbevex.econnect/applet?appId=" + "MUO_FIND_COW", 3));
        defaultApplets.add(new AppletEntity("BULL_SEARCH", "公牛查询", "https://files.appsite.example/community/file/application/公牛查询.png", "app://com.ralbevex.econnect/applet?appId=" + "BULL_SEARCH", 4));
        defaultApplets.add(new AppletEntity("MUO_FEMS", "设备管理", "https://files.appsite.example/community/app/apk/test/pd_modules1690859801827.png", "app://com.ralbevex.econnect/applet?appId=" + "MUO_FEMS", 5));
        // The last two entries link to docList with docType 1 and 0, which navigateByPath routes
        // to the college index and to the specialty document list.
        defaultApplets.add(new AppletEntity("STU", "一牧学院", "https://files.appsite.example/community/file/application/一牧学院.png", "app://com.ralbevex.econnect/docList?docType=1", 6));
        defaultApplets.add(new AppletEntity("INDUSTRY", "行业专栏", "https://files.appsite.example/community/file/application/牧场智库.png", "app://com.ralbevex.econnect/docList?docType=0", 7));
        DataRepository.getInstance().replaceApplets(defaultApplets);
    }

    /**
     * 判断网络是否可用
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context, so it can be called without an activity.
        ConnectivityManager connMgr = (ConnectivityManager) AppUtils2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return ni != null && ni.isAvailable();
    }

    /**
     * 使用地址在浏览器中打开页面
     *
     * @param context
     * @param url
     */
    public static void openExternalBrowser(Context context, String url) {
        // Unlike openInBrowser, this asks for confirmation first. The activity is looked up only
        // when the user confirms, so the chooser starts from whatever activity is on top at that
        // moment.
        new ConfirmDialog.AlertDialogBuilder(context).setMessage("即将跳转外部浏览器")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        Activity activity = ActivityStackManager.getInstance().currentActivity();
                        if (activity == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        // createChooser always shows the picker, even if a default browser is set.
                        activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
    }

    /**
     * 加载本地小程序列表，并将旧的图标地址替换为新地址
     *
     * @return
     */
    public static List<AppletEntity> loadApplets() {
        List<AppletEntity> appletEntityList = new ArrayList<>();
        // Empty strings are passed as all three query filters, and rows come back ordered by
        // ShowIndex ascending.
        List<AppletEntity> appletEntities = DataRepository.getInstance().queryApplets("", "", "").orderAsc(AppletEntityDao.Properties.ShowIndex).list();
        if (appletEntities != null && !appletEntities.isEmpty()) {
            // The returned list holds the same entity objects, so the logo rewrite below also
            // shows in the result.
            appletEntityList.addAll(appletEntities);
            for (int i = 0; i < appletEntities.size(); i++) {
                AppletEntity appletEntity = appletEntities.get(i);
                // Logos still on the old host get the new host prefix and are saved back with
                // updateApplets, so the next load finds nothing left to rewrite.
                if (appletEntity.getLogoPath().contains("https://files.cloudsite.example/")) {
                    //替换旧的图标地址并保存
                    String newLogoPath = appletEntity.getLogoPath().replace("https://files.cloudsite.example/", "https://files.appsite.example/");
                    appletEntity.setLogoPath(newLogoPath);
                    DataRepository.getInstance().updateApplets(appletEntity);
                }
            }
        }
        return appletEntityList;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getDrawableById(int resId) {
        // Uses the theme-less getDrawable on the application context, which is why the lint
        // warning is suppressed.
        return AppUtils2.getContext().getResources().getDrawable(resId);
    }

    /**
     * 获取Resource路径
     *
     * @param resourceID
     * @return
     */
    public static String getResourceUri(int resourceID) {
        Resources resources = AppUtils2.getContext().getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(resourceID)
                + '/' + resources.getResourceTypeName(resourceID) + '/' + resources.getResourceEntryName(resourceID)).toString();
    }

    /**
     * 通过资源id加载string
     *
     * @param id
     * @return
     */
    public static String getStringById(int id) {
        return AppUtils2.getContext().getString(id);
    }

    /**
     * 下载图片并保存到相册
     *
     * @param context
     * @param imageUrl
     */
    public static void preloadImage(final Context context, String imageUrl) {
        // downloadOnly fetches the image as a file in Glide's cache and, once ready, passes it to
        // saveImage; load failures are ignored without a message.
        Glide.with(context).downloadOnly().load(imageUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                AppUtils.saveImage(context, resource);
                // Returning false in either callback lets Glide carry on with its normal handling
                // of the result.
                return false;
            }
        }).preload();
    }

    /**
     * 重置本地数据库
     */
    public static void resetLocalDatabase() {
        // 创建数据库帮助类
        AppDbOpenHelper devOpenHelper = new AppDbOpenHelper(AppUtils2.getContext(), "econnect", null);
        // 获取db
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        // 获取DaoMaster
        DaoMaster mDaoMaster = new DaoMaster(db);
        // Opens the "econnect" database through its own helper rather than DataRepository's
        // session, drops every greenDAO table and recreates them empty, so all local rows are
        // lost.
        DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
        DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);
        // The helper is closed here because it was opened only for this reset.
        devOpenHelper.close();
    }

    /**
     * 清除数据库本地缓存数据
     */
    public static void clearCachedEntities() {
        // Deletes rows from five cached tables through the shared session; applet rows are kept,
        // so the service list survives logout.
        DaoSession daoSession = DataRepository.getInstance().getSession();
        daoSession.getDraftEntityDao().deleteAll();
        daoSession.getMomentEntityDao().deleteAll();
        daoSession.getMsgEntityDao().deleteAll();
        daoSession.getPluginEntityDao().deleteAll();
        daoSession.getTopicEntityDao().deleteAll();
    }

    /**
     * 获取传递参数
     *
     * @param url
     * @return
     */
    public static HashMap<String, Object> parseQueryParams(String url) {
        String query = "";
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        // Trace: "a?x=1&y=&z" gives x="1", y="", z="". Without "?", indexOf returns -1 and the
        // whole string is read as the query. A value containing "=" keeps only its first part, so
        // "k=a=b" stores "a". Any exception, such as a null url, is caught and the map built so
        // far is returned.
        try {
            int index = url.indexOf("?");
            query = url.substring(index + 1);
            for (String param : query.split("&")) {
                String[] entry = param.split("=");
                String key = entry[0];
                // A parameter with no "=" or an empty value is stored with an empty string.
                // Duplicate keys keep the last value. Values are not
                // URL-decoded.
                String value = entry.length > 1 ? entry[1] : "";
                linkedHashMap.put(key, value);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Order matters: applets close and push state clears first, then all shared preferences go,
     * including "sp_token" and "sp_userInfo", so later routing sends users to login. The cache
     * tables are cleared next, and the sign event is posted last so its subscribers see a
     * signed-out state.
     */
    public static void logout() {
        //注销用户
        //关闭所有已打开的插件
        AppletManager.getInstance().closeAllApplets();
        // Removes all push notifications still shown for the app.
        JPushInterface.clearAllNotifications(AppUtils2.getContext());
        //删除别名
        JPushInterface.deleteAlias(AppUtils2.getContext(), 1335);
        // 友盟退出登录
        MobclickAgent.onProfileSignOff();
        SpUtils.getDefault().clear();
        //清空数据库缓存数据
        clearCachedEntities();
        //退出
        RxBus.getDefault().post(new SignEvent("sign_tokenRefreshed"));
    }

    /**
     * 比较两个地址是否相同
     *
     * @param url
     * @param origin
     * @return
     */
    public static boolean isSameUrl(String url, String origin) {
        // Any empty argument gives false, even when both are empty; otherwise the match is exact
        // and case-sensitive.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(origin)) {
            return false;
        } else {
            String newUrl = StringUtils.nullToEmpty(url);
            String newOrigin = StringUtils.nullToEmpty(origin);
            return newUrl.equals(newOrigin);
        }
    }

    /**
     * 选择浏览器打开地址
     *
     * @param url
     */
    public static void openInBrowser(String url) {
        // Opens the browser chooser straight away, without the confirmation used by
        // openExternalBrowser, and does nothing when no activity is current.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    /**
     * 填充Spinner列表数据
     *
     * @param spinner
     * @param data
     * @param textGravity
     */
    public static void setupSpinner(final Spinner spinner, final String[] data, final int textGravity) {
        // Both getView, the closed spinner, and getDropDownView, the open rows, pass through
        // styleView, so both get the same gravity, colors and padding.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_list_item_1, data) {
            @Override
            public View getDropDownView(int position,
                                        @Nullable View convertView,
                                        @NonNull ViewGroup parent) {
                View finalView = super.getDropDownView(position, convertView, parent);
                return styleView(finalView);
            }

            @Override
            public View getView(int position,
                                @Nullable View convertView,
                                @NonNull ViewGroup parent) {
                View finalView = super.getView(position, convertView, parent);
                return styleView(finalView);
            }

            /**
             * 设置条目文字样式
             */
            private View styleView(View view) {
                // Both layouts in use, simple_list_item_1 and simple_spinner_dropdown_item, hold a
                // TextView with the id text1.
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setGravity(textGravity);
                tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv.setTextColor(Color.parseColor("#333333"));
                // 15dp goes on the left and right and 12dp on the top and bottom, converted to
                // pixels through AutoSize.
                int rightPadding = AutoSizeUtils.dp2px(spinner.getContext(), 15.0f);
                int topPadding = AutoSizeUtils.dp2px(spinner.getContext(), 12.0f);
                tv.setPadding(rightPadding, topPadding, rightPadding, topPadding);
                return view;
            }
        };
        // Open dropdown rows are inflated from a different layout than the closed spinner;
        // styleView then overrides their look.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    /**
     * 设置窗口透明度
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // Sets the alpha of the whole activity window; 1.0 is fully opaque and lower values make
        // it see-through.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private static void navigateByPath(Activity activity, String path) {
        String token = SpUtils.getDefault().getString("sp_token");
        if (StringUtils.isEmpty(token)) {
            Intent startIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(startIntent);
            return;
        } else {
            if (path.indexOf("/pages") == 0) {
                path = "file:///android_asset/h5/index.html#/" + path.replace("/pages", "pages");
            } else if (path.indexOf("pages") == 0) {
                path = "file:///android_asset/h5/index.html#/" + path;
            }
        }
        LogUtils.logDebug("startVersatile - " + path);
        // Branch order decides the route: local H5 page, known site host, AI chat, scheme link,
        // web link, then the format error. Known hosts are checked before the generic patterns, so
        // their links map to in-app pages instead of a browser.
        if (path.startsWith("file:///android_asset/h5/index.html#/")) {
            openWebPage(activity, path);
        } else if (isAppSiteHost(path)) {
            // Only these site links need their query values to rebuild the matching local page
            // address.
            HashMap<String, Object> paramsMap = AppUtils.parseQueryParams(path);
            try {
                // The first matching fragment wins; a link on these hosts with no known fragment
                // falls through to the browser chooser.
                if (path.contains("/pages/index/video")) {//课程详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/specialty/lessonDetail?videoId=" + StringUtils.nullToEmpty(paramsMap.get("videoId")));
                } else if (path.contains("/pages/index/article")) {//文章详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/specialty/articleDetail?articleId=" + StringUtils.nullToEmpty(paramsMap.get("articleId")));
                } else if (path.contains("/pages/index/moment")) {//动态详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/circle/circleDetail?momentId=" + StringUtils.nullToEmpty(paramsMap.get("momentId")));
                } else if (path.contains("/pages/index/activity")) {//活动详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/specialty/activityDetail?activityId=" + StringUtils.nullToEmpty(paramsMap.get("activityId")));
                } else if (path.contains("/pages/index/space")) {//个人空间
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/personal/personalSpace?userId=" + StringUtils.nullToEmpty(paramsMap.get("userId")) + "&userType=" + StringUtils.nullToEmpty(paramsMap.get("userType")));
                } else if (path.contains("/pages/index/topic")) {//话题详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/circle/topic?topicId=" + StringUtils.nullToEmpty(paramsMap.get("topicId")));
                } else if (path.contains("/pages/index/doc")) {//论文收录
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/collage/articleDetail?articleId=" + StringUtils.nullToEmpty(paramsMap.get("articleId")));
                } else if (path.contains("/pages/index/lesson")) {//云课详情
                    openWebPage(activity, "file:///android_asset/h5/index.html#/pages/collage/videoDetail?videoId=" + StringUtils.nullToEmpty(paramsMap.get("videoId")));
                } else if (path.contains("/protocol/vipAgreement")) {//会员协议
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    intent.putExtra("protocol", "vipAgreement");
                    activity.startActivity(intent);
                } else if (path.contains("pages/yimu/service")) {//客服
                    // This goes back through openPath; the address is not on a known host and has
                    // a scheme, so it ends up in the direct ACTION_VIEW branch below.
                    AppUtils.openPath("https://work.weixin.qq.com/kfid/YOUR_KF_ID");
                } else {
                    openInBrowser(path);
                }
            } catch (Exception ex) {
                LogUtils.logError(ex.getMessage());
            }
        } else if (path.contains("/#/chat") || path.contains("dchatali/#")) {//AI自然语言界面
            Intent intent = new Intent(activity, AIActivity.class);
            intent.putExtra("url", path.replace("app://", "https://"));
            activity.startActivity(intent);
        } else if (path.matches("[a-zA-Z]+://[a-zA-z]+.*")) {//带协议头的地址
            if (path.contains("app://com.ralbevex.econnect/docList")) {
                HashMap<String, Object> paramsMap = AppUtils.parseQueryParams(path);
                String docType = (String) paramsMap.get("docType");
                // docType "0" opens the specialty document list and "1" the college index; any
                // other value, or none, opens nothing.
                if ("0".equals(docType)) {
                    AppUtils.openWebPage(activity, "file:///android_asset/h5/index.html#/pages/specialty/docList?docType=" + paramsMap.get("docType"));
                } else if ("1".equals(docType)) {
                    AppUtils.openWebPage(activity, "file:///android_asset/h5/index.html#/pages/collage/index");
                }
            } else {
                try {
                    // With no app able to handle the URI, startActivity throws, and the catch only
                    // logs the error.
                    Uri uri = Uri.parse(path);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logError(e.getMessage());
                }
            }
        } else if (path.contains("http://") || path.contains("https://")) {
            openInBrowser(path);
        } else {
            // Reached by text with no scheme and no local page prefix, for example a bare "abc".
            ToastUtils.show(activity, "链接地址格式异常");
        }
    }

    private static boolean isAppSiteHost(String path) {
        // getHost returns null for asset paths and plain text, and equalsIgnoreCase(null) is
        // false, so those never count as site hosts. Host case is ignored.
        String host = Uri.parse(path).getHost();
        return "m.appsite.example".equalsIgnoreCase(host) || "m.cloudsite.example".equalsIgnoreCase(host);
    }

    /**
     * 打开指定地址
     *
     * @param path
     */
    public static void openPath(String path) {
        // Empty paths and the no-activity case return silently, so callers get no feedback when
        // nothing opens.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        navigateByPath(activity, path);
    }

    /**
     * 按路径打开原生界面或网页界面
     *
     * @param path
     */
    public static void openWebPage(Activity activity, String path) {
        //防止重复点击
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 800) {
            // Calls less than 800 ms after the last accepted one return here: with an accepted
            // call at 1000 ms, a call at 1500 is dropped and one at 1900 passes. Math.abs keeps a
            // backward clock jump from blocking calls.
            return;
        }
        lastClickTime = System.currentTimeMillis();
        String econnectPath = path;
        // Parsed once up front; values arrive still URL-encoded.
        HashMap<String, Object> params = AppUtils.parseQueryParams(econnectPath);
        // Main tab routes go to MainActivity before the token check, so they open even without a
        // login.
        if (path.contains("pages/index/index") || path.contains("pages/index/moment") || path.contains("pages/index/specialty") || path.contains("pages/index/personal")) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("econnect_path", path);
            activity.startActivity(intent);
            return;
        }
        String token = SpUtils.getDefault().getString("sp_token");
        boolean flag = StringUtils.isEmpty(token);
        // A missing token or the login route itself both lead to the login screen.
        if (flag || path.equals("pages/index/login")) {
            Intent mainLoginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(mainLoginIntent);
            return;
        }
        Intent intent;
        if (path.contains("pages/specialty/reprintWeb")) {
            // The target link comes URL-encoded inside linkUrl, so it is decoded before routing.
            // The debounce is reset so the nested openPath call, which may come back here, is not
            // dropped within 800 ms.
            String linkUrl = Uri.decode(StringUtils.nullToEmpty(params.get("linkUrl")));
            lastClickTime = 0;
            openPath(linkUrl);
            return;
        } else if (path.contains("pages/index/publish")) {//发表动态
            intent = new Intent(activity, PublishActivity.class);
        } else if (path.contains("pages/circle/circleDetail")) {//打开动态页面
            // circleDetail and topic are the routes navigateByPath builds for site moment and
            // topic links, so those links end up on these native screens.
            intent = new Intent(activity, MomentDetailActivity.class);
            intent.putExtra("momentId", StringUtils.nullToEmpty(params.get("momentId")));
        } else if (path.contains("pages/circle/topic")) {//打开话题页面
            intent = new Intent(activity, TopicActivity.class);
            intent.putExtra("topicId", StringUtils.nullToEmpty(params.get("topicId")));
        } else if (path.contains("pages/native/helperCenter") || path.contains("pages/native/helperQst")) {//帮助中心
            intent = new Intent(activity, ManualActivity.class);
            // The helperPath extra is 0 for the help center and 1 for the question page.
            intent.putExtra("helperPath", path.contains("pages/native/helperCenter") ? 0 : 1);
        } else if (path.contains("pages/personal/suggestion")) {//投诉建议
            intent = new Intent(activity, SugActivity.class);
        } else if (path.contains("pages/personal/setting/setting")) {//设置
            // The setting check comes before appletAuthList, but neither path contains the other,
            // so their order does not change the result.
            intent = new Intent(activity, SettingActivity.class);
        } else if (path.contains("pages/personal/setting/appletAuthList")) { //小程序权限列表
            intent = new Intent(activity, AccountManagementActivity.class);
        } else {
            // Any other route opens in WapActivity with the full path, such as local H5 pages for
            // lessons, articles and personal spaces.
            intent = new Intent(activity, WapActivity.class);
            intent.putExtra("econnect_path", path);
        }
        activity.startActivity(intent);
    }
}
