package lc

import android.app.Activity
import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/** Tags Html does not know are left out of the text, their content kept. */
class TagHandler(private val activity: Activity) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {}
}
