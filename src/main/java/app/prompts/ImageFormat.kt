package app.prompts

/** File format an image is saved in, with the file-name extension it takes. */
enum class ImageFormat(val extension: String) {
    PNG("png"),
    JPG("jpg")
}
