/*
 * Builds a settings screen that wires three click listeners and shows a total cache size worked
 * out in the background. initView inflates the binding, and initListener then attaches the
 * listeners and starts calculateCacheSize. That method resets the shared cacheSize counter and
 * subscribes to a CacheSizeEmitter observable on the IO scheduler. Each emitted value comes back
 * on the main thread, where generateSize turns it into the label text. The download row stays
 * disabled from subscription until the stream ends. sumFileSize adds file lengths into the same
 * cacheSize counter.
 */
package com.evsazo.game.ui.activity

import callbacks.ActionClickListener
import bc.ClearInputClickListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.init.BaseActivity2
import common.ClearHistoryClickListener
import databinding.ActivityGeneralSettingBinding
import handlers.CacheSizeEmitter
import java.io.File
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

@NBSInstrumented
class GeneralSettingActivity : BaseActivity2(){

    lateinit var binding: ActivityGeneralSettingBinding


    override fun initListener() {
        binding.clearInputView.setOnClickListener(ClearInputClickListener(this, 2))

        binding.downloadLayout.setOnClickListener(ClearHistoryClickListener(this, 4))

        binding.clearCacheLayout.setOnClickListener(ActionClickListener(this, 2))

        //初始化缓存大小
        calculateCacheSize()

    }

    /**
     * Running byte total. calculateCacheSize zeroes it and sumFileSize adds to it, so sumFileSize
     * results accumulate unless it is reset first.
     */
    var cacheSize = 0L

    /**
     * Walks the tree depth first: a file adds its length, and anything else is listed and recursed
     * into. A null from listFiles, as for an unreadable or missing path, is skipped and adds
     * nothing.
     */
    fun sumFileSize(file: File) {
        if (file.isFile) {
            cacheSize += file.length()
        } else {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (childFile in fileList) {//遍历
                    sumFileSize(childFile)
                }
            }
        }
    }

    fun calculateCacheSize() {
        cacheSize = 0L
        // The download row is disabled on subscribe and re-enabled in doFinally, so it comes back
        // after success, error or disposal.
        addDisposable(ObservableCreate<Long>(CacheSizeEmitter(this, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
            .doOnSubscribe { binding.downloadLayout.isEnabled = false }
            .doFinally {
                binding.downloadLayout.isEnabled = true
            }.subscribe({
                //计算出一个文件夹的大小
                val sizeStr: String? = generateSize(it)
                binding.cacheSizeText.text = sizeStr
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    }


    /**
     * First divides by 1024 with integer division, then compares each step against 1. For example,
     * 2,097,152 becomes 2048, then 2.0, then about 0.002, giving "2.00MB". Any input under 1024
     * prints "0 B".
     */
    private fun generateSize(fileS: Long): String {
        var fileSizeString: String
        val fileS1 = fileS / 1024
        val sizeB = fileS1.toDouble()
        fileSizeString = if (sizeB < 1) {
            "$fileS1 B"
        } else {
            val sizeK = sizeB / 1024
            if (sizeK < 1) {
                String.format("%.2f", sizeB) + "KB"
            } else {
                val sizeMB = sizeK / 1024
                if (sizeMB < 1) {
                    String.format("%.2f", sizeK) + "MB"
                } else {
                    String.format("%.2f", sizeMB) + "GB"
                }
            }
        }
        return fileSizeString
    }

    /**
     * initListener reads binding, so this must run first or the lateinit access throws.
     */
    override fun initView() {
        binding = ActivityGeneralSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
