package com.zalreren.caipugonglue.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down, showing the whole seconds left in the given view at each step.
 */
public class AdCountTimerUtils extends CountDownTimer {
    private final TextView view;

    public AdCountTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText("0s");
    }
}
