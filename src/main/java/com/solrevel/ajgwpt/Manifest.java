/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.solrevel.ajgwpt;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.solrevel.ajgwpt.permission.JPUSH_MESSAGE";
    }
}
