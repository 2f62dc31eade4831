package ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evsazo.game.ui.viewmodel.ShopViewModel

/** The 游戏 tab of the shop game page: the game's names, platform and price. */
class GameFragment : Fragment() {
    private val viewModel: ShopViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        viewModel.gameDetail.observe(viewLifecycleOwner) {
            text.text = "${it.name}\n${it.enname}\n${it.platname}\n￥${it.price}"
        }
        return text
    }
}
