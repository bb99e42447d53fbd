package com.calderio.wifi.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.prefs.PreferenceHelper;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.entity.ChannelEnum;
import com.calderio.wifi.entity.Programe;
import com.calderio.wifi.ui.channel.BatteryMajorActivity;
import com.calderio.wifi.ui.channel.FreewifiConnectAct;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.channel.OneKeyCleanupAct;
import com.calderio.wifi.ui.channel.UninstallCleanupAct;
import com.calderio.wifi.ui.locker.UnlockFinishActivity;
import com.lannevo.ads.intent.ActivityUtils;

import base.debug.app.log.Logger;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.calderio.wifi.utils.DateUtil.DateFormat.ALL_TIME;
import static com.calderio.wifi.utils.DateUtil.DateFormat.ONLY_DAY;

/**
 * 外广活动页面管理
 */
public class ScreenManager {
	/**
	 * 记录库表中的金币总额
	 * @param context
	 * @param total
	 */
	public static void saveGoldTotal(Context context, int total) {
		PrefsHelper.put(context, "sp_userinfo_goldtotal", total);
	}

	/**
	 * 获取库表中的金币总额
	 * @param context
	 * @return
	 */
	public static int getGoldTotal(Context context) {
		return (int) PrefsHelper.get(context, "sp_userinfo_goldtotal", 0);
	}
	
	/**
	 * 记录库表中的红包总额
	 * @param context
	 * @param total
	 */
	public static void saveRedbagTotal(Context context, int total) {
		PrefsHelper.put(context, "sp_userinfo_redbagtotal", total);
	}
	
	/**
	 * 记录库表中的奖券总额
	 *
	 * @param context
	 * @param total
	 */
	public static void saveCouponTotal(Context context, int total) {
		PrefsHelper.put(context, "sp_userinfo_coupontotal", total);
	}
	
	/**
	 * 记录上次到账时间
	 * @param context
	 * @param timestamp
	 */
	public static void saveLastWithdraw(Context context, long timestamp) {
		PrefsHelper.put(context, "sp_userinfo_lastwithdraw", timestamp);
	}
	
	/**
	 * 记录Openid
	 *
	 * @param context
	 * @param openid
	 */
	public static void saveOpenId(Context context, String openid) {
		PrefsHelper.put(context, "sp_userinfo_openid", openid);
	}
	
	/**
	 * 获取Openid
	 *
	 * @param context
	 * @return
	 */
	public static String getOpenId(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_openid", "");
	}

	/**
	 * 保存外部ID
	 * @param context
	 * @param outerId
	 */
	public static void saveOuterId(Context context, String outerId) {
		PrefsHelper.put(context, "sp_outerid", outerId);
	}
	
	/**
	 * 获取设备ID
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		String deviceimei = "";
		try {
			TelephonyManager TelephonyMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			
			if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				deviceimei = TelephonyMgr.getDeviceId();
				return deviceimei;
			} else {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a missing service, yields the empty string.
			return deviceimei;
		}
	}
	
	/**
	 * 获取wifi mac地址
	 *
	 * @return
	 */
	public static String getMacAddress() {
		String strMacAddr = null;
		try {
			InetAddress ip = getLocalInetAddress();
			// If no address qualifies or the interface has no hardware address, the exception is
			// swallowed and null is returned.
			byte[] b = NetworkInterface.getByInetAddress(ip)
					.getHardwareAddress();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < b.length; i++) {
				if (i != 0) {
					buffer.append(':');
				}
				String str = Integer.toHexString(b[i] & 0xFF);
				// Adding int 0 to a String prefixes "0", padding single hex digits, e.g. byte 0x0A
				// gives "0A", and the result is upper-cased.
				buffer.append(str.length() == 1 ? 0 + str : str);
			}
			strMacAddr = buffer.toString().toUpperCase();
		} catch (Exception e) {
		}
		return strMacAddr;
	}
	
	private static InetAddress getLocalInetAddress() {
		InetAddress ip = null;
		try {
			// 列举
			Enumeration<NetworkInterface> en_netInterface = NetworkInterface
					.getNetworkInterfaces();
			while (en_netInterface.hasMoreElements()) {// 是否还有元素
				NetworkInterface ni = (NetworkInterface) en_netInterface
						.nextElement();// 得到下一个元素
				Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 得到一个ip地址的列举
				while (en_ip.hasMoreElements()) {
					ip = en_ip.nextElement();
					// Accepts the first non-loopback address without ':', i.e. an IPv4 address;
					// rejected candidates are reset to null so the outer loop can tell whether
					// this interface matched.
					if (!ip.isLoopbackAddress()
							&& ip.getHostAddress().indexOf(":") == -1)
						break;
					else
						ip = null;
				}
				
				if (ip != null) {
					break;
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// Null when no interface has a qualifying address or listing fails.
		return ip;
	}

	/**
	 * 获取外部ID
	 * @param context
	 * @return
	 */
	public static String getOuterId(Context context) {
		return (String) PrefsHelper.get(context, "sp_outerid", "");
	}
	
	/**
	 * 按分隔符拆分字符串，每一项同时作为键和值
	 * @param str
	 * @param separator
	 * @return
	 */
	public static Map<String, String> splitToMap(String str, String separator) {
		Map<String, String> map = new HashMap<>();
		if (TextUtils.isEmpty(str)) {
			return map;
		}
		// A string without the separator yields an empty map, even if non-empty, e.g. "abc" with
		// "," gives {}.
		if (!str.contains(separator)) {
			return map;
		}
		// split takes a regular expression and drops trailing empty parts: "a,b,a" with "," gives
		// {a=a, b=b}, and "a.b" with "." gives an empty map, because "." matches every character.
		String[] parts = str.split(separator);
		for (int i = 0; i < parts.length; i++) {
			map.put(parts[i], parts[i]);
		}
		return map;
	}
	
	public static void saveClickId(Context context, String clickId) {
		PreferenceHelper.putString(context, "sp_userinfo_clickid", clickId);
	}
	
	public static String getClickId(Context context) {
		return PreferenceHelper.getString(context, "sp_userinfo_clickid", "");
	}
	
	public static void saveTkip(Context context, String tkip) {
		PreferenceHelper.putString(context, "sp_userinfo_tkip", tkip);
	}

	public static boolean hasWeChatInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		// 获取当前已安装的应用
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		if (null != packageInfos) {
			boolean hasWechat = false;
			for (int i = 0; i < packageInfos.size(); i++) {
				// Exact package-name match; a null list gives false.
				hasWechat = packageInfos.get(i).packageName.equals("com.tencent.mm");
				if (hasWechat) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static String getTkip(Context context) {
		return PreferenceHelper.getString(context, "sp_userinfo_tkip", "");
	}

	public static void saveAccessToken(Context context, String token) {
		PrefsHelper.put(context, "sp_userinfo_accesstoken", token);
	}
	
	public static void saveNickname(Context context, String nickname) {
		PrefsHelper.put(context, "sp_userinfo_nickname", nickname);
	}
	
	public static void saveMedia(Context context, String media) {
		PrefsHelper.put(context, "sp_userinfo_media", media);
	}
	
	public static String getAccessToken(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_accesstoken", "");
	}
	
	public static String getNickname(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_nickname", "");
	}
	
	public static String getMedia(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_media", "");
	}
	
	public static void saveAgent(Context context, String agent) {
		PrefsHelper.put(context, "sp_userinfo_agent", agent);
	}
	
	public static String getAgent(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_agent", "");
	}

	/**
	 * 上次打开app的日期是否为今天
	 *
	 * @return
	 */
	public static boolean isLianxuOpenUser() {
		Long lastOpenappTimestamp = (Long) PrefsHelper.get(MainApp.holder.getContext(), "sp_openapp_lastday", 0L);
		Logger.log("test----isLianxuOpenUser----lastOpenappTimestamp-2->" + lastOpenappTimestamp);
		// A stored 0 means never recorded. Otherwise the day strings of the stored time and now
		// are compared, so any time earlier today counts.
		if (lastOpenappTimestamp != 0 && DateUtil.format(new Date(lastOpenappTimestamp), ONLY_DAY).equals(DateUtil.formatNow(ONLY_DAY))) {
			return true;
		}
		
		return false;
	}
	
	public static void saveDeviceOaid(Context context, String oaid) {
		PrefsHelper.put(context, "sp_deviceoaid", oaid);
	}

	public static String getDeviceOaid(Context context) {
		return (String) PrefsHelper.get(context, "sp_deviceoaid", "");
	}
	
	/**
	 * SDK 初始化只在应用自己的进程中进行：主进程
	 */
	public static boolean isPrimaryInitAllowed(Context context) {
		return context.getPackageName().equals(currentProcessName(context));
	}

	/**
	 * 或应用的其他进程（包名:xxx）
	 */
	public static boolean isSecondaryInitAllowed(Context context) {
		String process = currentProcessName(context);
		return process != null && process.startsWith(context.getPackageName() + ":");
	}

	private static String currentProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == android.os.Process.myPid()) {
					return info.processName;
				}
			}
		}
		return null;
	}

	public static boolean isFirstInstall() {
		Context context = MainApp.holder.getContext();
		String fileName = "sp_baseinfo_file";
		String key = "first_install_app";
		// The flag defaults to true, so with nothing stored this returns false.
		boolean value = (boolean) PrefsHelper.getFromFile(context, fileName, key, true);
		return !value;
	}
	
	public static void saveInstallCampaign(Context context, String campaign) {
		PrefsHelper.put(context, "sp_install_campaign", campaign);
	}
	
	public static String getInstallCampaign(Context context) {
		return (String) PrefsHelper.get(context, "sp_install_campaign", "");
	}

	/**
	 * 保存userId
	 * @param context
	 * @param userId
	 */
	public static void saveUserId(Context context, String userId) {
		PrefsHelper.put(context, "sp_userinfo_userid", userId);
	}
	/**
	 * 获取库表中的userId
	 * @param context
	 * @return
	 */
	public static String getUserId(Context context) {
		return (String) PrefsHelper.get(context, "sp_userinfo_userid", "");
	}
	
	/**
	 * 是否是小米渠道的包
	 * @param context
	 * @return
	 */
	public static boolean isXiaomiChannel(Context context) {
		System.out.println(ChannelUtil.getChannel(context) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.xiaomi.getChannelCode());
		if (ChannelUtil.getChannel(context).equals(ChannelEnum.xiaomi.getChannelCode())) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 是否是华为渠道的包
	 * @param context
	 * @return
	 */
	public static boolean isHuaweiChannel(Context context) {
		System.out.println(ChannelUtil.getChannel(context) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.huawei.getChannelCode());
		if (ChannelUtil.getChannel(context).equals(ChannelEnum.huawei.getChannelCode())) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 获取当前QD_CHANNEL名称
	 * @param context
	 * @return
	 */
	public static String getChannelName(Context context) {
		ChannelEnum[] enums = ChannelEnum.values();
		for (ChannelEnum channelEnum : enums) {
			// Returns the enum constant's name for the first matching channel code, or "" when
			// none matches.
			if (ChannelUtil.getChannel(context).equals(channelEnum.getChannelCode())) {
				return channelEnum.name();
			}
		}
		return "";
	}
	
	/**
	 * 存储顶部悬浮窗显示状态
	 * @param position
	 */
	public static void saveTopFloatViewStatus(Context context, int position) {
		// Keys carry the date and position, so each position shows once per day and entries from
		// earlier days are never read again.
		PrefsHelper.put(context, DateUtil.formatNow(ONLY_DAY) + "top_floatview_status" + position, true);
	}
	
	/**
	 * 查询顶部悬浮窗显示状态
	 * @param context
	 * @return
	 */
	public static boolean isTopFloatViewShown(Context context, int position) {
		return (boolean) PrefsHelper.get(context, DateUtil.formatNow(ONLY_DAY) + "top_floatview_status" + position, false);
	}
	
	/**
	 * 存储锁屏服务开关状态
	 *
	 * @param flag 是否是开或关
	 */
	public static void saveServiceSwitch(Context context, boolean flag) {
		Logger.log("test-------saveServiceSwitch->" + String.valueOf(flag));
		PrefsHelper.put(context, "app_service_switch", flag);
	}
	
	public static String intToString(int value) {
		return String.valueOf(value);
	}
	
	/**
	 * 查询锁屏服务开关状态
	 *
	 * @param context
	 * @return
	 */
	public static boolean isServiceSwitchOn(Context context) {
		return (boolean) PrefsHelper.get(context, "app_service_switch", false);
	}
	
	public static String getLockerAdType(Context context) {
		// When nothing is stored, this returns the string "3".
		return (String) PrefsHelper.get(context, "app_show_locker_lastadtype", "3");
	}
	
	public static void saveLockerAdType(Context context, String type) {
		PrefsHelper.put(context, "app_show_locker_lastadtype", type);
	}
	
	public static void recordLockerShowTime(Context context) {
		PreferenceHelper.putLong(context, "app_show_locker_lasttime", System.currentTimeMillis());
	}
	
	/**
	 * 获取上次锁屏页面的显示时间
	 * @param context
	 * @return
	 */
	public static long getLockerShowTime(Context context) {
		return PreferenceHelper.getLong(context, "app_show_locker_lasttime", 0L);
	}
	
	/**
	 * 获取当天锁屏页面的显示次数
	 * @param context
	 * @return
	 */
	public static int getTodayLockerShowNum(Context context) {
		// The date-prefixed key makes the count restart at 0 each day.
		return (int) PrefsHelper.get(context, DateUtil.formatNow(ONLY_DAY) + "today_show_locker_num", 0);
	}
	
	/**
	 * 存储锁屏当天显示次数
	 */
	public static void incrementTodayLockerShowCount(Context context) {
		// Read, increment and write are separate steps with no locking, so concurrent callers can
		// record one increment for two shows.
		int count = getTodayLockerShowNum(context);
		count++;
		PrefsHelper.put(context, DateUtil.formatNow(ONLY_DAY) + "today_show_locker_num", count);
	}
	
	// 判断返回结果是否为成功
	public static boolean isSuccess(String message) {
		// Exact, case-sensitive match; null gives false.
		if ("success".equals(message)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 查询是否当日签到
	 *
	 * @return
	 */
	public static boolean isSigninToday() {
		Long lastSigninTimestamp = (Long) PrefsHelper.get(MainApp.holder.getContext(), "sp_signin_lastday", 0L);
		Logger.log("test--------lastSigninTimestamp-2->" + lastSigninTimestamp);
		// Same day comparison as isLianxuOpenUser, on the sign-in timestamp.
		if (lastSigninTimestamp != 0 && DateUtil.format(new Date(lastSigninTimestamp), ONLY_DAY).equals(DateUtil.formatNow(ONLY_DAY))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * 红包总额增加倍数
	 */
	public static float bonusMultiplier = 1.0f;
	
	/**
	 * 增加红包总额
	 *
	 * @param addMoney 增加金额
	 */
	public static void addBonusAndReport(Context context, String key, float addMoney) {
		// The scaled amount is truncated together with the total, e.g. total 100, multiplier 1.5,
		// amount 3 gives 104.5, stored as 104, and the record reports 4.
		ConfigUtil.goldTotal = (int) (ConfigUtil.goldTotal + bonusMultiplier * addMoney);
		saveGoldTotal(context, ConfigUtil.goldTotal);
		// The reported amount is truncated separately from the stored total.
		AppApi.addGoldRecord(context, key, (int) (addMoney * bonusMultiplier));
	}
	
	/**
	 * 扣减红包里面的钱
	 * @param context
	 * @param money
	 */
	public static void deductBonus(Context context,float money) {
		// The amount is truncated before subtracting, e.g. 2.9 deducts 2. There is no lower bound,
		// so the total can go negative.
		ConfigUtil.goldTotal -= (int) money;
		saveGoldTotal(context, ConfigUtil.goldTotal);
	}
	
	/**
	 * 获取顶部的状态栏高度
	 *
	 * @param activity
	 * @return
	 */
	public static int getStatusBarHeight(Activity activity) {
		Rect r = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// The top of the visible display frame is used as the status bar height.
		return r.top;
	}
	
	/**
	 * 获取应用安装包的最后修改时间
	 * @param context
	 * @param packageName 包名
	 * @return 找不到应用时返回0
	 */
	public static long getApkLastModified(Context context, String packageName) {
		try {
			String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
			return new File(sourceDir).lastModified();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0L;
		}
	}
	
	/**
	 * 获取app已安装列表
	 * @param context 上下文
	 * @return
	 */
	public static List<Programe> getInstalledUserApps(Context context) {
		List<Programe> appList = new ArrayList<Programe>();
		
		PackageManager packageManager = context.getPackageManager();
		
		List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		
		for (ApplicationInfo appInfo : installedApplications) {
			//判断是否是用户app
			//FLAG_SYSTEM 表示系统安装程序
			//FLAG_UPDATED_SYSTEM_APP 表示更新过的系统程序
			if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
				String appName = appInfo.loadLabel(packageManager).toString();
				
				Programe entity = new Programe();
				
				if (appInfo.loadIcon(packageManager) != null) {
					entity.setIcon(appInfo.loadIcon(packageManager));
				} else {
					// Falls back to the app's own launcher icon when the label icon is null.
					entity.setIcon(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
				}
				
				entity.setName(appName);
				
				appList.add(entity);
			}
		}
		
		return appList;
	}

	public static void showOutsideGuidePopup(Context context) {
		try {
			if (DimensionUtils.isReady(context)) {
				// 一天允许弹出外部引导页面的次数
				int show_dialog_num=2;
				// 间隔时间（秒）
				int show_dialog_time=300;

				// Detail entry 0 configures this popup; the other launchers read entries 1 to 5.
				// The size check guards the get, so a shorter list keeps the defaults of 2 per day
				// and 300 s.
				CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
				if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>0){
					// Integer.valueOf throws NumberFormatException on a non-numeric num or
					// condition; here the surrounding catch swallows it and nothing is shown.
					show_dialog_num=Integer.valueOf(activityBean.getDetail().get(0).getNum());
					show_dialog_time=Integer.valueOf(activityBean.getDetail().get(0).getCondition());
									
				}

				// Keys are prefixed with today's date, so count and time restart from 0 on a new
				// day and the first check of the day passes the interval test.
				int showDiaNum = PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) + "_show_dialog_num", 0);
				long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) + "_show_dialog_time", 0L);
				Logger.log("ScreenManager", "外部引导页面弹出时间间隔：" + (System.currentTimeMillis() - showDiaTime));
				Logger.log("ScreenManager", "外部引导页面弹出次数：" + showDiaNum);
				// The interval is in seconds and multiplied in int, so 300 becomes 300000 ms. A
				// configured value above 2147483 overflows int before the comparison.
				if (System.currentTimeMillis() - showDiaTime > show_dialog_time * 1000 && showDiaNum < show_dialog_num) {
					// Only users who have not opened the app today and have net earn enabled are
					// sent to MainAct. Unlike the jumpTo methods, this path neither checks
					// MainApp.enabled nor touches the shared outside timestamp.
					boolean openApp = PreferenceHelper.getBoolean(context, DateUtil.formatNow(ONLY_DAY) + "-" + "open_app", false);
					Logger.log("ScreenManager", "今日是否打开app:" + openApp + "  是否开启网赚：" + ConfigUtil.isNetEarnEnabled());
					if (!openApp && ConfigUtil.isNetEarnEnabled()) {
						Intent intent = new Intent(context, MainAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						Bundle bundle = new Bundle();
						bundle.putString("fromAct", "outside");
						intent.putExtras(bundle);
						recordPageShown(context, "_show_dialog_num", "_show_dialog_time");
						ActivityUtils.aopJumpActivity(context, intent);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 跳转手机加速页面
	 *
	 * @param context
	 */
	public static void jumpToOnekeyCleanup(Context context) {
		if(!MainApp.enabled){
			Logger.log("ScreenManager","存在最新同主体产品，老产品不做展示！");
			return;
		}
		if(!isOutsideIntervalElapsed(context)){
			Logger.log("ScreenManager","距离上次外部页面弹出必须大于300s：");
			return;
		}
		// Nothing is shown before 00:05:00 local time, so the first minutes of a new day are
		// skipped.
		String RECENT_START_TIME = DateUtil.formatNow(ONLY_DAY) + " 00:05:00";
		Logger.log("ScreenManager","手机加速弹窗引导日期：" + RECENT_START_TIME);
		Date recentStartDate = DateUtil.parse(RECENT_START_TIME, ALL_TIME);
		if (System.currentTimeMillis() <= recentStartDate.getTime()) {
			return;
		} else {
			boolean isOpen = ConfigUtil.isOutsideEnabled();
			Logger.log("ScreenManager","jumpToOnekeyCleanup外广开关："+isOpen);
			if (!isOpen) {
				return;
			} else {
				// 每天弹出次数
				int show_cleanup_dia_num=2;
				// 弹出间隔时间（秒）
				int show_cleanup_dia_time=300;

				// Entry 1 configures this page. Integer.valueOf is outside any try here, so a
				// non-numeric value propagates to the caller.
				CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
				if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>1){
					show_cleanup_dia_num=Integer.valueOf(activityBean.getDetail().get(1).getNum());	
					show_cleanup_dia_time=Integer.valueOf(activityBean.getDetail().get(1).getCondition());
						
					Logger.log("ScreenManager", "手机加速页面配置之次数：" + show_cleanup_dia_num);
				}

				int showDiaNum =  PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) + "_phone_speedup", 0);
				long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) + "_phone_speedup_time", 0L);
				Logger.log("ScreenManager", "手机加速页面弹出时间间隔：" + (System.currentTimeMillis() - showDiaTime));
				Logger.log("ScreenManager", "手机加速页面弹出次数：" + showDiaNum);
				// Blocks when the last show was within the interval (inclusive) or today's count
				// has reached the limit; a stored time of 0 always passes the interval test.
				if (System.currentTimeMillis() - showDiaTime <= show_cleanup_dia_time * 1000 || showDiaNum >= show_cleanup_dia_num) {
					return;
				} else {
					recordOutsideShowTime(context);
					recordPageShown(context, "_phone_speedup", "_phone_speedup_time");
					Logger.log("ScreenManager", "手机加速页面启动");
					System.out.println("ScreenManager, 手机加速页面启动");
					Intent intent = new Intent(context, OneKeyCleanupAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					// The shared 300-second stamp is written before the activity is started, so a
					// launch that fails afterwards still blocks every outside page for the next
					// five minutes.
					intent.putExtra("bring", "vivo");
					ActivityUtils.aopJumpActivity(context, intent);
				}
			}
		}
	}

	/**
	 * 启动解锁加速页面
	 *
	 * @param context
	 */
	public static void jumpToUnlockFinish(Context context) {
		if(!MainApp.enabled){
			Logger.log("ScreenManager","存在最新同主体产品，老产品不做展示！");
			return;
		}
		if(!isOutsideIntervalElapsed(context)){
			Logger.log("ScreenManager","距离上次外部页面弹出必须大于300s：");
			return;
		}
		String RECENT_START_TIME = DateUtil.formatNow(ONLY_DAY) + " 00:05:00";
		Logger.log("ScreenManager","弹窗引导日期：" + RECENT_START_TIME);
		Date recentStartDate = DateUtil.parse(RECENT_START_TIME, ALL_TIME);
		if (System.currentTimeMillis() <= recentStartDate.getTime()) {
			return;
		} else {
			boolean isOpen = ConfigUtil.isOutsideEnabled();
			Logger.log("ScreenManager","setGestureListener网赚开关："+isOpen);
			if (!isOpen) {
				return;
			} else {
				if(!DimensionUtils.isReady(context)){
					return;
				}
				// 每天弹出次数
				int show_cleanup_dia_num=2;
				// 弹出间隔时间（秒）
				int show_cleanup_dia_time=300;

				CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
				// Entry 3 configures this page; a list of four or fewer entries keeps the
				// defaults.
				if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>3){
					show_cleanup_dia_num=Integer.valueOf(activityBean.getDetail().get(3).getNum());
					show_cleanup_dia_time=Integer.valueOf(activityBean.getDetail().get(3).getCondition());
				}

				int showDiaNum =  PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) + "_unlock_wifi_speedup", 0);
				long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) + "_unlock_wifi_speedup_time", 0L);
				Logger.log("ScreenManager", show_cleanup_dia_time+"解锁wifi加速页面弹出时间间隔：" + (System.currentTimeMillis() - showDiaTime));
				Logger.log("ScreenManager", show_cleanup_dia_num+"解锁wifi加速页面弹出次数：" + showDiaNum);

				// Same gate as the other pages: the interval is inclusive, so showing exactly at
				// the boundary is refused.
				if (System.currentTimeMillis() - showDiaTime <= show_cleanup_dia_time * 1000 || showDiaNum >= show_cleanup_dia_num) {
					return;
				} else {
					recordOutsideShowTime(context);
					recordPageShown(context, "_unlock_wifi_speedup", "_unlock_wifi_speedup_time");
					Logger.log("ScreenManager", "test---------------jump to UnlockFinishActivity---->");
					Intent intent = new Intent(context, UnlockFinishActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("bring", "vivo");
					ActivityUtils.aopJumpActivity(context, intent);
				}
			}
		}
	}

	/**
	 * 启动免费wifi连接页面
	 *
	 * @param context
	 */
	public static void jumpToFreewifiConnect(Context context) {
		try {
			if(!MainApp.enabled){
				Logger.log("ScreenManager","存在最新同主体产品，老产品不做展示！");
				return;
			}
			if(!isOutsideIntervalElapsed(context)){
				Logger.log("ScreenManager","距离上次外部页面弹出必须大于300s：");
				return;
			}
			// This page starts six seconds after midnight, not at 00:05:00 like the others.
			String RECENT_START_TIME = DateUtil.formatNow(ONLY_DAY) + " 00:00:06";
			Date recentStartDate = DateUtil.parse(RECENT_START_TIME, ALL_TIME);
			if (System.currentTimeMillis() <= recentStartDate.getTime()) {
				return;
			} else {
				boolean isOpen = ConfigUtil.isOutsideEnabled();
				Logger.log("ScreenManager", "setGestureListener外广开关：" + isOpen);
				if (!isOpen) {
					return;
				} else {
					if (!DimensionUtils.isReady(context)) {
						return;
					}
					// 每天弹出次数
					int show_cleanup_dia_num = 5;
					// 弹出间隔时间（秒）
					int show_cleanup_dia_time = 900;

					CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
					// Entry 5 configures this page. Parse failures here are caught by the outer
					// catch.
					if (activityBean != null && activityBean.getDetail() != null && activityBean.getDetail().size() > 5) {
						show_cleanup_dia_num = Integer.valueOf(activityBean.getDetail().get(5).getNum());
						show_cleanup_dia_time = Integer.valueOf(activityBean.getDetail().get(5).getCondition());
					}

					int showDiaNum = PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) +
							"_freewifi_connect_num", 0);
					long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) +
							"_freewifi_connect_time", 0L);
					Logger.log("ScreenManager", show_cleanup_dia_time + "免费连接页面弹出时间间隔：" +
							(System.currentTimeMillis() - showDiaTime));
					Logger.log("ScreenManager", show_cleanup_dia_num + "免费连接页面弹出次数：" + showDiaNum);

					if (System.currentTimeMillis() - showDiaTime <= show_cleanup_dia_time * 1000 || showDiaNum >= show_cleanup_dia_num) {
						return;
					} else {
						// The shared interval is checked again right before stamping it.
						if (!isOutsideIntervalElapsed(context)) {
							Logger.log("ScreenManager", "距离上次外部页面弹出必须大于300s：");
							return;
						}
						recordOutsideShowTime(context);
						recordPageShown(context, "_freewifi_connect_num", "_freewifi_connect_time");
						Logger.log("ScreenManager", "test---------------jump to FreewifiConnectrAct---->");
						Intent intent = new Intent(context, FreewifiConnectAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

						ActivityUtils.aopJumpActivity(context, intent);

					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 启动卸载残留清理页面
	 *
	 * @param context
	 */
	public static void jumpToUninstallCleanup(Context context) {
		if(!MainApp.enabled){
			Logger.log("ScreenManager","存在最新同主体产品，老产品不做展示！");
			return;
		}
		if(!isOutsideIntervalElapsed(context)){
			Logger.log("ScreenManager","距离上次外部页面弹出必须大于300s：");
			return;
		}
		String RECENT_START_TIME = DateUtil.formatNow(ONLY_DAY) + " 00:05:00";
		Date recentStartDate = DateUtil.parse(RECENT_START_TIME, ALL_TIME);
		if (System.currentTimeMillis() <= recentStartDate.getTime()) {
			return;
		} else {
			boolean isOpen = ConfigUtil.isOutsideEnabled();
			Logger.log("ScreenManager", "jumpToUninstallCleanup外广开关："+isOpen);
			if (!isOpen) {
				return;
			} else {
				if(!DimensionUtils.isReady(context)){
					return;
				}
				// 每天弹出次数
				int show_cleanup_dia_num=2;
				// 弹出间隔时间（秒）
				int show_cleanup_dia_time=300;

				CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
				// Entry 2 configures this page; parse errors propagate, as there is no catch.
				if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>2){
					show_cleanup_dia_num=Integer.valueOf(activityBean.getDetail().get(2).getNum());
					show_cleanup_dia_time=Integer.valueOf(activityBean.getDetail().get(2).getCondition());
				}

				int showDiaNum =  PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) + "_uninstall_speedup", 0);
				long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) + "_uninstall_speedup_time", 0L);
				Logger.log("ScreenManager", "内存清理页面弹出时间间隔：" + (System.currentTimeMillis() - showDiaTime));
				Logger.log("ScreenManager", "内存清理页面弹出次数：" + showDiaNum);
				if (System.currentTimeMillis() - showDiaTime <= show_cleanup_dia_time * 1000 || showDiaNum >= show_cleanup_dia_num) {
					return;
				} else {
					recordOutsideShowTime(context);
					recordPageShown(context, "_uninstall_speedup", "_uninstall_speedup_time");
					Intent intent = new Intent(context, UninstallCleanupAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("bring", "vivo");
					ActivityUtils.aopJumpActivity(context, intent);
				}
			}
		}
	}

	/**
	 * 外部页面弹出时间间隔必须超过限制
	 *
	 * @return
	 */
	public static boolean isOutsideIntervalElapsed(Context context) {
		long lastTime = PreferenceHelper.getLong(context, "outsideatc_last_showtime", 0L);
		// All outside pages share this one key, so a launch of any of them blocks the others.
		// 300000 ms is 300 s, e.g. last shown at 12:00:00 means true only after 12:05:00.
		return System.currentTimeMillis() - lastTime > 300000L;
	}

	public static void recordOutsideShowTime(Context context) {
		// Callers stamp this only when they go on to start an outside page. It feeds
		// isOutsideIntervalElapsed and not the per-page counters.
		PreferenceHelper.putLong(context, "outsideatc_last_showtime", System.currentTimeMillis());
	}

	/**
	 * 记录外部页面今日弹出次数和时间，键与该页面自己的检查所读的一致
	 */
	public static void recordPageShown(Context context, String numKey, String timeKey) {
		String today = DateUtil.formatNow(ONLY_DAY);
		PrefsHelper.put(context, today + numKey, PreferenceHelper.getInt(context, today + numKey, 0) + 1);
		PreferenceHelper.putLong(context, today + timeKey, System.currentTimeMillis());
	}

	/**
	 * 跳入到电池优化页面
	 */
	public static void jumpToBatteryMajor(Context context, int currentPower) {
		try {
			if (!MainApp.enabled) {
				Logger.log("ScreenManager", "存在最新同主体产品，老产品不做展示！");
				return;
			}
			if (!isOutsideIntervalElapsed(context)) {
				Logger.log("ScreenManager", "距离上次外部页面弹出必须大于300s：");
				return;
			}
			String RECENT_START_TIME = DateUtil.formatNow(ONLY_DAY) + " 00:05:00";
			Date recentStartDate = DateUtil.parse(RECENT_START_TIME, ALL_TIME);
			if (System.currentTimeMillis() <= recentStartDate.getTime()) {
				return;
			} else {

				boolean isOpen = ConfigUtil.isOutsideEnabled();
				Logger.log("ScreenManager", "setGestureListener网赚开关：" + isOpen);
				if (!isOpen) {
					return;
				} else {
					if (!DimensionUtils.isReady(context)) {
						return;
					}

					// 每天弹出次数
					int show_battery_dialog_num = 2;
					// 弹出间隔时间（秒）
					int show_battery_dialog_time = 300;

					CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10030");
					// Entry 4 configures this page.
					if (activityBean != null && activityBean.getDetail() != null && activityBean.getDetail().size() > 4) {
						show_battery_dialog_num = Integer.valueOf(activityBean.getDetail().get(4).getNum());
						show_battery_dialog_time = Integer.valueOf(activityBean.getDetail().get(4).getCondition());

					}

					int showDiaNum = PreferenceHelper.getInt(context, DateUtil.formatNow(ONLY_DAY) + "_battery_major_num", 0);
					long showDiaTime = PreferenceHelper.getLong(context, DateUtil.formatNow(ONLY_DAY) + "_battery_major_time", 0L);
					Logger.log("ScreenManager", show_battery_dialog_time + "电池优化页面弹出时间间隔：" + (System.currentTimeMillis() - showDiaTime));
					Logger.log("ScreenManager", show_battery_dialog_num + "电池优化页面弹出次数：" + showDiaNum);
					if (System.currentTimeMillis() - showDiaTime <= show_battery_dialog_time * 1000 || showDiaNum >= show_battery_dialog_num) {
						return;
					} else {
						if (!isOutsideIntervalElapsed(context)) {
							Logger.log("ScreenManager", "距离上次外部页面弹出必须大于300s：");
							return;
						}
						recordOutsideShowTime(context);
						recordPageShown(context, "_battery_major_num", "_battery_major_time");

						Logger.log("ScreenManager", "test---------------jump to BatteryMajorAct---->");
						Intent intent = new Intent(context, BatteryMajorActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						// The battery level passed in is forwarded as is, with no range check.
						intent.putExtra("battery", currentPower);
						ActivityUtils.aopJumpActivity(context, intent);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
