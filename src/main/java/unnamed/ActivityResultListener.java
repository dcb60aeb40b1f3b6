package unnamed;

/** The same as ActivityResultCallback, under the name some screens use. */
public interface ActivityResultListener extends ActivityResultCallback {
}
