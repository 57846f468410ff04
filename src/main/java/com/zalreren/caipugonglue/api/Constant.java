package com.zalreren.caipugonglue.api;

public class Constant {

    /**
     * The config server; the setting caipugonglue.baseUrl points it elsewhere.
     */
    public static final String BaseUrl1 = System.getProperty("caipugonglue.baseUrl", "http://localhost:8080/");

    public static final String GetWxId = "YOUR_WX_APP_ID";

    public static final String app_id = "YOUR_APP_ID";

    /**
     * Name of the query parameter that carries KEY into the sign.
     */
    public static final String api_key = "key";

    public static final String KEY = "YOUR_API_KEY";
}
