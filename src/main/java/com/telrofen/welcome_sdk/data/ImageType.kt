package com.telrofen.welcome_sdk.data

/** An image of the session the server can send back; each is saved under its own file name. */
enum class ImageType {
    ;

    companion object {
        /** The file name an image of this type is saved under in the images directory. */
        @JvmStatic
        fun getImagePath(type: ImageType): String? = type.name.lowercase() + ".png"
    }
}
