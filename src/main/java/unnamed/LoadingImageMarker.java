package unnamed;

/** The image that stands at the end of an image grid while more load; the next page replaces it. */
final class LoadingImageMarker extends ImageEntry {
}
