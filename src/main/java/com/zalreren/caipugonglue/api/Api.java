package com.zalreren.caipugonglue.api;

import com.zalreren.caipugonglue.base.BaseResult;
import com.zalreren.caipugonglue.base.Config;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface Api {

    /**
     * The remote settings; entry 112 is the number of videos that unlock the app.
     */
    @GET("config")
    Observable<BaseResult<List<Config>>> config();
}
