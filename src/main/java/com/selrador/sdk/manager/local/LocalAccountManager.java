/*
 * Keeps the list of locally cached login accounts in memory and mirrors it to a JSON file. init
 * resets the list and reloads it from the cache file when read permission is granted. insertData,
 * editData and deleteData change the list and then call writeData. writeData sorts the list with
 * the latest login first, serializes it on the calling thread and hands the text to a single
 * background thread, so file writes happen in call order. Before init the list is null, so the
 * change methods add nothing and write nothing.
 */
package com.selrador.sdk.manager.local;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrador.sdk.model.local.LocalUserBean;
import com.selrador.sdk.model.sdk.InitParams;
import com.selrador.sdk.utils.LocalCacheUtils;
import com.selrador.sdk.utils.TimeUtils;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class LocalAccountManager implements ILoggerListener {

	/** 数据交互文件名 */
	private String fileName = "Wing_Sdk_LocalCache.txt";

	private static LocalAccountManager instance;

	/** Activity */
	private Activity runActivity;

	/** 本地缓存账号实体类Bean对象集合 */
	private List<LocalUserBean> localUserBeans;

	/** 写入缓存文件的线程，按调用顺序逐个写入 */
	private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

	/**
	 * 单例
	 *
	 * @return 实例
	 */
	public static LocalAccountManager getInstance() {
		synchronized (LocalAccountManager.class) {
			if (instance == null) {
				instance = new LocalAccountManager();
			}
		}
		return instance;
	}

	/**
	 * 初始化
	 *
	 * @param initParams
	 *            SDK参数集合
	 */
	public void init(InitParams initParams) {
		try {
			// Runs before the read below, which uses the same file name.
			LocalCacheUtils.init(fileName);
			// A fresh list on each call drops accounts loaded earlier, even when read permission
			// is missing and nothing is reloaded.
			localUserBeans = new ArrayList<>();
			runActivity = initParams.getGameActivity();
			boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(runActivity,
					"android.permission.READ_EXTERNAL_STORAGE");
			log("init", "hasPermissions:" + hasPermissions);
			if (hasPermissions) {
				String data = LocalCacheUtils.readLocalCacheData(fileName);
				log("init", "cacheData:" + data);
				if (data != null && !TextUtils.isEmpty(data)) {
					LocalUserBean localUserBean;
					// The file holds a JSON array; each element is taken as a string and parsed by
					// Gson into a LocalUserBean.
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						localUserBean =
								new Gson().fromJson(jsonArray.getString(i), LocalUserBean.class);
						// Entries equal to one already loaded are skipped, so a duplicate in the
						// file keeps only its first occurrence.
						if (localUserBeans.size() == 0) {
							localUserBeans.add(localUserBean);
						} else if (!localUserBeans.contains(localUserBean)) {
							localUserBeans.add(localUserBean);
						}
					}
				}
				if (localUserBeans != null && localUserBeans.size() != 0) {
					Collections.sort(localUserBeans, new Comparator<LocalUserBean>() {
						@Override
						public int compare(LocalUserBean o1, LocalUserBean o2) {
							Date date1 = TimeUtils.stringToDate(TimeUtils.stampToDate(o1.getLoginTime()));
							Date date2 = TimeUtils.stringToDate(TimeUtils.stampToDate(o2.getLoginTime()));
							// Returning 1 when o1 is earlier puts later logins first: for account
							// A logged in before account B the order becomes B, A; equal times
							// keep their relative order because Collections.sort is stable.
							return date1.before(date2) ? 1 : date1.equals(date2) ? 0 : -1;
						}
					});
				}
				log("init", "LocalUserBeans:" + localUserBeans);
			} else {
				warn("init", "SDK 没有获取到读取本地文件权限(android.permission.READ_EXTERNAL_STORAGE)");
			}
		} catch (Exception e) {
			// Any parse or read error is only logged; accounts added to the list before the error
			// stay loaded.
			error(e, "init");
		}
	}

	/**
	 * 添加新账号到缓存账号中
	 *
	 * @param localUserBean
	 *            新登录的账号信息
	 */
	public void insertData(LocalUserBean localUserBean) {
		// Removes every entry equal to the new one, then appends it, so the account appears once;
		// writeData then re-sorts it by login time.
		try {
			if (localUserBeans != null && localUserBeans.size() > 0) {
				ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
				while (iterator.hasNext()) {
					LocalUserBean next = iterator.next();
					if (next.equals(localUserBean)) {
						iterator.remove();
					}
				}
			}
			if (localUserBeans != null) {
				localUserBeans.add(localUserBean);
			}
			log("insertData", "localUserBeans:" + localUserBeans);
			writeData();
		} catch (Exception e) {
			error(e, "insertData");
		}

	}

	/**
	 * 根据账号信息删除某个本地缓存账号
	 *
	 * @param localUserBean
	 *            需要删除的账号信息
	 */
	public void deleteData(LocalUserBean localUserBean) {
		try {
			if (localUserBeans != null && localUserBeans.size() > 0) {
				ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
				while (iterator.hasNext()) {
					LocalUserBean next = iterator.next();
					if (next.equals(localUserBean)) {
						iterator.remove();
					}
				}
				log("deleteData", "localUserBeans:" + localUserBeans);
			}
			// Runs even when nothing was removed, rewriting the current list.
			writeData();
		} catch (Exception e) {
			error(e, "deleteData");
		}

	}

	/**
	 * 修改账号缓存信息
	 *
	 * @param localUserBean
	 *            修改后的用户信息本地缓存
	 */
	public void editData(LocalUserBean localUserBean) {
		// Same steps as insertData: an edited account replaces all equal entries, and one with no
		// match is added as a new entry.
		try {
			if (localUserBeans != null && localUserBeans.size() > 0) {
				ListIterator<LocalUserBean> iterator = localUserBeans.listIterator();
				while (iterator.hasNext()) {
					LocalUserBean next = iterator.next();
					if (next.equals(localUserBean)) {
						iterator.remove();
					}
				}
			}
			if (localUserBeans != null) {
				localUserBeans.add(localUserBean);
			}
			log("editData", "localUserBeans:" + localUserBeans);
			writeData();
		} catch (Exception e) {
			error(e, "editData");
		}
	}

	/**
	 * 写入缓存账号数据
	 */
	private void writeData() {
		try {
			if (localUserBeans != null) {
				Collections.sort(localUserBeans, new Comparator<LocalUserBean>() {
					@Override
					public int compare(LocalUserBean o1, LocalUserBean o2) {
						Date date1 = TimeUtils.stringToDate(TimeUtils.stampToDate(o1.getLoginTime()));
						Date date2 = TimeUtils.stringToDate(TimeUtils.stampToDate(o2.getLoginTime()));
						return date1.before(date2) ? 1 : date1.equals(date2) ? 0 : -1;
					}
				});
				// The JSON text is built here on the calling thread, so later list changes do not
				// alter what this queued write stores.
				final String data = new Gson().toJson(localUserBeans);
				WRITER.execute(new Runnable() {
					@Override
					public void run() {
						// Write permission is checked when the task runs, not when it is queued;
						// without it this write is dropped with a warning.
						boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(runActivity,
								"android.permission.WRITE_EXTERNAL_STORAGE");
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
			// Only exceptions from sorting, serializing or queuing land here; errors inside run()
			// occur on the writer thread.
			error(e, "writeData");
		}
	}

	/**
	 * 获取全部缓存账号
	 *
	 * @return 全部缓存账号集合
	 */
	public List<LocalUserBean> getLocalUserBeans() {
		// Returns the internal list itself, not a copy, so callers see later changes; it is null
		// before init.
		return localUserBeans;
	}

	@Override
	public void log(String methodTag, Object logContent) {
		// Logs are tagged with this class's simple name.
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
