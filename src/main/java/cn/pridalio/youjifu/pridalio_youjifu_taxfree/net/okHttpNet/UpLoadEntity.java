package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet;

/**
 * 类功能描述: 文件上传返回实体
 */
public class UpLoadEntity {
    private boolean success;
    private String message;
    private String fileList;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }
}
