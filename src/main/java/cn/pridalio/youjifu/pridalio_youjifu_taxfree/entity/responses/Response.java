/*
 * Abstract base that stores one header, one body and one footer object, each read or replaced
 * through its own accessor. It declares no abstract methods, so abstract only stops direct
 * instantiation, and subclasses get all three slots.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import cn.pridalio.youjifu.utilsorview.net.body;
import cn.pridalio.youjifu.utilsorview.net.footer;
import cn.pridalio.youjifu.utilsorview.net.header;

public abstract class Response {
    private header mHeader;
    private body mBody;
    private footer mFooter;

    public body getmBody() {
        return mBody;
    }

    public void setmBody(body mBody) {
        this.mBody = mBody;
    }

    public footer getmFooter() {
        return mFooter;
    }

    public void setmFooter(footer mFooter) {
        this.mFooter = mFooter;
    }

    public header getmHeader() {
        return mHeader;
    }

    public void setmHeader(header mHeader) {
        this.mHeader = mHeader;
    }
}
