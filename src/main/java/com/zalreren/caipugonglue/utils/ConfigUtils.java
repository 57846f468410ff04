package com.zalreren.caipugonglue.utils;

/**
 * The unlock settings, kept through SpUtils: the videos watched (amount), the videos that unlock
 * (control), the first-run flag and the unlocked flag.
 */
public class ConfigUtils {
    private static final ConfigUtils instance = new ConfigUtils();

    public static ConfigUtils getInstance() {
        return instance;
    }

    public int getAmount() {
        return SpUtils.getInstance().getInt("amount", 0);
    }

    public void setAmount(int amount) {
        SpUtils.getInstance().putInt("amount", amount);
    }

    public int getControl() {
        return SpUtils.getInstance().getInt("control", 0);
    }

    public void setControl(int control) {
        SpUtils.getInstance().putInt("control", control);
    }

    public boolean is_first() {
        return SpUtils.getInstance().getBoolean("first", true);
    }

    public void set_first() {
        SpUtils.getInstance().putBoolean("first", false);
    }

    /**
     * True until set_AD(): the unlock dialog is still due.
     */
    public boolean is_AD() {
        return SpUtils.getInstance().getBoolean("ad", true);
    }

    public void set_AD() {
        SpUtils.getInstance().putBoolean("ad", false);
    }
}
