package chatlistener

/**
 * What ChatButton reports to its screen: the input box expanded or collapsed, and a message sent.
 */
interface ChatButtonListener {
    fun onExpandChanged(isExpanded: Boolean)

    fun onSend(text: String)
}
