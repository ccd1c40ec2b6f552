/*
 * Holds the server endpoints as string constants. Each is a full address made by joining BASE with
 * a service path when the class loads, so any of them can be passed as the action of a POST
 * helper.
 */
package cn.pridalio.youjifu.utilsorview.protocol;

/**
 * 通信接口
 */
public class ProtocolUtil {
	/**
	 * Every endpoint below is built from this value, so changing the host or port here moves all
	 * of them together.
	 */
	public static final String BASE = "http://server.example:8081";
	/**
	 * Not derived from BASE; it has its own host and port, so it must be changed separately.
	 */
	public static final String ACTION_UPLOAD_HEAD = "http://server.example:11100/FileSystem/file/attachments!uploadIMG.do";
	
	/**
	 * login
	 */
	public static final String LOGIN = ProtocolUtil.BASE
			+ "/PosService/interface/merchantLogin";
	
	/**
	 * Logout endpoint, the counterpart of LOGIN on the same service.
	 */
	public static final String LOGIN_EXIT = ProtocolUtil.BASE
			+ "/PosService/interface/merchantLogout";
	
	
	/**
	 * post campagin
	 */
	public static final String POS_CAMPAGIN = ProtocolUtil.BASE
			+ "/PosService/interface/datum";
	
	
	

	/**
	 * post paper
	 */
	public static final String POS_PAPER = ProtocolUtil.BASE
			+ "/PosService/interface/paper";
	
	/**
	 * post maintenance
	 */
	public static final String POS_MAINTENANCE = ProtocolUtil.BASE
			+ "/PosService/interface/repair";
	
	/**
	 * post appication review
	 */
	public static final String POS_APPLICATION = ProtocolUtil.BASE
			+ "/PosService/interface/apply";

	/**
	 * 用户信息
	 */
	public static final String USER_DATA = ProtocolUtil.BASE
			+ "/PosService/interface/merchantMyInformation";
	
	/**
	 * 查询订单
	 */
	public static final String SEARCH_ORDER = ProtocolUtil.BASE
			+ "/PosService/interface/merchantQueryOrder";

	/**
	 * 订单详情
	 */
	public static final String ORDER_DEALS = ProtocolUtil.BASE
			+ "/PosService/interface/merchantQueryOrderDetail";
}
