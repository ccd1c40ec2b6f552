/*
 * Holds one parsed server reply as typed header, body and footer objects. Each setter parses a
 * JSON string into a new object, stores it and returns it. Keys that are absent, or JSON that
 * fails to parse, leave that object's defaults. Getters return null until the matching setter has
 * run.
 */
package cn.pridalio.youjifu.utilsorview.net;

import java.io.Serializable;

import org.json.JSONObject;

public class ResultEnity implements Serializable {
	private static final long serialVersionUID = -950960194723926539L;
	private header mHeader;
	private body mBody;
	private footer mFooter;

	/**
	 * Starts from footer's constructor defaults, so "{"respStatus":true}" gives status true with
	 * the default code and message kept.
	 */
	public footer setFooter(String mfooter) {
		footer foot = new footer();
		try {
			JSONObject jo = new JSONObject(mfooter);
			if (jo.has("respCode")) {
				foot.respCode = jo.getString("respCode");
			}
			if (jo.has("respMessage")) {
				foot.respMessage = jo.getString("respMessage");
			}
			if (jo.has("respStatus")) {
				foot.respStatus = jo.getBoolean("respStatus");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.mFooter = foot;
		return foot;
	}

	/**
	 * The "mac" and "token" keys are checked but not read, so those fields always stay null here.
	 */
	public header setHeader(String mheader) {
		header mHeader = new header();
		try {
			JSONObject jo = new JSONObject(mheader);
			if (jo.has("desChannel")) {
				mHeader.desChannel = jo.getString("desChannel");
			}
			if (jo.has("desTime")) {
				mHeader.desTime = jo.getString("desTime");
			}
			if (jo.has("mac")) {
			}
			if (jo.has("reqChannel")) {
				mHeader.reqChannel = jo.getString("reqChannel");
			}
			if (jo.has("reqSeqNo")) {
				mHeader.reqSeqNo = jo.getString("reqSeqNo");
			}
			if (jo.has("reqTime")) {
				mHeader.reqTime = jo.getString("reqTime");
			}
			if (jo.has("desTime")) {
				mHeader.desTime = jo.getString("desTime");
			}
			if (jo.has("token")) {

			}
			if (jo.has("uniqueNo")) {
				mHeader.uniqueNo = jo.getString("uniqueNo");
			}
			if (jo.has("version")) {
				mHeader.version = jo.getString("version");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.mHeader = mHeader;
		return mHeader;
	}

	/**
	 * A missing totalCount stays 0 and a missing paraORrest stays null.
	 */
	public body setBody(String mbody) {
		body mBody = new body();
		try {
			JSONObject jo = new JSONObject(mbody);
			if (jo.has("totalCount")) {
				mBody.setTotalCount(jo.getInt("totalCount"));
			}
			if (jo.has("paraORrest")) {
				mBody.setParaORrest(jo.getString("paraORrest"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.mBody = mBody;
		return mBody;
	}

	public body getmBody() {
		return mBody;
	}

	public footer getmFooter() {
		return mFooter;
	}

	public header getmHeader() {
		return mHeader;
	}

}
