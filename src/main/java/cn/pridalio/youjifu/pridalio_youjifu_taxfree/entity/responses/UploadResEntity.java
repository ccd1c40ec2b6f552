package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 文件上传返回实体
 */
public class UploadResEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
