package app.service

import app.net.HostConfig
import app.network.HeaderInterceptor
import app.network.NoAuthInterceptor
import com.evsazo.game.busibase.pop.http.converter.JsonArrayFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonBooleanFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonDecimalFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonDoubleFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonFloatFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonIntFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonLongFormatAdapter
import com.evsazo.game.busibase.pop.http.converter.JsonStringFormatAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.math.BigDecimal
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the API services, each against the base URL of the registered host that lists it in
 * getApiServices(); a service no host lists goes to the main host.
 */
object ServiceFactory {
    private var hosts: List<HostConfig> = emptyList()
    private val retrofits = HashMap<Pair<HostConfig, String>, Retrofit>()

    /** Number and string fields that arrive in another JSON shape read as their zero value. */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.java, JsonIntFormatAdapter())
        .registerTypeAdapter(Int::class.javaObjectType, JsonIntFormatAdapter())
        .registerTypeAdapter(Long::class.java, JsonLongFormatAdapter())
        .registerTypeAdapter(Long::class.javaObjectType, JsonLongFormatAdapter())
        .registerTypeAdapter(Double::class.java, JsonDoubleFormatAdapter())
        .registerTypeAdapter(Double::class.javaObjectType, JsonDoubleFormatAdapter())
        .registerTypeAdapter(Float::class.java, JsonFloatFormatAdapter())
        .registerTypeAdapter(Float::class.javaObjectType, JsonFloatFormatAdapter())
        .registerTypeAdapter(Boolean::class.java, JsonBooleanFormatAdapter())
        .registerTypeAdapter(Boolean::class.javaObjectType, JsonBooleanFormatAdapter())
        .registerTypeAdapter(String::class.java, JsonStringFormatAdapter())
        .registerTypeAdapter(BigDecimal::class.java, JsonDecimalFormatAdapter())
        .registerTypeHierarchyAdapter(List::class.java, JsonArrayFormatAdapter())
        .create()

    /** The client every host's client is built from: the app's headers and the noauth rewrite. */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(NoAuthInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    /** Registers the hosts, the first being the main one; the Application calls it at start. */
    @JvmStatic
    fun init(configs: List<HostConfig>) {
        hosts = configs
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        val host = hosts.firstOrNull { service in it.getApiServices() } ?: hosts[0]
        val baseUrl = host.getBaseUrl()
        val retrofit = synchronized(retrofits) {
            retrofits.getOrPut(host to baseUrl) {
                val builder = okHttpClient.newBuilder()
                host.getAuthenticator()?.let { builder.authenticator(it) }
                retrofit(baseUrl, host.configureClient(builder))
            }
        }
        return retrofit.create(service)
    }

    /** A Retrofit on baseUrl with the app's converters and call adapters. */
    @JvmStatic
    @JvmOverloads
    fun retrofit(baseUrl: String, client: OkHttpClient = okHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
}
