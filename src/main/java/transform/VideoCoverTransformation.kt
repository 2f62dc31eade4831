package transform

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** A video's cover image, cropped to fill its frame. */
class VideoCoverTransformation : CenterCrop()
