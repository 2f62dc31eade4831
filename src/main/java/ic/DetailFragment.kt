package ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evsazo.game.ui.viewmodel.ShopViewModel

/** The 详情 tab of the shop game page: the game's type, language, makers and release date. */
class DetailFragment : Fragment() {
    private val viewModel: ShopViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        viewModel.gameDetail.observe(viewLifecycleOwner) {
            text.text = "类型：${it.typename}\n语言：${it.lang}\n开发商：${it.developer}\n发行商：${it.publisher}\n发行日期：${it.publishdate}"
        }
        return text
    }
}
