package com.huawei.hms.analytics.type;

/** Stand-in for the HMS analytics SDK: the name of a predefined event. */
public class HAEventType {
    public static final String STARTAPP = "StartApp";
}
