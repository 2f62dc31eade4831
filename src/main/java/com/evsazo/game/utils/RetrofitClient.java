package com.evsazo.game.utils;

import app.api.ShopApi;
import app.net.HostConfig;
import app.service.ServiceFactory;
import retrofit2.Retrofit;
import service.SteamService;

/**
 * Retrofit for hosts outside the app's own (Steam's), and the shop service.
 */
public class RetrofitClient {
    public static RetrofitClient instance;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * A Retrofit on baseUrl; the base URL setting, when given, stands in for every host.
     */
    public Retrofit getRetrofit(String baseUrl) {
        String setting = HostConfig.Companion.baseUrlSetting();
        return ServiceFactory.retrofit(setting != null ? setting : baseUrl);
    }

    public SteamService getAccountService() {
        return ServiceFactory.create(SteamService.class);
    }

    public ShopApi getShopService() {
        return ServiceFactory.create(ShopApi.class);
    }
}
