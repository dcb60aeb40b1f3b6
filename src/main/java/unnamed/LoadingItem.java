package unnamed;

/** The cell that stands at the end of an image-and-text grid while more load; the next page replaces it. */
final class LoadingItem extends ImageItem {
}
