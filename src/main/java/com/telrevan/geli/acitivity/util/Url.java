/*
 * Holds the backend's endpoint addresses as constants, each built by appending a path to HOST.
 */
package com.telrevan.geli.acitivity.util;

public class Url {
    /**
     * The backend's base url; the system property "geli.host" points the app at another one.
     */
    public static final String HOST = System.getProperty("geli.host", "https://203.0.113.10/gree/public/");

    /**
     * These are joined once when the class is initialized, so the property must be set before Url
     * is first used; the paths have no leading slash, so an overriding host needs a trailing one.
     */
    public static final String Login = HOST + "api/user/login";
    public static final String MESSAGE_LIST = HOST + "api/message/index";
    /**
     * Ends with "id=", so callers append the message id to this string.
     */
    public static final String MESSAGE_DETAIL = HOST + "api/message/read?id=";
    public static final String ProductList = HOST + "api/product/index";
    public static final String PRODUCT_DETAIL = HOST + "api/product/read";
    public static final String CateIndex = HOST + "api/product/cate_index";
    public static final String GetAllPro = HOST + "api/product/all_index";
    public static final String AllImg = HOST + "api/product/img";
    public static final String ASSET = HOST + "api/form/asset";
    public static final String Form = HOST + "api/form/index";
    public static final String Training = HOST + "api/training/index";


}
