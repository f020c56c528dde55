/*
 * Keeps an in-memory list of locally remembered user accounts for one app id, loaded once from a
 * cache file and rewritten after every change. init reads the file when read permission is
 * granted, decrypts it when needed, keeps only entries whose app id matches, drops duplicates and
 * sorts them newest login first. insertData, editData and deleteData each remove entries equal to
 * the given one, may append it, then call writeData, which re-sorts, turns the list into JSON with
 * Gson and hands that to a single background writer. init must run first: before it the list is
 * null and every change does nothing.
 */
package com.selrador.sdk.manager.local;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.selrador.sdk.model.local.LocalUserBean;
import com.selrador.sdk.model.sdk.InitParams;
import com.selrador.sdk.utils.AssetsUtils;
import com.selrador.sdk.utils.LocalCacheUtils;
import com.selrador.sdk.utils.RsaUtils;
import com.selrador.sdk.utils.TimeUtils;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class YybLocalAccountManager implements ILoggerListener {

    private static YybLocalAccountManager instance;

    /**
     * Accounts for the current app id, newest login first after init or any write; null until init
     * runs, and afterwards never null.
     */
    private List<LocalUserBean> localUserBeans;

    /** Writes the cache file one call after another, in the order of the calls. */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    /**
     * Activity taken from InitParams, used later on the writer thread for the write permission
     * check.
     */
    private Activity runActivity;

    /**
     * The same name is passed to LocalCacheUtils for reading and writing, so saved changes are
     * what the next init reads back.
     */
    private String fileName = "Wing_Yyb_Sdk_LocalCache.txt";

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * still produce a single instance.
     */
    public static YybLocalAccountManager getInstance() {
        synchronized (YybLocalAccountManager.class) {
            if (instance == null) {
                instance = new YybLocalAccountManager();
            }
        }
        return instance;
    }

    public void init(InitParams initParams) {
        try {
            LocalCacheUtils.init(fileName);
            // A fresh empty list replaces any earlier one, so calling init again reloads from the
            // file instead of merging with what is in memory.
            localUserBeans = new ArrayList<>();
            runActivity = initParams.getGameActivity();
            // Without read permission the file is not read and the list stays empty, but later
            // changes are still saved if write permission is granted.
            boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(runActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
            log("init", "hasPermissions:" + hasPermissions);
            if (hasPermissions) {
                String cacheData = LocalCacheUtils.readLocalCacheData(fileName);
                log("init", "cacheData length:" + (cacheData == null ? 0 : cacheData.length()));
                if (cacheData != null && !TextUtils.isEmpty(cacheData)) {
                    // writeData stores plain JSON; any other cache comes encrypted.
                    if (!cacheData.startsWith("[")) {
                        // The key text comes from the app's assets; the decrypted bytes are Base64
                        // text, which is decoded again to get the JSON array.
                        PublicKey publicKey = RsaUtils.getInstance().loadPublicKey(AssetsUtils.getInstance().getApiSecretKey(initParams.getGameActivity()));
                        byte[] resultBytes = RsaUtils.getInstance().decryptByPublicKey(cacheData.getBytes(), publicKey);
                        cacheData = new String(Base64.decode(new String(resultBytes), Base64.DEFAULT));
                        log("init", "decrypt cacheData length:" + cacheData.length());
                    }
                    // Each element is read back as text and parsed by Gson into a bean.
                    JSONArray array = new JSONArray(cacheData);
                    for (int i = 0; i < array.length(); i++) {
                        LocalUserBean bean = new Gson().fromJson(array.getString(i), LocalUserBean.class);
                        // Entries for other app ids are skipped, so one cache file can hold
                        // accounts of several apps while only this app's accounts are loaded.
                        if (bean.getAppId().equals(initParams.getAppId())) {
                            // Together with the contains check this keeps the first occurrence of
                            // each bean, as judged by LocalUserBean.equals, and drops later
                            // duplicates.
                            if (localUserBeans.size() == 0) {
                                localUserBeans.add(bean);
                            } else {
                                if (!localUserBeans.contains(bean)) {
                                    localUserBeans.add(bean);
                                }
                            }
                        }
                    }
                }

                if (localUserBeans != null && localUserBeans.size() != 0) {
                    // Sorts in descending login time: if A logged in before B, compare(A, B)
                    // returns 1, so B comes first; equal times return 0 and keep their order,
                    // since Collections.sort is stable.
                    Collections.sort(localUserBeans, new Comparator<LocalUserBean>() {
                        @Override
                        public int compare(LocalUserBean o1, LocalUserBean o2) {
                            Date start = TimeUtils.stringToDate(TimeUtils.stampToDate(o1.getLoginTime()));
                            Date end = TimeUtils.stringToDate(TimeUtils.stampToDate(o2.getLoginTime()));
                            if (start.before(end)) {
                                return 1;
                            } else {
                                return start.equals(end) ? 0 : -1;
                            }
                        }
                    });
                }

                log("init", "LocalUserBeans size:" + localUserBeans.size());
            } else {
                warn("init", "SDK 没有获取到读取本地文件权限(android.permission.READ_EXTERNAL_STORAGE)");
            }
        } catch (Exception e) {
            error(e, "init");
        }
    }


    /**
     * Acts as a replace: every entry equal to the given account is removed, the account is
     * appended, and writeData's sort then moves it to the place its login time gives.
     */
    public void insertData(LocalUserBean localUserBean) {
        try {
            if (localUserBeans != null && localUserBeans.size() > 0) {
                ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
                while (iterator.hasNext()) {
                    LocalUserBean bean = iterator.next();
                    if (bean.equals(localUserBean)) {
                        iterator.remove();
                    }
                }
            }
            if (localUserBeans != null) {
                localUserBeans.add(localUserBean);
            }
            log("insertData", "localUserBeans size:" + (localUserBeans == null ? 0 : localUserBeans.size()));
            writeData();
        } catch (Exception e) {
            error(e, "insertData");
        }
    }


    /**
     * Removes every entry equal to the given account; writeData runs even when nothing matched,
     * rewriting the file with the unchanged list.
     */
    public void deleteData(LocalUserBean localUserBean) {
        try {
            if (localUserBeans != null && localUserBeans.size() > 0) {
                ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
                while (iterator.hasNext()) {
                    LocalUserBean bean = iterator.next();
                    if (bean.equals(localUserBean)) {
                        iterator.remove();
                    }
                }

                log("deleteData", "localUserBeans size:" + localUserBeans.size());
            }
            writeData();
        } catch (Exception e) {
            error(e, "deleteData");
        }
    }

    /**
     * Same steps as insertData, so an account that was not in the list is added rather than
     * ignored.
     */
    public void editData(LocalUserBean localUserBean) {
        try {
            if (localUserBeans != null && localUserBeans.size() > 0) {
                ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
                while (iterator.hasNext()) {
                    LocalUserBean bean = iterator.next();
                    if (bean.equals(localUserBean)) {
                        iterator.remove();
                    }
                }
            }
            if (localUserBeans != null) {
                localUserBeans.add(localUserBean);
            }

            log("editData", "localUserBeans size:" + (localUserBeans == null ? 0 : localUserBeans.size()));
            writeData();
        } catch (Exception e) {
            error(e, "editData");
        }
    }


    /**
     * The JSON is built on the calling thread, so the background task writes a fixed string and
     * later list changes cannot alter it; because WRITER runs one task at a time in submission
     * order, the most recent change is the last one written.
     */
    private void writeData() {
        try {
            if (localUserBeans != null) {
                Collections.sort(localUserBeans, new Comparator<LocalUserBean>() {
                    @Override
                    public int compare(LocalUserBean o1, LocalUserBean o2) {
                        Date start = TimeUtils.stringToDate(TimeUtils.stampToDate(o1.getLoginTime()));
                        Date end = TimeUtils.stringToDate(TimeUtils.stampToDate(o2.getLoginTime()));
                        if (start.before(end)) {
                            return 1;
                        } else {
                            return start.equals(end) ? 0 : -1;
                        }
                    }
                });
                final String data = new Gson().toJson(localUserBeans);
                WRITER.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Permission is checked at write time on the writer thread; without it the
                        // change exists only in memory and is gone after the next init.
                        boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(runActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        log("writeData", "hasPermissions:" + hasPermissions);
                        if (hasPermissions) {
                            LocalCacheUtils.writeLocalCache(fileName, data, true);
                        } else {
                            warn("writeData", "写入数据失败，没有获取到编写本地文件权限(android.permission.WRITE_EXTERNAL_STORAGE)");
                        }
                    }
                });
            }

        } catch (Exception e) {
            error(e, "writeData");
        }
    }


    /**
     * Returns the live list itself, so callers see later changes, and their own edits are what the
     * next writeData saves.
     */
    public List<LocalUserBean> getLocalUserBeans() {
        return localUserBeans;
    }


    /**
     * Each logging call tags the message with this class's simple name before passing it to
     * LoggerUtils.
     */
    @Override
    public void log(String methodTag, Object logContent) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(methodTag, logContent);
    }

    @Override
    public void warn(String methodTag, String warnContent) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(methodTag, warnContent);
    }

    @Override
    public void error(Throwable throwable, String methodTag) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(throwable, methodTag);
    }
}
