package unnamed;

/** The row that stands at the end of a full list's images while more load. */
final class ImageEntryFooter extends ImageEntry {
}
