package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 刊物实体(best_journal 为刊物编号)
 */
public class TripEntity implements Serializable {
    private String best_journal;
    private String coverPhotoUrl;
    private String mainTitle;
    private String subTitle;
    private String browsingCount;

    public String getBest_journal() {
        return best_journal;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBrowsingCount() {
        return browsingCount;
    }
}
