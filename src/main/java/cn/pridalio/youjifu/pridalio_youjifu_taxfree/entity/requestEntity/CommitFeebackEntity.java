/*
 * Feedback submission that carries a title, the content and the submitting member's code.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 意见反馈接口参数
 */
public class CommitFeebackEntity extends NetBaseEntity {
	public String title;
	public String content;
	public String memberCode;
	

}
