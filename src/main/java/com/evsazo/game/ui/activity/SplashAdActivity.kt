/*
 * Shows a splash ad on launch, then moves on to the main screen or a hobby-picking screen.
 * initListener calls initData, which requests the splash ad and the app config in parallel, caches
 * the config in MMKV, and either renders the ad or calls navigateNext at once; the hobby type
 * loads alongside. navigateNext is the common exit: it fetches the hobby type if it is still
 * missing, then opens MainActivity or UserHobbyTypeActivity, sometimes rewriting the cached config
 * first. The ad path is bounded by a three-second image timeout and a skip countdown, and clicking
 * a link ad defers navigation until onResume.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import app.init.BaseActivity2
import app.ui.binding.ItemShapeBinding
import app.util.JsonParser
import app.util.MmkvHolder
import app.util2.DisplayUtils
import app.util2.GsonHolder
import app.util2.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.SplashAdBean
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.splash.HobbyTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.message.IMManager
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.utils.RetrofitUtils
import com.evsazo.game.utils.UiUtils
import content.action.ContentItemRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class SplashAdActivity : BaseActivity2() {
    private val viewModel by viewModels<SplashViewModel>()

    private lateinit var binding: ItemShapeBinding
    /**
     * Set once the ad bitmap arrives; adTimeout checks it so a shown ad is not cut short by the
     * timeout.
     */
    private var adShown = false
    /**
     * Set when a link-type ad is clicked; onResume then calls navigateNext, so the flow continues
     * when the user comes back from the link.
     */
    private var linkPending = false
    private var paused = false
    /**
     * Null until loadHobbyType succeeds; navigateNext treats null as not loaded and fetches again
     * with navigation enabled.
     */
    private var hobbyType: HobbyTypeBean? = null
    private var adReady = false
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still call navigateNext after the
     * activity is gone.
     */
    private var skipTimer: CountDownTimer? = null
    /**
     * Posted for 3000 ms by showSplashAd and removed in onDestroy.
     */
    private val adTimeout = Runnable {
        if (!adShown) {
            navigateNext()
        }
    }

    private val isFirstLaunch by lazy {
        intent.getBooleanExtra("isFirst", false)
    }

    override fun initView() {
        binding = ItemShapeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        viewModel.loadCommonTabs()
        initData()

        // The "first_active" flag means postIntValue(6) runs only the first time this MMKV store
        // lacks the flag.
        if (!MmkvHolder.getMmkv().getBoolean("first_active", false)) {
            viewModel.postIntValue(6)
            MmkvHolder.getMmkv().putBoolean("first_active", true)
        }

        BiTrackReporter.trackWithExtra(
            BITrackItem.ALE, BITrackPage.SY_FX, BITrackEvent.EXPOSURE,
            "{\"aleType\":\"open\"}"
        )
    }

    fun initData() {
        // onErrorReturn turns a failed request into a bean with code -1, so zip still emits a pair
        // instead of ending with an error.
        val adSingle = RetrofitUtils.getInstance().appConfigApi.getSplashAd()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { NewBaseBean<SplashAdBean>().apply { code = -1 } }

        val configSingle = RetrofitUtils.getInstance().appConfigApi.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { NewBaseBean<AppConfigBean>().apply { code = -1 } }

        // Both requests are combined; the app config is cached while the splash ad decides what to show
        addDisposable(Observable.zip(adSingle, configSingle) { adResponse, configResponse ->
            if (configResponse.data != null) {
                // Cached as JSON under "key_config_ad"; saveAdConfig later reads this entry back
                // and rewrites it.
                MMKV.defaultMMKV().encode("key_config_ad", GsonHolder.gson.toJson(configResponse.data))
            }
            Pair(adResponse, configResponse)
        }.subscribe({ (adResponse, _) ->
            if (adResponse.isSuccess && adResponse.data != null) {
                adReady = true
                showSplashAd(adResponse.data!!)
                BiTrackReporter.trackWithExtra(
                    BITrackItem.AD, BITrackPage.SY, BITrackEvent.EXPOSURE,
                    JsonParser.getInstance().toJson(adResponse.data)
                )
            } else {
                navigateNext()
            }
        }, { navigateNext() }))

        // With false the result is only cached, so a later navigateNext can decide without another
        // request; if it has not returned by then, navigateNext requests it again.
        loadHobbyType(false)

        // Logs into IM only when a stored token exists.
        UserManager.getInstance().imToken?.let {
            IMManager.login(it.accid, it.token)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadHobbyType(navigateAfterLoad: Boolean) {
        val disposable = viewModel.getHobbyTypes()?.subscribe({ response ->
            if (response.isSuccess && response.data != null) {
                hobbyType = response.data
                if (navigateAfterLoad) {
                    if (response.data!!.skip) {
                        openMainActivity()
                    } else {
                        checkHobbyAndNavigate()
                    }
                }
            } else if (navigateAfterLoad) {
                openMainActivity()
            }
        }, {
            if (navigateAfterLoad) {
                openMainActivity()
            }
        })
        disposable?.let { addDisposable(it) }
    }

    /**
     * Records "splash_home" when the hobby type is unknown or skipped, else "splash_hobby"; called
     * just before an ad click opens its content.
     */
    private fun saveSplashTarget() {
        val ht = hobbyType
        if (ht == null || ht.skip) {
            MMKV.defaultMMKV().encode("key_splash", "splash_home")
        } else {
            MMKV.defaultMMKV().encode("key_splash", "splash_hobby")
        }
    }

    /**
     * Needs hobbyType to be non-null. A non-null code means a choice exists, so the config is
     * updated and MainActivity opens; a null code passes categoryList to UserHobbyTypeActivity.
     */
    private fun checkHobbyAndNavigate() {
        if (hobbyType!!.code != null) {
            saveAdConfig()
            openMainActivity()
        } else {
            val intent = Intent(this, UserHobbyTypeActivity::class.java)
            intent.putParcelableArrayListExtra("data", hobbyType!!.categoryList as ArrayList<HobbyTypeBean.Category?>)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Reads the cached config, treating a missing, empty or unparsable entry as null. subTabValue
     * becomes HOME_SY when the code equals Type.PHONE.id and NEWS otherwise, then the config is
     * written back under the same key.
     */
    private fun saveAdConfig() {
        val config = try {
            val configJson = MMKV.defaultMMKV().decodeString("key_config_ad")
            if (configJson != null && configJson.isNotEmpty()) {
                GsonHolder.gson.fromJson(configJson, AppConfigBean::class.java)
            } else null
        } catch (e: Throwable) { null }
        val code = hobbyType!!.code
        if (code != null && code == Type.PHONE.id) {
            config?.subTabValue = TopTabEnum.HOME_SY.type
        } else {
            config?.subTabValue = TopTabEnum.NEWS.type
        }
        MMKV.defaultMMKV().encode("key_config_ad", GsonHolder.gson.toJson(config))
    }

    /**
     * finish also runs when startActivity throws, so the splash screen is closed on either
     * outcome.
     */
    private fun openMainActivity() {
        try {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Throwable) {
            finish()
        }
    }

    /**
     * Decision order: no hobby type loads it with navigation on; skip false goes through
     * checkHobbyAndNavigate; skip true saves the config only when a code exists, then opens
     * MainActivity.
     */
    private fun navigateNext() {
        val ht = hobbyType
        if (ht == null) {
            loadHobbyType(true)
        } else if (!ht.skip) {
            checkHobbyAndNavigate()
        } else {
            if (ht.code != null) {
                saveAdConfig()
            }
            openMainActivity()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSplashAd(adBean: SplashAdBean) {
        // Move on if the ad image has not been shown within three seconds
        binding.tvSkip.postDelayed(adTimeout, 3000L)

        // SimpleTarget does nothing on a failed load by default, so a broken image URL is covered
        // only by adTimeout moving on.
        Glide.with(this)
            .asBitmap()
            .load(adBean.androidLink?.images?.normalimg)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    adShown = true
                    binding.ivRight.visibility = if (adBean.logoEnable) View.VISIBLE else View.GONE
                    binding.ivLeftIcon.setImageBitmap(resource)
                    setupAdViews(adBean)
                }
            })
    }

    fun setupAdViews(data: SplashAdBean) {
        binding.tvForum.text = data.buttonText
        binding.consAdContent.visibility = if (!TextUtils.isEmpty(data.buttonText)) View.VISIBLE else View.GONE
        binding.tvSkip.visibility = View.VISIBLE

        val btnParams = binding.tvSkip.layoutParams as RelativeLayout.LayoutParams
        // The skip button is 26dp tall when the logo shows and 34dp otherwise.
        btnParams.height = DisplayUtils.dpToPx(this, (if (data.logoEnable) 26f else 34f)).toInt()

        when (data.skipButtonPosition) {
            2 -> {
                // Position 2 pins the button to the bottom and position 1 to the top. Other
                // positions keep the layout's own placement.
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                UiUtils.setMargins(
                    binding.tvSkip, 0, 0,
                    DisplayUtils.dpToPx(this, (if (data.logoEnable) 15f else 18f)).toInt(),
                    DisplayUtils.dpToPx(this, (if (data.logoEnable) 156f else 22f)).toInt()
                )
            }
            1 -> {
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                UiUtils.setMargins(
                    binding.tvSkip, 0,
                    DisplayUtils.dpToPx(this, (if (data.logoEnable) 50f else 43f)).toInt(),
                    DisplayUtils.dpToPx(this, (if (data.logoEnable) 15f else 18f)).toInt(),
                    0
                )
            }
        }

        // The content area's bottom margin comes from data.bottomMargin, converted from dp to
        // pixels.
        UiUtils.setVerticalMargins(binding.consAdContent, 0, DisplayUtils.dpToPx(this, data.bottomMargin.toFloat()).toInt())

        val adParams = binding.tvAd.layoutParams as RelativeLayout.LayoutParams
        // Value 3 pins the ad label to the bottom and 4 to the top; any other value leaves tvAd as
        // the layout defines it.
        if (data.adTextPosition == 3) {
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            UiUtils.setMargins(
                binding.tvAd,
                DisplayUtils.dpToPx(this, 15f).toInt(), 0, 0,
                DisplayUtils.dpToPx(this, (if (data.logoEnable) 156f else 32f)).toInt()
            )
            binding.tvAd.visibility = View.VISIBLE
        } else if (data.adTextPosition == 4) {
            adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            UiUtils.setMargins(
                binding.tvAd,
                DisplayUtils.dpToPx(this, 15f).toInt(),
                DisplayUtils.dpToPx(this, 56f).toInt(), 0, 0
            )
            binding.tvAd.visibility = View.VISIBLE
        }

        // The clickable content area is 50dp tall with the logo and 74dp without.
        binding.consAdContent.layoutParams.height =
            if (data.logoEnable) DisplayUtils.dpToPx(this, 50f).toInt() else DisplayUtils.dpToPx(this, 74f).toInt()

        // The label starts at skipTime + 1; the timer runs skipTime seconds in one-second ticks,
        // so with skipTime 3 a tick with 2500 ms left shows 2500 / 1000 + 1 = 3.
        binding.tvSkip.text = "跳过  ${data.skipTime + 1}"

        val timer = object : CountDownTimer(data.skipTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSkip.text = "跳过  ${millisUntilFinished / 1000 + 1}"
            }

            override fun onFinish() {
                navigateNext()
            }
        }
        skipTimer = timer
        timer.start()

        // Cancelling the timer here keeps onFinish from calling navigateNext a second time.
        binding.tvSkip.setOnClickListener {
            MobclickAgent.onEvent(this@SplashAdActivity, "kpad_tgTab")
            timer.cancel()
            navigateNext()
        }

        // The timer is cancelled and the target saved before the content opens, so a link ad waits
        // for onResume while other types navigate away at once.
        binding.consAdContent.setOnClickListener {
            MobclickAgent.onEvent(this@SplashAdActivity, "kpad_djTab")
            timer.cancel()
            saveSplashTarget()
            // Links are opened first; navigation continues in onResume
            if (data.contentTypeId == ContentType.LINK.type) {
                linkPending = true
            } else {
                navigateNext()
            }
            ContentItemRouter.openContentItem(this@SplashAdActivity, data)
            BiTrackReporter.trackWithExtra(
                BITrackItem.AD, BITrackPage.SY, BITrackEvent.CLICK,
                JsonParser.getInstance().toJson(data)
            )
        }
    }

    /**
     * Reached again after a link ad's content is left, which resumes the pending navigation.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (linkPending) {
            navigateNext()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * binding is checked because it is set only in initView; the timeout and timer are stopped so
     * neither can navigate after destruction.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.tvSkip.removeCallbacks(adTimeout)
        }
        skipTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Every exit path, including openMainActivity and the hobby screen launch, goes through here
     * and gets the same closing animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.open_slide_bottom2)
    }
}
