package unnamed;

import java.io.Serializable;

/** What an embedding screen hands on to the screen that an action opens; passed through as is. */
public final class InnerItem implements Serializable {
}
