/*
 * Lets the user drill down a region tree in one ListView: provinces first, then the picked
 * province's cities, then that city's areas. Each level replaces the list's adapter and click
 * handler. The tree comes from the static regions cache when it is set; otherwise it is fetched on
 * an io thread and stored there for later dialogs. Each pick is reported to the listener as it
 * happens, and picking an area closes the dialog.
 */
package fc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evsazo.game.api.beans.personalCenter.AddrBean
import com.evsazo.game.listener.view.AddrDialogListener
import com.evsazo.game.ui.custom.AddrDialogVm
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import toast.ToastUtil

/** Picks a province, then one of its cities, then one of its areas, reporting each pick to the listener. */
class RegionPickerDialog : DialogFragment() {

    var listener: AddrDialogListener? = null

    private val viewModel by viewModels<AddrDialogVm>()

    private lateinit var list: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = ListView(requireContext())
        // regions is read once into a local, since it is volatile and another thread could change
        // it between the check and the use.
        val cached = regions
        if (cached != null) {
            showProvinces(cached)
        } else {
            viewModel.addDisposable(Observable.create<AddrBean> {
                AppRepository.subscribeWith(viewModel.repository.shopApi().getRegion(null), it)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ regions = it.data.list; showProvinces(it.data.list) }, { ToastUtil.show(it.message) }))
        }
        return list
    }

    /**
     * The adapter and click handler are swapped together, so a tap's index always points into the
     * names currently shown.
     */
    private fun show(names: List<String>, onPick: (Int) -> Unit) {
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, i, _ -> onPick(i) }
    }

    private fun showProvinces(provinces: List<AddrBean.Parent>) = show(provinces.map { it.name }) { i ->
        val province = provinces[i]
        listener?.region_province(province.id, province.name)
        // The lambdas capture province and city, so deeper levels index the children of the row
        // picked above. For example, tapping the third province and then its first city reports
        // provinces[2], then provinces[2].children[0].
        show(province.children.map { it.name }) { j ->
            val city = province.children[j]
            listener?.region_city(city.id, city.name)
            show(city.children.map { it.name }) { k ->
                listener?.region_area(city.children[k].id, city.children[k].name)
                // Only the area level dismisses the dialog; earlier picks just move down a level.
                dismiss()
            }
        }
    }

    companion object {
        /** The tree once loaded; PreloadAddrRequest fills it from the address list screen. */
        @Volatile
        var regions: List<AddrBean.Parent>? = null
    }
}
