package dialog

/** What a confirm dialog reports back: confirmed or cancelled; either may be left as is. */
interface DialogActionListener {
    fun onConfirm() {}
    fun onCancel() {}
}
