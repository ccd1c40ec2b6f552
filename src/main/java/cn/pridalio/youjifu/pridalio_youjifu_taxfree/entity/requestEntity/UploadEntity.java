/*
 * One file per instance as a name and encoded text, on NetBaseEntity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 文件上传实体(图片上传)
 */
public class UploadEntity extends NetBaseEntity{
    public String fileName;//上传图片名称
    public String content;//base64密文
}
