package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatDialogVm
import com.evsazo.game.ui.liaoliao.chat.fragment.ChatViewModel
import com.evsazo.game.utils.AppRepository

/**
 * Builds the AI chat view models (the Community+AI tab's and the scene dialog's) over the AI chat API.
 */
class ChatViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = AppRepository.getInstance().aiChatApi
        return when (modelClass) {
            ChatViewModel::class.java -> ChatViewModel(api)
            ChatDialogVm::class.java -> ChatDialogVm(api)
            else -> throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
        } as T
    }
}
