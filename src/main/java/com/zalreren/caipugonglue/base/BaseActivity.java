package com.zalreren.caipugonglue.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.io.File;

/**
 * Sets the layout from getLayouId(), binds the annotated views, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayouId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract void init();

    protected abstract int getLayouId();

    /**
     * The permissions that initFile needs.
     */
    protected String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Makes the app's folder on external storage.
     */
    protected void initFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "caipugonglue");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
