/*
 * Maps a per-user gesture password and two on/off switches to the xUtils table
 * UserGesturePassword, with id as the key column. The instance is a plain bean, and clear() puts
 * the user fields back to their starting defaults.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "UserGesturePassword")
public class UserGesturePassword implements Serializable {

    /**
     * A fixed version number keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -840406678274871351L;
    @Id(column = "id")
    private int id;
    @Column(column = "userId")
    private String userId;
    @Column(column = "gesturePassword")
    private String gesturePassword;
    /**
     * Starts false, the same value clear() leaves it at.
     */
    @Column(column="switchGesture")
    private boolean switchGesture=false;
    /**
     * Starts true, unlike switchGesture, and clear() restores true, not false.
     */
    @Column(column="switchtrack")
    private boolean switchtrack=true;

    public boolean isSwitchtrack() {
        return switchtrack;
    }

    public void setSwitchtrack(boolean switchtrack) {
        this.switchtrack = switchtrack;
    }

    public boolean isSwitchGesture() {
        return switchGesture;
    }

    public void setSwitchGesture(boolean switchGesture) {
        this.switchGesture = switchGesture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGesturePassword() {
        return gesturePassword;
    }

    public void setGesturePassword(String gesturePassword) {
        this.gesturePassword = gesturePassword;
    }

    /**
     * Leaves id alone, so the object keeps its key. userId and gesturePassword become empty
     * strings rather than null.
     */
    public void clear() {
        userId = "";
        gesturePassword = "";
        switchGesture=false;
        switchtrack=true;
    }
}
