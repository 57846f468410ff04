/*
 * Sets up process-wide services when the app starts. The static block installs default
 * pull-to-refresh header and footer builders before any layout exists. onCreate then stores the
 * instance in a static field, builds the Dagger component around the first base URL, and
 * initialises the third-party libraries in turn. Last, on the first run, it copies a bundled
 * database out of raw resources. Other code reaches the component through getAppComponent, which
 * reads the static instance, so it works only after onCreate has run.
 */
package com.zalreren.caipugonglue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;

import androidx.multidex.MultiDex;

import com.arialyy.aria.core.Aria;
import com.zalreren.caipugonglue.ad.ExecuteTaskManager;
import com.zalreren.caipugonglue.ad.TTAdManagerHolder;
import com.zalreren.caipugonglue.api.Constant;
import com.zalreren.caipugonglue.customview.MyRefreshFooter;
import com.zalreren.caipugonglue.customview.MyRefreshHeader;
import com.zalreren.caipugonglue.retrofit.ApiModule;
import com.zalreren.caipugonglue.retrofit.AppComponent;
import com.zalreren.caipugonglue.retrofit.ApplicationModule;
import com.zalreren.caipugonglue.retrofit.DaggerAppComponent;
import com.zalreren.caipugonglue.retrofit.RetrofitModule;
import com.zalreren.caipugonglue.utils.MyUtils;
import com.zalreren.caipugonglue.utils.SpUtils;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.litepal.LitePal;

public class MyApplication extends Application {

    /**
     * Set in onCreate and null until then; calling getAppComponent earlier throws a
     * NullPointerException.
     */
    private static MyApplication appContext;
    public AppComponent mAppComponent;
    /**
     * Shared WeChat API handle, created and registered with the WeChat id in onCreate; it is null
     * before then.
     */
    public static IWXAPI MyWxApi;

    static {
        // Runs once when the class loads, ahead of any SmartRefreshLayout being built, so layouts
        // without their own header get MyRefreshHeader coloured with colorPrimary and white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new MyRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new MyRefreshFooter(context));//指定为自定义的FooterView
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // Assigned first because createDatabase and the static getters read appContext.
        appContext=this;
        MultiDex.install(this);
        mAppComponent = DaggerAppComponent.builder()
                .apiModule(new ApiModule())            //api模块
                .applicationModule(new ApplicationModule(this))   //管理器
                .retrofitModule(new RetrofitModule(Constant.BaseUrl1))     //网络请求
                .build();

        Aria.init(this);
        LitePal.initialize(this);
        SpUtils.getInstance().init(this);

        // Notifications and the service option are both off; only a disconnect is acted on, by
        // passing a message to MyUtils.show.
        StarrySky.init(this, new StarrySkyConfig().newBuilder().isOpenNotification(false).isUserService(false).build(),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {

                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        MyUtils.show("连接失败");
                    }
                });

        // The last argument asks the SDK to check the app signature.
        MyWxApi = WXAPIFactory.createWXAPI(this, Constant.GetWxId, true);
        MyWxApi.registerApp(Constant.GetWxId);

        ExecuteTaskManager.getInstance().init();
        TTAdManagerHolder.init(this);
        // Runs last, on the main thread, so a first-run copy lengthens start-up.
        createDatabase();
    }


    /**
     * Copies the raw caipu resource to /data/data/com.zalreren.caipugonglue/databases/caipu.db,
     * since getDataDirectory gives /data. Any IOException is ignored, so onCreate always
     * continues.
     */
    private void createDatabase(){
        // 数据库路径
        String path = "/data"
                + Environment.getDataDirectory().getAbsolutePath() + "/"
                + "com.zalreren.caipugonglue";
        String filepath=path+ "/databases/";
        String fname=filepath+"caipu.db";
        try {
            File file=new File(fname);
            // An existing file is left alone, so the copy happens only on the first start or after
            // a failed one.
            if(file.exists()){
                return;
            }
            file=new File(filepath);

            if(!file.exists()){

                file.mkdirs();
            }
            // Checked again because mkdirs can fail; in that case nothing is copied and no
            // exception is raised.
            if (file.exists()) {
                // 从raw资源复制预置数据库
                try (InputStream in = appContext.getResources().openRawResource(R.raw.caipu);
                     FileOutputStream fos=new FileOutputStream(fname)) {
                // Copies in chunks of up to 200000 bytes; the loop ends when read returns -1 at
                // end of stream.
                byte[] buffer=new byte[200000];
                int count=0;
                while ((count = in.read(buffer)) > 0 ) {

                    fos.write(buffer, 0, count);
                }
                }

            }
        } catch (IOException e) {
            // A copy that broke off is not kept, so the next start copies again.
            new File(fname).delete();
        }
    }


    public AppComponent getmAppComponent() {
        return mAppComponent;
    }

    /**
     * Static shortcut through getInstance for callers that hold no Application reference.
     */
    public static AppComponent getAppComponent() {
        return MyApplication.getInstance().getmAppComponent();
    }
    public static MyApplication getInstance(){
        return appContext;
    }

}
