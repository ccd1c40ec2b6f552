/*
 * A new footer means failure: respStatus starts false, with a default code and message.
 */
package cn.pridalio.youjifu.utilsorview.net;

import java.io.Serializable;

public class footer implements Serializable {
	private static final long serialVersionUID = 2643876147425043342L;
	public boolean respStatus;
	public String respCode;
	public String respMessage;
	public footer(){
		this.respCode = "nnnnnn";
		this.respMessage = "获取数据失败，请注意检查您的网络";
	}
}
