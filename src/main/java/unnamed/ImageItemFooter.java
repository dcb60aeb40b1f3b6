package unnamed;

/** The row that stands at the end of a full list's items while more load. */
final class ImageItemFooter extends ImageItem {
}
