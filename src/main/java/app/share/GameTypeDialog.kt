/*
 * Shows a bottom sheet of selectable game type tags for one source, loaded through GameVM, and
 * hands the tapped tag back to the caller before closing. onViewCreated wires the controls and
 * starts the load. The LiveData observer stores the full list in cacheAllTags and draws it with
 * fillTags. Typing in the search box filters that cached list without regard to case and redraws
 * it, while clearing the search or the text restores the full list. When the dialog is shown, a
 * large peek height makes the sheet open fully expanded.
 */
package app.share

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameSyTypeBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.fragment.game.vm.GameVM
import util.DensityUtils
import app.ui.binding.TagDialogBinding

class GameTypeDialog(
    private val sourceId: Int,
    private val sourceType: Int,
    private val onBack: (GameSyTypeBean) -> Unit
) :
    BottomSheetDialogFragment() {
    lateinit var bind: TagDialogBinding
    lateinit var gameVM: GameVM
    /**
     * Full list from the last successful load. It stays null until then, so filtering and clearing
     * draw nothing before data arrives.
     */
    var cacheAllTags: List<GameSyTypeBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates the dialog, so the style has to be set
        // here in onCreate.
        setStyle(STYLE_NORMAL, com.netease.yunxin.kit.chatkit.ui.R.style.TransparentDialog)
        bind = TagDialogBinding.inflate(layoutInflater)
        gameVM = ViewModelProvider(this).get(GameVM::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Expansion is deferred to the show listener because the sheet view and its height are
        // only usable once the dialog is showing.
        dialog!!.setOnShowListener {
            it.expandBottomSheet()
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the first load request is made at the end of this
        // method.
        observeGameTypes()
        bind.apply {
            closeImage.setOnClickListener(this@GameTypeDialog::onCloseClick)
            ivCloseSearch.setOnClickListener(this@GameTypeDialog::onClearSearchClick)
            progressBottom.setOnErrorViewClickListener(this@GameTypeDialog::onRetryClick)
            inputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit reruns filter on the whole text, including the programmatic clear
                // done by onClearSearchClick.
                override fun afterTextChanged(s: Editable?) {
                    filter(s.toString())
                }
            })
        }
        // onRetryClick repeats this same request.
        gameVM.loadSyTypes(sourceId.toString(), sourceType)
    }

    private fun getLayoutParams(): LinearLayout.LayoutParams {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each tag gets a right margin of 10, converted to pixels by DensityUtils.
        lp.rightMargin = DensityUtils.toPixel(10)
        return lp
    }

    private fun observeGameTypes() {
        gameVM.syTypeListLiveData.observe(this) {
            // A null response, a failed response and empty data are all treated alike: the retry
            // view on progressBottom is shown and progressTop is left unchanged.
            if (it == null || !it.isSuccess || it.data.isNullOrEmpty()) {
                bind.progressBottom.showError()
            } else {
                bind.apply {
                    progressTop.showContent()
                    progressBottom.showContent()
                    val list = it.data
                    // The list is cached so that search can filter locally without another
                    // request. Each successful load replaces the cache.
                    cacheAllTags = list
                    fillTags(list)
                }
            }

        }
    }

    private fun fillTags(list: List<GameSyTypeBean>) {
        bind.apply {
            progressTop.showContent()
            // Tags are rebuilt from scratch on every call, so a filtered list replaces the
            // previous set instead of adding to it.
            tagLayout.removeAllViews()
            list.forEachIndexed { _, bean ->
                val item = LayoutInflater.from(tagLayout.context)
                    .inflate(R.layout.layout_dialog_tag_item, null)
                item.findViewById<TextView>(R.id.typeName).apply {
                    text = bean.labelName
                    setOnClickListener { onItemClick(bean, it) }
                }
                tagLayout.addView(item.rootView, getLayoutParams())
            }
        }
    }

    private fun onItemClick(bean: GameSyTypeBean, view: View) {
        // The callback runs before dismiss, while the dialog is still attached.
        onBack.invoke(bean)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onClearSearchClick(view: View) {
        bind.apply {
            ivCloseSearch.gone()
            // Setting empty text also fires afterTextChanged, which calls filter with an empty
            // string, so the full list is drawn there as well as below.
            inputText.setText("")
            cacheAllTags?.let {
                fillTags(it)
            }
        }
    }

    private fun onRetryClick(view: View) {
        gameVM.loadSyTypes(sourceId.toString(), sourceType)
    }

    private fun filter(text: String) {
        bind.apply {
            if (text.isNotEmpty()) {
                ivCloseSearch.visible()
                // With tags Action and Racing, typing "ac" matches both, because case is ignored.
                // Typing "rac" matches only Racing.
                val list = cacheAllTags?.filter { it.labelName.contains(text, ignoreCase = true) }
                if (list.isNullOrEmpty()) {
                    // The empty state also appears when no list is cached yet. The tags drawn by
                    // the previous call stay in tagLayout.
                    progressTop.showEmpty()
                } else {
                    fillTags(list)
                }

            } else {
                ivCloseSearch.gone()
                cacheAllTags?.let { fillTags(it) }
            }
        }

    }

    // Sizes the sheet's behavior beyond the sheet's height, then re-lays out the coordinator's parent
    private fun DialogInterface.expandBottomSheet() {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is why this cast holds.
        this as BottomSheetDialog
        val bottomSheet =
            this.findViewById<FrameLayout>(com.donkingliang.imageselector.R.id.design_bottom_sheet)!!
        val coordinator = bottomSheet.parent as CoordinatorLayout
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet)
        // For a sheet 600 pixels tall the peek becomes 2600. That is above the sheet's own height,
        // so the sheet shows in full rather than partly collapsed.
        behavior.setPeekHeight(bottomSheet.height + 2000)
        // Layout is requested on the view above the coordinator so that the new peek height takes
        // effect.
        coordinator.parent.requestLayout()
    }

}
