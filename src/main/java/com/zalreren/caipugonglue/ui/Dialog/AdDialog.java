/*
 * Full-screen dialog that cannot be cancelled and shows a title and one rotating button whose
 * label depends on the ad flag. The constructor stores the title and the flag. onCreate makes the
 * status bar transparent, then sizes the window and binds the views, which read those stored
 * values. Tapping the button calls the Listener's yes() and then dismisses, so setNewListener has
 * to be called before the user can tap.
 */
package com.zalreren.caipugonglue.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalreren.caipugonglue.R;

import java.lang.reflect.Field;

public class AdDialog extends Dialog {
    public void setNewListener(Listener contact) {
        this.listener = contact;
    }

    String title;
    /**
     * Chooses the button label: true gives the video-unlock text, false gives the start text.
     */
    boolean ad;
    Listener listener;

    public AdDialog(@NonNull Context context, String title, boolean ad) {
        super(context, R.style.AdDialog);
        this.title = title;
        this.ad = ad;
    }

    private RelativeLayout look;
    private TextView look_text;
    private TextView text;

    Window window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        window = getWindow();
        // On API 21+ the app draws the system bar background, and the status bar is made
        // transparent so the full-screen layout shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //7.0 全透明代码实现（需反射）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24+ the decor view keeps a separate semi-transparent status bar color in
                // a hidden field, which is overwritten here by reflection. Any exception is
                // swallowed, so the dialog still opens.
                try {
                    Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {
                }
            }
        }
        // initViews has to run after setContentView because it looks up views in the ad layout.
        initBottom();
        initViews();

    }



    private void initBottom(){
        window.setGravity(Gravity.CENTER);  //设置dialog显示位置，可以从上下左右对齐
        setCanceledOnTouchOutside(false);   //点击dialog外部不消失
        setCancelable(false);   //点击返回键不消失
        // Match-parent width and height make the dialog cover the whole screen instead of wrapping
        // its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        look = findViewById(R.id.look);
        look_text = findViewById(R.id.look_text);
        text = findViewById(R.id.text);
        text.setText(title);
        // The listener runs before dismiss, and this button is the only way to close the dialog
        // because back presses and outside taps are disabled above.
        look.setOnClickListener(v -> {
            listener.yes();
            dismiss();
        });
        look.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
        if (ad) {
            look_text.setText("看视频免费解锁");
        } else {
            look_text.setText("开始体验");
        }
    }

    public interface Listener{
        void yes();
    }


}
