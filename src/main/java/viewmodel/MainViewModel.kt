package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The main screen's selected bottom tab, kept across re-creation; -1 until one is chosen. */
class MainViewModel(private val state: SavedStateHandle) : ViewModel() {

    fun currentTab(): Int = state["currentTab"] ?: -1

    fun saveCurrentTab(index: Int) {
        state["currentTab"] = index
    }
}
