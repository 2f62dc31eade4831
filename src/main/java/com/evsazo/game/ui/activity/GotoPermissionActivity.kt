/*
 * Shows a text dialog explaining a denied permission, chosen by the "permission" intent extra, and
 * opens the app's settings screen when the subtitle is tapped.
 */
package com.evsazo.game.ui.activity

import app.init.BaseActivity2
import app.ui.binding.DialogTextBinding
import com.evsazo.game.R
import com.evsazo.game.utils.AppUtils

class GotoPermissionActivity : BaseActivity2() {
    private val permissionExtra = lazy {
        intent.getStringExtra("permission")
    }
    private val permission by permissionExtra
    private lateinit var binding: DialogTextBinding

    override fun initListener() {
        // Storage read and write share one message; a missing or unknown extra matches no branch
        // and leaves the layout's own texts.
        when (permission) {
            "permission_storage_read", "permission_storage_write" -> {
                binding.tvTitle.setText(getString(R.string.sd_fail_title));
                binding.tvContent.setText(getString(R.string.sd_fail_content2));
            }
            "permission_camera" -> {
                binding.tvTitle.setText(getString(R.string.camera_fail_title));
                binding.tvContent.setText(getString(R.string.camera_fail_content2));
            }
            "permission_record_audio" -> {
                binding.tvTitle.setText(getString(R.string.mic_fail_title));
                binding.tvContent.setText(getString(R.string.mic_fail_content2));
            }
        }
        binding.tvSubtitle.setOnClickListener {
            AppUtils.openAppSettings(this@GotoPermissionActivity)
        }

    }

    override fun initView() {
        // Must run before initListener, which dereferences the lateinit binding and would throw if
        // it were still unset.
        binding = DialogTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }


}
