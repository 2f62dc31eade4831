/*
 * Gathers the app's API service accessors in one shared instance and offers a helper that turns a
 * blocking Retrofit call into emitter events. Each getter asks ServiceFactory.create for the
 * interface on every call, and this class keeps no service field of its own. userApi and shopApi
 * are short names for getUserApi and getShopApi.
 */
package com.evsazo.game.utils;

import java.io.IOException;

import app.api.AiChatApi;
import app.api.AppConfigApi;
import app.api.CommunityApi;
import app.api.GameApi;
import app.api.HomeApi;
import app.api.NewsApi;
import app.api.ResponseHandler;
import app.api.ShopApi;
import app.api.TokenApi;
import app.api.UserApi;
import app.api.VideoReplyApi;
import app.service.ServiceFactory;
import com.evsazo.game.api.beans.BaseBean;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.OkHttpClient;
import retrofit2.Call;

/**
 * The app's API services, each created by ServiceFactory against its host's base URL.
 */
public class AppRepository {
    public static final AppRepository instance = new AppRepository();

    public static AppRepository getInstance() {
        return instance;
    }

    /**
     * Runs the call on the calling thread and hands its answer to the emitter through
     * ResponseHandler.dispatchEmitter; a failed transport reaches the emitter as onError.
     */
    public static <T extends BaseBean> void subscribeWith(Call<T> call, ObservableEmitter<T> emitter) {
        try {
            // execute() blocks, so this must run off the main thread; signedWapapp calls it inside
            // Observable.create subscribed on the io scheduler. The response, successful or not,
            // is passed whole to dispatchEmitter.
            ResponseHandler.Companion.dispatchEmitter(call.execute(), emitter);
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from execute or dispatchEmitter
            // propagates out of subscribeWith to its caller.
            emitter.onError(e);
        }
    }

    public OkHttpClient getOkHttpClient() {
        return ServiceFactory.INSTANCE.getOkHttpClient();
    }

    public GameApi getGameApi() {
        return ServiceFactory.create(GameApi.class);
    }

    public CommunityApi getCommunityApi() {
        return ServiceFactory.create(CommunityApi.class);
    }

    public AppConfigApi getAppConfigApi() {
        return ServiceFactory.create(AppConfigApi.class);
    }

    public UserApi getUserApi() {
        return ServiceFactory.create(UserApi.class);
    }

    public UserApi userApi() {
        return getUserApi();
    }

    public NewsApi getNewsApi() {
        return ServiceFactory.create(NewsApi.class);
    }

    public HomeApi getHomeApi() {
        return ServiceFactory.create(HomeApi.class);
    }

    public AiChatApi getAiChatApi() {
        return ServiceFactory.create(AiChatApi.class);
    }

    public TokenApi getTokenApi() {
        return ServiceFactory.create(TokenApi.class);
    }

    public ShopApi getShopApi() {
        return ServiceFactory.create(ShopApi.class);
    }

    public ShopApi shopApi() {
        return getShopApi();
    }

    public VideoReplyApi videoReplyApi() {
        return ServiceFactory.create(VideoReplyApi.class);
    }
}
