/*
 * Shows a loading frame, asks the activity-scoped view model for a game's details, then puts one
 * of two child pages into the frame's content area based on the game's category. The fetch
 * callbacks read the result from the view model's live data and switch the frame to content, or to
 * an error with a toast. The child is added under a fixed tag, so on recreation a lookup by that
 * tag decides whether to fetch again or just re-show the restored child.
 */
package com.evsazo.game.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.SavedStateViewModelFactory
import app.ui.binding.ProgressFrameBinding
import com.evsazo.game.base.MyApplication
import app.util2.ToastUtils2
import ui.viewmodel.MobileGameViewModel

class GameCategoryFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so this fragment shares one instance, and its fetched data,
     * with other fragments of that activity.
     */
    private val viewModel: MobileGameViewModel by activityViewModels {
        SavedStateViewModelFactory(MyApplication.application, requireActivity())
    }
    private var _binding: ProgressFrameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val gameDetailFragmentTag = "gameDetailFragmentTag"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressFrameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch and child insertion run on first creation, or when no child was restored.
        // After recreation the child fragment manager restores the child itself, so replacing it again would reset it.
        if (savedInstanceState == null || childFragmentManager.findFragmentByTag(gameDetailFragmentTag) == null) {
            // Both callbacks may run after the view is destroyed, so they check _binding before
            // touching any view.
            viewModel.fetchGameDetail(onSuccess = {
                if (_binding == null) return@fetchGameDetail
                val gameDetailBean = viewModel.gameDetailLiveData.value
                gameDetailBean?.let {
                    val gameType = it.category
                    // Category 2 is shown by the mobile game page, all others by the detail page
                    val gameFragment =
                        if (gameType == 2)
                            MobileGameFragment()
                        else {
                            GameDetailFragment().apply {
                                arguments = Bundle().apply { putInt("gameId", it.gameId.toInt()) }
                            }
                        }
                    childFragmentManager.commit {
                        // The fixed tag is what the restored-state branch below looks up after
                        // recreation.
                        replace(binding.contentLayout.id, gameFragment, gameDetailFragmentTag)
                    }
                }
                binding.rootView.showContent()
            }, onFail = {
                _binding?.rootView?.showError()
                ToastUtils2.showDefaultToast(it)
            })
        } else {
            val fragment = childFragmentManager.findFragmentByTag(gameDetailFragmentTag)
            if (fragment != null) {
                // A restored child that is added and visible, with state not yet saved, needs
                // nothing more.
                if (fragment.isAdded && !fragment.isHidden && !childFragmentManager.isStateSaved)
                    return
                else if (fragment.isAdded && !childFragmentManager.isStateSaved) {
                    // An added but hidden child is made visible again; this commit runs only when
                    // state is not saved.
                    childFragmentManager.commit(allowStateLoss = true) {
                        show(fragment)
                    }
                }
            }
        }
    }

}
