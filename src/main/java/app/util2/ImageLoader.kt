/*
 * Keeps one lazily created ImageLoader whose context must be set through attach; while it is null,
 * every load does nothing. Each load returns at once on a null url or view. Otherwise it builds a
 * Glide request with its own transform: circle crop, rounded corners, a border, or no transform at
 * all. loadWithTransform also hands GIFs on API 28 and up to GifFrameDecoder, and it registers its
 * transforms for WebP drawables. The short methods near the end only forward to these loads with
 * fixed arguments.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import app.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evsazo.game.busibase.view.CircleShapeTransformation
import com.evsazo.game.busibase.view.GifFrameDecoder
import com.evsazo.game.busibase.view.RoundCornersTransformation
import com.evsazo.game.busibase.view.isGif
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageLoader {


    companion object {

        /**
         * Holds the single instance, which keeps the Context stored through attach; the lint
         * suppression is for that Context.
         */
        @SuppressLint("StaticFieldLeak")
        private var loader: ImageLoader? = null
        /**
         * Double-checked creation: the second null check inside the lock stops two threads that
         * both saw null from each making an instance.
         */
        fun getInstance(): ImageLoader {
            if (loader == null) {
                synchronized(Any::class.java) {
                    if (loader == null) {
                        loader = ImageLoader()
                    }
                }

            }
            return loader!!
        }

        /**
         * Returns the same object as getInstance; the JvmName lets Java callers call it as
         * instance().
         */
        val instance: ImageLoader
            @JvmName("instance") get() = getInstance()

        const val DEFAULT_RADIUS = 8 //默认圆角

    }

    /**
     * Set only by attach. While it is null, every load method below returns without starting a
     * request.
     */
    var context: Context? = null

    //glide加载图片
    fun loadImage(url: String?, view: ImageView?) {

        if (url == null) return

        if (view == null) return

        context?.let {
            // asBitmap comes before the circle crop, so an animated source is drawn as one still,
            // circular frame.
            Glide.with(it).asBitmap().load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
        }

    }


    fun loadUri(uri: Uri?,view: ImageView?) {

        if (uri == null) return

        if (view == null) return

        context?.let {
            // No memory or disk cache, so each call decodes the Uri again and a changed file
            // behind the same Uri is not served stale.
            Glide.with(it).load(uri).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
        }

    }

    fun loadPlain(url: String?, view: ImageView?) {

        if (url == null) return

        if (view == null) return

        context?.let {
            // Plain bitmap load with no transform; for a GIF only a still frame is shown.
            Glide.with(it).asBitmap().load(url).into(view)
        }

    }

    fun loadWithTransform(
        url: String?,
        placeholder: Int,
        error: Int,
        view: ImageView?,
        radius: Int,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        transform: BitmapTransformation = CenterCrop()
    ) {


        if (url == null) return

        if (view == null) return

        context?.let {
            //API 28 及以上由 GifFrameDecoder 处理 GIF
            if(isGif(url)&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
               GifFrameDecoder().gifImage(view,url,placeholder,error)
               return
           }
            //组合多个转换
            val   options = MultiTransformation(transform, RoundedCornersTransformation(radius, 0, cornerType))
                // Takes the last path segment in lower case; for ".../B.WEBP" it is "b.webp" and
                // takes the WebP branch, while "b.webp?x=1" fails endsWith and takes the other
                // branch.
                val list= url.split("/")
                val type:String =if(list.isNotEmpty()) list.last().lowercase() else url
                if(type.endsWith("webp")) {
                    // For WebP, options is also registered for WebpDrawable through WebpDrawableTransformation, in addition to the
                    // plain optional transform.
                    Glide.with(it).load(url)
                        .placeholder(placeholder)
                        .error(error)
                        .optionalTransform(WebpDrawable::class.java,
                            WebpDrawableTransformation(options)
                        ).optionalTransform(options).into(view)
                }else{
                    // optionalTransform skips resource types that have no transform registered, so
                    // they are shown untransformed instead of failing the load.
                    Glide.with(it).load(url)
                        .placeholder(placeholder)
                        .error(error)
                        .optionalTransform(options).into(view)

                }




        }

    }



    //将图片加载为圆角
    fun loadWithRadius(url: String?,view: ImageView?, radius: Int) {

        if (url == null) return

        if (view == null) return

        context?.let {
            // CenterCrop runs first, so the corners of radius pixels are cut from the cropped
            // image, not from the source.
            Glide.with(it).load(url).apply(RequestOptions().transform(CenterCrop(),
                RoundedCorners( radius)
            )
            ).into(view)
        }

    }

    //加载圆形图片
    fun loadCircle(url: String?,view: ImageView?) {

        if (url == null) return

        if (view == null) return

        context?.let {
            // Bitmap request with CircleShapeTransformation given 0.5dp converted to pixels and
            // #EDEDED; loadCircleWithPlaceholder uses the same arguments.
            Glide.with(it).asBitmap().load(url)
                .apply(RequestOptions.bitmapTransform(
                    CircleShapeTransformation(
                        ScreenUtils.dp2px(0.5f),
                        Color.parseColor("#EDEDED")
                    )
                ))
                .into(view)
        }

    }

    //glide加载圆形图片
    fun loadCircleWithPlaceholder(imageUrl: String?,imageView: ImageView?, placeHolder: Int, error: Int?,) {

        if (imageUrl == null) return

        if (imageView == null) return

        context?.let {
            // Same circle transform as loadCircle, plus placeholder and error drawables; error may
            // be null.
            Glide.with(it).asBitmap().load(imageUrl).placeholder(placeHolder).error(error)
                .apply(RequestOptions.bitmapTransform(CircleShapeTransformation( ScreenUtils.dp2px(0.5f),
                    Color.parseColor("#EDEDED") ))).into(imageView)
        }

    }

    //加载圆角和边框
    fun loadRoundedWithBorder(
        url: String?,
        view: ImageView?,
        radius: Int,
        borderColor: Int = Color.parseColor("#ededed"),
        borderWidth: Float = 1f,
    ) {

        if (url == null) return

        if (view == null) return

        context?.let {
            // After CenterCrop, RoundCornersTransformation gets 0, the radius as a Float and a
            // Border from borderWidth and borderColor; DiskCacheStrategy.ALL caches both the
            // source data and the transformed result.
            Glide.with(it).load(url)
                .apply(RequestOptions().transform(
                    CenterCrop(),
                    RoundCornersTransformation( 0, radius.toFloat(),
                        RoundCornersTransformation.Border(borderWidth, borderColor)
                    )
                )).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
        }

    }

    //加载圆角和边框
    fun loadRoundedWithBorderPlaceholder(imageUrl: String?, error: Int?, imageView: ImageView?, roundRadius: Int) {

        if (imageUrl == null) return

        if (imageView == null) return

        context?.let {
            // Like loadRoundedWithBorder but with a fixed 0.5 border in #ededed, the default disk
            // cache strategy and an error drawable.
            Glide.with(it).load(imageUrl)
                .apply(RequestOptions().transform(
                    CenterCrop(),
                    RoundCornersTransformation( 0, roundRadius.toFloat(),
                        RoundCornersTransformation.Border(0.5f, Color.parseColor("#ededed"))
                    )
                )).error(error).into(imageView)
        }

    }

    // The same loads under the names the screens call them by.
    fun loadRounded(url: String?, view: ImageView?, radius: Int) = loadWithRadius(url, view, radius)
    /**
     * The one-line loads below only forward. These three give CenterCrop plus RoundedCorners
     * through loadWithRadius.
     */
    fun loadRound(url: String?, view: ImageView?, radius: Int) = loadWithRadius(url, view, radius)
    fun loadRoundedImage(url: String?, view: ImageView?, radius: Int) = loadWithRadius(url, view, radius)
    /**
     * Uses the border defaults: width 1f and #ededed.
     */
    fun loadWithRadiusAndBorder(url: String?, view: ImageView?, radius: Int) = loadRoundedWithBorder(url, view, radius)
    /**
     * With placeholder and error, loadRounded goes through loadWithTransform, so it gets
     * CenterCrop, all corners, and the GIF and WebP branches.
     */
    fun loadRounded(url: String?, placeholder: Int, error: Int, view: ImageView?, radius: Int) =
        loadWithTransform(url, placeholder, error, view, radius)
    fun loadRoundedWithTransform(url: String?, placeholder: Int, error: Int, view: ImageView?, radius: Int) =
        loadWithTransform(url, placeholder, error, view, radius)
    fun loadRoundedWithPlaceholder(url: String?, placeholder: Int, error: Int, view: ImageView?, radius: Int) =
        loadWithTransform(url, placeholder, error, view, radius)
    /**
     * Radius 0 leaves the corners square, but CenterCrop and the GIF and WebP handling still
     * apply.
     */
    fun loadWithPlaceholder(url: String?, placeholder: Int, error: Int, view: ImageView?) =
        loadWithTransform(url, placeholder, error, view, 0)
    /**
     * Avatars use the bordered circle from loadCircle.
     */
    fun loadAvatar(url: String?, view: ImageView?) = loadCircle(url, view)
    fun load(url: String?, view: ImageView?) = loadPlain(url, view)
    fun loadInToImgView(url: String?, view: ImageView?) = loadPlain(url, view)
    fun loadBackground(url: String?, view: ImageView?) = loadPlain(url, view)

    /**
     * Stores the Application itself, so Glide.with binds every request to the application
     * lifecycle and not to a screen's.
     */
    fun attach(myApplication: Application) {
        context = myApplication
    }
}
