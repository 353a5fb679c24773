/*
 * Holds the shared-preferences file name and the success and partial status codes as strings.
 */
package com.ralbevex.module.base.config;

public class AppConstants {

    public static final String SP_NAME = "Sp_User";

    public static final String CODE_SUCCESS = "200";

    public static final String CODE_PARTIAL = "206";
}
