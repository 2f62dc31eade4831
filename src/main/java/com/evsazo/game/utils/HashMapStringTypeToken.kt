/*
 * Subclassing TypeToken keeps the HashMap<String, String> type for Gson despite erasure.
 */
package com.evsazo.game.utils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapStringTypeToken : TypeToken<HashMap<String, String>>()
