/*
 * Gson-mapped user profile. isWechatBound treats only wechat == 1 as bound, so 0, a missing field
 * or any other value reads as unbound.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息数据类
 */
public class UserInfo {
    
    @SerializedName("icon")
    public String icon;        // 头像URL
    
    @SerializedName("nickname")
    public String nickname;    // 用户昵称
    @SerializedName("isNewMember")
    public boolean isNewMember; //是否为新人

    @SerializedName("shareCode")
    public String shareCode;
    @SerializedName("wechat")
    public int wechat;     //微信绑定状态，1为已绑定

    public boolean isWechatBound() {
        return 1 == wechat;
    }

}
