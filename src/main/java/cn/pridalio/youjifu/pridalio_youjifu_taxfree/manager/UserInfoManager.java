/*
 * Keeps the current user's record in a lazily created singleton that caches one UserInfoEntity
 * read from the DbUitls store in Mapplication.db. Changes are written back through insert, update
 * and delete calls on that store. Login and per-version first-start flags are kept in
 * SharedPreferences. Database exceptions are printed and swallowed, so callers never see them.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UserGesturePassword;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db.DbUitls;

import java.util.List;

public class UserInfoManager {

	public static boolean LoginState = false;
	private static UserInfoManager userInfoMan;
	private DbUitls db;
	private final String LOGIN_STATE = "login_state";
	private static final String FIRST_START = "first_start";
	private UserInfoEntity userInfoEnity;
	private UserGesturePassword userGesturePassword;

	/**
	 * Mapplication.db is read only once, here, so it must already be set when getInstance is first
	 * called.
	 */
	private UserInfoManager() {
		db = Mapplication.db;
	}

	public static UserInfoManager getInstance() {
		if (userInfoMan == null)
			userInfoMan = new UserInfoManager();
		return userInfoMan;
	}

	/**
	 * Loads from the database through readUserInfo only while the cache is empty. The result is
	 * still null when no row could be read.
	 */
	public UserInfoEntity getUserInfoEntity() {
		if (userInfoEnity == null) {
			userInfoEnity = readUserInfo();
			return userInfoEnity;
		} else if (userInfoEnity == null)
			userInfoEnity = new UserInfoEntity();
		return userInfoEnity;
	}

	public UserGesturePassword getUserGesturePassword() {
		if (userGesturePassword == null)
			userGesturePassword = new UserGesturePassword();
		return userGesturePassword;
	}

	public void SetUserInfoEntity(UserInfoEntity entity) {
		this.userInfoEnity = entity;
	}

	/**
	 * login_state names both the preferences file and the key, and a missing value reads as false.
	 */
	public boolean isLogin() {
		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
		boolean b = preferences.getBoolean(LOGIN_STATE, false);
		return b;
	}

	public void setLoginState(boolean isLogin) {
		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
		Editor edit = preferences.edit();
		edit.putBoolean(LOGIN_STATE, isLogin);
		edit.commit();
	}

	/**
	 * Each version name is its own key in the first_start file and defaults to true, so a name
	 * never stored by setStartState reports a first start.
	 */
	public boolean isFirstStart(String VersionName) {

		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(FIRST_START, Context.MODE_PRIVATE);
		boolean b = preferences.getBoolean(VersionName, true);
		return b;

	}

	public void setStartState(boolean flag, String VersionName) {
		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(FIRST_START, Context.MODE_PRIVATE);
		Editor edit = preferences.edit();
		edit.putBoolean(VersionName, flag);
		edit.commit();
	}

	/** 添加用户信息 **/
	public void addUserInfo(UserInfoEntity userInfoEnity) {
		// Writes to the database only. The cached entity returned by getUserInfoEntity is not
		// refreshed.
		try {
			db.insertUser(userInfoEnity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<UserInfoEntity> list = null;
		try {
			list = db.queryUserList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
		}
	}

	/** 更新用户信息 查询后更新用户信息 **/
	public void updataUserInfo(UserInfoEntity userInfoEnity) {
		// Updates when at least one stored row exists and inserts otherwise, so a row exists
		// either way. Any failure is printed and nothing is rethrown.
		try {
			List<UserInfoEntity> list = db.queryUserList();
			if (list.size() > 0)
				db.updateUser(userInfoEnity);
			else
				db.insertUser(userInfoEnity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 读取用户信息 **/
	private UserInfoEntity readUserInfo() {

		if (userInfoEnity != null)
			return userInfoEnity;
		List<UserInfoEntity> list = null;
		try {
			list = db.queryUserList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Takes the first stored row. If the query failed or returned no rows, list.get throws,
		// the exception is printed and null is returned.
		try {
			userInfoEnity = list.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userInfoEnity;
	}

	/** 删除用户信息 **/
	public void deleteUser(UserInfoEntity userInfoEnity) {
		try {
			// The cached entity is left in place, so call destory to make the next read go to the
			// database.
			db.deleteUser(userInfoEnity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destory() {
		userInfoEnity = null;
		System.gc();
	}

	public void clearGesture() {
		if (userGesturePassword != null)
			userGesturePassword.clear();
	}
}
