package unnamed;

/** The thumbnail that stands at the end of a gallery's thumbnails while more load; the next page replaces it. */
final class GalleryThumbItem extends ImageEntry {
}
