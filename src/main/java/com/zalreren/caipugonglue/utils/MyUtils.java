package com.zalreren.caipugonglue.utils;

import android.widget.Toast;

import com.zalreren.caipugonglue.MyApplication;

public class MyUtils {

    /**
     * A short toast; call it on the main thread.
     */
    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
