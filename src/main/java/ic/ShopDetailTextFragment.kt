package ic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evsazo.game.api.beans.shop.ShopGameDetailBean
import com.evsazo.game.ui.viewmodel.ShopViewModel

/** A text tab of the shop game page: shows the game's detail, written by [format], once the page has loaded it. */
abstract class ShopDetailTextFragment(private val format: (ShopGameDetailBean) -> String) : Fragment() {
    private val viewModel: ShopViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        viewModel.gameDetail.observe(viewLifecycleOwner) { text.text = format(it) }
        return text
    }
}
