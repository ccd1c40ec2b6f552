package cn.pridalio.youjifu.utilsorview.entity;

import java.io.Serializable;

/**
 * 评论实体类
 */
public class NetMyRatedEntity implements Serializable{

}
