/*
 * Main screen with six tabs, each a fragment in a ViewPager, plus a banner ad and a storage
 * permission request. On start it may open an unlock dialog. ConfigUtils keeps amount (videos
 * watched) and control (videos needed). Each finished reward video raises amount and reopens the
 * dialog until the two match. The dialog for the matching count offers no video, and confirming it
 * calls set_AD.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.ad.AdCode;
import com.zalreren.caipugonglue.ad.XDreamAdUtil;
import com.zalreren.caipugonglue.adapter.CommPagerAdapter;
import com.zalreren.caipugonglue.base.BaseActivity;
import com.zalreren.caipugonglue.entity.Tag;
import com.zalreren.caipugonglue.ui.Dialog.AdDialog;
import com.zalreren.caipugonglue.ui.Fragment.view.NoviceFragment;
import com.zalreren.caipugonglue.ui.Fragment.view.RecipesFragment;
import com.zalreren.caipugonglue.ui.Fragment.view.SMCFragment;
import com.zalreren.caipugonglue.utils.ConfigUtils;
import com.zalreren.caipugonglue.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivity extends BaseActivity {

    @BindView(R.id.Pager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Filled in the same order as the tag list, so each page lines up with its title.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    AdDialog adDialog;

    @Override
    protected void init() {
        // The dialog appears only when control is above zero and is_AD reports true.
        if (ConfigUtils.getInstance().getControl()>0){
            if (ConfigUtils.getInstance().is_AD()){
                show();
            }
        }

        // List order fixes tab order, and each tag number matches the argument of the fragment
        // created at the same position below.
        List<Tag> tag = new ArrayList<>();
        tag.add(new Tag("菜谱大全", 6));
        tag.add(new Tag("兑换码", 4));
        tag.add(new Tag("动物图鉴", 5));
        tag.add(new Tag("SMC职业", 1));
        tag.add(new Tag("新手攻略", 2));
        tag.add(new Tag("进阶攻略", 3));

        /**
         *Stream<T> map(Function<T, R> mapper)
         * 返回一个流，由给定功能应用于此流的元素的结果组成。
         * 结果：
         *返回新的流
         */
        List<String> titleList = tag.stream().map((tagItem) -> {
            return tagItem.getTag_name();
        }).collect(Collectors.toList());

        String[] titles = titleList.toArray(new String[titleList.size()]);

        // Clearing first keeps the list at six pages if init runs again on the same instance.
        fragments.clear();

        // setupWithViewPager later rebuilds the tabs from the adapter titles, so the titles in
        // titles are what users see.
        for (Tag tagItem : tag) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tagItem.getTag_name());
            tabLayout.addTab(tab);
        }

        fragments.add(new RecipesFragment(6));
        fragments.add(new NoviceFragment(4));
        fragments.add(new RecipesFragment(5));
        fragments.add(new SMCFragment(1));
        fragments.add(new NoviceFragment(2));
        fragments.add(new NoviceFragment(3));

        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps all six fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The check runs only above LOLLIPOP; on older versions neither the request nor initFile
        // happens here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        getPermissions(),
                        1);
            } else {
                initFile();
            }
        }
        XDreamAdUtil xDreamAdUtil = new XDreamAdUtil(this);
        int screenWidth = DensityUtils.getScreenWidth(this);
        // Banner width is the screen width less 20 dp, and height is 130 dp, both converted to
        // pixels.
        xDreamAdUtil.loadExpressAd(AdCode.getBannerId(), frameLayout, screenWidth - DensityUtils.dp2px(this, 20), DensityUtils.dp2px(this, 130));
    }

    public void show() {
        // Example: with control 3 and amount 1 the text asks for 2 more videos. Amount 0 gets the
        // first-time text, amount 3 gets the unlocked text with no video, and an amount above
        // control shows nothing.
        int i = ConfigUtils.getInstance().getAmount();
        int c = ConfigUtils.getInstance().getControl();

        if (i < c) {
            if (i == 0) {
                Dialog("观看视频即可免费领取VIP特权",true);
            } else {
                Dialog("再观看"+(c-i)+"次视频,即可全部解锁",true);
            }
        }  else if (i == c) {
            Dialog("恭喜你成功解锁全部内容",false);
        }

    }

    /**
     * Builds a new dialog on each call; showVid decides whether confirming plays a reward video or
     * only calls set_AD.
     */
    public void Dialog(String str,boolean showVid) {
        AdDialog adDialog = new AdDialog(this, str, showVid);

        adDialog.setNewListener(() -> {
            if (showVid){
                XDreamAdUtil xDreamAdUtil = new XDreamAdUtil(this);
                // Loads a fresh reward video ad for each confirmation; Show receives the loaded ad
                // and displays it over this activity.
                xDreamAdUtil.loadRewardVideoAd(this, AdCode.getVideoId());
                xDreamAdUtil.setOnVideoComplete(new XDreamAdUtil.OnVideoCallback() {
                    @Override
                    public void Complete() {
                        adDialog.dismiss();
                        // Amount rises only when the video completes, and show() then picks the
                        // next dialog from the new count.
                        ConfigUtils.getInstance().setAmount(ConfigUtils.getInstance().getAmount()+1);
                        show();
                    }

                    @Override
                    public void Show(TTRewardVideoAd ad) {
                        ad.showRewardVideoAd(MainActivity.this);

                    }

                    @Override
                    public void OnAdClose(boolean b) {

                    }
                });
            } else {
                ConfigUtils.getInstance().set_AD();
            }
        });
        adDialog.show();

    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_main;
    }
}
