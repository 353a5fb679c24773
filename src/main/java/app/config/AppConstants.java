package app.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * App constants. CompanyNames and DairyScopes are index-aligned: index i of the tenant picker is
 * stored as sp_tenant and maps to tenant id DairyScopes[i] (the keys of SignVM.tenantOptions).
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** 租户名称（登录时选择） */
    public static final String[] CompanyNames = {"公有云", "示例企业"};

    /** 租户标识，与 CompanyNames 一一对应 */
    public static final String[] DairyScopes = {"dairy", "dairy_xdmy"};

    /** 自家产品小程序的 appId：服务列表中不可编辑 */
    public static final Collection<String> ProductTags = Collections.unmodifiableList(Arrays.asList("DSmart", "DFeed", "DBI"));
}
