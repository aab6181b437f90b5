package com.telrofen.welcome_sdk;

public final class BuildConfig {

    private static char[] encoded;
    private static int counter = 1;
    private static int state;

    static {
        initEncoded();
        int i = counter + 101;
        state = i % 128;
        int i2 = i % 2;
    }

    static void initEncoded() {
        encoded = new char[]{'\u9dcc', '\u9de7', '\u9de6', '\u9de4', '\u9de6', '\u9df9', '\u9daa', '\u9d29', '\u9cd6',
                '\u9cd3', '\u9d85', '\u9d7a', '\u9d4d', '\u9d4d', '\u9d78', '\u9d7c', '\u9d7b', '\u9d7f', '\u9d74',
                '\u9d71', '\u9d7f', '\u9d41', '\u9db8', '\u9d02', '\u9d1b', '\u9d04', '\u9d04', '\u9d03', '\u9d03',
                '\u9da4', '\u9d36', '\u9d32', '\u9d34', '\u9d0d', '\u9d34', '\u9d31', '\u9d34', '\u9d36', '\u9d37',
                '\u9d31', '\u9d1d', '\u9d14', '\u9d0b', '\u9d34', '\u9d34', '\u9d37', '\u9d32', '\u9d12', '\u9d10',
                '\u9d31', '\u9d34'};
    }
}
