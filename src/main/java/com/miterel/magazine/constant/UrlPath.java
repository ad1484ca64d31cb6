/*
 * Holds one address per server call, each made of the base followed by the call's name.
 */
package com.miterel.magazine.constant;

/**
 * Addresses of the server calls. They all share BASE, which the system property
 * "magazine.server" points elsewhere (for example at a server on this machine); it must be set
 * before this class loads.
 */
public class UrlPath {
    /**
     * Read once, when the class is initialised; a value given through the property must end with a
     * slash, because every name below is appended to it directly.
     */
    public static final String BASE = System.getProperty("magazine.server", "http://203.0.113.10:8080/magazine/");

    /**
     * Not a compile-time constant, so each address is built at class initialisation from whatever
     * BASE resolved to: a base ending in "/" followed by "getAllBook".
     */
    public static final String GET_ALL_BOOK = BASE + "getAllBook";
    public static final String GET_ALL_LOGIN_BOOK = BASE + "getAllLoginBook";
    public static final String GET_FREE_BOOK = BASE + "getFreeBook";
    public static final String GET_FREE_LOGIN_BOOK = BASE + "getFreeLoginBook";
    public static final String GET_BOOK_DETAIL = BASE + "getBookDetail";
    public static final String GET_BOOK_CATALOG = BASE + "getBookCatalog";
    public static final String GET_USER_RIGHT = BASE + "getUserRight";
    public static final String BUY_AND_UPDATE = BASE + "buyUpdateStatus";

    /**
     * Account calls share the same base, so changing the property moves them together with the
     * book and project calls.
     */
    public static final String LOGIN = BASE + "login";
    public static final String REGISTER = BASE + "register";
    public static final String GET_SMS_CODE = BASE + "getSmsCode";
    public static final String GET_SMS_CODE_FIND = BASE + "getSmsCodeFind";
    public static final String UPDATE_PASSWORD = BASE + "updatePassword";
    public static final String BIND_CDKEY = BASE + "bindCdKey";
    public static final String SUBMIT_FEEDBACK = BASE + "submitFeedback";

    public static final String ADD_NEW_PROJECT = BASE + "addNewProject";
    public static final String GET_ALL_PROJECT = BASE + "getAllProject";
    public static final String GET_ONE_PROJECT = BASE + "getOneProject";
    public static final String GET_PROJECT_NOTE = BASE + "getProjectNote";
    public static final String UPDATE_PROJECT = BASE + "updateProject";
    public static final String ADD_PROJECT_PICTURE = BASE + "addProjectPic";
    public static final String ADD_PROJECT_SURVERY = BASE + "addProjectSurvery";
    public static final String GET_MY_USER = BASE + "getMyUser";
    public static final String DISTRIBUTE_PROJECT = BASE + "distributeProject";
    public static final String DISTRIBUTE_SHOW_PROJECT = BASE + "distributeShowProject";
    public static final String GET_PROJECT_SUM = BASE + "getProjectSum";
}
