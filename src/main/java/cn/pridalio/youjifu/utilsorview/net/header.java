/*
 * Holds reply header fields as public strings. It also has nested Token and Mac types for user
 * credentials. ResultEnity.setHeader fills only the string fields.
 */
package cn.pridalio.youjifu.utilsorview.net;

import java.io.Serializable;

public class header implements Serializable {

	private static final long serialVersionUID = 720062357214924334L;
	public String reqChannel;
	public String reqSeqNo;
	public String reqTime;
	public String desChannel;
	public String desTime;
	public String version;
	public String uniqueNo;
	public Token token;
	public Mac mac;

	/**
	 * A user id, a token value, and its creation and expiry times.
	 */
	public static class Token implements Serializable {
		private static final long serialVersionUID = -4923939911937983513L;
		public String userId;
		public String token;
		public String createTime;
		public String expireTime;
	}

	public static class Mac implements Serializable {
		private static final long serialVersionUID = -1250036380509158891L;
		public String userId;
		public String mac;

	}
}
