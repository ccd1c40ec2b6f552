/*
 * Manages the logged-in user through the xUtils DbUtils instance in Mapplication.dbUtils, with a
 * lazily created singleton caching one UserInfoEntity from that table. The table is treated as
 * holding a single user, so both adding and deleting a user drop the whole table. Login,
 * first-start and gesture-enabled flags live in separate SharedPreferences files. Database errors
 * are printed and swallowed rather than thrown.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UserGesturePassword;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 只为用户登陆后信息管理
 * */
public class UserInfoManager_1 {

	public static boolean LoginState = false;
	private static UserInfoManager_1 userInfoMan;
	private DbUtils db;
	private final String LOGIN_STATE = "login_state";
	private static final String FIRST_START = "first_start";
	private final String ISOPEN_GESTURE = "isopen_gesture";
	private UserInfoEntity userInfoEnity;
	private UserGesturePassword userGesturePassword;

	private UserInfoManager_1() {
		// Mapplication.dbUtils is read once, at construction, so it must be set before the first
		// getInstance call.
		db = Mapplication.dbUtils;
	}

	public static UserInfoManager_1 getInstance() {
		if (userInfoMan == null)
			userInfoMan = new UserInfoManager_1();
		return userInfoMan;
	}

	/**
	 * The table is queried only while the cache is empty, so after SetUserInfoEntity the database
	 * is not consulted. The result is null when no row could be loaded.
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

	/**
	 * Replaces only the in-memory copy. Call addUserInfo or updataUserInfo to persist it.
	 */
	public void SetUserInfoEntity(UserInfoEntity entity) {
		this.userInfoEnity = entity;
	}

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
	 * FIRST_START is static, which is why the warning for this.FIRST_START is suppressed. Each
	 * version name is a separate key that defaults to true until setStartState stores false for
	 * it.
	 */
	@SuppressWarnings("static-access")
	public boolean isFirstStart(String VersionName) {

		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(this.FIRST_START,
						Context.MODE_PRIVATE);
		boolean b = preferences.getBoolean(VersionName, true);
		return b;

	}
	
	@SuppressWarnings("static-access")
	public void setStartState(boolean flag,String VersionName) {
		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(this.FIRST_START,
						Context.MODE_PRIVATE);
		Editor edit = preferences.edit();
		edit.putBoolean(VersionName, flag);
		edit.commit();
	}


	/** 添加用户信息 **/
	public void addUserInfo(UserInfoEntity userInfoEnity) {
		// Dropping the table first discards any earlier user before this entity is saved. If the
		// drop fails, the save still runs.
		try {
			db.dropTable(UserInfoEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db.save(userInfoEnity);
		} catch (DbException e) {
			e.printStackTrace();
		}
		List<UserInfoEntity> list = null;
		try {
			list = db.findAll(UserInfoEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
		}
	}

	/** 更新用户信息 **/
	public void updataUserInfo(UserInfoEntity userInfoEnity) {
		try {
			// Unlike addUserInfo, this keeps the table: the member's row (keyed by memberCode) is replaced.
			db.saveOrUpdate(userInfoEnity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses its own file and key, both named isopen_gesture, and an absent value reads as false.
	 */
	private boolean isOpenGesture() {
		return Mapplication.appContext.getSharedPreferences(ISOPEN_GESTURE,Context.MODE_PRIVATE).getBoolean(ISOPEN_GESTURE, false);
	}
	
	private void setIsopen_Gestures(boolean isOpen){
		SharedPreferences preferences = Mapplication.appContext
				.getSharedPreferences(ISOPEN_GESTURE, Context.MODE_PRIVATE);
		Editor edit = preferences.edit();
		edit.putBoolean(ISOPEN_GESTURE, isOpen);
		edit.commit();
	}
	
	/** 读取用户信息 **/
	private UserInfoEntity readUserInfo() {

		if (userInfoEnity != null)
			return userInfoEnity;
		List<UserInfoEntity> list = null;
		try {
			list = db.findAll(UserInfoEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		try {
			// Uses the first row found. If findAll failed or found none, the exception from
			// list.get is printed and the cache stays null.
			userInfoEnity = list.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userInfoEnity;
	}

	/**删除用户信息**/
	public void deleteUser() {
		try {
			
			// Removes the whole UserInfoEntity table rather than one row, which fits the
			// single-user layout that addUserInfo keeps. The cache is untouched until destory.
			db.dropTable(UserInfoEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void destory() {
		// Calls the entity's clear before dropping the reference, so the next getUserInfoEntity
		// rereads the table.
		if (userInfoEnity != null)
			userInfoEnity.clear();
		userInfoEnity = null;
		System.gc();
	}

	public void clearGesture() {
	}
}
