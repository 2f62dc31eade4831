/*
 * Holds the signed-in user's session as a process-wide singleton. The auth token and user JSON
 * live in the userData SharedPreferences, the IM token in MMKV, and real-name info only in memory.
 * User info and login state are published through LiveData, with setValue on the main thread and
 * postValue elsewhere. Saving a user stages JSON through one shared editor, republishes it, pushes
 * a changed nickname or avatar to the NIM SDK, then commits. Logout clears all of these and
 * returns to the visitor state.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.JsonParser;
import app.util.MmkvHolder;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.evsazo.game.api.beans.personalCenter.LoginUserBaseBean;
import com.evsazo.game.api.beans.personalCenter.UserDataBean;
import com.evsazo.game.base.ActivityTracker;
import com.evsazo.game.busibase.bean.NiTokenResp;
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo;
import com.evsazo.game.constant.EventMessage;
import com.evsazo.game.greendao.UserInfo;
import com.evsazo.game.message.IMManager;
import com.evsazo.game.tools.verify.login.LoginState;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {

    /**
     * The key is UserInfo's fully qualified class name, so moving or renaming that class leaves
     * stored user data unread.
     */
    public static final String userInfoKey = UserInfo.class.getName();
    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<LoginState> loginStateLiveData = new MutableLiveData<>();
    public String authToken;
    public NiTokenResp imToken;

    public RealNameInfo realNameInfo;
    public SharedPreferences preferences;
    /**
     * One editor serves every write, so any commit also flushes edits another method left pending,
     * such as the JSON that persistUserInfo stages.
     */
    public SharedPreferences.Editor editor;
    /**
     * A free-form cache that logout empties; ConcurrentHashMap rejects null keys and values.
     */
    public Map<String ,Object> cache = new ConcurrentHashMap<>();

    private UserManager() {
        preferences = ActivityTracker.getInstance()
                .getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE);
        // editor must be set before loadUserInfo runs, because that call may write an empty token
        // through it.
        editor = preferences.edit();
        UserInfo userInfo = loadUserInfo();
        notifyUserInfo(userInfo);
    }
    public static UserManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static UserInfo parseUserInfo(String userInfoRegular) {
        Gson gson = GsonHolder.getGson();
        return gson.fromJson(userInfoRegular, UserInfo.class);
    }




    public static class SingletonHolder {
        /**
         * instance is initialised before defaultUserInfo. While the constructor runs,
         * getDefaultUserInfo therefore still returns null, so with no stored user the constructor
         * publishes null, which getUserInfo later treats as a reason to reload.
         */
        public static final UserManager instance = new UserManager();
        public static final UserInfo defaultUserInfo = new UserInfo();
        public static UserManager getInstance() {
            return instance;
        }
        public static UserInfo getDefaultUserInfo() {
            return defaultUserInfo;
        }
    }

    /**
     * LiveData's observe and removeObserver must run on the main thread; these private methods are
     * reached through the runOnUiThread wrappers below.
     */
    private void observeLoginStateMain(LifecycleOwner owner, Observer<LoginState> observer) {
        loginStateLiveData.observe(owner, observer);
    }

    private void removeLoginStateObserverMain(Observer<LoginState> observer) {
        loginStateLiveData.removeObserver(observer);
    }

    private void observeUserInfoMain(LifecycleOwner owner, Observer<UserInfo> observer) {
        userInfoLiveData.observe(owner, observer);
    }

    /**
     * The JSON is only staged here. syncNimUserInfo has to run before the commit in runAndCommit,
     * because it diffs against the previous JSON that is still committed. A null user stages
     * nothing, though the caller's commit still runs.
     */
    private void persistUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            Gson gson = GsonHolder.getGson();
            editor.putString(userInfoKey, gson.toJson(userInfo));
            notifyUserInfo(userInfo);
            syncNimUserInfo(userInfo);
        }
    }

    public final void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setAuthToken(String authed) {
        if (authed != null) {
            // saveString commits synchronously. A null token is not stored but still clears the
            // memory copy, so getAuthToken then rereads the stored token.
            saveString("authdm", authed);
        }
        authToken = authed;
    }

    public void setImToken(NiTokenResp niTokenResp) {
        imToken = niTokenResp;
        String json = JsonParser.getInstance().toJson(imToken);
        // The token is kept in memory and mirrored as JSON in MMKV, which getImToken falls back
        // to.
        MmkvHolder.Companion.getMmkv().putString("key_im_token", json);
    }

    /**
     * 同步提交，请勿在主线程调用
     * if you call on main thread,
     * it will block the main thread!!!
     */
    public void saveUserInfo(UserInfo userInfo) {
        runAndCommit(() -> persistUserInfo(userInfo));
    }

    public void setLoginState(LoginState loginState) {
        if (ThreadUtils.isMainThread()) {
            // On the main thread observers receive the value at once. postValue dispatches later
            // and keeps only the last of several posts made before then.
            loginStateLiveData.setValue(loginState);
        } else {
            loginStateLiveData.postValue(loginState);
        }
    }

    public void setRealNameInfo(RealNameInfo realNameInfo) {
        this.realNameInfo = realNameInfo;
    }

    public void updateLoginUser(LoginUserBaseBean bean) {
        UserInfo user = getUserInfo();
        if (user == null || bean == null) {
            return;
        }
        // getData is dereferenced without a check, so the bean must carry data. Empty strings keep
        // the current values, while the two flags are always overwritten. saveUserInfo commits
        // synchronously, so its main-thread warning applies here too.
        if (!TextUtils.isEmpty(bean.getData().getNickname())) {
            user.setNickname(bean.getData().getNickname());
        }
        if (!TextUtils.isEmpty(bean.getData().getAvatarstr())) {
            user.setAvatarstr(bean.getData().getAvatarstr());
        }
        if (!TextUtils.isEmpty(bean.getData().getAvatarbig())) {
            user.setAvatarbig(bean.getData().getAvatarbig());
        }
        user.setIsEditTopImg(bean.getData().getIsEditTopImg());
        user.setIscustomAvatar(bean.getData().getIscustomAvatar());
        saveUserInfo(user);
    }

    public void updateUserData(UserDataBean bean) {
        UserInfo user = getUserInfo();
        if (user == null || bean == null) {
            return;
        }
        // A zero uid and empty strings keep the current values. An audit flag of 1 maps to
        // iscustomAvatar 2 and any other value to 1. Counts and mobile are copied unconditionally.
        if (bean.getData().getUid() != 0) {
            user.setUid(bean.getData().getUid());
        }
        if (!TextUtils.isEmpty(bean.getData().getNickname())) {
            user.setNickname(bean.getData().getNickname());
        }
        if (!TextUtils.isEmpty(bean.getData().getSignature())) {
            user.setSignature(bean.getData().getSignature());
        }
        if (!TextUtils.isEmpty(bean.getData().getAvatarstr())) {
            user.setAvatarstr(bean.getData().getAvatarstr());
        }
        if (!TextUtils.isEmpty(bean.getData().getTop_img())) {
            user.setTop_img(bean.getData().getTop_img());
        }
        if (!TextUtils.isEmpty(bean.getData().getAvatarbig())) {
            user.setAvatarbig(bean.getData().getAvatarbig());
        }
        if (bean.getData().getAvatar_isaudit() == 1) {
            user.setIscustomAvatar(2);
        } else {
            user.setIscustomAvatar(1);
        }
        user.setIsEditTopImg(bean.getData().is_edittopimg());
        user.setCollect_total(bean.getData().getCollect_total());
        user.setFans(bean.getData().getFans());
        user.setFollows(bean.getData().getFollows());
        user.setMobile(bean.getData().getMobile());
        saveUserInfo(user);
    }

    public final void notifyUserInfo(UserInfo userInfo) {
        if (ThreadUtils.isMainThread()) {
            // After postValue, getValue returns the old value until the main thread dispatches, so
            // an immediate getUserInfo off the main thread can still see it.
            userInfoLiveData.setValue(userInfo);
        } else {
            userInfoLiveData.postValue(userInfo);
        }
    }

    public final void clearAuthData() {
        editor.remove("authdm");
        editor.remove(userInfoKey);
        editor.commit();
    }

    /**
     * The commit comes after r so that its staged edits are written together, synchronously on the
     * calling thread.
     */
    public final void runAndCommit(Runnable r) {
        r.run();
        editor.commit();
    }

    public String getAuthToken() {
        // An empty memory token triggers a preferences read on each call; a stored empty string
        // yields an empty result.
        if (TextUtils.isEmpty(authToken)) {
            authToken = getPreference("authdm", "");
        }
        return authToken;
    }

    public NiTokenResp getImToken() {
        if (imToken != null) {
            return imToken;
        }
        // The parsed token is not kept in imToken, so each call parses again; the empty string
        // written by logout yields null.
        String json = MmkvHolder.Companion.getMmkv().decodeString("key_im_token");
        if (!TextUtils.isEmpty(json)) {
            return JsonParser.getInstance().fromJson(json, NiTokenResp.class);
        }
        return null;
    }

    public RealNameInfo getRealNameInfo() {
        return realNameInfo;
    }

    public final String getPreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public UserInfo getUserInfo() {
        // An identity match with the shared default means no user is loaded, so preferences are
        // read and republished. Otherwise the same object that observers hold is returned.
        if (userInfoLiveData.getValue() == null || userInfoLiveData.getValue() == SingletonHolder.getDefaultUserInfo()) {
            UserInfo userInfo = loadUserInfo();
            notifyUserInfo(userInfo);
            return userInfo;
        }
        return userInfoLiveData.getValue();
    }

    public boolean isLoggedIn() {
        // Reads preferences rather than the memory token, and counts an empty stored token as
        // logged out.
        return !TextUtils.isEmpty(preferences.getString("authdm", null));
    }

    public UserInfo loadUserInfo() {
        UserInfo userInfo;
        String userInfoRegular = preferences.getString(userInfoKey, "");
        if (TextUtils.isEmpty(userInfoRegular)) {
            userInfo = SingletonHolder.getDefaultUserInfo();
            // With no stored user the stored token is overwritten with an empty string, so a token
            // saved before any user JSON can be lost if getUserInfo runs first.
            setAuthToken("");
        } else {
            userInfo = parseOrDefault(userInfoRegular, UserManager::parseUserInfo, SingletonHolder.getDefaultUserInfo());
        }
        return userInfo;
    }

    public void logout() {
        // The MMKV token is set to an empty string, which getImToken reads as no token. The sticky
        // event stays in EventBus, so subscribers that register later still receive it.
        NIMClient.getService(AuthService.class).logout();
        clearAuthData();
        authToken = "";
        imToken = null;
        realNameInfo = null;
        MmkvHolder.Companion.getMmkv().putString("key_im_token", "");
        notifyUserInfo(SingletonHolder.getDefaultUserInfo());
        getInstance().setLoginState(LoginState.VISITOR);//没登陆是游客

            EventBus.getDefault().postSticky(new EventMessage("MainActivity","LoginOut"));

        cache.clear();
    }


    public final void syncNimUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Nothing is pushed while the live value is null.
        if (userInfoLiveData.getValue() != null) {
            Map<UserInfoFieldEnum, Object> fieldMap = new HashMap<>();
            // Callers edit the live user in place and persistUserInfo publishes it first, so the
            // copy last committed to preferences holds the values before this save.
            UserInfo localUserInfo = parseOrDefault(preferences.getString(userInfoKey, "{}"), UserManager::parseUserInfo, new UserInfo());
            // The {} fallback parses to an empty UserInfo, so when no JSON is stored any non-null
            // nickname or avatar counts as changed.
            if (!TextUtils.equals(localUserInfo.getNickname(), userInfo.getNickname())) {
                fieldMap.put(UserInfoFieldEnum.Name, userInfo.getNickname());
            }
            if (!TextUtils.equals(localUserInfo.getAvatarstr(), userInfo.getAvatarstr())) {
                fieldMap.put(UserInfoFieldEnum.AVATAR, userInfo.getAvatarstr());
            }
            if (!fieldMap.isEmpty()) {
                // Name is added whenever anything changed, so an avatar-only change sends both
                // fields. The update goes out only with an active IM login, and its result is
                // ignored.
                fieldMap.put(UserInfoFieldEnum.Name, userInfo.getNickname());
                if (IMManager.INSTANCE.isLoggedIn()) {
                    NIMClient.getService(UserService.class).updateUserInfo(fieldMap).setCallback(null);
                }
            }
        }
    }

    public void observeLoginState(LifecycleOwner owner, Observer<LoginState> observer) {
        // Off the main thread the registration is posted, so it may not be in place when this
        // method returns.
        ThreadUtils.runOnUiThread(() -> observeLoginStateMain(owner, observer));
    }

    public void removeLoginStateObserver(Observer<LoginState> observer) {
        ThreadUtils.runOnUiThread(() -> removeLoginStateObserverMain(observer));
    }

    public void observeUserInfo(LifecycleOwner owner, Observer<UserInfo> observer) {
        ThreadUtils.runOnUiThread(() -> observeUserInfoMain(owner, observer));
    }

    /**
     * Any Exception from the parser yields defaultValue, but a null result is returned as it is;
     * Gson gives null for empty input.
     */
    public final <I, T> T parseOrDefault(I input, Function<I, T> parser, T defaultValue) {
        T result;
        try {
            result = parser.apply(input);
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }
}
