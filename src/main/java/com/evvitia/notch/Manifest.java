package com.evvitia.notch;

public final class Manifest {

    public static final class permission {
        /**
         * Both permission strings are the package name plus ".permission." and a suffix.
         */
        public static final java.lang.String C2D_MESSAGE="com.evvitia.notch.permission.C2D_MESSAGE";

        /**
         * Allows applications to receive messages from Xiaomi push channel.
         *
         */
        public static final java.lang.String MIPUSH_RECEIVE="com.evvitia.notch.permission.MIPUSH_RECEIVE";
    }
}
