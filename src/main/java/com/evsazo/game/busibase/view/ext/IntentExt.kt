/*
 * Starts activities with extras: startActivityEx builds an explicit Intent to the given class,
 * copies each non-null extra from pairs or a map through the type dispatch in putExtra, and then
 * starts it. The typed put helpers wrap the platform's Intent extras, and startExternalActivity
 * opens a URL with a view intent and ignores any failure.
 */
package com.evsazo.game.busibase.view.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

inline fun Intent.putExtra(key: String, value: Any) {
    // Picks the platform overload by runtime type, so 5 is stored as an Int extra and 5L as a Long
    // extra; a value that matches no branch is dropped without error.
    when (value) {
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Short -> putShort(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        is ArrayList<*> -> putParcelableArrayList(key, value as ArrayList<out Parcelable>)
        else -> {}
    }
}

inline fun Activity.startActivityEx(clz: Class<*>, vararg extras: Pair<String, Any?>?) {
    val intent = Intent(this, clz).also { intent ->
        extras.forEach { pair ->
            pair?.second?.also { intent.putExtra(pair.first, it) }
        }
    }
    startActivity(intent)
}

/**
 * Lets a caller write startActivityEx<SomeActivity>("k" to v); the call forwards to the Class
 * overload.
 */
inline fun <reified T : Activity> Activity.startActivityEx(vararg extras: Pair<String, Any?>?) = startActivityEx(T::class.java, *extras)

inline fun Activity.startActivityEx(clz: Class<*>, map: Map<String, Any?>?) {
    val intent = Intent(this, clz).apply {
        map?.forEach {
            it.value?.also { value -> putExtra(it.key, value) }
        }
    }
    startActivity(intent)
}


inline fun Intent.putInt(key: String, value: Int): Intent = putExtra(key, value)

inline fun Intent.putLong(key: String, value: Long): Intent = putExtra(key, value)

inline fun Intent.putString(key: String, value: String): Intent = putExtra(key, value)

inline fun Intent.putBoolean(key: String, value: Boolean): Intent = putExtra(key, value)

inline fun Intent.putParcelable(key: String, value: Parcelable): Intent = putExtra(key, value)

inline fun Intent.putParcelableArrayList(
    key: String,
    value: ArrayList<out Parcelable>
): Intent = putParcelableArrayListExtra(key, value)

inline fun Intent.putSerializable(key: String, value: Serializable): Intent = putExtra(key, value)

inline fun Intent.putDouble(key: String, value: Double): Intent = putExtra(key, value)

inline fun Intent.putFloat(key: String, value: Float): Intent = putExtra(key, value)

inline fun Intent.putShort(key: String, value: Short): Intent = putExtra(key, value)

inline fun Activity.startExternalActivity(url: String) {
    // Any exception from startActivity, such as no app being able to handle the URL, is swallowed,
    // so the call then does nothing. The URL is trimmed first so that surrounding whitespace
    // doesn't reach the Uri.
    runCatching {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url.trim())
            )
        )
    }
}
