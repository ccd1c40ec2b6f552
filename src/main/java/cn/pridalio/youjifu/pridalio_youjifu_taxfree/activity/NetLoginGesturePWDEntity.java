/*
 * Request body for a gesture-password login, adding the member code and gesture password to the
 * NetBaseEntity fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetBaseEntity;

public class NetLoginGesturePWDEntity  extends NetBaseEntity {
   public String memberCode;
    public String gesturePassword;
}
