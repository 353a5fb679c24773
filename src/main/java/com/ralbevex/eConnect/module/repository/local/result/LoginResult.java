/*
 * Read-only holder for a login response. The snake_case field names match the JSON keys, and with
 * no setters or constructors the values can only arrive by reflection.
 */
package com.ralbevex.eConnect.module.repository.local.result;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;

/**
 * 登录结果 {"access_token","refresh_token","user_info"}
 */
public class LoginResult {
    private String access_token;
    private String refresh_token;
    private UserInfo user_info;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }
}
