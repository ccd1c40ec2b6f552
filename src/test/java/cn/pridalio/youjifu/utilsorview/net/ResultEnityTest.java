/*
 * Checks how a reply's two JSON strings are read into typed parts. The body's paraORrest is
 * expected back as the inner JSON text, still a string, and totalCount as a number. The footer's
 * respStatus and respMessage follow each setFooter call. A footer that is not JSON is expected to
 * leave respStatus false and respCode "nnnnnn".
 */
package cn.pridalio.youjifu.utilsorview.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** How a server reply, as HttpNet hands it to every screen, is taken apart. */
public class ResultEnityTest {

	@Test
	public void replyGivesStatusAndBody() {
		ResultEnity entity = new ResultEnity();
		entity.setBody("{\"paraORrest\":\"{\\\"memberCode\\\":\\\"M1\\\"}\",\"totalCount\":3}");
		entity.setFooter("{\"respStatus\":false,\"respCode\":\"0001\",\"respMessage\":\"密码错误\"}");
		assertEquals("{\"memberCode\":\"M1\"}", entity.getmBody().getParaORrest());
		assertEquals(3, entity.getmBody().getTotalCount());
		assertFalse(entity.getmFooter().respStatus);
		assertEquals("密码错误", entity.getmFooter().respMessage);
		entity.setFooter("{\"respStatus\":true}");
		assertTrue(entity.getmFooter().respStatus);
	}

	@Test
	public void unreadableFooterKeepsTheFailure() {
		ResultEnity entity = new ResultEnity();
		entity.setFooter("<html>");
		assertFalse(entity.getmFooter().respStatus);
		assertEquals("nnnnnn", entity.getmFooter().respCode);
	}
}
