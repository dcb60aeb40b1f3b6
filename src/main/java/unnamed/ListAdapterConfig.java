package unnamed;

/** What a list screen hands its adapter; the adapters of this app read nothing from it. */
public final class ListAdapterConfig {
}
