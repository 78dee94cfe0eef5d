/*
 * Declares the app's custom permission name as a string constant.
 */
package com.velratro.tmc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.velratro.tmc.permission.JPUSH_MESSAGE";
    }
}
