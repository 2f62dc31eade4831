/*
 * Shows a choice of three categories, taken from the launching intent's "data" list or, if that
 * list is missing or empty, fetched through the view model. Tapping one highlights its button,
 * posts its code, updates the default sub-tab in the cached app config, then opens MainActivity
 * and finishes. The skip button posts a skip flag instead. Every method after initView reads
 * binding, so initView must run first.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import app.init.BaseActivity2
import app.ui.binding.DetailInfoBinding2
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.splash.HobbyTypeBean
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.utils.AppUtils
import app.util2.GsonHolder
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

/**
 * 类型喜好
 *
 */
class UserHobbyTypeActivity : BaseActivity2() {
    private val viewModel by viewModels<SplashViewModel>()
    private lateinit var binding: DetailInfoBinding2

    /**
     * Read once, on first access. It is null when the intent has no "data" extra.
     */
    private val categories by lazy {
        intent.getParcelableArrayListExtra<HobbyTypeBean.Category>("data")
    }

    override fun initView() {
        binding = DetailInfoBinding2.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("CheckResult")
    private fun loadCategories() {
        // If getHobbyTypes returns null, nothing is subscribed and no toast appears. A reply is
        // used only when it reports success and carries data; otherwise a generic error toast is
        // shown.
        viewModel.getHobbyTypes()?.subscribe({
            val hobbyTypes = it.data
            if (it.isSuccess() && hobbyTypes != null) {
                bindCategories(hobbyTypes.categoryList)
            } else {
                ToastUtils2.showDefaultToast("数据错误，请重试！")
            }
        }, ErrorConsumer)?.let { addDisposable(it) }
    }

    /**
     * A single shared error handler that turns any failure into a toast with the message built by
     * AppUtils.getErrorMessage.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }
    }

    override fun initListener() {
        MobclickAgent.onEvent(this, "xqpagepv")//类型喜好页面pv
        // Skipping posts skip=true, opens the main screen and finishes this activity, like the
        // selection path.
        binding.valueOne.setOnClickListener {
            MobclickAgent.onEvent(this, "xqpage_tgTab")//类型喜好页面跳过TAB
            val body = JsonReqBuilder()
                .withParam("skip", true)
                .build()
            viewModel.postHobbyType(body)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // A lazy property cannot be smart-cast, so the local copy lets the null-or-empty check
        // carry over. Intent data takes priority, and the network is used only as a fallback.
        val loadedCategories = categories
        if (!loadedCategories.isNullOrEmpty()) {
            bindCategories(loadedCategories)
        } else {
            loadCategories()
        }
    }

    /**
     * Buttons map to list indexes: secondary to 0, action to 1, primary to 2. Texts are set before
     * listeners. With a two-item list, hobbyBean[2] throws after two texts are set, the catch
     * swallows it, and no button gets a listener.
     */
    private fun bindCategories(hobbyBean: MutableList<HobbyTypeBean.Category>) {
        try {
            binding.secondaryButton.text = hobbyBean[0].name
            binding.actionButton.text = hobbyBean[1].name
            binding.primaryButton.text = hobbyBean[2].name

            binding.secondaryButton.setOnClickListener {
                onPhoneTabClick(hobbyBean, it)
            }
            binding.actionButton.setOnClickListener {
                onPcTabClick(hobbyBean, it)
            }
            binding.primaryButton.setOnClickListener {
                onAllTabClick(hobbyBean, it)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun onPhoneTabClick(hobbyBean: MutableList<HobbyTypeBean.Category>, it: View) {
        // Type.values() order must match the list order, so reordering Type's constants would
        // change which styling each button gets.
        selectType(Type.values()[0], hobbyBean[0])
    }

    private fun onPcTabClick(hobbyBean: MutableList<HobbyTypeBean.Category>, it: View) {
        selectType(Type.values()[1], hobbyBean[1])
    }

    private fun onAllTabClick(hobbyBean: MutableList<HobbyTypeBean.Category>, it: View) {
        selectType(Type.values()[2], hobbyBean[2])
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectType(type: Type, category: HobbyTypeBean.Category) {
        // The chosen button gets a yellow stroke and a pale fill, and the other two get a grey
        // stroke and no fill. Each setter is followed by update().
        when(type) {
            Type.PHONE -> {
                // 手游页面
                binding.secondaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#FFE005")).update()
                binding.secondaryButton.shapeDelegate.setBackColor(Color.parseColor("#FFF7C1")).update()

                binding.actionButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.actionButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()

                binding.primaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.primaryButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()
            }
            Type.PC -> {
                // 端游页面
                binding.actionButton.shapeDelegate.setStrokeColor( Color.parseColor("#FFE005")).update()
                binding.actionButton.shapeDelegate.setBackColor(Color.parseColor("#FFF7C1")).update()

                binding.secondaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.secondaryButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()

                binding.primaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.primaryButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()

            }
            Type.ALL -> {
                // 全部页面
                binding.primaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#FFE005")).update()
                binding.primaryButton.shapeDelegate.setBackColor(Color.parseColor("#FFF7C1")).update()

                binding.actionButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.actionButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()

                binding.secondaryButton.shapeDelegate.setStrokeColor( Color.parseColor("#D3D3D3")).update()
                binding.secondaryButton.shapeDelegate.setBackColor(Color.TRANSPARENT).update()
            }
        }

        // Styling is applied just before leaving, since the screen finishes right after.
        saveCategoryAndNavigate(category)
    }

    private fun saveCategoryAndNavigate(category: HobbyTypeBean.Category) {
        val body = JsonReqBuilder()
            .withParam("code", category.code)
            .build()
        // The post result is not observed here, and navigation does not wait for it.
        viewModel.postHobbyType(body)
        try {
            // 按所选类型更新缓存配置中的默认子标签
            val config = MMKV.defaultMMKV().decodeString("key_config_ad")
            // If the key is missing or empty, bean is null and the sub-tab assignments below do
            // nothing.
            val bean = if (!config.isNullOrEmpty()) GsonHolder.gson.fromJson(config, AppConfigBean::class.java) else null

            // Only the PHONE id selects HOME_SY. Any other code, including the one for the third
            // button, selects NEWS.
            if (category.code == Type.PHONE.id) {
                bean?.subTabValue = TopTabEnum.HOME_SY.type
            } else {
                bean?.subTabValue = TopTabEnum.NEWS.type
            }

            // Writes the updated config back under the same key so later reads see the new
            // sub-tab.
            MMKV.defaultMMKV().encode("key_config_ad", GsonHolder.gson.toJson(bean))

            // A failure reading or parsing the config still opens the main screen from the catch
            // below.
            openMainAndFinish()
        } catch (e: Throwable) {
            openMainAndFinish()
        }
    }

    private fun openMainAndFinish() {
        try {
            // If startActivity throws, the activity still finishes rather than staying on this
            // screen.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Throwable) {
            finish()
        }
    }
}
