package unnamed;

/** The row that stands at the end of a gallery's items while more load; the next page replaces it. */
final class GalleryLoadingItem extends ImageItem {
}
