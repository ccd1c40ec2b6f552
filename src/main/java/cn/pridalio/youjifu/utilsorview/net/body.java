/*
 * Holds the reply's body: a total count and the "paraORrest" string, both filled by
 * ResultEnity.setBody.
 */
package cn.pridalio.youjifu.utilsorview.net;

import java.io.Serializable;

public class body implements Serializable{
	private static final long serialVersionUID = -6937735684820757911L;
	private int totalCount;
	private String paraORrest;
	public String getParaORrest() {
		return paraORrest;
	}
	public void setParaORrest(String paraORrest) {
		this.paraORrest = paraORrest;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
