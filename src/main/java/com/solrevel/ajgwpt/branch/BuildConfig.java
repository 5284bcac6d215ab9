package com.solrevel.ajgwpt.branch;

public class BuildConfig {

    static String AppIdConfig = "";
}
