/*
 * Holds one home-page publication as plain string fields, each with a getter, a setter or both.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 首页刊物实体
 */
public class HomeMoneyEntity {
    /**
     * createDate, browsingCount, author and homeRecommend have only setters in this class;
     * coverCode, the two titles and the photo URL have both getters and setters.
     */
    private String createDate;
    private String coverCode;
    private String mainTitle;
    private String subTitle;
    private String coverPhotoUrl;
    /**
     * The count is kept as a string rather than a number, so any arithmetic needs parsing first.
     */
    private String browsingCount;
    private String author;
    private String homeRecommend;

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCoverCode() {
        return coverCode;
    }

    public void setCoverCode(String coverCode) {
        this.coverCode = coverCode;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public void setBrowsingCount(String browsingCount) {
        this.browsingCount = browsingCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setHomeRecommend(String homeRecommend) {
        this.homeRecommend = homeRecommend;
    }
}
