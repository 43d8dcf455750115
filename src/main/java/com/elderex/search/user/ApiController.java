/*
 * Endpoint URLs for user accounts and synced data, all built by appending paths to host.
 */
package com.elderex.search.user;

public class ApiController {
    public static final String host = "https://www.app-service.example";

    public static String uri_sendEmailCode = host + "/user/registerEmail";
    public static String uri_login = host + "/user/login";
    public static String uri_register = host + "/user/register";
    public static String uri_sendCode = host + "/user/sendemail";
    public static String uri_forget_password = host + "/user/forget";

    /**
     * This URL ends with an empty time parameter, and the delete URLs end with an empty title or
     * id, so callers append the value directly. The platform parameter is fixed.
     */
    public static String url_getData_by_time = host + "/magicalData/api/getTimeDataList?platform=" + "奇妙搜索" + "&page=-1&title=&time=";

    public static String url_batch_add_data = host + "/magicalData/api/addBatchData";
    public static String url_delete_data = host + "/magicalData/api/deletePlatFormData" + "?platform=" + "奇妙搜索" + "&title=";
    public static String url_delete_data_one = host + "/magicalData/api/deleteData" + "?id=";
}
