package com.huawei.hms.analytics.type;

/** Stand-in for the HMS analytics SDK: the name of a predefined parameter. */
public class HAParamType {
    public static final String CONTENTTYPE = "ContentType";
}
