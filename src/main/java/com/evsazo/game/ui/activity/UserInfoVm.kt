/*
 * Loads the signed-in user's profile into loginUser and uploads profile edits, avatars and
 * background images as multipart forms. The signing values from signedWapapp are added as the
 * token, time, add_str and sign form parts, and only the parts list is passed to the API.
 * editUserInfo fills a builder from a UserInfo and hands it to editUserInfoWithBuilder.
 * fetchUserExtras signs its request inline and switches threads itself.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.util2.ImageSaver
import app.util2.SecureUtils
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.personalCenter.EditUserBean
import com.evsazo.game.api.beans.personalCenter.LoginUserBaseBean
import com.evsazo.game.api.beans.personalCenter.UpLoadBackImageBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.constant.Constant
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The signed-in user's profile and its edits (nickname, signature, gender, birthday, avatar, background). */
class UserInfoVm : BaseViewModel() {

    /**
     * Set only on success; a failed load prints the stack trace and leaves the previous value in
     * place.
     */
    val loginUser = MutableLiveData<LoginUserBaseBean>()

    fun getLoginBaseUser(token: String?) {
        // The subscription is registered through addDisposable, so it is disposed along with this
        // view model.
        signedWapapp { time, addStr, sign ->
            repository.userApi().getLoginBaseUser(token, time, addStr, sign)
        }.subscribe({ loginUser.value = it }, { it.printStackTrace() }).addDisposable()
    }

    /** Sends the profile fields already in [builder], and [avatar] as the new avatar when given. */
    fun editUserInfoWithBuilder(token: String, avatar: File?, builder: MultipartBody.Builder): Observable<EditUserBean> =
        signedWapapp { time, addStr, sign ->
            builder.setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("time", time.toString())
                .addFormDataPart("add_str", addStr)
                .addFormDataPart("sign", sign)
            avatar?.let { builder.addFormDataPart("avatar", it.name, it.asRequestBody("image/*".toMediaType())) }
            // The caller's builder is changed in place, so building again from the same builder
            // would add the signing fields and avatar a second time.
            repository.userApi().editBaseUser(builder.build().parts)
        }

    /** A new avatar, sent with the user's other profile fields. */
    fun editUserInfo(token: String, avatar: File, userInfo: UserInfo): Observable<EditUserBean> {
        // For example, nickname "A", no signature and no birthday give the parts nickname and
        // gender, then token, time, add_str, sign and avatar.
        val builder = MultipartBody.Builder()
        userInfo.nickname?.let { builder.addFormDataPart("nickname", it) }
        userInfo.signature?.let { builder.addFormDataPart("signature", it) }
        // Gender is always sent, as the text of its value; the other fields are left out when
        // null.
        builder.addFormDataPart("gender", userInfo.gender.toString())
        userInfo.birthday?.let { builder.addFormDataPart("birthday", it) }
        return editUserInfoWithBuilder(token, avatar, builder)
    }

    /** Saves the cropped picture at [uri] and uploads it as the page background. */
    fun upLoadBackImage2(context: Context, token: String, uri: Uri): Observable<UpLoadBackImageBean> =
        ImageSaver.saveImage(context, uri, Constant.cropImage, "CropBackImage").flatMap { file: File ->
            signedWapapp { time, addStr, sign ->
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("time", time.toString())
                    .addFormDataPart("add_str", addStr)
                    .addFormDataPart("sign", sign)
                    .addFormDataPart("top_img", file.name, file.asRequestBody("image/*".toMediaType()))
                    .build()
                // Thanks to flatMap the upload starts only after ImageSaver emits the saved file,
                // and a save error ends the stream before any request.
                repository.userApi().editUserTopImage(body.parts)
            }
        }

    /** A random nickname suggested by the server. */
    fun fetchUserExtras(token: String?): Observable<NewBaseBean<Map<String, String>>> {
        // Seconds since the epoch, narrowed to Int.
        val time = (System.currentTimeMillis() / 1000).toInt()
        val addStr = SecureUtils.randomAlphanumeric()
        // The sign is the MD5 hex of "add_str=", addStr, "time=", time and a fixed key. For
        // example, addStr "ab12" and time 1000 hash "add_str=ab12time=1000" followed by the key.
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        // Runs on the io scheduler and delivers on the main thread, so callers can touch views in
        // their callbacks.
        return repository.userApi().getRandomNickname(token, time, addStr, sign)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
